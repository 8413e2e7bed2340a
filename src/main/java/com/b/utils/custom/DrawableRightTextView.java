/*
 * TextView that centers its text together with its right compound drawable. When it draws, it
 * measures the text, the drawable and the gap between them. It then pads the right side so that
 * this whole body sits at the left, and shifts the canvas by half of the free width.
 */
package com.b.utils.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableRightTextView extends AppCompatTextView {

    public DrawableRightTextView(Context context) {
        super(context);
    }

    public DrawableRightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableRightTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            //drawables[2]:右边图片
            Drawable rightDrawable = drawables[2];
            // With no right drawable, the view draws normally.
            if (rightDrawable != null) {
                //文字与右边图片整体居中
                String text = getText().toString();
                float textWidth = getPaint().measureText(text);
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = rightDrawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: a view width of 300, text of 100, a drawable of 24 and padding of 8
                // give a body of 132. That means right padding of 168 and a shift of 84. Left, top
                // and bottom padding are reset to zero.
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
