package app.device.callback;

import com.lorvalin.mic.xht.activity.PlayingActivity;

/**
 * The constructor takes the activity but keeps no reference to it.
 */
public class PlayingPresenter implements e.a.c.b.a.a_2 {
    public PlayingPresenter(final PlayingActivity activity) {
    }
}
