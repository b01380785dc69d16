/*
 * Title-bar image button that flips the picture list between edit and browse mode, since each
 * press passes the negation of the activity's current editMode to setEditMode.
 */
package app.album;

import android.view.View;

import com.lorvalin.baselibrary.widget.TitleBar;
import com.lorvalin.mic.m2.M2PictureListActivity;

public class SelectToggleAction
        extends TitleBar.ImageAction
{
    public final M2PictureListActivity activity;

    public SelectToggleAction(M2PictureListActivity m2PictureListActivity, int drawableRes) {
        super(drawableRes);
        activity = m2PictureListActivity;
    }

    public void performAction(View view) {
        activity.setEditMode(!activity.editMode);
    }
}
