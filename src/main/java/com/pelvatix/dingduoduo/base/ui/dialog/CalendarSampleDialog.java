/*
 * Builds a one-button dialog that explains the order calendar. The Builder collects the confirm
 * listener, the cancel setting and the sample mode. createButtonDialog then inflates the layout,
 * picks the description text by mode, and wires the button through CommonConfirmDialog.bindButton.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

/**
 * Explains the order calendar: what the meal rows and their colours mean. Sample mode 0 is the
 * month calendar opened over the booking list, mode 1 the calendar mode of the order tab.
 */
public class CalendarSampleDialog extends Dialog {

    /**
     * Every calendar sample dialog uses the shared dialog style.
     */
    public CalendarSampleDialog(Context context) {
        super(context, R.style.SharedUiDialog);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener positiveListener;
        private boolean cancelable = true;
        /**
         * Defaults to 0. Only 0 gives the booking text; any other value, such as 1 or 2, picks the
         * calendar text.
         */
        private int sampleMode;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setCancelableMethod(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setSampleMode(int sampleMode) {
            this.sampleMode = sampleMode;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current settings, so the same builder
         * can make several dialogs.
         */
        public CalendarSampleDialog createButtonDialog() {
            CalendarSampleDialog dialog = new CalendarSampleDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_sample, null);
            dialog.setContentView(layout);
            ((TextView) layout.findViewById(R.id.tv_sample_desc)).setText(sampleMode == 0
                    ? R.string.calendar_sample_desc_booking : R.string.calendar_sample_desc_calendar);
            // The text is null, so the button keeps the label from the layout. With no positive
            // listener set, a tap only dismisses the dialog.
            CommonConfirmDialog.bindButton(dialog, layout.findViewById(R.id.btn_confirm), null, positiveListener, DialogInterface.BUTTON_POSITIVE);
            // One flag sets both Back and a touch outside, so the dialog can't close on one and
            // stay open on the other.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
