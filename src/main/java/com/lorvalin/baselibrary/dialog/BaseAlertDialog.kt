/*
 * Builds a chainable alert dialog from one inflated layout that holds a title, a message, a
 * two-button row (cancel and confirm), a single-button row and a custom-view container. The
 * constructor inflates and binds every view, then calls setCancelAction, so the two-button row
 * shows by default. Each setter changes text or visibility and returns the same dialog. The last
 * action setter called decides which button row is visible. Every button listener runs the
 * caller's callback, if one was given, and then dismisses the dialog.
 */
package com.lorvalin.baselibrary.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.lorvalin.baselibrary.R

open class BaseAlertDialog(context: Context) : BaseAppDialog(context, R.style.BaseDialogStyle) {

    private lateinit var mTitleTv: TextView
    private lateinit var mMessageTv: TextView
    private lateinit var mCancelTv: TextView
    private lateinit var mConfirmTv: TextView
    private lateinit var mDoubleActionView: View
    private lateinit var mSingleTv: TextView
    private lateinit var mCustomViewContainer: FrameLayout

    /**
     * The lateinit fields must be bound here before any setter runs, because reading one that is
     * still unset throws UninitializedPropertyAccessException.
     */
    init {
       val view = layoutInflater.inflate(R.layout.dialog_layout, null)
        setContentView(view)
        initView(view)

    }

    private fun initView(view: View) {
        mTitleTv = view.findViewById(R.id.dialog_title_tv)
        mMessageTv = view.findViewById(R.id.dialog_message_tv)
        mCancelTv = view.findViewById(R.id.dialog_cancel_tv)
        mConfirmTv = view.findViewById(R.id.dialog_confirm_tv)
        mDoubleActionView = view.findViewById(R.id.dialog_double_action_ll)
        mSingleTv = view.findViewById(R.id.dialog_confirm_single_tv)
        mCustomViewContainer = view.findViewById(R.id.dialog_custom_container)
        // With its defaults this call keeps the layout's cancel text, shows the two-button row and
        // makes cancel just dismiss the dialog.
        setCancelAction()
    }

    open fun setTitleInfo(title: CharSequence): BaseAlertDialog {
        // An empty title hides the view instead of leaving a blank row.
        if (title.isNotEmpty()) {
            mTitleTv.text = title
            mTitleTv.visibility = View.VISIBLE
        } else {
            mTitleTv.visibility = View.GONE
        }

        return this
    }

    open fun setMessage(message: CharSequence, gravity: Int = Gravity.CENTER): BaseAlertDialog {
        if (message.isNotEmpty()) {
            mMessageTv.text = message
            mMessageTv.visibility = View.VISIBLE
            // Gravity is applied only when the message is shown; for example, Gravity.START aligns
            // left-to-right text to the left.
            mMessageTv.gravity = gravity
        } else {
            mMessageTv.visibility = View.GONE
        }

        return this
    }

    open fun setCancelAction(sequence: CharSequence? = "", onClick: ((view: View) -> Unit)? = null): BaseAlertDialog {
        mSingleTv.visibility = View.GONE
        mDoubleActionView.visibility = View.VISIBLE
        // Null or empty text keeps the button's current label, but the listener below is still
        // replaced.
        if (!sequence.isNullOrEmpty()) { //custom text
            mCancelTv.text = sequence
        }

        //on click action
        mCancelTv.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                onClick?.invoke(view)
                dismiss()
            }
        })
        return this
    }

    open fun setConfirmAction(sequence: CharSequence?, onClick: ((view: View) -> Unit)? = null): BaseAlertDialog {
        mSingleTv.visibility = View.GONE
        mDoubleActionView.visibility = View.VISIBLE
        if (!sequence.isNullOrEmpty()) { //custom text
            mConfirmTv.text = sequence
        }

        //on click action
        mConfirmTv.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                onClick?.invoke(view)
                dismiss()
            }
        })
        return this
    }

    /**
     * Changes only the label and row visibility; the confirm listener stays as it was last set.
     */
    open fun setConfirmActionTxt(sequence: CharSequence?): BaseAlertDialog {
        mSingleTv.visibility = View.GONE
        mDoubleActionView.visibility = View.VISIBLE
        if (!sequence.isNullOrEmpty()) { //custom text
            mConfirmTv.text = sequence
        }
        return this
    }

    fun setConfirmActionTxtColor(@ColorInt color: Int): BaseAlertDialog {
        mConfirmTv.setTextColor(color)
        return this
    }

    /**
     * A later setCancelAction or setConfirmAction hides this button again and shows the two-button
     * row.
     */
    open fun setSingleAction(txt: CharSequence, onClick: ((view: View) -> Unit)? = null): BaseAlertDialog {
        mSingleTv.visibility = View.VISIBLE
        mDoubleActionView.visibility = View.GONE
        mSingleTv.text = txt

        //on click action
        mSingleTv.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                onClick?.invoke(view)
                dismiss()
            }
        })
        return this
    }

    open fun setCustomView(view: View, params: FrameLayout.LayoutParams?): BaseAlertDialog {
        // Clearing first keeps at most one custom view, so a second call replaces the first
        // instead of stacking; null params fall back to addView's defaults.
        mCustomViewContainer.removeAllViews()
        mCustomViewContainer.visibility = View.VISIBLE
        if (params != null) mCustomViewContainer.addView(view, params) else mCustomViewContainer.addView(view)
        return this
    }
}
