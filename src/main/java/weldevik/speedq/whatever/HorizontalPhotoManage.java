/*
 * Keeps an ordered list of photos shown in a horizontal RecyclerView, followed by an add tile
 * until a maximum count is reached. Tapping the add tile, or choosing CHANGE on a photo, hands an
 * id to ImageManager; the host forwards onActivityResult here, where captured or picked images go
 * to performCrop and a bitmap result either appends a new item or replaces the item with that id.
 * Deleted and replaced items are copied into a second list with their PARAM1, which the caller
 * sets via setParam1 and reads back as comma-joined strings. An optional OnBitmapNextEvent
 * receives each bitmap while its tile shows a loading state. The adapter holds the same list
 * instance, so changes made here appear after a notify.
 */
package weldevik.speedq.whatever;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.imageManager.ImageManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class HorizontalPhotoManage {

    /**
     * Static so the static adapter class can read it; each constructor call overwrites it for all
     * instances. 0 means no limit.
     */
    private static int MAX_PHOTO;
    Context context;
    OnBitmapNextEvent nextUploadEvent;
    OnDeletePhoto listenerDelete;
    RecyclerView rv;
    AdapterHorizontalPhotoManage adapter;
    ImageManager imgMan;
    /**
     * Starts at 0 and advances only in updateData for a new item, so the same id is offered again
     * until an image actually comes back.
     */
    int newIdPhoto;
    /**
     * This is the same ArrayList object the adapter displays.
     */
    private ArrayList<ItemPhoto> listPhoto;
    /**
     * Copies of removed or replaced items; nothing here ever clears it.
     */
    private ArrayList<ItemPhoto> listDelete;

    /**
     * Joins PARAM1 values and drops the leading comma: PARAM1 values "a", "", "c" give "a,,c", and
     * an empty list gives "".
     */
    public String getListDeleteString() {
        StringBuilder str = new StringBuilder();
        for (ItemPhoto o : listDelete) {
            str.append(",");
            str.append(o.PARAM1);
        }
        return str.length() > 0 ? str.substring(1) : "";
    }

    public String getListPhotoString() {
        StringBuilder str = new StringBuilder();
        for (ItemPhoto o : listPhoto) {
            str.append(",");
            str.append(o.PARAM1);
        }
        return str.length() > 0 ? str.substring(1) : "";
    }

    public ArrayList<ItemPhoto> getListDelete() {
        return listDelete;
    }

    public ArrayList<ItemPhoto> getListPhoto() {
        return listPhoto;
    }

    /**
     * id must be in listPhoto; for an unknown id getPosItem returns -1 and get throws
     * IndexOutOfBoundsException. The same holds for getParam1.
     */
    public void setParam1(int id, String param) {
        listPhoto.get(getPosItem(id)).PARAM1 = param;
        Log.e("setParam1", id+" "+getPosItem(id)+" "+listPhoto.get(getPosItem(id)).PARAM1);
    }

    public String getParam1(int id) {
        return listPhoto.get(getPosItem(id)).PARAM1;
    }

    /**
     * Searches by ID, not position, and returns the first match.
     */
    public int getPosItem(int id) {
        if (listPhoto.size() > 0) {
            for (int i = 0; i < listPhoto.size(); i++)
                if (listPhoto.get(i).ID == id) return i;
        }
        return -1;
    }

    /**
     * pos is a list index; the add tile sits after the last index and has no item.
     */
    public int getIdPos(int pos) {
        return listPhoto.get(pos).ID;
    }

    /**
     * Waits one second, then smooth-scrolls to getItemCount(), one past the last index.
     */
    public void scroll2Last() {
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv.smoothScrollToPosition(rv.getAdapter().getItemCount());
            }
        }, 1000);
    }

    public HorizontalPhotoManage(Context context, RecyclerView rv) {
        this(context, rv, 0);
    }

    /**
     * Replaces whatever layout manager and adapter rv had.
     */
    public HorizontalPhotoManage(Context context, RecyclerView rv, int MAX_PHOTO) {
        this.MAX_PHOTO = MAX_PHOTO;
        this.newIdPhoto = 0;
        this.context = context;
        this.imgMan = new ImageManager(context);
        this.rv = rv;
        this.listPhoto = new ArrayList<>();
        this.listDelete = new ArrayList<>();
        // The adapter calls back here: the add tile asks for a photo with the current newIdPhoto,
        // and a tap on a photo opens the delete or change choice.
        this.adapter = new AdapterHorizontalPhotoManage(context, this.listPhoto, new OnNewPhoto() {
            @Override
            public void newPhoto() {
                //ADDING NEW PHOTO
                addNewPhoto(newIdPhoto);
            }

            @Override
            public void changeDeletePhoto(int id) {
                //ADAPTER, CHOOSE DELETE NEW PHOTO/CHANGE
                chooseDeleteChange(id);
            }
        });
        this.rv.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        this.rv.setAdapter(this.adapter);
    }

    private void chooseDeleteChange(final int id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose:");
        builder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePhoto(id);
            }
        });
        builder.setPositiveButton("CHANGE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Log.e("CHANGE", " ID " + id);
                // Reusing the existing id sends the result to the replace branch of
                // onActivityResult, because getPosItem finds the item there.
                imgMan.addPhotoVia(id);
            }
        });
        builder.show();
    }

    /**
     * Removes the item without copying it to listDelete or calling the delete listener; id must
     * exist, since remove(-1) throws.
     */
    public void deletePhotoWithoutList(int id) {
        int p = getPosItem(id);
        listPhoto.remove(p);
        adapter.notifyDataSetChanged();
    }

    private void deletePhoto(int id) {
        int p = getPosItem(id);
        // The copy keeps ID, URI and PARAM1 in listDelete after the original is removed, and the
        // listener receives it before the removal.
        ItemPhoto o = new ItemPhoto();
        o.URI_IMG = listPhoto.get(p).URI_IMG;
        o.ID = listPhoto.get(p).ID;
        o.PARAM1 = listPhoto.get(p).PARAM1;
        listDelete.add(o);
        if (listenerDelete != null) listenerDelete.onDelete(o);
        listPhoto.remove(p);
        adapter.notifyDataSetChanged();
    }

    public void setNextOnBitmapListener(OnBitmapNextEvent listener) {
        this.nextUploadEvent = listener;
    }

    public void setDeleteListener(OnDeletePhoto listener) {
        this.listenerDelete = listener;
    }

    /**
     * The parameter hides the field of the same name. With a callback, the bitmap is passed on and
     * the item is marked loading; without one, its status is cleared. Only a new item advances
     * newIdPhoto and scrolls.
     */
    public void updateData(boolean isNew, Bitmap bitmapPhoto, Uri imgUri, int idManager,
                           OnBitmapNextEvent nextUploadEvent) {
        if (nextUploadEvent != null) {
            nextUploadEvent.onBitmapNextEvent(bitmapPhoto, imgUri, idManager);
            setUploadSts(true, idManager);
        } else setUploadSts(false, idManager);
        if (isNew) {
            newIdPhoto++;
            scroll2Last();
        }
    }

    /**
     * Goes through the adapter so the status change is followed by a refresh on the main thread.
     */
    public void setUploadSts(boolean isUploading, int id) {
        adapter.setLoading(isUploading, listPhoto, id);
    }

    public void addNewPhoto(int id) {
        imgMan.addPhotoVia(id);

    }

    /**
     * The host must call this from its own onActivityResult. Capture and pick both lead to
     * performCrop, and a bitmap result arrives in onBitmap.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imgMan.onActivityResult(requestCode, resultCode, data,
                new ImageManager.OnResultCapture() {
                    @Override
                    public void onBitmap(final Bitmap bitmapPhoto, final Uri imgUri, final int idManager) {
                        boolean isNew;
                        int p = getPosItem(idManager);
                        // -1 means the id came from the add tile, so the photo is appended with an
                        // empty status.
                        if (p == -1) {
                            //IF ADDING NEW FILE
                            listPhoto.add(new ItemPhoto(idManager, imgUri.toString(), ""));
                            isNew = true;
                        } else {
                            //IF CHANGING EXISTING FILE
                            ItemPhoto o = new ItemPhoto();
                            o.PARAM1 = listPhoto.get(p).PARAM1;
                            o.ID = listPhoto.get(p).ID;
                            listDelete.add(o);
                            if (listenerDelete != null) listenerDelete.onDelete(o);

                            listPhoto.get(p).URI_IMG = imgUri.toString();
                            listPhoto.get(p).STATUS = "";
                            listPhoto.get(p).PARAM1 = "";
                            isNew = false;
                        }

                        // Passing the field or null decides whether the bitmap is passed on and
                        // the item marked loading.
                        if (nextUploadEvent != null) {
                            updateData(isNew, bitmapPhoto, imgUri, idManager, nextUploadEvent);
                        } else updateData(isNew, bitmapPhoto, imgUri, idManager, null);
                    }
                },
                new ImageManager.OnCapture() {
                    @Override
                    public void onCapture(Uri imageUri) {
                        imgMan.performCrop(imageUri);
                    }
                },
                new ImageManager.OnPick() {
                    @Override
                    public void onPick(Uri selectedImage) {
                        imgMan.performCrop(selectedImage);
                    }
                });
    }


    public interface OnBitmapNextEvent {
        void onBitmapNextEvent(Bitmap bitmapPhoto, Uri imgUri, int idManager);
    }

    public interface OnNewPhoto {
        void newPhoto();

        void changeDeletePhoto(int id);
    }

    public interface OnDeletePhoto {
        void onDelete(ItemPhoto o);
    }

    /**
     * Shows one tile per ItemPhoto plus, while below the limit, a trailing add tile of view type
     * 0.
     */
    public static class AdapterHorizontalPhotoManage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        ArrayList<ItemPhoto> listPhoto;
        RecyclerView mRecyclerView;
        OnNewPhoto listener;
        boolean isLoading = false;

        public AdapterHorizontalPhotoManage(Context context, ArrayList<ItemPhoto> imgUriList,
                                            OnNewPhoto listener) {
            this.context = context;
            this.listPhoto = imgUriList;
            this.listener = listener;
        }

        /**
         * From setUploadSts, listPhotoRes is the same list the adapter already holds. id must be
         * present, because getPos returns -1 otherwise. Posting to the main Looper lets this run
         * from any thread.
         */
        public void setLoading(boolean isUploading, ArrayList<ItemPhoto> listPhotoRes, int id) {
            this.isLoading = isUploading;
            if (!isUploading) {
                this.listPhoto = listPhotoRes;
                int pos = getPos(id);
                this.listPhoto.get(pos).STATUS = "";
            } else {
                int pos = getPos(id);
                this.listPhoto.get(pos).STATUS = "loading";
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

        private int getPos(int id) {
            for (int i = 0; i < listPhoto.size(); i++) {
                if (listPhoto.get(i).ID == id) return i;
            }
            return -1;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            mRecyclerView = recyclerView;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.horizontal_photo_manage_adapter, parent, false);
                return new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.horizontal_photo_manage_adapter, parent, false);
                return new AddNewPhoto(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (holder instanceof ViewHolder) {
                RequestCreator creator = Picasso.get()
                        .load(listPhoto.get(position).URI_IMG)
                        .centerCrop()
                        .fit();
                creator.into(((ViewHolder) holder).ivPhoto);

                ((ViewHolder) holder).ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time; each list change in the outer class
                        // is followed by notifyDataSetChanged, which rebinds it.
                        if (!listPhoto.get(position).STATUS.equals("loading")) {
                            listener.changeDeletePhoto(listPhoto.get(position).ID);
                        }
                    }
                });
                if (listPhoto.get(position).STATUS.equals("loading")) {
                    ((ViewHolder) holder).loader.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).loader.show();
                    Misc.setAlphaImageView(((ViewHolder) holder).ivPhoto, 0.4f);
                } else {
                    ((ViewHolder) holder).loader.setVisibility(View.GONE);
                    ((ViewHolder) holder).loader.hide();
                    Misc.setAlphaImageView(((ViewHolder) holder).ivPhoto, 1f);
                }
            } else {
                if (position >= MAX_PHOTO && MAX_PHOTO != 0) {
                    ((AddNewPhoto) holder).layAdapter.setVisibility(View.GONE);
                } else {
                    AddNewPhoto ah = (AddNewPhoto) holder;
                    ah.layAdapter.setVisibility(View.VISIBLE);
                    ah.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.newPhoto();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // With MAX_PHOTO 3, two photos give 3 items (two plus the add tile) and three photos
            // give 3 items with no add tile; with MAX_PHOTO 0 the tile is always added.
            return listPhoto.size() >= MAX_PHOTO && MAX_PHOTO != 0 ? listPhoto.size() : listPhoto.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position just after the last photo is the add tile (type 0); every other
            // position is a photo (type 1).
            return position == listPhoto.size() ? 0 : 1;
        }


        /**
         * Both holders inflate the same layout and differ in which views they show; a photo tile
         * hides the add icon and the option icon.
         */
        private static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPhoto;
            ImageView ivAdd;
            ImageView ivOption;

            AVLoadingIndicatorView loader;

            public ViewHolder(View view) {
                super(view);
                loader = view.findViewById(R.id.loader);
                loader.setVisibility(View.GONE);
                ivPhoto = view.findViewById(R.id.iv_photo);
                ivAdd = view.findViewById(R.id.img_add);
                ivAdd.setVisibility(View.GONE);
                ivOption = view.findViewById(R.id.iv_option);
                ivOption.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the add icon; taps land on ivPhoto, whose listener is set in onBindViewHolder.
         */
        private static class AddNewPhoto extends RecyclerView.ViewHolder {
            RelativeLayout layAdapter;
            ImageView ivPhoto;
            ImageView ivAdd;
            ImageView ivOption;

            AVLoadingIndicatorView loader;

            public AddNewPhoto(View view) {
                super(view);
                layAdapter = view.findViewById(R.id.lay_adapter);
                loader = view.findViewById(R.id.loader);
                loader.setVisibility(View.GONE);
                ivPhoto = view.findViewById(R.id.iv_photo);
                ivAdd = view.findViewById(R.id.img_add);
                ivAdd.setVisibility(View.VISIBLE);
                ivOption = view.findViewById(R.id.iv_option);
                ivOption.setVisibility(View.GONE);
            }
        }


    }


    /**
     * STATUS is "loading" while an upload is pending and "" otherwise; PARAM1 stays "" until the
     * caller sets it with setParam1.
     */
    public static class ItemPhoto {
        public String STATUS = "";
        public String URI_IMG = "";
        public int ID = 0;
        public String PARAM1 = "";

        public ItemPhoto() {
        }

        public ItemPhoto(int id, String uri_img, String status) {
            ID = id;
            URI_IMG = uri_img;
            STATUS = status;
        }
    }

}
