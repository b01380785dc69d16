/*
 * Clear-icon edit text that, while searching is on, posts a delayed search task whenever
 * afterTextChanged sees non-empty text. Any pending task is removed before posting again, so quick
 * successive edits leave only the last post queued. The task is built once from this view and then
 * reused.
 */
package cn.priridex.ui.widget;

import android.text.Editable;
import android.text.TextUtils;

import lib.base.ui.widget.SearchRunnable;

public final class SearchInputView extends ClearEditText {

    public OnSearchListener searchListener;




    public boolean searching;

    public final void setisSearch(boolean isSearch) {

        this.searching = isSearch;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text posts nothing and does not remove a task already posted.
        boolean b = !TextUtils.isEmpty(String.valueOf(getText()));

        if (this.searching && b) {
            removeCallbacks(searchRunnable);
            if (null == searchRunnable) {
                searchRunnable = new SearchRunnable(this);


            }
            // With DEFAULT_DELAY at 0, the task runs on a later pass of the UI thread's message
            // loop, not inside this callback.
            postDelayed((Runnable) searchRunnable, (long) DEFAULT_DELAY);
        }
    }

    public  Runnable searchRunnable;


    public final void setSearchInputViewListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public final void setSearch(boolean search) {
        // Writes the same flag as setisSearch.
        this.searching = search;
    }

    public interface OnSearchListener {
        void onSearch(String p0);
    }
    public static final int DEFAULT_DELAY = 0;
}
