/*
 * Reaches into private members of the Material TabLayout by reflection to restyle or reset its
 * tabs. setIndicator reads the private tab strip and gives every tab view an equal width with the
 * given side margins in dp. clearSelect leaves the layout with no selected tab by calling two
 * private methods and nulling a private field. Both look members up with getDeclared* on the
 * runtime class, which only sees members declared on that exact class, so a subclass of TabLayout
 * gets no change.
 */
package com.pelvatix.dingduoduo.base.ui.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TabLayoutUtil {
    public static void setIndicator(TabLayout tabLayout, int leftMargin, int rightMargin) {
        if (tabLayout == null) {
            return;
        }
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip == null) {
            return;
        }

        // The field is private, so access must be opened before get, or get throws
        // IllegalAccessException.
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Margins convert through the system display metrics, not the app's, so density changes
        // made on app resources do not reach them; e.g. 5 dp at density 2.75 is 13.75 px,
        // truncated to 13 by the cast.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin,
                Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin,
                Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip width equally among the tabs after margins;
            // padding was zeroed just before so only these margins set the gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void clearSelect(TabLayout tabLayout) {
        if (tabLayout != null) {
            final Class<?> tabLayoutClass = tabLayout.getClass();
            try {
                final Method setSelectedTabView = tabLayoutClass.getDeclaredMethod("setSelectedTabView", int.class);
                setSelectedTabView.setAccessible(true);
                // -1 matches no tab position, so no tab view is marked selected.
                setSelectedTabView.invoke(tabLayout, -1);

                // If this lookup or a later one fails, the catch skips the remaining steps and
                // leaves the view deselection above already applied.
                final Method setScrollPosition = tabLayoutClass.getDeclaredMethod("setScrollPosition", int.class, float.class, boolean.class,  boolean.class);
                setScrollPosition.setAccessible(true);
                setScrollPosition.invoke(tabLayout, -1, 1.0f, false, true);

                final Field selectedTabField = tabLayoutClass.getDeclaredField("selectedTab");
                selectedTabField.setAccessible(true);
                // Nulling the stored selected tab keeps the layout's own record in line with the
                // deselected views.
                selectedTabField.set(tabLayout, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
