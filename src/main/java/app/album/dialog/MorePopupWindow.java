/*
 * A focusable popup built from pop_more; both its move and copy buttons forward the click to
 * moreClickListener, if one is set, and then dismiss the popup. Callers assign moreClickListener
 * before showing it, and dismissing clears it, so it has to be assigned again for each showing.
 */
package app.album.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.beaver.neutralmic.R;

public class MorePopupWindow extends PopupWindow {
    public View contentView;
    public View.OnClickListener moreClickListener;

    public MorePopupWindow(Context context) {
        super(context);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_more, null);
        this.contentView.findViewById(R.id.btn_move).setOnClickListener(new PopupMoveClickListener(this));
        this.contentView.findViewById(R.id.btn_copy).setOnClickListener(new PopupItemClickListener(this));
        this.setContentView(this.contentView);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.MorePopWindowAnim);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOnDismissListener(new PopupDismissListener(this));
    }
}
