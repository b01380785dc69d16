/*
 * Background task that restores media files for a list of MediaEntity records. Each entity's file
 * name is looked up in one of two source directories, chosen by its type. The file is copied to
 * the entity's own path. Failures affect only the entity being copied; the loop moves on to the
 * next one.
 */
package app.media;

import com.lorvalin.mic.common.db.MediaEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class MediaFileCopier implements Runnable {
    public final List entities;
    public final String primaryDir;
    public final String secondaryDir;

    // Copies each entity's file from its source directory to the entity's path.
    // Skips an entity whose target already exists or whose source is missing.
    @Override
    public final void run() {
        for (Object obj : this.entities) {
            // Type 1 reads from primaryDir; any other type reads from secondaryDir.
            String type = ((MediaEntity) obj).getType() == 1 ? primaryDir : secondaryDir;
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                File file = new File(((MediaEntity) obj).getPath());
                if (file.exists()) {
                    continue;
                }
                // The source name is the entity's file name, not the last part of its target path.
                File file2 = new File(type, ((MediaEntity) obj).getFileName());
                if (!file2.exists()) {
                    continue;
                }
                fileInputStream = new FileInputStream(file2);
                fileOutputStream = new FileOutputStream(file);
                // Copies in 1024-byte chunks until read returns -1, so files of any size are
                // copied without loading them whole.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (-1 == read) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                e.getMessage();
            } finally {
                // The finally block runs even after continue; the streams are still null then, so
                // nothing is closed.
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public MediaFileCopier(List entities, String primaryDir, String secondaryDir) {
        this.entities = entities;
        this.primaryDir = primaryDir;
        this.secondaryDir = secondaryDir;
    }
}
