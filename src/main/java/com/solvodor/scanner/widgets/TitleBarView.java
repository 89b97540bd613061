/*
 * A title-bar compound view. It inflates header_bar_base into itself, caches its children, and
 * applies any TitleBarView attributes from XML to the title, left and right texts and icons, and
 * the background. Clicks on the left and right areas go to one TitleBarClickListener, which is
 * read at click time and so can be set or replaced after construction. Each public setter changes
 * the text, size, color, image or visibility of one child. The text setters ignore empty input, so
 * the existing text stays.
 */
package com.solvodor.scanner.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvodor.scanner.R;

public class TitleBarView extends RelativeLayout {

    /**
     * Filled once by initView; every setter depends on header_bar_base supplying these ids.
     */
    private TextView tv_left, tv_title, tv_right, tv_right_2, tv_finish;
    private ImageView iv_left, iv_right, iv_title_image, iv_left_other;
    private RelativeLayout layout_left, layout_right, toolbar, rl_title;
    private LinearLayout layout_rename;

    /**
     * May stay null, in which case left and right clicks do nothing.
     */
    private TitleBarClickListener titleBarClickListener;

    public void setTitleOnclick(OnClickListener onclicklistener) {
        rl_title.setOnClickListener(onclicklistener);
    }

    public void setEditOnclick(OnClickListener onclicklistener) {
        layout_rename.setOnClickListener(onclicklistener);
    }

    /**
     * rightClick receives the clicked view, which is layout_right itself rather than the text or
     * icon inside it.
     */
    public interface TitleBarClickListener {

        void leftClick();

        void rightClick(View v);
    }

    public void setTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
        this.titleBarClickListener = titleBarClickListener;
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and initView must come before the attribute loop, because every case writes
        // into a child that initView looks up.
        LayoutInflater.from(context).inflate(R.layout.header_bar_base, this);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        // getIndexCount covers only attributes actually set in XML or a style, so the layout's own
        // defaults stay for the rest.
        int count = typedArray.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            // The cases are positions in the TitleBarView styleable array, written as literal
            // numbers. Reordering the attribute declaration therefore changes which child each
            // value reaches.
            switch (attr) {
                case 0:
                    tv_title.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;
                case 1:
                    String titleText = typedArray.getString(attr);
                    tv_title.setText(titleText);
                    break;
                case 2:
                    iv_left.setImageResource(typedArray.getResourceId(attr, R.mipmap.icon_back_black));
                    break;
                case 3:
                    // The integer goes straight to setVisibility, so the attribute must hold the
                    // View.VISIBLE, INVISIBLE or GONE values.
                    iv_left.setVisibility(typedArray.getInt(attr, View.VISIBLE));
                    break;
                case 4:
                    iv_left_other.setImageResource(typedArray.getResourceId(attr, R.mipmap.icon_back_black));
                    break;
                case 5:
                    tv_left.setText(typedArray.getString(attr));
                    break;
                case 6:
                    tv_left.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;
                case 7:
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) tv_left.getLayoutParams();
                    // Sets only the left margin of tv_left. getDimension returns pixels, and 10 px
                    // applies only if the value cannot be read.
                    layoutParams.setMargins((int) (typedArray.getDimension(attr, 10)), 0, 0, 0);
                    tv_left.setLayoutParams(layoutParams);
                    break;
                case 8:
                    // With a default of 0, setImageResource clears the right icon instead of
                    // loading an image.
                    iv_right.setImageResource(typedArray.getResourceId(attr, 0));
                    break;
                case 9:
                    iv_right.setVisibility(typedArray.getInt(attr, View.GONE));
                    break;
                case 10:
                    tv_right.setText(typedArray.getString(attr));
                    break;
                case 11:
                    tv_right.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;
                case 12:
                    tv_right_2.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;
                case 13:
                    toolbar.setBackgroundColor(typedArray.getColor(attr, Color.WHITE));
                    break;
            }

        }
        typedArray.recycle();


        // Both handlers check titleBarClickListener on every click, not once at construction,
        // which is why a listener set later still works.
        layout_left.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.leftClick();
                }
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.rightClick(v);
                }
            }
        });
    }


    private void initView() {
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right_2 = (TextView) findViewById(R.id.tv_right_2);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left_other = (ImageView) findViewById(R.id.iv_left_other);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        layout_left = (RelativeLayout) findViewById(R.id.layout_left);
        layout_right = (RelativeLayout) findViewById(R.id.layout_right);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        iv_title_image = (ImageView) findViewById(R.id.iv_title_image);
        layout_rename = (LinearLayout) findViewById(R.id.layout_rename);
        // Makes tv_left visible whatever the layout file says; setLeftText repeats this when it
        // applies text.
        tv_left.setVisibility(View.VISIBLE);
    }

    /**
     * Installs a touch listener that shows a pressed title color and icon on ACTION_DOWN and
     * restores white text and the plain icon on ACTION_UP. It returns false, so the same touches
     * still reach the click listener from setTitleOnclick.
     */
    public void setTitleColor() {
        rl_title.setOnTouchListener(new OnTouchListener() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tv_title.setTextColor(getResources().getColor(R.color.title_edit));
                        iv_title_image.setImageResource(R.mipmap.tianxie_b);
                        break;
                    case MotionEvent.ACTION_UP:
                        tv_title.setTextColor(getResources().getColor(R.color.white));
                        iv_title_image.setImageResource(R.mipmap.tianxie);
                        break;
                }


                return false;
            }
        });
    }

    public void hideLeft() {
        layout_left.setVisibility(View.GONE);
    }

    public void showLeft() {
        layout_left.setVisibility(View.VISIBLE);
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public TextView getTv_right2() {
        return tv_right_2;
    }

    /**
     * A null or empty title is ignored, so this setter cannot clear the title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    public void setLeftText(String left) {
        if (!TextUtils.isEmpty(left)) {
            tv_left.setText(left);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-empty text also makes tv_right visible; empty input changes neither its text nor its
     * visibility.
     */
    public void setRightText(String right) {
        if (!TextUtils.isEmpty(right)) {
            tv_right.setText(right);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    public void setRight2Text(String right) {
        if (!TextUtils.isEmpty(right)) {
            tv_right_2.setText(right);
            tv_right_2.setVisibility(View.VISIBLE);
        }
    }

    public void setLayoutRighthit() {
        layout_right.setVisibility(View.GONE);
    }

    public void setEditVisible() {
        if (layout_rename != null) {
            layout_rename.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses TextView.setTextSize(float), which treats size as sp. Null or empty text is applied as
     * given, unlike the guarded setters above.
     */
    public void setEditTextAndSiz(String text, float size) {
        if (tv_finish != null) {
            tv_finish.setText(text);
            tv_finish.setTextSize(size);
        }
    }

    /**
     * 设置标题大小(sp)
     */
    public void setTitleSize(int titleTextSize) {
        if (tv_title != null) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        }
    }

    public void setTitleColor(int color) {
        if (tv_title != null) {
            tv_title.setTextColor(color);
        }
    }

    public void setLeftTextSize(int leftTextSize) {
        if (tv_left != null) {
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftTextSize);
        }
    }

    /**
     * 设置右边文字大小(sp)
     */
    public void setRightTextSize(int rightTextSize) {
        if (tv_right != null) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
        }
    }

    public void setRightTextColor(int color) {
        if (tv_right != null) {
            tv_right.setTextColor(color);
        }
    }

    public void setLeftDrawable(int res) {
        if (iv_left != null) {
            iv_left.setImageResource(res);
        }
    }

    /**
     * A res of 0 acts as a hide request: it clears the image and sets the icon GONE. Any other id
     * shows it.
     */
    public void setRightDrawable(int res) {
        if (iv_right != null) {
            if (res != 0) {
                iv_right.setImageResource(res);
                iv_right.setVisibility(View.VISIBLE);
            } else {
                iv_right.setImageResource(0);
                iv_right.setVisibility(View.GONE);
            }

        }

    }

    public void hitIvLeft(){
        if (iv_left != null) {
            iv_left.setVisibility(View.GONE);
        }
    }

    public void showIvLeft(){
        if (iv_left != null) {
            iv_left.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Changes only the image; call showTitleImage when the icon must also become visible.
     */
    public void setTitleImage(int res) {
        if (iv_title_image != null) {
            iv_title_image.setImageResource(res);
        }
    }

    public void showTitleImage(int res) {
        if (iv_title_image != null) {
            iv_title_image.setImageResource(res);
            iv_title_image.setVisibility(View.VISIBLE);
        }
    }
    /**
     * res is ignored; the call only hides the title icon.
     */
    public void hitTitleImage(int res) {
        if (iv_title_image != null) {
            iv_title_image.setVisibility(View.GONE);
        }
    }

    public void hitIvOtherLeft(){
        if (iv_left_other != null) {
            iv_left_other.setVisibility(View.GONE);
        }
    }

    public void showIvOtherLeft(){
        if (iv_left_other != null) {
            iv_left_other.setVisibility(View.VISIBLE);
        }
    }
}
