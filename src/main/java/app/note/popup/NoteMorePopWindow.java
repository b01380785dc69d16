/*
 * Popup menu with delete and order buttons; each button forwards its click to clickListener and
 * then dismisses the popup, and dismissal clears clickListener, so a caller must set it again
 * before every showing.
 */
package app.note.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.beaver.neutralmic.R;

public class NoteMorePopWindow extends PopupWindow {
    public View.OnClickListener clickListener;
    public View contentView;

    public NoteMorePopWindow(Context context) {
        super(context);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_note_more, null);
        // Measures with unspecified specs so the content's natural size is known before the popup
        // is shown.
        this.contentView.measure(0, 0);
        this.contentView.findViewById(R.id.btn_delete).setOnClickListener(new DeleteClickListener(this));
        this.contentView.findViewById(R.id.btn_order).setOnClickListener(new OrderClickListener(this));
        setContentView(this.contentView);
        setFocusable(true);
        setAnimationStyle(R.style.NoteMorePopWindowAnim);
        setBackgroundDrawable(new ColorDrawable(0));
        // Clearing the listener here is what forces it to be set again for the next showing.
        setOnDismissListener(new DismissListener(this));
    }
}
