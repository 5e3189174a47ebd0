// Stand-in for Android-PickerView's TimePickerView (no registry here serves it): a dialog with one wheel
// (NumberPicker) per shown field of year, month, day, hour, minute, second, kept inside the range; 确定 hands the
// chosen date to the caller's OnTimeSelectListener, 取消 just closes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder b;
    private final Calendar date = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        b = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : of(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : of(2100, 11, 31, 23, 59, 59);
        setDate(builder.date);
    }

    private static Calendar of(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, h, min, s);
        return c;
    }

    /** The date the wheels show next (null: now), moved into the range. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar != null ? calendar.getTimeInMillis() : System.currentTimeMillis());
        clampAndRefresh();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        clampAndRefresh();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void clampAndRefresh() {
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min = samePrefix(start, i) ? start.get(FIELDS[i]) : date.getActualMinimum(FIELDS[i]);
            int max = samePrefix(end, i) ? end.get(FIELDS[i]) : date.getActualMaximum(FIELDS[i]);
            String[] labels = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                labels[v - min] = (i == 0 ? String.valueOf(shown) : String.format("%02d", shown))
                        + (b.centerLabel ? "" : b.labels[i]);
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setDisplayedValues(labels);
            wheel.setValue(date.get(FIELDS[i]));
        }
    }

    /** Whether date agrees with bound in every field above field index i. */
    private boolean samePrefix(Calendar bound, int i) {
        for (int k = 0; k < i; k++) {
            if (bound.get(FIELDS[k]) != date.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    private void onWheelChanged(int i, int value) {
        if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
            // keep the day inside the new month (31 Jan -> Feb gives 28/29 Feb)
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[i], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[i], value);
        }
        clampAndRefresh();
    }

    private Dialog createDialog() {
        Context context = b.context;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(b.titleBgColor);
        TextView cancel = button(context, "取消", b.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(context, "确定", b.submitColor);
        submit.setOnClickListener(v -> {
            if (b.listener != null) {
                b.listener.onTimeSelect(date.getTime(), null);
            }
            dismiss();
        });
        View gap = new View(context);
        titleBar.addView(cancel);
        titleBar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submit);
        root.addView(titleBar);
        View divider = new View(context);
        // Here the divider colour only tints this line under the title bar; in the library it
        // colours the lines around the selected item of the wheels.
        divider.setBackgroundColor(b.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!b.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // NumberPicker takes a text size only from API 29, so on older versions the content
            // size leaves the wheel values at the theme's size, while the library's own wheels
            // apply it on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentSize, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (b.centerLabel && !b.labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(b.labels[i]);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
                wheelRow.addView(label);
            }
        }
        root.addView(wheelRow);
        d.setContentView(root);
        clampAndRefresh();
        if (d.getWindow() != null) {
            d.getWindow().setGravity(Gravity.BOTTOM);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.subCalSize);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        /**
         * Labels default to empty here, so the wheels show no unit until setLabel is called; the
         * library falls back to its own year, month, day, hour, minute and second strings.
         */
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int subCalSize = 17;
        private int contentSize = 18;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int dividerColor = 0xFFD5D5D5;
        private int titleBgColor = 0xFFF5F5F5;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: the label stands once beside its wheel; false: every wheel item carries it. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Text size (sp) of the 确定 / 取消 buttons. */
        public Builder setSubCalSize(int size) {
            this.subCalSize = size;
            return this;
        }

        public Builder setContentSize(int size) {
            this.contentSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The picker opens as a dialog over the window, whatever parent is named here. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
