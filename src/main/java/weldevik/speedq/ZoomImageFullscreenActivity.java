package weldevik.speedq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows the photo of the "photo" extra (a URL or a local file path) full screen.
 */
public class ZoomImageFullscreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image_fullscreen);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView ivPhoto = findViewById(R.id.ivPhoto);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        String photo = getIntent().getStringExtra("photo");
        // An empty gallery slot hands over an empty path, which Picasso refuses.
        if (photo.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.no_data_loaded), Toast.LENGTH_SHORT).show();
            return;
        }
        // Picasso reads a bare path as a URI without scheme, which no handler accepts, so paths
        // go in as files.
        (photo.startsWith("/") ? Picasso.get().load(new File(photo)) : Picasso.get().load(photo))
                .into(ivPhoto, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ZoomImageFullscreenActivity.this, getString(R.string.no_data_loaded), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
