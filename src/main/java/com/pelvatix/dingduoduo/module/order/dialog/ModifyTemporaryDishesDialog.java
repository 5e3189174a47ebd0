/*
 * Edits a temporary dish's name and price. show(model) stores the model before super.show(), so
 * onStart, which runs on every show, can fill the fields from it. Confirm checks that both fields
 * are non-empty and then hands the model and both texts to the listener. The dialog does not
 * dismiss itself on confirm; cancel does.
 */
package com.pelvatix.dingduoduo.module.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnModifyTemporaryDishesListener;
import com.pelvatix.dingduoduo.util.FloatInputFilter;

/**
 * 修改临时菜的菜名和单价；两项都要填，确定时交给监听者，由它保存后关闭对话框。
 */
public class ModifyTemporaryDishesDialog extends Dialog {

    private EditText etDishesName;
    private EditText etDishesPrice;
    private PreOrderDishesClassifyDetailModel mModel;
    private OnModifyTemporaryDishesListener mListener;

    public ModifyTemporaryDishesDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_temporary_dishes);
        etDishesName = findViewById(R.id.et_dishes_name);
        etDishesPrice = findViewById(R.id.et_dishes_price);
        // Price input is restricted by FloatInputFilter.
        etDishesPrice.setFilters(new InputFilter[]{new FloatInputFilter()});
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming means whitespace-only input counts as empty; the name is checked first, so
            // only one hint appears per tap.
            String name = etDishesName.getText().toString().trim();
            String price = etDishesPrice.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), R.string.hint_temporary_dishes_input_name, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(price)) {
                Toast.makeText(getContext(), R.string.hint_temporary_dishes_input_price, Toast.LENGTH_SHORT).show();
            } else if (mListener != null) {
                // The price goes to the listener as text, unparsed; with no listener, confirm does
                // nothing.
                mListener.onModify(mModel, name, price);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refilling on every start discards unsaved edits from an earlier showing. mModel must
        // already be set, which show(model) guarantees.
        etDishesName.setText(mModel.getMenuItemName());
        etDishesPrice.setText(TextFormatUtil.formatDoubleNoZero(mModel.getSkuPrice()));
    }

    public void show(PreOrderDishesClassifyDetailModel model) {
        // Must be assigned before super.show(), because showing triggers onStart, which reads it.
        mModel = model;
        super.show();
    }

    public void setModifyTemporaryDishesListener(OnModifyTemporaryDishesListener listener) {
        mListener = listener;
    }
}
