/*
 * Shows the confirmation for a ticket that has just been taken and prints it. onCreate reads the
 * intent extras into the site, counter and number fields, fills the texts in Indonesian or
 * English, and wires OK to close the screen and reprint to print. print prefers a USB kiosk
 * printer, which gets the command list from usbTicket. Otherwise it uses the shared Bluetooth
 * printer, pointed at the printer name stored in the preferences. print reads the fields that
 * onCreate sets, so those fields must be filled before print runs.
 */
package weldevik.speedq.kiosk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.LanguageManager;
import weldevik.speedq.utils.printer.PrintBT;
import weldevik.speedq.utils.printer.PrinterKIOSK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ticket just taken, from a kiosk (KiosSelectSpot) or a counter's walk-in
 * (HomeCounterFragment). It prints the ticket when asked to, and again on "reprint".
 */
public class KiosComplete extends AppCompatActivity {
    private String site, counter, number;
    private boolean isLangIndo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code "in" picks the Indonesian layout and texts; any other code gets the
        // English ones.
        isLangIndo = new LanguageManager(this).getLanguage().equals("in");
        setContentView(isLangIndo ? R.layout.activity_kios_complete_ind : R.layout.activity_kios_complete);

        site = getIntent().getStringExtra("site");
        counter = getIntent().getStringExtra("counter");
        // The ticket number is the counter initial followed by the number, e.g. initial "A" and no
        // 7 give "A7". A missing "no" counts as 0, so the same initial gives "A0".
        number = getIntent().getStringExtra("initial") + getIntent().getIntExtra("no", 0);
        String name = getIntent().getStringExtra("nama");

        ((TextView) findViewById(R.id.tv_title)).setText((isLangIndo ? "Terima kasih, " : "Thank you, ") + name);
        ((TextView) findViewById(R.id.tv_site_name)).setText(site);
        ((TextView) findViewById(R.id.tv_spot_name)).setText(counter);
        ((TextView) findViewById(R.id.tv_queue_num)).setText(number);
        ((TextView) findViewById(R.id.tv_estimation)).setText((isLangIndo ? "Perkiraan dilayani: "
                : "Estimated service: ") + getIntent().getStringExtra("estimasi"));

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_reprint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print();
            }
        });
        // Printing on its own happens only on first creation, so a recreated screen (e.g. after
        // rotation) does not print a second ticket; reprint stays manual.
        if (savedInstanceState == null && getIntent().getBooleanExtra("print", false)) print();
    }

    /** The kiosk's USB printer when one is attached, else the chosen Bluetooth printer. */
    private void print() {
        PrinterKIOSK usb = GlobalClass.getPrinterKIOSK();
        // A USB printer that is attached but not ready falls through to Bluetooth.
        if (usb != null && usb.isReadyPrinting()) {
            usb.startPrintInit(usbTicket(), null);
            return;
        }
        PrintBT bt = GlobalClass.getPrinterBT();
        // The shared Bluetooth printer is created on first use through GlobalClass.setP and then
        // read back.
        if (bt == null) {
            GlobalClass.setP(this);
            bt = GlobalClass.getPrinterBT();
        }
        // The shared instance may have been set up by another screen, so it is given this Activity
        // before printing.
        bt.setContext(this);
        String name = new SharePrefMan(this).getString2("printer_bluetooth");
        // The printer name is only reset when the stored choice differs from the one the printer
        // already holds.
        if (!name.equals(bt.getPrinterName())) bt.setPrinterName(name);
        bt.printTicket(site, counter, number, new PrintBT.OnPrintEvent() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            // Only a failure is reported to the visitor; start and finish need no feedback.
            @Override
            public void onError() {
                Toast.makeText(KiosComplete.this, R.string.printer_not_ready, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The same ticket as PrintBT's, in PrinterKIOSK's command list. */
    private JSONArray usbTicket() {
        // The commands run in order: alignment, site name, counter, caption, large ticket number,
        // time, feed and cut.
        JSONArray a = new JSONArray();
        try {
            a.put(new JSONObject().put("type", "align").put("value", 1));
            a.put(new JSONObject().put("type", "bitmapText").put("value", site).put("size", 40));
            a.put(new JSONObject().put("type", "text").put("value", counter).put("feedline", 1));
            a.put(new JSONObject().put("type", "text").put("value", isLangIndo ? "Nomor Antrian" : "Queue Number").put("feedline", 0));
            a.put(new JSONObject().put("type", "bitmapText").put("value", number).put("size", 90));
            a.put(new JSONObject().put("type", "time"));
            a.put(new JSONObject().put("type", "feedline"));
            a.put(new JSONObject().put("type", "cutting"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a;
    }
}
