/*
 * Handles a tap on one entry of the clarity popup. It switches the player's data source to that
 * entry's URL, keeps the playback position and updates the clarity label. It then recolours every
 * entry so that only the chosen one is highlighted, and closes the popup.
 */
package app.media;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.lorvalin.mic.common.utils.MyJzvdStd;

public final class ClarityClickListener implements View.OnClickListener {
    public final LinearLayout clarityLayout;
    public final MyJzvdStd player;

    @Override
    public final void onClick(View view) {
        // Each entry view must carry its URL index as an Integer tag, or the unboxing cast fails.
        int urlIndex = (Integer) view.getTag();
        JZDataSource jzDataSource = player.jzDataSource;
        jzDataSource.currentUrlIndex = urlIndex;
        // The current playback position is passed on, so the new source resumes where the old one
        // was.
        player.changeUrl(jzDataSource, player.getCurrentPositionWhenPlaying());
        player.clarity.setText(player.jzDataSource.getCurrentKey().toString());
        // Child position i is taken to match URL index i: the selected entry turns red and the
        // others white.
        for (int i = 0; i < clarityLayout.getChildCount(); i++) {
            if (i == player.jzDataSource.currentUrlIndex) {
                ((TextView) clarityLayout.getChildAt(i)).setTextColor(Color.parseColor("#fff85959"));
            } else {
                ((TextView) clarityLayout.getChildAt(i)).setTextColor(Color.parseColor("#ffffff"));
            }
        }
        PopupWindow clarityPopWindow = player.clarityPopWindow;
        if (clarityPopWindow != null) {
            clarityPopWindow.dismiss();
        }
    }

    public ClarityClickListener(MyJzvdStd player, LinearLayout clarityLayout) {
        this.player = player;
        this.clarityLayout = clarityLayout;
    }
}
