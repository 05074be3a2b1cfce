/*
 * Shows history entries in a vertical list. Each row has three texts and two horizontal strips of
 * up to five photos each, filled from the entry's imgs and imgs2 arrays. Photos are loaded by
 * Picasso as square thumbnails. Tapping one opens the full-size photo in
 * ZoomImageFullscreenActivity, using the same array index the thumbnail was bound from. An empty
 * array hides its strip and heading.
 */
package weldevik.speedq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.ZoomImageFullscreenActivity;
import weldevik.speedq.dataList.HistoryData;

import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterUserPhotoVertical extends RecyclerView.Adapter<AdapterUserPhotoVertical.MyHolder> {

    /**
     * Thumbnail edge in pixels, both width and height, worked out once from 80dp. At a density of
     * 2.0 it is 160 px.
     */
    private final int imgSize;
    private final List<HistoryData> imgList;
    private final Context ctx;


    public AdapterUserPhotoVertical(Context ctx, List<HistoryData> imgList) {
        this.imgList = imgList;
        imgSize = Math.round(convertDpToPx(ctx, 80));
        this.ctx = ctx;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo_vertical, parent, false);
        return new MyHolder(view);
    }

    /**
     * Multiplies dp by the display density. For example, 80dp at density 1.5 gives 120.0, which
     * the constructor rounds.
     */
    private float convertDpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvKet.setText(imgList.get(position).ket);
        holder.tvTgl.setText(imgList.get(position).tgl);
        holder.tvCounter.setText(imgList.get(position).counter);

        // imgs fills the first strip and imgs2 the second. Neither array may be null, since their
        // lengths are read.
        String[] listImg2 = imgList.get(position).imgs;
        String[] listImg3 = imgList.get(position).imgs2;

        if (listImg2.length > 0) {
            // Only indexes 0 to 4 have an ImageView, so entries past the fifth are skipped by the
            // switch. An empty entry loads nothing and leaves that slot as it is. A failed load
            // shows image_error.
            for (int i = 0; i < listImg2.length; i++) {
                String img = listImg2[i];
                if (!img.equals("")) {
                    switch (i) {
                        case 0:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg);
                            break;
                        case 1:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg2);
                            break;
                        case 2:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg3);
                            break;
                        case 3:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg4);
                            break;
                        case 4:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg5);
                            break;
                    }
                }
            }

        } else {
            // The strip and its heading are hidden only when imgs is empty. Nothing here makes
            // them visible again.
            holder.hsvImg1.setVisibility(View.GONE);
            holder.tvResult.setVisibility(View.GONE);
        }
        // Same five-slot fill as above, for imgs2 and the second strip.
        if (listImg3.length > 0) {
            for (int i = 0; i < listImg3.length; i++) {
                String img = listImg3[i];
                if (!img.equals("")) {
                    switch (i) {
                        case 0:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg_);
                            break;
                        case 1:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg2_2);
                            break;
                        case 2:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg2_3);
                            break;
                        case 3:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg2_4);
                            break;
                        case 4:
                            Picasso.get().load(img).resize(imgSize, imgSize).centerCrop().error(R.drawable.image_error).into(holder.ivImg2_5);
                            break;
                    }
                }

            }
        } else {
            // Hides the second strip and its heading when imgs2 is empty.
            holder.hsvImg2.setVisibility(View.GONE);
            holder.tvUser.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Logs the list size each time RecyclerView asks for the count.
        Log.e("inidia", String.valueOf(imgList.size()));
        return imgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one row is not reused for a row
        // at another position. The hidden strips and filled slots above therefore carry over only
        // within the same position.
        return position;
    }


    /**
     * All ten thumbnails share this holder as their click listener. onClick tells them apart by
     * identity.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvResult;
        final TextView tvUser;
        final HorizontalScrollView hsvImg1;
        final HorizontalScrollView hsvImg2;
        final ImageView ivImg;
        final ImageView ivImg2;
        final ImageView ivImg3;
        final ImageView ivImg4;
        final ImageView ivImg5;
        final ImageView ivImg_;
        final ImageView ivImg2_2;
        final ImageView ivImg2_3;
        final ImageView ivImg2_4;
        final ImageView ivImg2_5;
        final TextView tvKet;
        final TextView tvTgl;
        final TextView tvCounter;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvUser = itemView.findViewById(R.id.tv_user);
            hsvImg1 = itemView.findViewById(R.id.foto);
            hsvImg2 = itemView.findViewById(R.id.foto2);
            ivImg = itemView.findViewById(R.id.iv_photo);
            ivImg2 = itemView.findViewById(R.id.iv_photo2);
            ivImg3 = itemView.findViewById(R.id.iv_photo3);
            ivImg4 = itemView.findViewById(R.id.iv_photo4);
            ivImg5 = itemView.findViewById(R.id.iv_photo5);
            ivImg_ = itemView.findViewById(R.id.iv_photo2_);
            ivImg2_2 = itemView.findViewById(R.id.iv_photo2_2);
            ivImg2_3 = itemView.findViewById(R.id.iv_photo2_3);
            ivImg2_4 = itemView.findViewById(R.id.iv_photo2_4);
            ivImg2_5 = itemView.findViewById(R.id.iv_photo2_5);
            tvKet = itemView.findViewById(R.id.tv_ket);
            tvTgl = itemView.findViewById(R.id.tv_tgl);
            tvCounter = itemView.findViewById(R.id.tv_counter);

            ivImg.setOnClickListener(this);
            ivImg2.setOnClickListener(this);
            ivImg3.setOnClickListener(this);
            ivImg4.setOnClickListener(this);
            ivImg5.setOnClickListener(this);
            ivImg_.setOnClickListener(this);
            ivImg2_2.setOnClickListener(this);
            ivImg2_3.setOnClickListener(this);
            ivImg2_4.setOnClickListener(this);
            ivImg2_5.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each thumbnail maps to a fixed index in imgs or imgs2, matching the slot it was
            // bound into. The list entry is looked up from the holder's current adapter position.
            Intent intent = new Intent(ctx, ZoomImageFullscreenActivity.class);
            if (view == ivImg) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs, 0));
            } else if (view == ivImg2) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs, 1));
            } else if (view == ivImg3) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs, 2));
            } else if (view == ivImg4) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs, 3));
            } else if (view == ivImg5) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs, 4));
            } else if (view == ivImg_) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs2, 0));
            } else if (view == ivImg2_2) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs2, 1));
            } else if (view == ivImg2_3) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs2, 2));
            } else if (view == ivImg2_4) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs2, 3));
            } else if (view == ivImg2_5) {
                intent.putExtra("photo", photoAt(imgList.get(getBindingAdapterPosition()).imgs2, 4));
            }
            // photoAt gives null when the tapped slot is past the end of its array. In that case
            // no extra is set and nothing is opened.
            if (intent.getStringExtra("photo") == null) {
                return;
            }
            ctx.startActivity(intent);
        }

        /**
         * Returns arr[i] when the index is inside the array and null otherwise. For example, with
         * a 2-entry array, i = 3 gives null.
         */
        private String photoAt(String[] arr, int i) {
            return i < arr.length ? arr[i] : null;
        }
    }


}
