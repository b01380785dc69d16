/*
 * Calls the view's search listener with the text present when it runs, not when it was posted, and
 * does nothing if no listener is set.
 */
package lib.base.ui.widget;

import cn.priridex.ui.widget.SearchInputView;

/**
 * Runs the search input's search with its current text, once typing has paused.
 */
public final class SearchRunnable implements Runnable {
    public final SearchInputView view;

    public SearchRunnable(SearchInputView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.searchListener != null) {
            view.searchListener.onSearch(String.valueOf(view.getText()));
        }
    }
}
