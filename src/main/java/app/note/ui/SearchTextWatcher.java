package app.note.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;

import java.util.concurrent.TimeUnit;

/**
 * Debounces search: each edit cancels the pending reload and starts a new one.
 */
public class SearchTextWatcher implements TextWatcher {
    public final DangdangliNoteListActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        DangdangliNoteListActivity dangdangliNoteListActivity = this.activity;
        String obj = editable.toString();
        dangdangliNoteListActivity.searchKeyword = obj;
        DangdangliNoteListActivity dangdangliNoteListActivity2 = this.activity;
        f.a.l.b_2 loader = dangdangliNoteListActivity2.loader;
        if (loader != null) {
            // Disposing the earlier timer stops a stale keyword from reloading the list after a
            // newer one.
            loader.dispose();
        }
        // Cleared first so a failure before the new timer is stored never leaves a disposed loader
        // in the field.
        dangdangliNoteListActivity2.loader = null;
        final DangdangliNoteListActivity dangdangliNoteListActivity3 = this.activity;
        // Reloads the list 400 ms after the last keystroke
        f.a.f_2 timer = f.a.f_2.i(400L, TimeUnit.MILLISECONDS);
        // The result is observed on the main thread because loadNotes updates views.
        dangdangliNoteListActivity3.loader = timer.c(f.a.k.a.a.a()).e(new ListRefreshConsumer(dangdangliNoteListActivity3), f.a.o.b.a.d, f.a.o.b.a.b_4, f.a.o.b.a.c);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    public SearchTextWatcher(DangdangliNoteListActivity dangdangliNoteListActivity) {
        this.activity = dangdangliNoteListActivity;
    }
}
