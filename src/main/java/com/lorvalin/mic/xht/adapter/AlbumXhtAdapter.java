/*
 * Shows albums as fixed-width cells with a localized name, a two-digit item count and a cover
 * image, and opens a video list or a picture list when a cell is tapped. updateList replaces the
 * contents of the albums list and rebinds every row. Each bind queries RealmDeviceUtil with
 * rootPath for the cover media. Clicks reach onClick through the position stored as the view tag,
 * and nothing is opened until setListener has been given a listener.
 */
package com.lorvalin.mic.xht.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.data.model.Album;
import app.main.core.data.model.MediaItem2;
import app.device.callback.photo.AlbumItemListener;
import app.media.RealmDeviceUtil;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.databinding.ItemAlbumBinding;
import com.lorvalin.mic.xht.activity.photo.DangdangliAlbumXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureListXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoListXtActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumXhtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final List<Album> albums;
    public final SparseArray<Album> albumCache;
    public AlbumListener listener;
    public int itemWidth;
    /**
     * Key passed to RealmDeviceUtil.queryMediaByWifiAndType to pick which stored media supply the
     * covers.
     */
    public String rootPath;

    public AlbumXhtAdapter(int itemWidth, String root, Context context) {
        this.itemWidth = itemWidth;
        rootPath = root;
        albums = new ArrayList<>();
        albumCache = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Album album = albums.get(i);
        int viewType = getItemViewType(i);
        // getItemViewType always returns 2, so every row takes this branch and the holder is
        // always the AlbumViewHolder built in onCreateViewHolder.
        if (viewType == 2) {
            AlbumViewHolder vhAlbum = (AlbumViewHolder) holder;
            // The position is stored as the tag so the one shared onClick can look the album up
            // again; it is rewritten on every bind because recycled views move between positions.
            vhAlbum.binding.layRoot.setTag(i);
            vhAlbum.binding.layRoot.setOnClickListener(this);
            // Names containing "Video" or "Photo" are shown as localized strings. "Video" is
            // checked first, so a name containing both words gets the video label.
            if (album.getName().contains("Video")) {
                vhAlbum.binding.tvName.setText(R.string.video);
            } else if (album.getName().contains("Photo")) {
                vhAlbum.binding.tvName.setText(R.string.photo);
            } else {
                vhAlbum.binding.tvName.setText(album.getName());
            }

            String name = album.getName();

            int count1 = album.getCount();
            // "%02d" pads to two digits: 3 shows "03", 12 shows "12", and counts over 99 show all
            // their digits.
            vhAlbum.binding.tvCount.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
            if (album.getCount() > 0) {
                // The cover depends on the row position, not on the album type. Row 0 takes the
                // first media of type 2 and grabs a frame from it; other rows decode the first
                // media of type 1 as an image file.
                if (i == 0) {
                    List<MediaItem2> bitMaps = RealmDeviceUtil.queryMediaByWifiAndType(rootPath, 2);
                    if (bitMaps.size() > 0) {
                        // The first frame of the first video serves as the album cover
                        String string = bitMaps.get(0).getPath();
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        Bitmap bitmap;
                        try {
                            retriever.setDataSource(string);
                            bitmap = retriever.getFrameAtTime();
                        } catch (RuntimeException e) {
                            bitmap = null;
                        } finally {
                            try {
                                // release runs in finally so the retriever is freed whether or not
                                // frame extraction succeeded; errors thrown by release itself are
                                // ignored.
                                retriever.release();
                            } catch (RuntimeException | java.io.IOException ignored) {
                            }
                        }
                        vhAlbum.binding.ivAlbum.setImageBitmap(bitmap);
                    }
                } else {
                    List<MediaItem2> bitMaps = RealmDeviceUtil.queryMediaByWifiAndType(rootPath, 1);
                    if (bitMaps.size() > 0) {
                        Bitmap bitmap = BitmapFactory.decodeFile(bitMaps.get(0).getPath());

                        vhAlbum.binding.ivAlbum.setImageBitmap(bitmap);
                    }
                }
            } else {
                // Albums with no items show a color background instead of a cover.
                vhAlbum.binding.ivAlbum.setBackgroundResource(R.color.main_text_start);
            }
            vhAlbum.binding.ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_root) {

            int index = (int) v.getTag();
            Album model = albums.get(index);
            // Without a listener, taps do nothing.
            if (listener != null) {
                // Assumes the listener is an AlbumItemListener; any other AlbumListener throws
                // ClassCastException.
                DangdangliAlbumXhtActivity activity = ((AlbumItemListener) listener).activity;
                // Type 0 opens the video list and passes only the wifi name; any other type opens
                // the picture list and also passes the Album object itself as an extra.
                if (model.getType() == 0) {
                    Intent intent = new Intent(activity, DangdangliVideoListXtActivity.class);
                    intent.putExtra("wifiName", activity.wifiName);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, DangdangliPictureListXhtActivity.class);
                    intent.putExtra("EXTRA_ALBUM", model);
                    intent.putExtra("wifiName", activity.wifiName);
                    activity.startActivity(intent);
                }
            }
        }
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        public final ItemAlbumBinding binding;

        public AlbumViewHolder(@NonNull ItemAlbumBinding binding, int itemWidth) {
            super(binding.getRoot());
            this.binding = binding;
            // The binding is inflated with a parent and attachToRoot false, so the root already
            // carries layout params. Only the width is forced to itemWidth; the height comes from
            // the layout.
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            layoutParams.width = itemWidth;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AlbumViewHolder(ItemAlbumBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), itemWidth);
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }


    public void setListener(AlbumListener listener) {
        this.listener = listener;
    }

    /**
     * albums is final, so its contents are swapped in place. notifyDataSetChanged then rebinds
     * every row, which reloads every cover.
     */
    public void updateList(List<Album> list) {
        albums.clear();
        albums.addAll(list);
        notifyDataSetChanged();
    }

    public interface AlbumListener {
    }
}
