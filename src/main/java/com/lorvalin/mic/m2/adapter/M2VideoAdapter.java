package com.lorvalin.mic.m2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.tasks.DeviceManager;
import app.player.tasks.FileUtils;
import app.album.VideoSelectionListener;
import app.media.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.databinding.ItemDateBinding;
import com.lorvalin.mic.databinding.ItemVideoBinding;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoActivity;
import com.lorvalin.mic.m2.M2VideoListActivity;
import com.lorvalin.mic.note.bean.DateBean;

import common.log.AppLog;

import image.loader.ImageLoader;
import image.loader.ImageTask;
import image.options.DecodeOptions;
import image.source.ImageSource;
import lib.media.image.loader.task.ImageRunnable;
import image.transform.ImageTransformer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 视频列表适配器
 */
public class M2VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Set from outside; onClick and onLongClick compare the selection size with it to decide "all
     * selected", e.g. 3 selected with videoCount 3 reports true.
     */
    public int videoCount;
    public final SimpleDateFormat dateFormat;

    public interface OnSelectionChangeListener {
        void updateSelection(int count, boolean allSelected);
    }

    /**
     * Every use casts this to VideoSelectionListener, so any other implementation throws
     * ClassCastException on a tap or long press; null turns off both selection reporting and
     * opening the player.
     */
    public OnSelectionChangeListener listener;

    public boolean selectMode = false;
    public final List<DateBean> dateBeans;
    /**
     * Only read to find the tapped file's index, which is sent to the player as currentPosition.
     */
    public final List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Keyed by adapter position in dateBeans; only video cells get click listeners, so header
     * positions never get entries.
     */
    public final SparseArray<FileInfo> selectedFiles = new SparseArray<>();

    public final Context appContext;

    /**
     * Compared for exact equality with DateBean.getTime(), so a header shows "today" only when its
     * time is exactly this local-midnight timestamp.
     */
    public final long todayStartMillis;

    /**
     * Used as both width and height of each video cell, which makes the cells square.
     */
    public int itemWidth;

    public M2VideoAdapter(Context context, int itemWidth) {
        this.dateBeans = new ArrayList<>();
        // Glide.with later receives this application context, so thumbnail loads follow the
        // application lifecycle rather than a screen's.
        this.appContext = context.getApplicationContext();
        this.itemWidth = itemWidth;
        long current = System.currentTimeMillis();
        // Adding the zone offset before the modulo gives the time elapsed since local midnight.
        // For example, at UTC+8, 02:00 local time is 18:00 UTC on the previous day, so the offset
        // is 2 hours.
        long offset = (current + TimeZone.getDefault().getOffset(current)) % DateUtils.DAY_IN_MILLIS;
        //当天0点的时间戳
        this.todayStartMillis = current - offset;

        this.dateFormat = AppUtils.createDateFormat(context);
    }


    @Override
    public int getItemCount() {
        // Headers and videos both count, so positions here index dateBeans directly.
        return dateBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a date header (no media) and type 2 is a video cell; onCreateViewHolder and
        // onBindViewHolder switch on the same two values.
        DateBean bean = dateBeans.get(position);
        if (bean.getMedia() == null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            //得到当前日期数据
            DateBean dateBean = dateBeans.get(position);
            if (todayStartMillis == dateBean.getTime()) {
                dateViewHolder.binding.tvDate.setText(R.string.today);
            } else {
                String date = dateFormat.format(new Date(dateBean.getTime()));
                dateViewHolder.binding.tvDate.setText(date);
            }
        } else {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // The tag carries the position at bind time, and onClick and onLongClick read it back;
            // rebinding a recycled holder overwrites it.
            videoViewHolder.binding.layRoot.setTag(position);
            videoViewHolder.binding.layRoot.setOnClickListener(this);
            videoViewHolder.binding.layRoot.setOnLongClickListener(this);

            DateBean dateBean = dateBeans.get(position);

            String url = null;
            // Source 1 is a local file and source 0 is served by the connected device over HTTP on
            // port 8080; any other value only logs and leaves url null.
            if ((dateBean.getMedia().source == 1)){
                url = new StringBuilder("file://").append(dateBean.getMedia().path).toString();
            }else if ((dateBean.getMedia().source == 0)){
                url = FileUtils.buildUrl(DeviceManager.getInstance().getAddress(), 8080, dateBean.getMedia().path);
            }else {
                AppLog.error("tag",new StringBuilder("Not support the source:").append(dateBean.getMedia().source).toString());
            }

            // The thumbnail is loaded only when the media is flagged as cached. Otherwise the
            // recycled view is reset to the placeholder image.
            if (dateBean.getMedia().cached){
                AppLog.debug("tag","add data failed. info isCachead: "+url);
                ImageLoader imageLoader = ImageLoader.SingletonHolder.INSTANCE;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Half-size decoding in RGB_565 (2 bytes per pixel) keeps thumbnails small, e.g. a
                // 640x480 frame becomes 320x240, about 150 KB.
                options.inSampleSize = 2;
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                DecodeOptions decodeOptions = new DecodeOptions();
                decodeOptions.options = options;
                // If either the memory cache or the disk cache holds the thumbnail URL, the
                // ImageLoader path is used; otherwise Glide extracts a frame from the video URL
                // itself.
                boolean isCachead =  imageLoader.memoryCache.get(dateBean.getMedia().getThumbnailUrl()) != null ||
                        imageLoader.diskCache.get(dateBean.getMedia().getThumbnailUrl()) != null;
                if (isCachead){
                    AppLog.debug("tag",new StringBuilder("add data failed. info isCacheaddd: ").append(dateBean.getMedia().getThumbnailUrl()).toString());
                    ImageSource imageSource = new ImageSource();
                    imageSource.imageUrl = dateBean.getMedia().getThumbnailUrl();
                    String  url_ = imageSource.imageUrl;
                    ImageTransformer imageTransformer = imageLoader.transformer;
                    Bitmap bitmap = imageLoader.memoryCache.get(url_);
                    // A bitmap found in memory but already recycled can't be drawn, so it is
                    // handled like a miss and queued on the ImageLoader thread pool with the view
                    // and both caches.
                    if (bitmap == null || bitmap.isRecycled()) {
                        ImageTask imageTask = new ImageTask(imageSource, videoViewHolder.binding.ivVideo,
                                imageLoader.memoryCache, imageLoader.diskCache, imageLoader.decodeConfig, decodeOptions, imageTransformer);
                        ImageRunnable imageRunnable = new ImageRunnable(imageTask);
                        imageLoader.executorHolder.threadPool.execute(imageRunnable);
                    }else {
                        if (videoViewHolder.binding.ivVideo != null) {
                            videoViewHolder.binding.ivVideo.setImageBitmap(bitmap);
                        }
                    }
                }else {
                    RequestOptions options_ = new RequestOptions();
                    BaseRequestOptions baseOptions = options_.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
                    // TARGET_FRAME is in microseconds, so 1000*1000 picks the frame one second
                    // into the video.
                    baseOptions = baseOptions.set(VideoDecoder.TARGET_FRAME, 1000*1000L);
                    baseOptions.centerCrop();
                    // Glide.with on the application context returns one shared RequestManager, so
                    // the options applied below become defaults for other loads through it too;
                    // the lock surrounds that update.
                    RequestManager requestManager = Glide.with(appContext);
                    synchronized (requestManager) {
                        requestManager.applyDefaultRequestOptions(options_);
                    }
                    requestManager.load(url).placeholder(R.mipmap.ic_album_video).into(videoViewHolder.binding.ivVideo);
                }
            } else {
                // Clearing cancels any Glide load still aimed at this recycled view, so it can't
                // later replace the placeholder set next.
                Glide.with(appContext).clear(videoViewHolder.binding.ivVideo);
                videoViewHolder.binding.ivVideo.setImageResource(R.mipmap.ic_album_video);
            }

            // The check state is recomputed from selectedFiles at every bind, which is why onClick
            // calls notifyItemChanged after toggling.
            if (selectMode) {
                FileInfo selectedFile = selectedFiles.get(position, null);
                videoViewHolder.binding.ivSelect.setSelected(selectedFile != null);
                videoViewHolder.binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.binding.ivSelect.setVisibility(View.GONE);
            }
        }
    }

    //点击视频的回调
    @Override
    public void onClick(View v) {
        // Only the cell root is registered with this listener, so other ids fall through.
        int id = v.getId();
        if (id == R.id.lay_root) {
            int position = (int) v.getTag();
            if (selectMode) {
                FileInfo selectedFile = selectedFiles.get(position, null);
                if (selectedFile == null) {
                    // Toggle: the first tap stores the media at that position, the second removes
                    // it.
                    selectedFiles.put(position, dateBeans.get(position).getMedia());
                } else {
                    selectedFiles.delete(position);
                }
                notifyItemChanged(position);

                if (listener != null) {
                    int selectedCount = selectedFiles.size();
                    // E.g. with videoCount 4, selecting the fourth video reports (4, true).
                    boolean isAllSelected = selectedFiles.size() == videoCount;
                    ((VideoSelectionListener) listener).updateSelection(selectedCount, isAllSelected);
                }
            } else {
                //跳转视频播放界面
                if (listener != null) {
                    FileInfo media = dateBeans.get(position).getMedia();
                    // indexOf relies on FileInfo.equals and yields -1 if the file is not in
                    // fileInfos.
                    int index = fileInfos.indexOf(media);
                    M2VideoListActivity activity = ((VideoSelectionListener) listener).activity;
                    List<FileInfo> videoList = activity.fileInfoList;
                    Intent intent = new Intent(activity, M2VideoActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast requires the activity's list object to implement Serializable, or
                    // ClassCastException is thrown here.
                    bundle.putSerializable("dataFileInfo", (Serializable) videoList);
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", index);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            //日期
            ItemDateBinding binding = ItemDateBinding.inflate(layoutInflater, parent, false);
            return new DateViewHolder(binding);
        } else {
            ItemVideoBinding binding = ItemVideoBinding.inflate(layoutInflater, parent, false);
            // itemWidth is read when a holder is created, so a later change only affects holders
            // created afterwards.
            return new VideoViewHolder(binding, itemWidth);
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public ItemVideoBinding binding;

        public VideoViewHolder(@NonNull ItemVideoBinding binding, int width) {
            super(binding.getRoot());
            this.binding = binding;
            // Replaces the inflated size with a width-by-width square; layRoot's params exist
            // because inflation was given the parent.
            this.binding.layRoot.getLayoutParams().width = width;
            this.binding.layRoot.getLayoutParams().height = width;
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {

        public ItemDateBinding binding;

        public DateViewHolder(@NonNull ItemDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //长按监听，长按事件和单次点击事件不可以同时执行
    @Override
    public boolean onLongClick(View v) {
        // In selection mode a long press only consumes the event.
        if (!selectMode) {
            int position = (int) v.getTag();
            DateBean bean = dateBeans.get(position);
            // The pressed item becomes the first selection, and notifyDataSetChanged rebinds every
            // row so each can show its select icon once selectMode is on.
            selectedFiles.put(position, bean.getMedia());
            notifyDataSetChanged();
            // Reports one selected item, which counts as all of them only when videoCount is 1.
            if (listener != null) {
                ((VideoSelectionListener) listener).activity.setEditMode(true);
                ((VideoSelectionListener) listener).updateSelection(1, videoCount == 1);
            }
        }
        return true;
    }
}
