/*
 * Inflates the new-user tip layout into itself. It also declares a decoded key constant and a
 * listener interface for click, show and dismiss callbacks, though the class holds no listener of
 * its own.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

/**
 * 新用户提示视图
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    interface TipListener {
        fun onClick(view: View)
        fun onShow()
        fun onDismiss(selfView: View)
    }

    /**
     * Inflated with attachToRoot true, so the returned view is this FrameLayout rather than the
     * layout's root.
     */
    private val tipView: View =
        LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
