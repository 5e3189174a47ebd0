/*
 * A centered dialog that collects a reason text and hands it to a listener on confirm. The
 * constructor fixes the hint, the title and whether the close icon and flag label show. initViews
 * applies these after ButterKnife binds the views in onCreate, so they must be set before the
 * dialog is first shown. A text watcher keeps a character counter in the form n/50, and show sets
 * the window to 300dp wide each time it is called.
 */
package com.pelvatix.dingduoduo.module.banquet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;

public class ApplyOrderAndCheckDialog extends Dialog {

    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_reasons)
    EditText etReasons;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_flag)
    TextView tvFlag;

    private OnTextChangeListener onTextChangeListener;
    private String hint;
    private String title;
    /**
     * Both default to false, so the two shorter constructors do not show the close icon and leave
     * the flag invisible.
     */
    private boolean needClose = false, needFlag = false;

    public ApplyOrderAndCheckDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public ApplyOrderAndCheckDialog(@NonNull Context context, String hint, String title) {
        super(context, R.style.common_dialog);
        this.hint = hint;
        this.title = title;
    }

    public ApplyOrderAndCheckDialog(@NonNull Context context, String hint, String title, boolean needClose, boolean needFlag) {
        super(context, R.style.common_dialog);
        this.hint = hint;
        this.title = title;
        this.needClose = needClose;
        this.needFlag = needFlag;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_order_and_check);
        ButterKnife.bind(this);
        // Tapping outside the dialog or pressing back dismisses it, in addition to the cancel
        // button.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    private void initViews() {
        // An empty hint or title leaves the text from the layout in place.
        if (!TextUtils.isEmpty(this.hint)) {
            etReasons.setHint(hint);
        }
        if (!TextUtils.isEmpty(this.title)) {
            tvTitle.setText(title);
        }
        // The close icon's visibility is set only when needClose is true; otherwise the icon keeps
        // whatever the layout gives it.
        if (needClose){
            imClose.setVisibility(View.VISIBLE);
            imClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // INVISIBLE rather than GONE keeps the flag's space in the layout.
        tvFlag.setVisibility(needFlag?View.VISIBLE:View.INVISIBLE);
        tvTextNum.setText("0/50");
        etReasons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after every edit, so typing "abc" shows 3/50; this only
                // displays the count and does not limit input.
                tvTextNum.setText(s.length() + "/50");
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm trims the text and passes it on, possibly as an empty string, but does
                // not dismiss the dialog; the listener decides whether to close it.
                String reasons = etReasons.getText().toString().trim();
                if (null != onTextChangeListener) {
                    onTextChangeListener.onText(reasons);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show, which runs onCreate on the first call, so the centered 300dp width
        // is applied on every show.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewUtil.dpToPxInt(300);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public interface OnTextChangeListener {
        void onText(String text);
    }
}
