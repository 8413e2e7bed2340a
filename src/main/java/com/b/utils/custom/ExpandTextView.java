/*
 * Text block that shows a limited number of lines together with a toggle label. The label's own
 * text holds the state: clicking "全文" removes the line limit and switches the label to "收起", and
 * clicking "收起" restores the limit. setText waits for layout to learn the line count, shows the
 * label only when the text runs past collapsedLines, and reapplies the expanded flag.
 */
package com.b.utils.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;

public class ExpandTextView extends LinearLayout {

    public TextView contentText;
    public TextView expandButton;
    /**
     * Read from the showLines attribute, defaulting to 3. The one-argument constructor skips
     * attributes, so the value stays 0, which sets no line limit and keeps the label hidden.
     */
    public int collapsedLines;
    public boolean expanded;

    //展开&收起状态监听
    public ExpandStatusListener expandListener;

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView so the line limit is applied once the content view
        // is found.
        readAttributes(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            collapsedLines = typedArray.getInt(R.styleable.ExpandTextView_showLines, 3);
        } finally {
            typedArray.recycle();
        }
    }

    public final void initView() {
        setOrientation(VERTICAL);
        //加载布局
        LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_text,
                this
        );
        contentText = (TextView) findViewById(R.id.contentText);
        if (collapsedLines > 0) {
            contentText.setMaxLines(collapsedLines);
        }
        expandButton = (TextView) findViewById(R.id.textPlus);

        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if ("全文".equals(expandButton.getText().toString().trim())) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    expandButton.setText("收起");
                    setExpand(true);
                } else {
                    contentText.setMaxLines(collapsedLines);
                    expandButton.setText("全文");
                    setExpand(false);
                }
                if (expandListener != null) {
                    expandListener.onExpandStatusChanged();
                }
            }
        });
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns whatever the label's dispatch returns, so the label decides whether this view
        // consumes the touch.
        return expandButton.dispatchTouchEvent(event);
    }

    public void setText(CharSequence text) {
        ViewTreeObserver viewTreeObserver = contentText.getViewTreeObserver();
        // The line count is known only after layout, so the check runs in a one-shot pre-draw
        // listener.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);

                // Example with collapsedLines 3: text laid out in 5 lines shows the label, and
                // with expanded false it keeps 3 lines under "全文"; text of 2 lines hides the
                // label.
                if (collapsedLines > 0 && contentText.getLineCount() > collapsedLines) {
                    if (expanded) {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        expandButton.setText("收起");
                    } else {
                        contentText.setMaxLines(collapsedLines);
                        expandButton.setText("全文");
                    }
                    expandButton.setVisibility(VISIBLE);
                } else {
                    expandButton.setVisibility(GONE);
                }
                return true;
            }
        });
        // The text is set after the listener is added, so the check sees the new text's layout.
        contentText.setText(text);
    }

    public void setExpand(boolean expanded) {
        // Only records the flag; setText applies it to the line limit and the label on its next
        // call.
        this.expanded = expanded;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandListener = listener;
    }

    public interface ExpandStatusListener {
        public void onExpandStatusChanged();
    }
}
