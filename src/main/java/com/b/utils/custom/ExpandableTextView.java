package com.b.utils.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.R;

/**
 * A TextView that shows long text cut to etv_MaxLinesOnShrink lines, ending in the ellipsis and the
 * expand hint; with etv_EnableToggle a tap expands it (ending in the shrink hint) and shrinks it back.
 */
public class ExpandableTextView extends AppCompatTextView {
    // No field initialisers: TextView's constructor calls setText before they would run.
    private CharSequence fullText;
    private boolean expanded, updating, toExpandHintShow, toShrinkHintShow;
    private int maxLinesOnShrink, toExpandHintColor, toShrinkHintColor;
    private String ellipsisHint, toExpandHint, toShrinkHint, gapToExpandHint, gapToShrinkHint;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLinesOnShrink = a.getInt(R.styleable.ExpandableTextView_etv_MaxLinesOnShrink, 3);
        ellipsisHint = orDefault(a.getString(R.styleable.ExpandableTextView_etv_EllipsisHint), "...");
        toExpandHint = orDefault(a.getString(R.styleable.ExpandableTextView_etv_ToExpandHint), "Expand");
        toShrinkHint = orDefault(a.getString(R.styleable.ExpandableTextView_etv_ToShrinkHint), "Shrink");
        gapToExpandHint = orDefault(a.getString(R.styleable.ExpandableTextView_etv_GapToExpandHint), " ");
        gapToShrinkHint = orDefault(a.getString(R.styleable.ExpandableTextView_etv_GapToShrinkHint), " ");
        toExpandHintShow = a.getBoolean(R.styleable.ExpandableTextView_etv_ToExpandHintShow, true);
        toShrinkHintShow = a.getBoolean(R.styleable.ExpandableTextView_etv_ToShrinkHintShow, true);
        toExpandHintColor = a.getColor(R.styleable.ExpandableTextView_etv_ToExpandHintColor, 0xFF3498DB);
        toShrinkHintColor = a.getColor(R.styleable.ExpandableTextView_etv_ToShrinkHintColor, 0xFFE74C3C);
        expanded = a.getInt(R.styleable.ExpandableTextView_etv_InitState, 0) == 1;
        if (a.getBoolean(R.styleable.ExpandableTextView_etv_EnableToggle, true)) {
            setOnClickListener(v -> {
                expanded = !expanded;
                requestLayout();
            });
        }
        a.recycle();
    }

    private static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            fullText = text == null ? "" : text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || fullText == null) {
            return;
        }
        CharSequence shown = fit(width);
        // Only a change of content sets the text again, so the layout pass settles.
        if (!TextUtils.equals(shown, getText())) {
            updating = true;
            super.setText(shown, BufferType.SPANNABLE);
            updating = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The text to show at this width: full text when it fits, else cut so the hint ends the last line. */
    private CharSequence fit(int width) {
        if (layout(fullText, width).getLineCount() <= maxLinesOnShrink) {
            return fullText;
        }
        if (expanded) {
            return toShrinkHintShow ? withHint(fullText, "", gapToShrinkHint, toShrinkHint, toShrinkHintColor) : fullText;
        }
        String hint = toExpandHintShow ? toExpandHint : "";
        int end = layout(fullText, width).getLineEnd(maxLinesOnShrink - 1);
        CharSequence candidate;
        do {
            candidate = withHint(fullText.subSequence(0, end), ellipsisHint, gapToExpandHint, hint, toExpandHintColor);
            end--;
        } while (end > 0 && layout(candidate, width).getLineCount() > maxLinesOnShrink);
        return candidate;
    }

    private static CharSequence withHint(CharSequence text, String ellipsis, String gap, String hint, int color) {
        SpannableStringBuilder out = new SpannableStringBuilder(text).append(ellipsis).append(gap);
        int start = out.length();
        out.append(hint);
        out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return out;
    }

    private Layout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
