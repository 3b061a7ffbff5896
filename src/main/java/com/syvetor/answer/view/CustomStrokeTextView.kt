/*
 * Draws outlined text by keeping a second, unattached TextView whose paint strokes the glyphs in
 * the stroke color. That copy is drawn beneath this view's normal fill. Text, layout params,
 * measure and layout are mirrored onto the copy so both render the same glyphs. Stroke color and
 * width come from styled attributes.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 * 自定义描边文字
 */
open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @ColorInt
    var mStrokeColor = Color.WHITE

    /**
     * Read as a float attribute with a default of 0. It is applied only once, to the copy's paint
     * at construction.
     */
    private var mStrokeWidth = 0f

    var borderText: TextView? = null

    init {
        attrs?.let { attrSet ->
            val ta = context.obtainStyledAttributes(attrSet, R.styleable.CustomStrokeTextView)
            mStrokeColor =
                ta.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = ta.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            ta.recycle()
        }

        // Built from the same attrs and style so that font, size and padding match. Only the paint
        // style, stroke width and color differ.
        borderText = TextView(context, attrs, defStyleAttr).apply {
            this.paint.style = Paint.Style.STROKE
            this.paint.strokeWidth = mStrokeWidth

            setTextColor(mStrokeColor)
            gravity = this@CustomStrokeTextView.gravity
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn first so the normal fill covers the inner half of the stroke.
        borderText?.draw(canvas)

        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Resyncs the copy, because the superclass constructor can set text before borderText has
        // been assigned.
        val borderContent = borderText!!.text
        if (borderContent == null || borderContent != text) {
            borderText?.text = text
            postInvalidate()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)

        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)

        borderText?.setText(text, type)
    }

    /**
     * Changes only the copy's color; mStrokeColor keeps its old value.
     */
    fun setBorderStrokeColor(strokeColor: Int) {
        borderText?.setTextColor(strokeColor)
    }
}
