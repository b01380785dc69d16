/*
 * Background task that deletes a list of file paths. A path whose text contains json is first
 * parsed as a list of editor items. Each item of editor type 2 holds another file's path, and that
 * file is removed first. The path itself is then deleted if it exists.
 */
package app.media;

import com.lorvalin.mic.note.bean.EditorItem;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public final class FileDeleteTask implements Runnable {
    public final List paths;

    @Override
    public final void run() {
        Gson gson = new Gson();
        for (String str : (List<String>) paths) {
            // The test is a substring match anywhere in the path, not only the extension.
            if (str.contains("json")) {
                // Files referenced by items of editor type 2 are deleted along with the JSON file
                List<EditorItem> editorItems = (List<EditorItem>) gson.fromJson(MediaFileUtils.readFileToString(str), new EditorItemListType().getType());
                // A null parse result, for example from an empty file, skips straight to deleting
                // the JSON file.
                if (editorItems != null) for (EditorItem editorItem : editorItems) {
                    if (editorItem.getEditorType() == 2) {
                        File file = new File(editorItem.getContent());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
            // Runs for every path, JSON or not, after any referenced files have been removed.
            File file2 = new File(str);
            if (file2.exists()) {
                file2.delete();
            }
        }
    }

    public FileDeleteTask(List paths) {
        this.paths = paths;
    }
}
