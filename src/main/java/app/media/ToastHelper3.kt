/*
 * Shows toasts from any thread through one configured helper. show drops null or empty messages
 * and moves the work to the main looper. showToast then makes or reuses a Toast, tries to swap its
 * internal handler, and applies either a standard text toast or a custom view. ToastConfig holds
 * the settings and build creates a helper; the shared instance uses custom=true with zero
 * duration, gravity and offsets.
 */
package app.media

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

class ToastHelper3 private constructor(val config: ToastConfig) {
    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
        val instance by lazy { ToastConfig(true).build() }
    }

    private class ToastShowTask(private val helper: ToastHelper3, private val context: Context, private val message: String) : Runnable {
        override fun run() = helper.showToast(context, message)
    }

    class ToastConfig(
        var custom: Boolean,
        var view: View? = null,
        var layoutId: Int = 0,
        var textId: Int = 0,
    ) {
        @JvmField var duration: Int = 0
        @JvmField var gravity: Int = 0
        @JvmField var xOffset: Int = 0
        @JvmField var yOffset: Int = 0

        fun build() = ToastHelper3(this)
    }

    var toast: Toast? = null
    var view: View? = null
    var textView: TextView? = null

    fun show(context: Context, message: String?) {
        if (message.isNullOrEmpty()) return
        // On the main thread it runs at once with the application context; from other threads a
        // ToastShowTask posts the same call with the caller's context.
        if (Looper.myLooper() == Looper.getMainLooper()) showToast(context.applicationContext, message)
        else mainHandler.post(ToastShowTask(this, context, message))
    }

    fun showToast(context: Context, message: String) {
        // From API 28 each call cancels the last toast and makes a new one; older versions keep
        // reusing the first Toast.
        if (Build.VERSION.SDK_INT >= 28) {
            toast?.cancel()
            toast = Toast(context)
        }
        else {
            if (toast == null) toast = Toast(context)
        }

        // Wrap the toast's internal handler with a SafeHandler
        toast?.let {
            try {
                // If either field is null, !! throws and the catch leaves the handler as it was.
                val tn = ToastCompat.toastTnField!!.get(it)
                val handler = ToastCompat.toastHandlerField!!.get(tn) as Handler
                ToastCompat.toastHandlerField!!.set(tn, ToastCompat.SafeHandler(handler))
            } catch (e: Exception) {
                // keep the original handler if the hook fails
            }
        }

        if (config.custom) toast = Toast.makeText(context, "", config.duration)
        else {
            view = config.view ?: LayoutInflater.from(context).inflate(config.layoutId, null)
            textView = view?.findViewById(config.textId)
            toast?.setView(view)
            toast?.duration = config.duration
        }

        // A gravity of zero keeps the toast's default position.
        if (config.gravity != 0) toast?.setGravity(config.gravity, config.xOffset, config.yOffset)

        if (config.custom) {
            toast?.setText(message)
            toast?.show()
        }
        else {
            textView?.text = message
            toast?.show()
        }
    }
}
