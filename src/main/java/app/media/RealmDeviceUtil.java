package app.media;

import com.lorvalin.mic.common.bean.DeviceBean;

import f.b.a0;
import f.b.b0;
import f.b.m0;
import f.b.o0;
import f.b.r0;
import f.b.u0;
import f.b.w;

import io.realm.internal.ObservableCollection;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.main.core.data.model.Album;
import app.main.core.data.model.MediaItem2;

/**
 * Realm helpers for devices, albums and media items, built on one cached realm instance.
 */
public class RealmDeviceUtil {
    public static a0 realmInstance;

    /**
     * The instance is created lazily and cached, so every caller shares it and the thread that
     * first opened it.
     */
    public static a0 getRealm() {
        try {
            if (realmInstance == null) {
                realmInstance = a0.M();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Object configurationLock = a0.p;
            new AtomicBoolean(true);
            // If opening fails, this always throws a NullPointerException, so callers never
            // receive a null realm.
            throw null;
        }
        return realmInstance;
    }

    /**
     * Looks up a device by its wifi name. When none exists, it stores a copy of the device and
     * creates its Video and Photo albums.
     */
    public static o0 findOrCreateDevice(final DeviceBean deviceBean) {
        final a0 realm = getRealm();
        realm.i();
        // Because DeviceBean is a realm model, this check never throws.
        boolean notModel = !m0.class.isAssignableFrom(DeviceBean.class);
        if (notModel) {
            throw new UnsupportedOperationException("Queries on primitive lists are not yet supported");
        }
        Table table = realm.r.b(DeviceBean.class).b;
        long nativeWhere = table.nativeWhere(table.h);
        TableQuery query = new TableQuery(table.i, table, nativeWhere);
        String deviceWifi = deviceBean.getDeviceWifi();
        realm.i();
        // A null wifi name is queried as a null value, not as a string.
        b0 value = new b0(deviceWifi == null ? new f.b.r() : new u0(deviceWifi));
        realm.i();
        query.a(realm.r.e, "devicewifi", value);
        realm.i();
        realm.d();
        m0 found = null;
        if (!notModel) {
            query.b();
            long nativeFind = query.nativeFind(nativeWhere);
            if (nativeFind >= 0L) {
                found = realm.u(DeviceBean.class, null, nativeFind);
            }
        }
        final o0 deviceBean2 = (o0) found;
        // Returns the existing device if there is one. After a creation this still returns null,
        // so callers cannot tell it apart from a failed lookup.
        if (deviceBean2 == null) {
            deviceBean.getDeviceWifi();
            deviceBean.getDeviceName();
            realm.beginTransaction();
            DeviceBean newDevice = realm.K(DeviceBean.class);
            newDevice.setDevice(deviceBean.getDevice());
            newDevice.setDeviceName(deviceBean.getDeviceName());
            newDevice.setDeviceWifi(deviceBean.getDeviceWifi());
            realm.k();
            deviceBean.getDeviceWifi();
            deviceBean.getDeviceName();
            String deviceWifi3 = deviceBean.getDeviceWifi();
            // Album names are the wifi name with a fixed suffix, so "Cam1" gives "Cam1Video" and
            // "Cam1Photo".
            Album album = (Album) findAlbum("albumName", deviceWifi3 + "Video");
            Album album2 = (Album) findAlbum("albumName", deviceWifi3 + "Photo");
            // Each album is created only if it is missing, so calling this again does not
            // duplicate albums.
            if (album == null) {
                Album newAlbum = new Album(0, deviceWifi3 + "Video", 1, 0);
                getRealm().L(new RealmInsertTransaction(newAlbum));
                e.a.a.c.a.b("RealmDeviceUtil", "RealmDeviceUtil添加了相册video:" + deviceWifi3 + "Video");
            }
            if (album2 == null) {
                // The first constructor argument is 0 for the video album and 1 for the photo
                // album.
                Album newAlbum = new Album(1, deviceWifi3 + "Photo", 1, 0);
                getRealm().L(new RealmInsertTransaction(newAlbum));
                e.a.a.c.a.b("RealmDeviceUtil", "RealmDeviceUtil添加了相册photo:" + deviceWifi3 + "photo");
            }
        }
        return deviceBean2;
    }

    /**
     * Copies every field into a new managed object inside its own transaction, so the argument
     * itself stays unmanaged.
     */
    public static void insertMediaItem(final MediaItem2 mediaItem) {
        a0 realm = getRealm();
        realm.beginTransaction();
        MediaItem2 newItem = realm.K(MediaItem2.class);
        newItem.setId(mediaItem.getId());
        newItem.setFileName(mediaItem.getFileName());
        newItem.setPath(mediaItem.getPath());
        newItem.setType(mediaItem.getType());
        newItem.setWifiName(mediaItem.getWifiName());
        newItem.setCreateTime(mediaItem.getCreateTime());
        realm.k();
    }

    public static void incrementAlbumCount(String str) {
        // Opens a fresh realm rather than using the cached one.
        a0 realm = a0.M();
        realm.i();
        boolean notModel = !m0.class.isAssignableFrom(Album.class);
        if (notModel) {
            throw new UnsupportedOperationException("Queries on primitive lists are not yet supported");
        }
        Table table = realm.r.b(Album.class).b;
        long nativeWhere = table.nativeWhere(table.h);
        TableQuery query = new TableQuery(table.i, table, nativeWhere);
        realm.i();
        b0 value = new b0(str == null ? new f.b.r() : new u0(str));
        realm.i();
        query.a(realm.r.e, "albumName", value);
        realm.i();
        realm.d();
        m0 found = null;
        if (!notModel) {
            query.b();
            long nativeFind = query.nativeFind(nativeWhere);
            if (nativeFind >= 0L) {
                found = realm.u(Album.class, null, nativeFind);
            }
        }
        // If no album matches the name, found stays null and the next line throws after the
        // transaction has begun.
        Album album = (Album) found;
        realm.beginTransaction();
        album.setCount(album.getCount() + 1);
        realm.k();
    }

    /**
     * Returns every media item that matches both the wifi name and the type.
     */
    public static List<MediaItem2> queryMediaByWifiAndType(String str, int i) {
        a0 realm = getRealm();
        realm.i();
        if (!m0.class.isAssignableFrom(MediaItem2.class)) {
            throw new UnsupportedOperationException("Queries on primitive lists are not yet supported");
        }
        Table table = realm.r.b(MediaItem2.class).b;
        long nativeWhere = table.nativeWhere(table.h);
        TableQuery query = new TableQuery(table.i, table, nativeWhere);
        realm.i();
        b0 value = new b0(str == null ? new f.b.r() : new u0(str));
        realm.i();
        query.a(realm.r.e, "wifiName", value);
        realm.i();
        Integer type = i;
        realm.i();
        query.a(realm.r.e, "type", new b0(type == null ? new f.b.r() : new f.b.p(type)));
        realm.i();
        realm.d();
        OsSharedRealm sharedRealm = realm.m;
        int mode = OsResults.g;
        query.b();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), nativeWhere);
        OsResults results = new OsResults(sharedRealm, table, nativeCreateResults);
        w realmResults = new r0<>(realm, results, MediaItem2.class);
        realmResults.f_4.i();
        OsResults osResults = realmResults.g;
        // Loads the query results once and registers a change listener on them
        if (!osResults.l) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.h, false);
            f.b.e1.d_2 listener = new f.b.e1.d_2();
            if (!osResults.l) {
                osResults.l = true;
                osResults.n.b(new ObservableCollection.a(listener));
            }
        }
        // The realm copy is returned detached, so later changes in the database are not reflected
        // in it.
        return realm.J(realmResults);
    }

    /**
     * Sets the album count directly, and like incrementAlbumCount it fails when no album has that
     * name.
     */
    public static void setAlbumCount(String str, int i) {
        a0 realm = a0.M();
        realm.i();
        boolean notModel = !m0.class.isAssignableFrom(Album.class);
        if (notModel) {
            throw new UnsupportedOperationException("Queries on primitive lists are not yet supported");
        }
        Table table = realm.r.b(Album.class).b;
        long nativeWhere = table.nativeWhere(table.h);
        TableQuery query = new TableQuery(table.i, table, nativeWhere);
        realm.i();
        b0 value = new b0(str == null ? new f.b.r() : new u0(str));
        realm.i();
        query.a(realm.r.e, "albumName", value);
        realm.i();
        realm.d();
        m0 found = null;
        if (!notModel) {
            query.b();
            long nativeFind = query.nativeFind(nativeWhere);
            if (nativeFind >= 0L) {
                found = realm.u(Album.class, null, nativeFind);
            }
        }
        Album album = (Album) found;
        realm.beginTransaction();
        album.setCount(i);
        realm.k();
    }

    /**
     * Returns the first album whose field matches the value, or null when none does. The field
     * name is passed in by the caller.
     */
    public static o0 findAlbum(String str, String str2) {
        a0 realm = getRealm();
        realm.i();
        boolean notModel = !m0.class.isAssignableFrom(Album.class);
        if (notModel) {
            throw new UnsupportedOperationException("Queries on primitive lists are not yet supported");
        }
        Table table = realm.r.b(Album.class).b;
        long nativeWhere = table.nativeWhere(table.h);
        TableQuery query = new TableQuery(table.i, table, nativeWhere);
        realm.i();
        b0 value = new b0(str2 == null ? new f.b.r() : new u0(str2));
        realm.i();
        query.a(realm.r.e, str, value);
        realm.i();
        realm.d();
        m0 found = null;
        if (!notModel) {
            query.b();
            long nativeFind = query.nativeFind(nativeWhere);
            if (nativeFind >= 0L) {
                found = realm.u(Album.class, null, nativeFind);
            }
        }
        return (o0) found;
    }

    /**
     * Deletes the first media item with this file name inside a transaction, and throws if none
     * exists.
     */
    public static void deleteMediaByFileName(final String str) {
        getRealm().L(new a0.a() {
            @Override // f.b.a0.a
            public void a(a0 realm) {
                realm.i();
                boolean notModel = !m0.class.isAssignableFrom(MediaItem2.class);
                if (notModel) {
                    throw new UnsupportedOperationException("Queries on primitive lists are not yet supported");
                }
                Table table = realm.r.b(MediaItem2.class).b;
                long nativeWhere = table.nativeWhere(table.h);
                TableQuery query = new TableQuery(table.i, table, nativeWhere);
                String fileName = str;
                realm.i();
                b0 value = new b0(fileName == null ? new f.b.r() : new u0(fileName));
                realm.i();
                query.a(realm.r.e, "fileName", value);
                realm.i();
                realm.d();
                m0 found = null;
                if (!notModel) {
                    query.b();
                    long nativeFind = query.nativeFind(nativeWhere);
                    if (nativeFind >= 0L) {
                        found = realm.u(MediaItem2.class, null, nativeFind);
                    }
                }
                ((MediaItem2) found).deleteFromRealm();
            }
        });
    }
}
