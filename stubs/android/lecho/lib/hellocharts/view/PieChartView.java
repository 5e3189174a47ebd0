// Stand-in for hellocharts 1.5.8's PieChartView as the app's modified copy of the library has it: the library's
// pie chart (its renderer, touch handler and rotation animator) plus setTouchAdditional, the extra radius a
// touched slice grows by, which the library keeps in its renderer without a setter.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import lecho.lib.hellocharts.animation.PieChartRotationAnimator;
import lecho.lib.hellocharts.animation.PieChartRotationAnimatorV14;
import lecho.lib.hellocharts.gesture.PieChartTouchHandler;
import lecho.lib.hellocharts.listener.DummyPieChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.ChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.provider.PieChartDataProvider;
import lecho.lib.hellocharts.renderer.PieChartRenderer;

/**
 * Draws a pie chart with touch handling; the constructor wires the renderer, touch handler and
 * rotation animator before setting dummy data, and it always builds the V14 rotation animator,
 * where the library builds a V8 one below API 14.
 */
public class PieChartView extends AbstractChartView implements PieChartDataProvider {
    protected PieChartData data;
    protected PieChartOnValueSelectListener onValueTouchListener = new DummyPieChartOnValueSelectListener();
    protected PieChartRenderer pieChartRenderer;
    protected PieChartRotationAnimator rotationAnimator;

    public PieChartView(Context context) {
        this(context, null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pieChartRenderer = new PieChartRenderer(context, this, this);
        touchHandler = new PieChartTouchHandler(context, this);
        setChartRenderer(pieChartRenderer);
        rotationAnimator = new PieChartRotationAnimatorV14(this);
        setPieChartData(PieChartData.generateDummyData());
    }

    @Override
    public PieChartData getPieChartData() {
        return data;
    }

    public void setPieChartData(PieChartData data) {
        this.data = data == null ? PieChartData.generateDummyData() : data;
        super.onChartDataChange();
    }

    @Override
    public ChartData getChartData() {
        return data;
    }

    @Override
    public void callTouchListener() {
        SelectedValue selected = chartRenderer.getSelectedValue();
        if (selected.isSet()) {
            onValueTouchListener.onValueSelected(selected.getFirstIndex(), data.getValues().get(selected.getFirstIndex()));
        } else {
            onValueTouchListener.onValueDeselected();
        }
    }

    public PieChartOnValueSelectListener getOnValueTouchListener() {
        return onValueTouchListener;
    }

    public void setOnValueTouchListener(PieChartOnValueSelectListener touchListener) {
        if (touchListener != null) {
            onValueTouchListener = touchListener;
        }
    }

    public RectF getCircleOval() {
        return pieChartRenderer.getCircleOval();
    }

    public void setCircleOval(RectF orginCircleOval) {
        pieChartRenderer.setCircleOval(orginCircleOval);
        postInvalidateOnAnimation();
    }

    public int getChartRotation() {
        return pieChartRenderer.getChartRotation();
    }

    public void setChartRotation(int rotation, boolean isAnimated) {
        if (isAnimated) {
            rotationAnimator.cancelAnimation();
            rotationAnimator.startAnimation(pieChartRenderer.getChartRotation(), rotation);
        } else {
            pieChartRenderer.setChartRotation(rotation);
        }
        postInvalidateOnAnimation();
    }

    public boolean isChartRotationEnabled() {
        return touchHandler instanceof PieChartTouchHandler && ((PieChartTouchHandler) touchHandler).isRotationEnabled();
    }

    public void setChartRotationEnabled(boolean isRotationEnabled) {
        if (touchHandler instanceof PieChartTouchHandler) {
            ((PieChartTouchHandler) touchHandler).setRotationEnabled(isRotationEnabled);
        }
    }

    public SliceValue getValueForAngle(int angle, SelectedValue selectedValue) {
        return pieChartRenderer.getValueForAngle(angle, selectedValue);
    }

    public float getCircleFillRatio() {
        return pieChartRenderer.getCircleFillRatio();
    }

    public void setCircleFillRatio(float fillRatio) {
        pieChartRenderer.setCircleFillRatio(fillRatio);
        postInvalidateOnAnimation();
    }

    /** The extra radius, in pixels, a touched slice is drawn and hit-tested with (the library's default is 8dp). */
    public void setTouchAdditional(int touchAdditional) {
        // Writes the renderer's private touchAdditional field by reflection, so this only works
        // while PieChartRenderer declares an int field of that name; otherwise it throws
        // IllegalStateException.
        try {
            java.lang.reflect.Field field = PieChartRenderer.class.getDeclaredField("touchAdditional");
            field.setAccessible(true);
            field.setInt(pieChartRenderer, touchAdditional);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
