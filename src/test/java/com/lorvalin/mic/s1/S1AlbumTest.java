/*
 * Drives the S1 album screens through Robolectric. Each test puts media rows straight into the
 * Realm store with add, then opens the device screen and reaches every later screen by tapping a
 * view and following the activity that tap starts. row forces a RecyclerView to lay out so the
 * child at a position exists before it is tapped. The timestamps given to add decide the day
 * grouping and the newest-first order that the assertions check.
 */
package com.lorvalin.mic.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvalin.mic.xht.activity.DeviceActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliAlbumXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureListXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliPictureXhtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoListXtActivity;
import com.lorvalin.mic.xht.activity.photo.DangdangliVideoXhtActivity;

import app.device.model.AdapterRow;
import app.main.core.data.model.MediaItem2;
import app.media.RealmDeviceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The S1 album: its video and photo albums, the pictures by day and the videos, as the live view
 * records them.
 */
public class S1AlbumTest extends S1TestCase {
    /**
     * One day in milliseconds, 86,400,000. Subtracting it puts an item on the previous day, so the
     * picture list shows two day groups.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Inserts a MediaItem2 whose path is "/tmp/" plus the name, then raises the album count
     * separately. Type 1 counts toward "DDL-S1Photo" and any other type toward "DDL-S1Video". The
     * album count is not derived from the inserted items, so an item inserted without this method
     * would leave the count behind.
     */
    private static void add(String name, int type, long time) {
        RealmDeviceUtil.insertMediaItem(new MediaItem2(type, "/tmp/" + name, name, type, time, "DDL-S1"));
        RealmDeviceUtil.incrementAlbumCount(type == 1 ? "DDL-S1Photo" : "DDL-S1Video");
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass, the RecyclerView binds no children, so
        // findViewByPosition would find nothing. A height of 5000 px is enough to bind every row
        // of these short lists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // If the position is not laid out this gives null, and the caller's findViewById then
        // throws a NullPointerException.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void albumsListPicturesByDayAndVideos() {
        DeviceActivity device = openS1FromHome();
        long today = System.currentTimeMillis();
        // Three pictures go in: 1.png from yesterday, 2.png from now and 3.png from one second
        // later. One video, 4.mp4, goes in at now.
        add("1.png", 1, today - DAY);
        add("2.png", 1, today);
        add("3.png", 1, today + 1000);
        add("4.mp4", 2, today);

        DangdangliAlbumXhtActivity albums = follow(device, device.binding.tvPhoto, DangdangliAlbumXhtActivity.class);
        // Position 0 of the album list is the video album: its name minus "DDL-S1" is "Video", and
        // its count is 1. Position 1 is the photo album, whose count of 3 comes from the three add
        // calls with type 1.
        assertEquals("Video", albums.adapter.albums.get(0).getName().replace("DDL-S1", ""));
        assertEquals(1, albums.adapter.albums.get(0).getCount());
        assertEquals(3, albums.adapter.albums.get(1).getCount());

        DangdangliPictureListXhtActivity pictures = follow(albums, row(albums.binding.rvAlbum, 1).findViewById(com.beaver.neutralmic.R.id.lay_root),
                DangdangliPictureListXhtActivity.class);
        List<AdapterRow> rows = pictures.adapter.getData();
        // The five rows are: today's header, 3.png, 2.png, yesterday's header, then 1.png. That
        // puts headers at 0 and 3, and it puts the newest picture first both within a day and
        // across days.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0).isHeader && rows.get(3).isHeader);
        assertEquals("3.png", ((MediaItem2) rows.get(1).data).getFileName());
        assertEquals("1.png", ((MediaItem2) rows.get(4).data).getFileName());

        // Position 1 is the newest picture, 3.png. Deleting it needs the confirm dialog; after
        // that the viewer finishes, and two type-1 items remain for "DDL-S1".
        DangdangliPictureXhtActivity viewer = follow(pictures, row(pictures.binding.rvPicture, 1).findViewById(com.beaver.neutralmic.R.id.lay_root),
                DangdangliPictureXhtActivity.class);
        tap(viewer.binding.layDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(com.beaver.neutralmic.R.id.dialog_confirm_tv));
        assertTrue(viewer.isFinishing());
        assertEquals(2, RealmDeviceUtil.queryMediaByWifiAndType("DDL-S1", 1).size());

        // This goes back through the same album activity, to position 0, the video album. In the
        // video list the test takes position 1, as in the picture list, where position 0 is a day
        // header; the player must show 4.mp4.
        DangdangliVideoListXtActivity videos = follow(albums, row(albums.binding.rvAlbum, 0).findViewById(com.beaver.neutralmic.R.id.lay_root),
                DangdangliVideoListXtActivity.class);
        View video = row(videos.binding.rvVideo, 1).findViewById(com.beaver.neutralmic.R.id.lay_root);
        DangdangliVideoXhtActivity player = follow(videos, video, DangdangliVideoXhtActivity.class);
        assertEquals("4.mp4", player.mediaItem.getFileName());
    }

    @Test
    public void selectAllTwiceClearsTheSelectionOfPicturesAndVideos() {
        DeviceActivity device = openS1FromHome();
        long today = System.currentTimeMillis();
        add("1.png", 1, today - DAY);
        add("2.png", 1, today);
        add("3.mp4", 2, today - DAY);
        add("4.mp4", 2, today);
        DangdangliAlbumXhtActivity albums = follow(device, device.binding.tvPhoto, DangdangliAlbumXhtActivity.class);

        DangdangliPictureListXhtActivity pictures = follow(albums, row(albums.binding.rvAlbum, 1).findViewById(com.beaver.neutralmic.R.id.lay_root),
                DangdangliPictureListXhtActivity.class);
        // The long press puts the list into selection mode, which shows the select-all control
        // that is tapped next.
        row(pictures.binding.rvPicture, 1).findViewById(com.beaver.neutralmic.R.id.lay_root).performLongClick();
        tap(pictures.binding.layAllSelect);
        assertEquals(2, pictures.adapter.selectedItems.size());
        tap(pictures.binding.layAllSelect);
        assertEquals(0, pictures.adapter.selectedItems.size());

        DangdangliVideoListXtActivity videos = follow(albums, row(albums.binding.rvAlbum, 0).findViewById(com.beaver.neutralmic.R.id.lay_root),
                DangdangliVideoListXtActivity.class);
        row(videos.binding.rvVideo, 1).findViewById(com.beaver.neutralmic.R.id.lay_root).performLongClick();
        tap(videos.binding.layAllSelect);
        assertEquals(2, videos.adapter.selectedItems.size());
        tap(videos.binding.layAllSelect);
        assertEquals(0, videos.adapter.selectedItems.size());
    }
}
