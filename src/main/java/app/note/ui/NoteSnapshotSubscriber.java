/*
 * Builds one tall bitmap of the editor's whole item list, rows off screen included, for
 * NoteSaveAction's save chain. Each row is created and bound through the list's own adapter,
 * measured to the list's width, laid out, and captured as a drawing-cache bitmap kept in an
 * LruCache keyed by its row index. A second pass draws the cached bitmaps top to bottom onto a
 * canvas filled with the list's background color, recycling each one, and the result is emitted
 * once.
 */
package app.note.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.lorvalin.mic.databinding.ActivityNoteEditorBinding;
import com.lorvalin.mic.note.activity.DangdangliNoteEditorActivity;
import com.lorvalin.mic.note.widget.RichRecyclerView;

public final class NoteSnapshotSubscriber implements ObservableOnSubscribe<Bitmap> {
    public final DangdangliNoteEditorActivity editor;

    // Renders every editor item off-screen and stacks them into one bitmap
    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        // The list must already be laid out, because its width sets each row's width and the final
        // bitmap's width.
        RichRecyclerView richRecyclerView = ((ActivityNoteEditorBinding) this.editor.binding).rvEditor;
        RecyclerView.Adapter adapter = richRecyclerView.getAdapter();
        Bitmap createBitmap;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            Paint paint = new Paint();
            // maxMemory is converted to kilobytes; with 256 MB that is 262144, giving a cache
            // limit of 32768. The cache does not override sizeOf, so the limit counts entries, one
            // per row.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L);
            LruCache lruCache = new LruCache(maxMemory / 8);
            int measuredHeight = 0;
            for (int i4 = 0; i4 < itemCount; i4++) {
                int itemViewType = adapter.getItemViewType(i4);
                RecyclerView.ViewHolder createViewHolder = adapter.createViewHolder(richRecyclerView, itemViewType);
                adapter.onBindViewHolder(createViewHolder, i4);
                View view = createViewHolder.itemView;
                // The width is fixed to the list's width and the height is left unspecified, so
                // each row takes its full content height.
                view.measure(View.MeasureSpec.makeMeasureSpec(richRecyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                View view2 = createViewHolder.itemView;
                // The row must be laid out at the origin with its measured size before a drawing
                // cache can be built.
                view2.layout(0, 0, view2.getMeasuredWidth(), createViewHolder.itemView.getMeasuredHeight());
                createViewHolder.itemView.setDrawingCacheEnabled(true);
                createViewHolder.itemView.buildDrawingCache();
                Bitmap drawingCache = createViewHolder.itemView.getDrawingCache();
                // A null drawing cache leaves no entry, and the drawing loop skips that index.
                if (drawingCache != null) {
                    lruCache.put(String.valueOf(i4), drawingCache);
                }
                // Heights are summed for every row, even those whose cache was null. Example: rows
                // of 100, 200 and 50 px give 350; if the middle cache is null, the other two are
                // drawn at 0 and 100, and the last 200 px keep only the background.
                measuredHeight += createViewHolder.itemView.getMeasuredHeight();
            }
            createBitmap = Bitmap.createBitmap(richRecyclerView.getMeasuredWidth(), measuredHeight, Bitmap.Config.ARGB_8888);
            // The rows' caches carry the screen's (scaled) density; the picture takes the same, so
            // the canvas stacks them pixel for pixel instead of scaling them to the device's.
            createBitmap.setDensity(richRecyclerView.getResources().getDisplayMetrics().densityDpi);
            Canvas canvas = new Canvas(createBitmap);
            Drawable background = richRecyclerView.getBackground();
            // Only a plain color background is painted; any other background leaves the ARGB_8888
            // bitmap transparent under the rows.
            if (background instanceof ColorDrawable) {
                canvas.drawColor(((ColorDrawable) background).getColor());
            }
            int i5 = 0;
            for (int i3 = 0; i3 < itemCount; i3++) {
                Bitmap bitmap = (Bitmap) lruCache.get(String.valueOf(i3));
                if (bitmap == null) {
                    continue;
                }
                // i5 is the running top edge, so each drawn row starts where the previous one
                // ended.
                canvas.drawBitmap(bitmap, 0.0f, i5, paint);
                i5 += bitmap.getHeight();
                // Each row bitmap is recycled right after drawing and is not read again.
                bitmap.recycle();
            }
        } else {
            // With no adapter, the emitted value is null.
            createBitmap = null;
        }
        emitter.onNext(createBitmap);
    }

    public NoteSnapshotSubscriber(DangdangliNoteEditorActivity dangdangliNoteEditorActivity) {
        this.editor = dangdangliNoteEditorActivity;
    }
}
