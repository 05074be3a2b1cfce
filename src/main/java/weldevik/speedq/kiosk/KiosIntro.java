package weldevik.speedq.kiosk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.qrcode;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen of the kiosk, started by KioskSetupFragment once the office profile is stored: the
 * office's pictures, its check-in QR code and the button that takes a ticket.
 */
public class KiosIntro extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kios_intro_main);
        SharePrefMan sharePref = new SharePrefMan(this);

        ((TextView) findViewById(R.id.titleKios)).setText(sharePref.getString2(SharePrefMan.OFFICE_NAME2));
        ((TextView) findViewById(R.id.titleKios2)).setText(sharePref.getString2(SharePrefMan.OFFICE_ADDRESS));

        SliderLayout slider = findViewById(R.id.slider);
        slider.setIndicator((PagerIndicator) findViewById(R.id.viewPagerCountDots));
        slider.setImages(officeImages(sharePref));

        // The visitor's app scans this to check in at this office, so it carries the office id.
        qrcode.GenerateQRcode((ImageView) findViewById(R.id.qrcode_checkin),
                String.valueOf(sharePref.getInt(SharePrefMan.OFFICE_ID)));

        View.OnClickListener takeTicket = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(KiosIntro.this, KiosSelectSpot.class));
            }
        };
        findViewById(R.id.btn_daftar_manual).setOnClickListener(takeTicket);
        findViewById(R.id.btn_daftar_manual2).setOnClickListener(takeTicket);
        // No screen in the app scans at the kiosk, so its buttons are hidden.
        findViewById(R.id.btn_daftar_scan).setVisibility(View.GONE);
        findViewById(R.id.btn_daftar_scan2).setVisibility(View.GONE);
    }

    /**
     * The gallery slots saved by KioskSetupFragment; "" and "null" mark an empty slot, as in
     * ProfileOfficeFragment.
     */
    private static List<String> officeImages(SharePrefMan sharePref) {
        String[] keys = {SharePrefMan.OFFICE_IMAGE_1, SharePrefMan.OFFICE_IMAGE_2,
                SharePrefMan.OFFICE_IMAGE_3, SharePrefMan.OFFICE_IMAGE_4, SharePrefMan.OFFICE_IMAGE_5};
        List<String> urls = new ArrayList<>();
        for (String key : keys) {
            String url = sharePref.getString2(key);
            if (!url.equals("") && !url.equals("null")) urls.add(url);
        }
        return urls;
    }
}
