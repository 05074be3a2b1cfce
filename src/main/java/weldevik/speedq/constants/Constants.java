/*
 * Holds app-wide values as public static final fields: feature flags and user levels, string keys
 * for stored values and JSON fields, and server addresses. Endpoints come in two forms. Bare paths
 * have no scheme or host and need a base in front; full https URLs can be used as they are.
 * Nothing here runs or changes at run time, and other code only reads these values.
 */
package weldevik.speedq.constants;

public class Constants {
    /**
     * Each boolean and int here is a compile-time constant, so javac copies its value into every
     * class that reads it. After editing one, recompile the classes that use it, because a branch
     * testing a flag is decided when that caller is compiled.
     */
    public static final boolean FORCE_CAMERA_FRONT = false;
    /**
     * The two levels differ only by value, 1 against 2, so any check against them depends on the
     * numbers staying distinct, and a new level needs a value that neither uses.
     */
    public static final int LEVEL_USER = 1;
    public static final int LEVEL_SITE = 2;
    public static final boolean IS_KIOSK_DEVICE = false;
    public static final boolean IS_KIOSK_USB_PRINTER = false;

    public static final String KIOSK_NAME_VERSION = "hitam";
    /**
     * The tags are compared by their text, so each must keep a value distinct from the other.
     */
    public static final String TAG_CAMERA_KIOSK = "camera_kiosk";
    public static final String TAG_PRINTER_DEVICE = "printer_bluetooth";

    public static final String LOGIN_KEY = "login";
    public static final String LOGIN_SITE_KEY = "site";
    public static final String LOGIN_SPOT_KEY = "spot";
    public static final String sign_in_site_key = "signInSite";
    public static final String sign_in_spot_key = "signInSpot";
    public static final String fromsite = "fromsite";
    public static final String fromspot = "fromspot";

    /**
     * The Java name and the stored string differ here (IsLooggedIn holds loggedIn112), and only
     * the string is matched wherever it is used as a key. To trace a stored value, search for the
     * string, not the name.
     */
    public static final String IsLooggedIn = "loggedIn112";
    public static final String KiosLoggedIn = "kiosLoggedIn";

    /**
     * SITE_ID and SPOT_ID hold the same strings as key_site_id and key_spot_id further down, and
     * UsernameSpot equals key_username. Each pair therefore names one entry, and editing only one
     * string of a pair would split it into two keys.
     */
    public static final String USER_KIND = "user_kind";
    public static final String UsernameSpot = "username";
    public static final String SITE_ID = "siteId";
    public static final String SPOT_ID = "spotId";

    public static final String BASE_SAVE = "online";
    /**
     * IP has no trailing slash while IPNODE below ends in one, so a bare path joined to IP needs a
     * slash added but one joined to IPNODE does not. IP + "/" + "list_spot" and IPNODE +
     * "list_spot" give the same address.
     */
    public static final String IP = "https://app.queue-host.example";
    public static final String PORT_ANTRE = "";
    /**
     * This and several other bare paths end in a slash, so text appended to them becomes a new
     * path segment. For a path without one, such as URL_ADD_QUEUE, appended text would merge into
     * its last segment.
     */
    public static final String URL_SAVE_TOKEN = "save_token/";
    public static final String URL_SIGNIN_SITE = "loginSite/";
    public static final String URL_SIGNIN_SPOT = "loginSpot/";
    public static final String URL_GET_SPOTS = "list_spot";
    public static final String URL_GET_SPOTS_FORWARD = "list_spot_foward";
    /**
     * This is the only endpoint built from another constant. IP supplies the scheme and host, and
     * the literal's leading slash supplies the separator IP lacks. Since it is made only of a
     * final constant and a literal, the sum is itself a compile-time constant.
     */
    public static final String URL_IMGS_SPOT = IP + "/get_gambar_kiosk/";
    public static final String URL_ADD_QUEUE = "add_queue";
    public static final String URL_QUEUE_LIMIT = "check_max/";

    public static final String URL_ADD_SPOT = "add_cou";
    public static final String URL_UPD_COU_CALLNAME = "update_call_name";
    public static final String URL_UPD_COU_DISPLAY = "update_showing_cou";
    public static final String URL_UPD_COU_INITIAL = "update_initial";
    public static final String URL_DELETE_SPOT = "del_cou";
    public static final String URL_GET_SPOT = "get_cou";
    public static final String URL_SEARCH_SPOT = "search_cou/";
    public static final String URL_UPDATE_SPOT = "up_cou";
    /**
     * URL_CHECK_IN2, URL_CHECK_HISTORY_CODE, URL_GET_ANTRI_BY_ID and URL_SET_STATUS end in a
     * slash; URL_SIGNUP_SITE and URL_SPINNER_JENIS_SITE, like most bare paths here, do not.
     */
    public static final String URL_CHECK_IN2 = "up_code/";
    public static final String URL_CHECK_HISTORY_CODE = "cekUniqCode/";
    public static final String URL_GET_ANTRI_BY_ID = "getfoto_an/";
    public static final String URL_SPINNER_JENIS_SITE = "list_jenis_site";
    public static final String URL_SIGNUP_SITE = "reg";
    public static final String URL_SET_STATUS = "set_status/";

    /**
     * These five report and spam paths are all bare and none ends in a slash.
     */
    public static final String URL_GET_REPORTED_USER = "reported_user";
    public static final String URL_SEND_REPORT = "report_user";
    public static final String URL_GET_REPORTED_USER_FILTER = "reported_user_fil";
    public static final String URL_GET_SPAMED_USER = "spamed_user";
    public static final String URL_GET_SPAMED_USER_FILTER = "spamed_user_fil";

    /**
     * From here on, most endpoints are full https URLs on the same host as IP and must not get a
     * base in front. The bare paths mixed among them still need one: URL_PUSH_NOTIF,
     * URL_CHECK_VERSION, URL_CHECK_VERSION_KIOSK, URL_SAVE_TOKEN_SPOT, URL_GET_PROV,
     * URL_GET_DISTRICT, URL_GET_GALERY_HISTORY and URL_ADD_CONTACT_WA.
     */
    public static final String URL_GET_PROFILE_SITE = "https://app.queue-host.example/profile_site";
    public static final String URL_UPDATE_PROFILE_OFFICE = "https://app.queue-host.example/update_ProfileSite";
    public static final String URL_PUSH_NOTIF = "push_notif/";
    public static final String URL_GET_PROFILE_COUNTER = "https://app.queue-host.example/get_ProfileSpot";
    public static final String URL_UPDATE_PROFILE_COUNTER = "https://app.queue-host.example/update_ProfileSpot";

    public static final String URL_CHECK_VERSION = "versi_android";
    public static final String URL_CHECK_VERSION_KIOSK = "versi_kiosk_putih";


    /**
     * These four upload addresses name files under /q/ with a .php suffix, unlike the other full
     * URLs on this host, which have no file extension.
     */
    public static final String URL_UPLOAD_PHOTO_GUESTBOOK = "https://app.queue-host.example/q/photoAntre.php";
    public static final String URL_UPLOAD_GALLERY = "https://app.queue-host.example/q/photoGallery.php";
    public static final String URL_UPLOAD_COUNTER = "https://app.queue-host.example/q/photoCounter.php";
    public static final String URL_UPLOAD_PHOTO = "https://app.queue-host.example/q/photoResult.php";


    /**
     * This address sits on a different host from IP, as do IPNODE_ID and IP2 below, so it does not
     * change when IP does.
     */
    public static final String URL_SPEED_ACTIVATION = "https://legacy.queue-host.example/speed_activation/send/email.php";
    public static final String URL_GET_ADD_DAY_COUNTER = "https://app.queue-host.example/getaddDayspot";
    public static final String URL_DELETE_TOKEN_COUNTER = "https://app.queue-host.example/DeleteTokenCounter";
    public static final String URL_UPDATE_TOKEN_SPOT = "https://app.queue-host.example/UpdateTokenCounter";
    public static final String URL_SAVE_TOKEN_SPOT = "save_token_counter";
    public static final String URL_GET_ADDDAY = "https://app.queue-host.example/getaddDay";
    public static final String URL_DELETE_ADDDAY = "https://app.queue-host.example/DelAddDay";
    public static final String URL_ADD_OFF_DAY = "https://app.queue-host.example/addOffDay";
    public static final String URL_DELETE_OFF_DAY = "https://app.queue-host.example/delOffDays";
    public static final String URL_GET_OPTDAY = "https://app.queue-host.example/getoptDay";
    public static final String URL_UPDATE_OPTDAY_SITE = "https://app.queue-host.example/UpdateOptDaySite";
    public static final String URL_GET_OPT_DAY_SPOT = "https://app.queue-host.example/getoptDaySpot";
    public static final String URL_UPDATE_OPTDAY_SPOT = "https://app.queue-host.example/UpdateOptDaySpot";
    public static final String UR_ADD_ADDDAY = "https://app.queue-host.example/addAdditionalDay";
    public static final String UR_RESULT_PHOTO = "https://app.queue-host.example/save_image_finish";
    public static final String URL_GET_OFF_DAY_OFFICE = "https://app.queue-host.example/getOffDays";
    public static final String URL_UPT_GREETING = "https://app.queue-host.example/UpdateGreeting";
    public static final String URL_UPDATE_GUESTBOOK_MODE = "https://app.queue-host.example/UpdateGuestBookMode";
    public static final String URL_UPDATE_REVIEW_TICKET = "https://app.queue-host.example/UpdateInreviewTicket";
    public static final String URL_UPDATE_LIMIT_Q_SERVICE = "https://app.queue-host.example/UpdateBatas";
    public static final String URL_UPDATE_DYNAMIC_QRCODE = "https://app.queue-host.example/UpdateDinamicQR";

    public static final String URL_UPDATE_START_BOOKING_DAY = "https://app.queue-host.example/UpdateStartLimit";
    public static final String URL_UPDATE_ONLY_UNIQUE_NAME = "https://app.queue-host.example/UpdateKeyword";
    public static final String URL_UPDATE_CALL_TEXT = "https://app.queue-host.example/UpdateTextCall";
    public static final String URL_GET_VISITOR = "https://app.queue-host.example/list_user_post";
    public static final String URL_UPDATE_PRIORITY_VISITOR = "https://app.queue-host.example/update_priority";
    public static final String URL_UPDATE_PAID_VISITOR = "https://app.queue-host.example/UpdatePaidQueue";
    public static final String URL_UPDATE_PAID_TICKET = "https://app.queue-host.example/UpdatePaid";
    public static final String URL_UPDATE_REVIEWED_VISITOR = "https://app.queue-host.example/UpdateReviewedQueue";
    /**
     * URL_GET_PROV ends in a slash and URL_GET_DISTRICT does not, though both are bare paths
     * placed among full URLs.
     */
    public static final String URL_GET_PROV = "getProv/";
    public static final String URL_GET_DISTRICT = "getKab";
    public static final String URL_READ_CALL_TEXT = "https://app.queue-host.example/ReadTextCall";
    public static final String URL_UPDATE_PHOTO_REQUIRE = "https://app.queue-host.example/UpdateAddImage";
    public static final String URL_UPDATE_CHECKIN_TOLERANCE = "https://app.queue-host.example/UpdateLimitCheckin";
    public static final String URL_READ_OTHER_SETTING_COUNTER = "https://app.queue-host.example/get_OtherSpot";
    public static final String URL_UPDATE_COUNTERGROUP = "https://app.queue-host.example/UpdateShareCounter";
    public static final String URL_UPDATE_SHOWQLIMIT = "https://app.queue-host.example/UpdateShowLimit";
    public static final String URL_HISTORY_ADD_OPT = "https://app.queue-host.example/getHistoryAddDays";
    public static final String URL_HISTORY_OFF_OPT = "https://app.queue-host.example/getHistoryOffDays";
    public static final String URL_UPDATE_NOTIF_CHECKIN = "https://app.queue-host.example/update_terima_notif";
    public static final String URL_UPDATE_KIOSK_CAMERA_CHECKIN = "https://app.queue-host.example/UpdateKioskKamera";
    public static final String URL_UPDATE_INPUT_KIOSK = "https://app.queue-host.example/UpdateInputKiosk";
    public static final String URL_UPDATE_ESTIMATION_TIME_VISIT = "https://app.queue-host.example/UpdateEstimasi";
    public static final String URL_UPDATE_SOUND = "https://app.queue-host.example/UpdateSound";
    public static final String URL_UPDATE_ALLOW_MANAGE = "https://app.queue-host.example/updateAllowManage";
    public static final String URL_GET_GALERY_HISTORY = "getHistoryAn/";
    public static final String URL_ADD_COUNTER = "https://app.queue-host.example/AddCounter";

    public static final String URL_UPDATE_AUTOCHECKOUT = "https://app.queue-host.example/UpdateAutoCheckout";
    public static final String URL_ADD_CONTACT_WA = "up_kontak_setting_counter";
    public static final String URL_GET_SHORT_PROFILE_OFFICE = "https://app.queue-host.example/get_ShortSite";
    public static final String URL_UPDATE_STATIC_FORM = "https://app.queue-host.example/UpdateStaticForm";
    public static final String URL_UPDATE_STATICFORM_COUNTER = "https://app.queue-host.example/UpdateStaticCounter";
    public static final String URL_UPDATE_FORWARD_FIRST = "https://app.queue-host.example/UpdateFowardFirst";
    public static final String URL_GET_PROFILE_OFFICE = "https://app.queue-host.example/get_ProfileSite";
    /**
     * These two end in a slash, unlike every full endpoint URL above them, so text appended to
     * either forms a new path segment.
     */
    public static final String URL_DAY_LIMIT_REG_SPOT = "https://app.queue-host.example/update_day_limit/";
    public static final String URL_DELAY_SERVICE_SPOT = "https://app.queue-host.example/update_idle_time/";
    public static final String URL_BROADCAST_NOTIFICATION = "https://app.queue-host.example/Broadcast";
    /**
     * IPNODE has the same scheme and host as IP plus a trailing slash, so a bare path can be
     * appended to it directly.
     */
    public static final String IPNODE = "https://app.queue-host.example/";
    public static final String URL_GET_HISTORY_VISITOR = "https://app.queue-host.example/HistoryAntrianUser";
    /**
     * IPNODE_ID names port 3000 explicitly, while IP2 on the same host names none and so uses the
     * https default, 443. IPNODE_ID ends in a slash and IP2 does not, so the joining rule for
     * IPNODE and IP applies to them too.
     */
    public static final String IPNODE_ID = "https://id.queue-host.example:3000/";
    public static final String IP2 = "https://id.queue-host.example";
    public static final String URL_GET_OTHERSETTING_OFFICE = "https://app.queue-host.example/getOtherSettingSite";
    public static final String URL_GET_COUNTER_LIST = "https://app.queue-host.example/get_ListSpot";
    public static final String URL_GET_LIST_OR_HISTORY_VISITOR = "https://app.queue-host.example/getQueueListSpot";
    public static final String URL_REJECT_REASON_VISITOR = "https://app.queue-host.example/statusUp";
    public static final String URL_UPDATE_FINISHALL_COUNTER = "https://app.queue-host.example/FinishAllQueue";

    public static final String URL_UPDATE_HIDE_COUNTER = "https://app.queue-host.example/UpdateHideCounter";


    public static final String URL_NO_LINK = "";
    /**
     * Every image base URL ends in a slash, so a file name appended directly lands inside that
     * directory: URL_IMAGE_PROFILE_COUNTER + "a.jpg" ends in /storage/counter/a.jpg.
     */
    public static final String URL_IMAGE_ANTRI_USER = "https://app.queue-host.example/storage/antre/";
    public static final String URL_IMAGE_ANTRI_USER_LARGE = "https://app.queue-host.example/storage/antre_l/";
    public static final String URL_IMAGE_PROFILE_COUNTER = "https://app.queue-host.example/storage/counter/";
    public static final String URL_IMAGE_PROFILE_USER = "https://app.queue-host.example/profile/";
    public static final String URL_IMAGE_GALERY_SITE = "https://app.queue-host.example/storage/gallery/";


    /**
     * Several Java names below differ from the strings they hold, such as key_limit and
     * key_static_form, so look up these keys by their values.
     */
    public static final String jamBuka = "jamBuka";
    public static final String keterangan = "keterangan";
    public static final String hari = "hari";
    public static final String key_username = "username";
    public static final String key_limit = "batas";
    public static final String idleInfo = "idleInfo";
    public static final String idleStatus = "idleStatus";
    public static final String idleTime = "idleTime";
    public static final String jenis_site_id = "jenis_site_id";
    public static final String key_static_form = "static_form_sts";
    public static final String kioskCamCheckin = "kiosCamCheckin";
    public static final String showQLimit = "showQLimit";
    public static final String idProv = "idProv";
    public static final String idDistrict = "idDistrict";
    public static final String user = "user";

    //json response
    public static final String json_message_key = "message";
    /**
     * Like every key string here, this one is matched exactly and case-sensitively by Java string
     * comparison.
     */
    public static final String open_counter = "open_counter";


    //counter Details field
    public static final String key_nama = "nama";
    /**
     * Case matters in these keys: inputOptionKiosK and a differently cased spelling would be two
     * separate keys.
     */
    public static final String key_nama_jenis = "namaJenis";
    public static final String key_priority = "apply_priority";
    public static final String key_priority_count = "count_priority";
    public static final String key_site_id = "siteId";
    public static final String key_spot_id = "spotId";
    public static final String key_email = "email";
    public static final String key_logo = "logo";
    public static final String key_call_name = "call_name_custom";
    public static final String key_booklimit = "booklimit";
    public static final String key_runningtv = "runningtv";
    public static final String key_counter_display = "counter_display";
    public static final String guestBookMode = "guestBookMode";
    public static final String tanggal = "tanggal";
    public static final String inputOptionKiosK = "inputOptionKiosK";
    public static final String kiosSpeakEng = "kiosSpeakEng";
    public static final String kiosSpeakInd = "kiosSpeakInd";
    public static final String kiosGreeting = "kiosGreeting";
    public static final String viewHistoryLevel = "viewHistoryLevel";
    public static final String isUserCallName = "isUserCallName";
    public static final String uniqueKeyword = "uniqueKeyword";
    public static final String uniqueVisibility = "uniqueVisibility";
    public static final String autoCheckOut = "autoCheckOut";
    public static final String counterWaSts = "counterWaSts";
    public static final String counterWa = "counterWa";
    public static final String counterCheckInNotif = "counterCheckInNotif";


    public static final String key_alamat = "alamat";
    public static final String key_deskripsi = "deskripsi";
    public static final String key_jenis = "jenis";

    public static final String noAntre = "no";
    public static final String statusAntre = "status";


    /**
     * These four values look like bare endpoint paths but have no URL_ prefix; like the other bare
     * paths, they carry no host.
     */
    public static final String FORWARD = "add_foward";
    public static final String STATUS_OPEN = "get_on_off_spot";
    public static final String SET_STATUS_OPEN = "update_on_off_spot";
    public static final String SET_STATUS_OPEN_BOOKING = "update_on_off_book";

    /**
     * Like the flags at the top, debugKIOSK is a compile-time false, so any branch that tests it
     * is settled when the calling class is compiled.
     */
    public static final boolean debugKIOSK = false;
}
