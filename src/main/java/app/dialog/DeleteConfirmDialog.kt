/*
 * Builds a yes/no alert that asks the user to confirm a delete; cancelling runs an empty action,
 * and confirming calls the listener once with null.
 */
package app.dialog

import android.content.Context
import com.beaver.neutralmic.R
import com.lorvalin.baselibrary.dialog.BaseAlertDialog

class DeleteConfirmDialog(context: Context, listener: ValueCallback<Void?>) : BaseAlertDialog(context) {
    init {
        setTitleInfo(context.getString(R.string.tip_title))
        setMessage(context.getString(R.string.tip_del))
            .setCancelAction(context.getString(R.string.no)) { }
            .setConfirmAction(context.getString(R.string.yes)) { listener.accept(null) }
    }
}
