package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Converts between a fling velocity and the distance it travels, with the platform's spline
 * deceleration (the model OverScroller uses), so a fling can be handed on to a nested list.
 */
public class FlingHelper {
    private static final float INFLEXION = 0.35f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static FlingHelper sInstance;
    private final float mPhysicalCoeff;
    private final float mFlingFriction = ViewConfiguration.getScrollFriction();

    private FlingHelper(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        mPhysicalCoeff = 9.80665f * 39.37f * ppi * 0.84f;
    }

    public static synchronized FlingHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FlingHelper(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return sInstance;
    }

    private double getSplineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (mFlingFriction * mPhysicalCoeff));
    }

    /** Distance in px a fling of the velocity (px/s) travels. */
    public double getSplineFlingDistance(int velocity) {
        double l = getSplineDeceleration(velocity);
        double decelMinusOne = DECELERATION_RATE - 1.0;
        return mFlingFriction * mPhysicalCoeff * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    /** Velocity (px/s) whose fling travels the distance. */
    public int getVelocityByDistance(double distance) {
        double decelMinusOne = DECELERATION_RATE - 1.0;
        double l = Math.log(distance / (mFlingFriction * mPhysicalCoeff)) * decelMinusOne / DECELERATION_RATE;
        return Math.abs((int) (Math.exp(l) * mFlingFriction * mPhysicalCoeff / INFLEXION));
    }
}
