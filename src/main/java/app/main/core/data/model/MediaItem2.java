/*
 * A Realm-persisted record of one photo or video from a device: id, path, file name, type,
 * creation time and the device's Wi-Fi name, each with a getter and a setter. The only logic is in
 * prepare, which fills in a file name from the path, and in getTime, which returns the creation
 * time under a second name.
 */
package app.main.core.data.model;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * Realm model of a photo (type 1) or video (type 2) taken from a Wi-Fi device, stored with the
 * device's Wi-Fi name and its creation time in milliseconds. Serializable so it can be passed as
 * the "EXTRA_MEDIA" intent extra.
 */
public class MediaItem2 extends RealmObject implements Serializable {
    private int id;
    private String path;
    private String fileName;
    private int type;
    private long createTime;
    private String wifiName;

    /** For Realm, which creates objects through the no-arg constructor. */
    public MediaItem2() {
    }

    public MediaItem2(int id, String path, String fileName, int type, long createTime, String wifiName) {
        this.id = id;
        this.path = path;
        this.fileName = fileName;
        this.type = type;
        this.createTime = createTime;
        this.wifiName = wifiName;
    }

    /**
     * Called before the path is used for a copy: fills in the file name from the path when it is
     * missing.
     */
    public void prepare() {
        // Only a null or empty name is replaced, and only when there is a path; an existing name
        // is kept. Example: "/DCIM/a/clip.avi" gives "clip.avi". A path with no slash gives the
        // whole path, because lastIndexOf returns -1 and the substring starts at 0.
        if ((fileName == null || fileName.isEmpty()) && path != null) {
            fileName = path.substring(path.lastIndexOf('/') + 1);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** The creation time, used as the item's date. */
    public long getTime() {
        return createTime;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
