// Stand-in for TitleBar (com.hjq.bar): a bar with a back arrow on the left, the activity's title in
// the middle and an empty right part, each reported to the OnTitleBarListener.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView left, title, right;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        left = part(context, "‹", 0);
        title = part(context, context instanceof Activity ? ((Activity) context).getTitle() : "", 1);
        title.setGravity(Gravity.CENTER);
        right = part(context, "", 0);
        left.setTextSize(24);
        title.setTextSize(17);
        setMinimumHeight(p * 4);
        left.setPadding(p, 0, p, 0);
        right.setPadding(p, 0, p, 0);
    }

    private TextView part(Context c, CharSequence text, float weight) {
        TextView v = new TextView(c);
        v.setText(text);
        addView(v, new LayoutParams(weight > 0 ? 0 : -2, -1, weight));
        return v;
    }

    public void setOnTitleBarListener(OnTitleBarListener l) {
        left.setOnClickListener(v -> l.onLeftClick(this));
        title.setOnClickListener(v -> l.onTitleClick(this));
        right.setOnClickListener(v -> l.onRightClick(this));
    }
}
