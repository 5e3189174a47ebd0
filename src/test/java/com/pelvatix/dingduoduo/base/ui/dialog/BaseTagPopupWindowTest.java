/*
 * Shows the table-area popup over a bare activity with two areas, lays out its tag list by hand
 * and taps the second tag. The test checks that the callback receives exactly that area and that
 * the popup closes. The callback is picked::add, so the list records every report in order.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.popup.TableAreaPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tag popup (the table-area picker): tapping a tag reports that tag and closes the popup. */
@RunWith(RobolectricTestRunner.class)
public class BaseTagPopupWindowTest {

    /**
     * Only the name is set, and the popup shows it in the tag's text view.
     */
    private static AreaTableModel.AreaModel area(String name) {
        AreaTableModel.AreaModel area = new AreaTableModel.AreaModel();
        area.setAreaName(name);
        return area;
    }

    @Test
    public void tappingATagReportsItAndCloses() {
        // setup drives the activity through its start, which gives the popup a window to attach
        // to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AreaTableModel.AreaModel> picked = new ArrayList<>();
        TableAreaPopupWindow popup = new TableAreaPopupWindow(activity, picked::add);
        AreaTableModel.AreaModel hall = area("大厅");
        AreaTableModel.AreaModel rooms = area("包间");
        popup.setData(Arrays.asList(hall, rooms));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Runs the work queued on the main looper so the popup is showing before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());

        RecyclerView tags = popup.getContentView().findViewById(R.id.rv_tag);
        // The list is measured at an exact 720 width and laid out here, so the child views read
        // below exist.
        tags.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, 720, tags.getMeasuredHeight());
        // Child 1 is the second area passed to setData.
        assertEquals("包间", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_user)).getText().toString());

        tags.getChildAt(1).performClick();
        // Only the tapped area is reported, and only once.
        assertEquals(Arrays.asList(rooms), picked);
        assertFalse(popup.isShowing());
    }
}
