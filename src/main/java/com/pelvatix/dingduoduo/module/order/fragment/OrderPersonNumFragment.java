/*
 * Shows a six-column grid of person counts plus a footer with a text box for typing a count, and
 * reports the chosen number through OnNumItemSelectedListener. onCreateView binds the
 * RecyclerView, builds the adapter with its footer, then wires the grid taps. Both the grid and
 * the footer's confirm button feed the same listener. mNeedShowNum records whether the last choice
 * was typed, and setNumber uses it to decide whether the footer box shows the number or stays
 * empty.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.adapter.OrderPersonNumRecyAdapter;

public class OrderPersonNumFragment extends Fragment {

    @BindView(R.id.rv_person_num)
    RecyclerView rvPersonNum;
    Unbinder unbinder;

    private OrderPersonNumRecyAdapter mAdapter;
    /**
     * Last value given to setNumber, kept so the footer can show it once it has been created.
     */
    private int mNumber;
    private OnNumItemSelectedListener mOnNumItemSelectedListener;

    private EditText etInput;
    private ImageView ivInputState;

    /**
     * True after a typed count is confirmed, false after a grid tap.
     */
    private boolean mNeedShowNum = false;

    public interface OnNumItemSelectedListener {
        public void onNumItemSelected(int num);
    }

    public static OrderPersonNumFragment newInstance() {
        return new OrderPersonNumFragment();
    }

    public void setOnNumItemSelectedListener(OnNumItemSelectedListener onNumItemSelectedListener) {
        mOnNumItemSelectedListener = onNumItemSelectedListener;
    }

    /**
     * Can be called before the view exists; it then only stores the number, and createFooterView
     * applies it later. For example, setNumber(8) after a typed 8 was confirmed shows "8" with the
     * cursor after it and the correct icon. setNumber(8) after a grid tap, or setNumber(0),
     * empties the box and shows the edit icon.
     */
    public void setNumber(int number) {
        mNumber = number;
        if (etInput != null) {
            if (number == 0 || !mNeedShowNum) {
                etInput.setText("");
            } else {
                etInput.setText(number + "");
            }
            Editable editable = etInput.getText();
            // Focus plus a cursor at the end lets the user keep typing after the existing digits.
            etInput.requestFocus();
            etInput.setSelection(editable.length());
            ivInputState.setImageResource(TextUtils.isEmpty(editable) ?
                    R.drawable.ic_banquet_edit
                    :
                    R.drawable.ic_order_correct);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_person_num, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initListener, which uses the adapter created there.
        initView();
        initListener();
        return view;
    }

    private void initView() {
        rvPersonNum.setHasFixedSize(true);
        rvPersonNum.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        rvPersonNum.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OrderPersonNumRecyAdapter();
        mAdapter.addFooterView(createFooterView(rvPersonNum));
        rvPersonNum.setAdapter(mAdapter);
    }

    private View createFooterView(ViewGroup viewGroup) {
        // requireContext means this runs only while the fragment is attached, as it is during
        // onCreateView.
        View footerView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_people_num, viewGroup, false);
        etInput = footerView.findViewById(R.id.et_input);
        ivInputState = footerView.findViewById(R.id.iv_input_state);
        TextView tvConfirm = footerView.findViewById(R.id.tv_confirm);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ivInputState != null) {
                    String str = s.toString();
                    ivInputState.setImageResource(TextUtils.isEmpty(str) ?
                            R.drawable.ic_banquet_edit
                            :
                            R.drawable.ic_order_correct);
                }
            }
        });

        // Applies a number that was set before the view existed, now that etInput exists.
        setNumber(mNumber);

        tvConfirm.setOnClickListener(v -> {
            String editString = etInput.getText().toString();
            // Empty input is ignored, and so is any value of zero or less: "0" changes nothing and
            // fires no callback.
            if (TextUtils.isEmpty(editString)) return;
            int num = Integer.parseInt(editString);
            if (num > 0) {
                // Set before the callback, so if the listener calls setNumber in response, the
                // typed value stays visible.
                mNeedShowNum = true;
                if (mOnNumItemSelectedListener != null) {
                    mOnNumItemSelectedListener.onNumItemSelected(Integer.parseInt(editString));
                }
            }
        });
        return footerView;
    }

    private void initListener() {
        mAdapter.setOnItemClickedListener((view, position) -> {
            // A grid choice clears the flag, so a later setNumber leaves the text box empty
            // instead of repeating the grid value there.
            mNeedShowNum = false;
            if (mOnNumItemSelectedListener != null) {
                mOnNumItemSelectedListener.onNumItemSelected(mAdapter.getItem(position));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView field; rvPersonNum must not be used after this point.
        unbinder.unbind();
    }
}
