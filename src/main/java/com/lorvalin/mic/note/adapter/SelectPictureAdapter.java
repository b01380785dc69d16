/*
 * Shows picture tiles from mediaList in a grid; each tile is loaded with Glide and sized from the
 * width given at construction. Tapping a tile opens a preview activity with the picture's path,
 * started from the listener's editor context, so listener must be a SelectPictureListener.
 */
package com.lorvalin.mic.note.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.note.ui.SelectPictureListener;
import app.media.DisplayUtil;

import com.beaver.neutralmic.R;
import com.bumptech.glide.Glide;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ItemSelectPictureBinding;
import com.lorvalin.mic.note.activity.DangdangliPicturePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public int itemWidth;
    /**
     * Tile height: the item width less 10 dp, so tiles are slightly shorter than they are wide.
     */
    public int imageSize;

    public PictureSelectListener listener;
    public final List<MediaEntity> mediaList = new ArrayList<>();

    public SelectPictureAdapter(Context context, int itemWidth) {
        this.context = context.getApplicationContext();
        this.itemWidth = itemWidth;
        this.imageSize = itemWidth - DisplayUtil.dpToPx(10);
    }

    @NonNull
    public PictureViewHolder createItemHolder(@NonNull ViewGroup parent) {
        ItemSelectPictureBinding binding = ItemSelectPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PictureViewHolder(binding, itemWidth, imageSize);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder h = (PictureViewHolder) holder;
        // Position tag, read back in onClick.
        h.binding.layRoot.setTag(position);
        h.binding.layRoot.setOnClickListener(this);

        MediaEntity entity = mediaList.get(position);
        // Loads with the application context the adapter holds.
        Glide.with(context).load(entity.getPath()).into(h.binding.ivPicture);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.lay_root) {
            if (listener != null) {
                int position = (int) v.getTag();
                String path = mediaList.get(position).getPath();
                Context listenerContext = ((SelectPictureListener) listener).editor;
                Intent intent = new Intent(listenerContext, DangdangliPicturePreviewActivity.class);
                // The preview receives the path under EXTRA_PATH.
                intent.putExtra("EXTRA_PATH", path);
                listenerContext.startActivity(intent);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemHolder(parent);
        return holder;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ItemSelectPictureBinding binding;

        public PictureViewHolder(@NonNull ItemSelectPictureBinding binding, int itemWidth, int imageSize) {
            super(binding.getRoot());
            this.binding = binding;

            // Sets the root's size directly on its existing layout params.
            this.binding.layRoot.getLayoutParams().width = itemWidth;
            this.binding.layRoot.getLayoutParams().height = imageSize;
        }
    }

    public interface PictureSelectListener {
    }
}
