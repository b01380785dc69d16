/*
 * Lists target albums as equal-width tiles. Tapping one moves or copies the media list held by the
 * listener's activity into that album, posts an EventBus CommonEvent and finishes the activity. A
 * move rewrites each entity's album id and updates the database. A copy inserts new entities with
 * timestamp-based paths, then copies the files on a background thread. Nothing happens when no
 * listener is set.
 */
package com.lorvalin.mic.album.adapter;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import album.ui.listener.ChangeAlbumCallback;
import app.media.MediaFileCopier;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.album.activity.DangdangliChangeAlbumActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ItemAlbumBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChangeAlbumAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final List<AlbumEntity> albums;
    public int itemWidth;

    /**
     * onClick casts this to ChangeAlbumCallback to reach the activity that holds actionType and
     * mediaList, so it must be that type.
     */
    public ChangeAlbumListener listener;

    public ChangeAlbumAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
        this.albums = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same album tile.
        return createViewHolder(parent);
    }

    @NonNull
    public ChangeAlbumViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemAlbumBinding binding = ItemAlbumBinding.inflate(inflater, parent, false);
        return new ChangeAlbumViewHolder(binding, itemWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChangeAlbumViewHolder viewHolder = (ChangeAlbumViewHolder) holder;
        AlbumEntity album = albums.get(position);
        // onClick reads this position tag back to pick the target album.
        viewHolder.binding.layRoot.setTag(position);
        viewHolder.binding.layRoot.setOnClickListener(this);
        viewHolder.binding.tvName.setText(album.getAlbumName());
        viewHolder.binding.ivAlbum.setImageResource(R.mipmap.ic_album_custom);
        viewHolder.binding.tvCount.setText(String.format(Locale.getDefault(), "%02d", album.getCount()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_root) {
            int position = (int) v.getTag();
            AlbumEntity album = albums.get(position);
            if (listener != null) {
                DangdangliChangeAlbumActivity activity = ((ChangeAlbumCallback) listener).activity;
                // When actionType is 1 the media is moved; any other value copies it.
                if (activity.actionType == 1) {
                    // Move: reassign the selected media to the chosen album
                    for (MediaEntity media : activity.mediaList) {
                        // The entities are changed in place, then written with a single
                        // updateMedia call.
                        media.setAlbumId(album.getAlbumId());
                    }
                    DBManager.getInstance().updateMedia(activity.mediaList);
                    EventBus.getDefault().post(new CommonEvent("EVENT_MOVE_MEDIA"));
                } else {
                    // Copy: create new entries with fresh file paths and copy the files in the background
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    // One timestamp is used for the whole batch, and adding the index keeps the
                    // names distinct: with a timestamp of 1000, the first picture becomes
                    // "1000.jpg" and the second "1001.jpg".
                    long currentTimeMillis = System.currentTimeMillis();
                    String picturePath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    String moviePath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                    for (int i = 0; i < activity.mediaList.size(); i++) {
                        MediaEntity media = activity.mediaList.get(i);
                        // Type 1 is stored as .jpg under the app's pictures directory; any other
                        // type is stored as .mp4 under the movies directory.
                        String path = media.getType() == 1
                                ? picturePath + "/" + (i + currentTimeMillis) + ".jpg"
                                : moviePath + "/" + (i + currentTimeMillis) + ".mp4";
                        // The new entity keeps the source's file name and type, points to the new
                        // path and gets currentTimeMillis + i as its last argument.
                        list.add(new MediaEntity(album.getAlbumId(), path, media.getFileName(), media.getType(),
                                currentTimeMillis + i));
                    }
                    // Rows are inserted before the copy thread starts, so the database lists
                    // entries whose files may still be copying.
                    DBManager.getInstance().insertNewMedia(list);
                    String pictureDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    String movieDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                    // The copy runs off the main thread; the event post and finish below do not
                    // wait for it.
                    new Thread(new MediaFileCopier(list, pictureDir, movieDir)).start();
                    EventBus.getDefault().post(new CommonEvent("EVENT_COPY_MEDIA"));
                }
                // The picker closes after either action.
                activity.finish();
            }
        }
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Has no methods; the listener is used only through its cast in onClick.
     */
    public interface ChangeAlbumListener {
    }

    public static class ChangeAlbumViewHolder extends RecyclerView.ViewHolder {
        public ItemAlbumBinding binding;

        public ChangeAlbumViewHolder(@NonNull ItemAlbumBinding binding, int itemWidth) {
            super(binding.getRoot());
            this.binding = binding;
            // Width is set on layRoot, relying on the layout params created by inflate.
            binding.layRoot.getLayoutParams().width = itemWidth;
        }

    }
}
