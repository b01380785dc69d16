/*
 * Dialog button callback with an empty body.
 */
package app.media;

import android.content.DialogInterface;

public class EmptyOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /*
          一个空的回调
         */
    }
}
