/*
 * Keeps a BaseQuickAdapter reference alongside methods for checking positions and reading a view
 * holder's adapter position.
 */
package adapter.position;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AdapterPositionHelper {
    public BaseQuickAdapter<?, ?> adapter;

    public final boolean isPositionValid(int i) {
        throw null;
    }

    public final int getAdapterPosition(RecyclerView.ViewHolder holder) {
        throw null;
    }
}
