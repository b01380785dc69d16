/*
 * Stores devices, media items and albums in the default Realm and looks them up by field. Five
 * methods share one Realm instance cached in a static field on first use. The two album-count
 * methods open their own default instance on each call. Writes run either as explicit begin/commit
 * pairs or through executeTransaction.
 */
package app.media;

import com.lorvalin.mic.common.bean.DeviceBean;

import common.log.AppLog;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

import app.main.core.data.model.Album;
import app.main.core.data.model.MediaItem2;

public class RealmDeviceUtil {
    /**
     * Cached by getRealm and never closed here; because a Realm instance cannot be used across
     * threads, every caller must run on the thread that opened it.
     */
    public static Realm realmInstance;

    public static Realm getRealm() {
        try {
            if (realmInstance == null) {
                realmInstance = Realm.getDefaultInstance();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            throw null;
        }
        return realmInstance;
    }

    /**
     * Looks up a device by its devicewifi value. When none exists, it copies device, name and wifi
     * into a new managed object. It then makes sure two albums named after the wifi value exist:
     * for wifi "ScopeA", "ScopeAVideo" is created with first argument 0 and "ScopeAPhoto" with 1.
     * It returns the result of the initial query, so a first-time device returns null even though
     * one was created.
     */
    public static RealmObject findOrCreateDevice(final DeviceBean deviceBean) {
        final Realm realm = getRealm();
        final DeviceBean deviceBean2 = realm.where(DeviceBean.class)
                .equalTo("devicewifi", deviceBean.getDeviceWifi())
                .findFirst();
        if (deviceBean2 == null) {
            realm.beginTransaction();
            DeviceBean newDevice = realm.createObject(DeviceBean.class);
            newDevice.setDevice(deviceBean.getDevice());
            newDevice.setDeviceName(deviceBean.getDeviceName());
            newDevice.setDeviceWifi(deviceBean.getDeviceWifi());
            // The commit must come before the album inserts, because executeTransaction cannot
            // start while a transaction is still open on this instance. It also means a failure
            // while adding albums leaves the device saved.
            realm.commitTransaction();
            String deviceWifi3 = deviceBean.getDeviceWifi();
            Album album = (Album) findAlbum("albumName", deviceWifi3 + "Video");
            Album album2 = (Album) findAlbum("albumName", deviceWifi3 + "Photo");
            if (album == null) {
                Album newAlbum = new Album(0, deviceWifi3 + "Video", 1, 0);
                getRealm().executeTransaction(new RealmInsertTransaction(newAlbum));
                AppLog.debug("RealmDeviceUtil", "RealmDeviceUtil添加了相册video:" + deviceWifi3 + "Video");
            }
            if (album2 == null) {
                Album newAlbum = new Album(1, deviceWifi3 + "Photo", 1, 0);
                getRealm().executeTransaction(new RealmInsertTransaction(newAlbum));
                AppLog.debug("RealmDeviceUtil", "RealmDeviceUtil添加了相册photo:" + deviceWifi3 + "photo");
            }
        }
        return deviceBean2;
    }

    /**
     * Copies each field into a new managed object instead of inserting the argument, so the passed
     * item itself stays unmanaged.
     */
    public static void insertMediaItem(final MediaItem2 mediaItem) {
        Realm realm = getRealm();
        realm.beginTransaction();
        MediaItem2 newItem = realm.createObject(MediaItem2.class);
        newItem.setId(mediaItem.getId());
        newItem.setFileName(mediaItem.getFileName());
        newItem.setPath(mediaItem.getPath());
        newItem.setType(mediaItem.getType());
        newItem.setWifiName(mediaItem.getWifiName());
        newItem.setCreateTime(mediaItem.getCreateTime());
        realm.commitTransaction();
    }

    public static void incrementAlbumCount(String str) {
        Realm realm = Realm.getDefaultInstance();
        // If no album matches the name, album stays null and the next line throws after the
        // transaction has begun.
        Album album = realm.where(Album.class).equalTo("albumName", str).findFirst();
        realm.beginTransaction();
        album.setCount(album.getCount() + 1);
        realm.commitTransaction();
    }

    /**
     * Filters on both wifiName and type, and returns detached copies that stay readable after
     * later Realm changes.
     */
    public static List<MediaItem2> queryMediaByWifiAndType(String str, int i) {
        Realm realm = getRealm();
        RealmResults<MediaItem2> realmResults = realm.where(MediaItem2.class)
                .equalTo("wifiName", str)
                .equalTo("type", i)
                .findAll();
        return realm.copyFromRealm(realmResults);
    }

    /**
     * Overwrites the count with i rather than adding to it, using a freshly opened default
     * instance like incrementAlbumCount.
     */
    public static void setAlbumCount(String str, int i) {
        Realm realm = Realm.getDefaultInstance();
        Album album = realm.where(Album.class).equalTo("albumName", str).findFirst();
        realm.beginTransaction();
        album.setCount(i);
        realm.commitTransaction();
    }

    /**
     * Generic lookup: str names the Album field and str2 gives the value; returns the first match,
     * or null when nothing matches.
     */
    public static RealmObject findAlbum(String str, String str2) {
        Realm realm = getRealm();
        return realm.where(Album.class).equalTo(str, str2).findFirst();
    }

    /**
     * Deletes the first item whose fileName equals str, inside a single transaction on the cached
     * instance.
     */
    public static void deleteMediaByFileName(final String str) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MediaItem2 found = realm.where(MediaItem2.class).equalTo("fileName", str).findFirst();
                found.deleteFromRealm();
            }
        });
    }
}
