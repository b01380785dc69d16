/*
 * Pager adapter that shows one zoomable full-screen image per FileInfo for the picture viewer
 * activity. Each page is a PhotoView built in instantiateItem, loaded by Glide from a local file
 * URI or a device URL, and it closes the activity when tapped.
 */
package com.lorvalin.mic.m2.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.player.tasks.DeviceManager;
import app.player.tasks.FileUtils;

import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import common.log.AppLog;

import java.util.List;

@SuppressWarnings("ALL")
public class M2ImageAdapter extends PagerAdapter {

    public List<FileInfo> fileInfos;
    public M2PictureActivity pictureActivity;

    public M2ImageAdapter(List<FileInfo> fileInfos, M2PictureActivity pictureActivity) {
        this.fileInfos = fileInfos;
        this.pictureActivity = pictureActivity;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of throwing.
        return fileInfos != null ? fileInfos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FileInfo fileInfo = fileInfos.get(position);
        PhotoView photoView = new PhotoView(pictureActivity, null);
        String path = null;
        // source 1 is read as a local file path and source 0 as a file served by the device on
        // port 8080; any other value is logged and leaves the path null.
        if (fileInfo.source == 1) {
            path = "file://" + fileInfo.path;
        } else if (fileInfo.source == 0) {
            path = FileUtils.buildUrl(DeviceManager.getInstance().getAddress(), 8080, fileInfo.path);
        } else
            AppLog.error("tag", "Not support the source:" + fileInfo.source);
        Glide.with(pictureActivity).load(path).into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureActivity.finish();
            }
        });
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // changes to fileInfos show up.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
