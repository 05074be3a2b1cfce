/*
 * Builds grid cells for the kiosk counter picker as a BaseAdapter. Each cell shows the counter
 * name, its initial on a random light background, an image loaded by Picasso and, unless the
 * hosting KiosSelectSpot reports forward status, a count of more queues. Cells are addressed only
 * by position. getItem and getItemId carry no data.
 */
package weldevik.speedq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import weldevik.speedq.R;
import weldevik.speedq.kiosk.KiosSelectSpot;
import weldevik.speedq.model.CounterObject;
import weldevik.speedq.utils.LanguageManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class KiosSpot_adapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<CounterObject> spot;
    /**
     * Read once when the adapter is made. When the language is "in", the queue suffix is
     * "Antrian", otherwise "More".
     */
    private final boolean isLangIndo;


    public KiosSpot_adapter(Context c, ArrayList<CounterObject> spot) {
        context = c;
        this.spot = spot;
        LanguageManager langMan = new LanguageManager(context);
        isLangIndo = langMan.getLanguage().equals("in");

    }

    @Override
    public int getCount() {
        return spot.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    // builds the grid item for one counter
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled cell is reused as it is, and only a new one is inflated. Inflating with a
        // null parent means no layout params from the grid are applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_kios, null);
        }
        TextView spotName = convertView.findViewById(R.id.tv_spot_name_kios);
        TextView tvInitial = convertView.findViewById(R.id.tv_initial_counter);
        ImageView ivCounter = convertView.findViewById(R.id.iv_counter);
        TextView tvMoreQueues = convertView.findViewById(R.id.tv_moreQueues);
        // The typeface is created from the asset named by the helvetica string resource on every
        // call. It is then applied to the name, initial and more-queues texts.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), ((context.getString(R.string.helvetica))));
        TextView[] tv = {spotName,tvInitial,tvMoreQueues};
        for (TextView textView : tv) {
            textView.setTypeface(tf);
        }
        // context must be the KiosSelectSpot activity, or this cast fails.
        if (!((KiosSelectSpot) context).getForwardSts()) {
            tvMoreQueues.setText(spot.get(position).getMoreQueues() + " " + (isLangIndo ? "Antrian" : "More"));
        } else {
            tvMoreQueues.setVisibility(View.GONE);
        }

        spotName.setText(spot.get(position).getCOUNTER_NAME());
        Random random = new Random();
        // Each channel is nextInt(106) + 150, so 150 to 255, which keeps colors light. A new color
        // is drawn each time a cell is built, so a counter's color can change when its cell is
        // redrawn.
        int c = Color.argb(255, random.nextInt(256 - 150) + 150, random.nextInt(256 - 150) + 150, random.nextInt(256 - 150) + 150);
        tvInitial.setBackgroundColor(c);
        tvInitial.setText(spot.get(position).getINITIAL());
        final String imageUrl = spot.get(position).getIMAGE_PATH();
        // An empty path cancels any pending load and clears the image. Load errors are only logged,
        // and ivCounter keeps whatever it showed.
        if (!imageUrl.equals(""))
            Picasso.get().load(imageUrl).
                    centerCrop().fit().
                    into(ivCounter, new Callback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e("error image:", imageUrl + " " + e.getMessage());

                        }
                    });
        else {
            Picasso.get().cancelRequest(ivCounter);
            ivCounter.setImageDrawable(null);
        }
        return convertView;
    }

}
