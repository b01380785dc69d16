/*
 * Debounces the note list's search field. Each text change stores the new keyword on the activity,
 * cancels any pending reload and starts a fresh 400 ms timer that runs ListRefreshConsumer on the
 * main thread. The before and on hooks are empty, so all work happens after the text has changed.
 */
package app.note.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SearchTextWatcher implements TextWatcher {
    public final DangdangliNoteListActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        DangdangliNoteListActivity dangdangliNoteListActivity = this.activity;
        String obj = editable.toString();
        // The keyword is stored right away, and the reload later reads it from the activity, so
        // the reload uses the latest text.
        dangdangliNoteListActivity.searchKeyword = obj;
        DangdangliNoteListActivity dangdangliNoteListActivity2 = this.activity;
        Disposable loader = dangdangliNoteListActivity2.loader;
        if (loader != null) {
            // Disposing the previous timer drops its reload. Example: typing a at 0 ms and b at
            // 150 ms cancels the first timer, and one reload with ab runs at 550 ms.
            loader.dispose();
        }
        dangdangliNoteListActivity2.loader = null;
        final DangdangliNoteListActivity dangdangliNoteListActivity3 = this.activity;
        // Reloads the list 400 ms after the last keystroke
        Observable<Long> timer = Observable.timer(400L, TimeUnit.MILLISECONDS);
        // Observable.timer emits on RxJava's computation scheduler by default; observeOn moves the
        // reload to the main thread, and the Disposable is kept so the next keystroke can cancel
        // it.
        dangdangliNoteListActivity3.loader = timer.observeOn(AndroidSchedulers.mainThread()).subscribe(new ListRefreshConsumer(dangdangliNoteListActivity3));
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
