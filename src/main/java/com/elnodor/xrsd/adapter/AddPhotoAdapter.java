/*
 * Displays photo tiles from a list of path strings. In mode 20066 the images are remote; in mode
 * 20067 they are local files followed by an add tile. The constructors keep the caller's list
 * itself, so appending the empty entry or passing a list to setPaths changes the list the caller
 * holds. Binding loads each image with Picasso and attaches a click handler whose action depends
 * on mode. In mode 20067 a tap on the empty entry opens GalleryFinal multi-select, with the
 * non-empty paths preselected and the result sent to the callback stored by setPhotoCallback.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.databinding.SendItemBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.util.ResUtils;

/**
 * Shows path strings in one of two modes. Mode 20066 loads each path appended to
 * App.getImagePrefix(). Mode 20067 loads local files and adds an empty entry for the add tile.
 */
public class AddPhotoAdapter extends BaseRecyclerAdapter {
    private final String TAG = "AddAdapter";
    private ArrayList<String> paths;
    /**
     * Pixel size read from the wish_item dimension; mode 20066 resizes each image to this square
     * before center-cropping.
     */
    private int imageSize;
    /**
     * Set once in the constructor and never changed afterwards. It selects both the click action
     * and the way each image is loaded.
     */
    private int mode;
    private FunctionConfig photoConfig;
    /**
     * Stays null until setPhotoCallback is called, and whatever value it holds at tap time is what
     * the gallery receives.
     */
    private GalleryFinal.OnHanlderResultCallback photoCallback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddPhotoAdapter(Context context, OnItemClickListener itemClickListener, ArrayList<String> paths, int mode) {
        super(context, itemClickListener);
        this.paths = paths;
        imageSize = (int) ResUtils.getDimensionSize(context, R.dimen.wish_item);
        this.mode = mode;
        photoCallback = null;
        // Adding the entry here means a mode-20067 grid starts with the add tile even when the
        // list passed in is empty, so getItemCount is then 1.
        if (mode == 20067)
            addEmptyPath();
    }

    public void setPhotoCallback(GalleryFinal.OnHanlderResultCallback callback) {
        this.photoCallback = callback;
    }

    public AddPhotoAdapter(Context context, OnItemClickListener itemClickListener) {
        // Chains to the three-argument constructor, which uses mode 20066, here with a fresh empty
        // list.
        this(context, itemClickListener, new ArrayList<String>());
    }

    public AddPhotoAdapter(Context context, int mode) {
        // Leaves the click listener null, so taps in mode 20066 are not reported anywhere.
        this(context, null, new ArrayList<String>(), mode);
    }

    public AddPhotoAdapter(Context context, OnItemClickListener itemClickListener, ArrayList<String> paths) {
        this(context, itemClickListener, paths, 20066);
    }

    public BindingViewHolder<SendItemBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        SendItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.send_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public void bindItem(BindingViewHolder<SendItemBinding> holder, int position) {
        // Position indexes paths directly, so in mode 20067 the appended empty entry sits after
        // the photos.
        final String path = paths.get(position);
        holder.getBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                switch (mode) {
                    case 20066:
                        if (getItemClickListener() != null)
                            getItemClickListener().onItemClick(position, null);
                        break;
                    case 20067:
                        // In mode 20067, taps on real photos do nothing; only the empty entry
                        // opens the picker.
                        if (path.isEmpty()) {
                            // The current paths list, without its empty entry, goes into the
                            // builder.
                            photoConfig = new FunctionConfig.Builder()
                                    .setSelected(getSelectedPaths())
                                    .setMutiSelectMaxSize(4)
                                    .build();
                            // Allows at most 4 selections and hands the result to photoCallback.
                            GalleryFinal.openGalleryMuti(25, photoConfig, photoCallback);
                        }
                        break;
                }
            }
        });
        switch (mode) {
            case 20066:
                // The stored path is appended to the image prefix to form the URL. Placeholder and
                // error drawables cover the time spent loading and a failed load.
                Picasso.with(context).load(App.getImagePrefix() + path)
                        .resize(imageSize, imageSize).centerCrop()
                        .placeholder(R.mipmap.bg_loading_image)
                        .error(R.mipmap.default_img)
                        .into(holder.getBinding().image);
                break;
            case 20067:
                if (path.isEmpty()) {
                    // The empty entry shows the add icon, sized to fit the view.
                    Picasso.with(context).load(R.mipmap.wish_add).fit().into(holder.getBinding().image);
                } else {
                    // Non-empty entries are read as local file paths.
                    Picasso.with(context).load(new File(path)).placeholder(R.mipmap.bg_loading_image)
                            .error(R.mipmap.default_img)
                            .into(holder.getBinding().image);
                }
                break;
        }
    }

    // An empty entry is shown as the "add" tile, as long as fewer than 9 entries exist
    public void addEmptyPath() {
        // Each call below the limit appends another empty entry, because it does not look for one
        // already present. For example, 8 photos become 9 entries, while 9 entries stay 9.
        if (paths.size() < 9)
            paths.add("");
    }

    public void setPaths(ArrayList<String> paths) {
        // Keeps a reference to the given list, and in mode 20067 appends the empty entry to that
        // same list.
        this.paths = paths;
        if (mode == 20067)
            addEmptyPath();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // In mode 20067 the count includes the empty entry.
        return paths.size();
    }

    public ArrayList<String> getSelectedPaths() {
        // Builds a new list, so callers can change it without touching paths. For example, ["a",
        // "b", ""] gives ["a", "b"].
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (!paths.get(i).isEmpty())
                temp.add(paths.get(i));
        }
        return temp;
    }
}
