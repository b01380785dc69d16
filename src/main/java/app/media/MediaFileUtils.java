/*
 * Reads text files, writes bitmaps as JPEG, and copies recorded media into per-app folders under
 * the shared Pictures and Movies directories. Both directory paths are resolved once when the
 * class loads. copyMediaToAlbum builds its target folders from those paths plus the app's name
 * string. No method here lets an I/O error escape: readFileToString and saveBitmap return an empty
 * string on failure, and copyMediaToAlbum moves on to the next entry.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.lorvalin.mic.common.db.MediaEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import com.beaver.neutralmic.R;

public class MediaFileUtils {
    /**
     * Resolved once at class load; image copies go to a subfolder of this named after the app, and
     * other media go under moviesPath.
     */
    public static final String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    public static final String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();

    /**
     * Sizes the buffer from available() and does a single read, then decodes with the platform
     * default charset. Returns "" if opening or reading throws an IOException. The finally block
     * closes the stream again on both paths; closing an already closed FileInputStream has no
     * effect.
     */
    public static String readFileToString(String str) {
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(str);
                byte[] bArr = new byte[fileInputStream.available()];
                fileInputStream.read(bArr);
                String result = new String(bArr);
                fileInputStream.close();
                return result;
            } catch (IOException e) {
                e.getMessage();
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                return "";
            }
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies each entity's file into the app folder, under Pictures when its type is 1 and under
     * Movies for any other type, keeping its file name. An entry is skipped when the target
     * already exists or the source path is missing, so a second run does not copy it again. mkdir
     * creates only the last folder level, so it does nothing if the shared directory itself is
     * absent.
     */
    public static void copyMediaToAlbum(Context context, List<MediaEntity> list) {
        String string = context.getString(R.string.app_name);
        File file2 = new File(picturesPath + "/" + string);
        if (!file2.exists()) {
            file2.mkdir();
        }
        File file3 = new File(moviesPath + "/" + string);
        if (!file3.exists()) {
            file3.mkdir();
        }
        // Each iteration opens its own streams. A continue inside the try still runs the finally
        // block, which closes only the streams that were opened.
        for (MediaEntity mediaEntity : list) {
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            if (mediaEntity.getType() == 1) {
                try {
                    String str = picturesPath + "/" + string + "/" + mediaEntity.getFileName();
                    File file = new File(str);
                    if (file.exists()) {
                        continue;
                    }
                    File file4 = new File(mediaEntity.getPath());
                    if (!file4.exists()) {
                        continue;
                    }
                    fileInputStream = new FileInputStream(file4);
                    fileOutputStream = new FileOutputStream(file);
                    // Copies in 1 KB chunks until read returns -1. Each write uses the count
                    // actually read, so the final partial chunk adds no extra bytes.
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(bArr);
                        if (-1 == read) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.flush();
                } catch (Exception e2) {
                    e2.getMessage();
                } finally {
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } else {
                try {
                    String str = moviesPath + "/" + string + "/" + mediaEntity.getFileName();
                    File file = new File(str);
                    if (file.exists()) {
                        continue;
                    }
                    File file5 = new File(mediaEntity.getPath());
                    if (!file5.exists()) {
                        continue;
                    }
                    fileInputStream = new FileInputStream(file5);
                    fileOutputStream = new FileOutputStream(file);
                    byte[] bArr2 = new byte[1024];
                    while (true) {
                        int read2 = fileInputStream.read(bArr2);
                        if (-1 == read2) {
                            break;
                        }
                        fileOutputStream.write(bArr2, 0, read2);
                    }
                    fileOutputStream.flush();
                } catch (Exception e5) {
                    e5.getMessage();
                } finally {
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100. With a null or empty path, it names the file from
     * the current time in milliseconds, as in <millis>.jpg, inside the app's external Documents
     * folder. Returns the absolute path on success, or "" on an IOException.
     */
    public static String saveBitmap(Context context, String str, Bitmap bitmap) {
        File file;
        if (TextUtils.isEmpty(str)) {
            String absolutePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            file = new File(absolutePath, System.currentTimeMillis() + ".jpg");
        } else {
            file = new File(str);
        }
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                // Closes here so the path is returned only after the data is flushed and closed;
                // the finally block closes again, which has no effect on a closed stream.
                fileOutputStream.close();
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.getMessage();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                return "";
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
