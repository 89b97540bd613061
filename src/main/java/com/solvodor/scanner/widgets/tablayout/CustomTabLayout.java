/*
 * Reaches into private fields of the Material TabLayout by reflection to resize tab views. setTab
 * makes one tab's view fill its parent with weight 1. setIndicator gives every tab view in the
 * given layout an equal share of the strip width, with left and right margins converted from dp to
 * pixels. It only touches tabs that exist when it is called, so tabs added afterwards keep the
 * default layout. The constructors and addTab defer to the superclass.
 */
package com.solvodor.scanner.widgets.tablayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

    }


    /**
     * Replaces the layout params of the tab's private "mView" with MATCH_PARENT in both directions
     * and weight 1; if the field is missing or unreadable, the stack trace is printed and the tab
     * keeps its old params.
     */
    void setTab(Tab tab) {
        LinearLayout mView;
        try {
            //反射把私有类View取出
            Field field = Tab.class.getDeclaredField("mView");
            field.setAccessible(true);
            mView = (LinearLayout) field.get(tab);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT);
            // The weight only has an effect when the parent is a LinearLayout that shares out
            // spare space among its children.
            layoutParams.weight = 1;
            mView.setLayoutParams(layoutParams);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * setIndicator
     *
     * @param tabs      TabLayout
     * @param leftDip   左边距
     * @param rightDip  右边距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Field tabStrip = null;
        try {
            // "slidingTabIndicator" holds the strip containing the tab views; if the field is not
            // found, the method returns with nothing changed.
            tabStrip = TabLayout.class.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels using the system display metrics, and the cast truncates; for
        // example, leftDip 10 at density 2.75 gives 27.5, which becomes 27 px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that the margins set below are the only spacing around each
            // tab.
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip width equally among the children, and
            // each tab's margins are then taken out of its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
