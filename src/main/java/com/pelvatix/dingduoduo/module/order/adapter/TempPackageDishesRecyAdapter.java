/*
 * Shows the dishes of a package as editable rows in a RecyclerView, each with a quantity, an
 * optional assist quantity, a remark and an optional make-method button.
 * setPreOrderDishesDetailList supplies the models, and onBindViewHolder copies each model into its
 * row. Watchers created once per ContentViewHolder then send edits back. Quantity text is checked
 * and passed to OnDishesNumInputListener, while the assist number and the remark are written
 * straight into the model at that row. The plus and minus buttons set a Boolean tag on the field
 * before changing its text, so the watcher can tell button changes from typing and skip its typing
 * limits.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnMakeMethodClickListener;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TempPackageDishesRecyAdapter extends RecyclerView.Adapter<TempPackageDishesRecyAdapter.ContentViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference once set, so the models the caller holds are the ones the watchers edit in
     * place.
     */
    private List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> mPreOrderDishesDetailList
            = new ArrayList<>();
    private OnRecyItemClickListener mOnItemClickedListener;
    private OnDishesNumInputListener mOnDishesNumInputListener;
    private OnMakeMethodClickListener mOnMakeMethodClickListener;
    /**
     * 0 hides the make-method button and the add-price text on every row; any other value shows
     * both.
     */
    private int mDishesSource;

    public TempPackageDishesRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setOnDishesNumInputListener(OnDishesNumInputListener onDishesNumInputListener) {
        mOnDishesNumInputListener = onDishesNumInputListener;
    }

    /**
     * content is the trimmed quantity text, "0" when the field is empty. inputFromBtn is true when
     * the change came from the plus or minus button.
     */
    public interface OnDishesNumInputListener {
        void onDishesNumInput(int position, String content, boolean inputFromBtn);
    }

    public void setPreOrderDishesDetailList(
            List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> dishesDetailList) {
        mPreOrderDishesDetailList = dishesDetailList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_temp_package_dishes, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        PreOrderDishesClassifyResModel.DishesPackageDetailModel model
                = mPreOrderDishesDetailList.get(position);

        holder.etDishesNum.setEnabled(true);
        holder.tvDishesName.setText(String.format(
                mContext.getResources().getString(R.string.caption_package_detail_name),
                model.getMenuItemName(),model.getSkuUnit()));
        // The tag must be a Boolean before setText, because the watcher unboxes it; false makes
        // this bind-time text count as typed input.
        holder.etDishesNum.setTag(false);
        // A quantity of 0 shows an empty field rather than "0".
        if (model.getSkuQty() != 0) {
            holder.etDishesNum.setText(String.valueOf(model.getSkuQty()));
        } else {
            holder.etDishesNum.setText("");
        }

        holder.etDishesAssistNum.setTag(false);
        // Rows with no assist unit hide the whole assist block, so the assist watcher only sees
        // text set here or typed into a visible row.
        if(TextUtils.isEmpty(model.getAssistUnit())){
            holder.rlDishesAssistNum.setVisibility(View.GONE);
        } else {
            holder.rlDishesAssistNum.setVisibility(View.VISIBLE);
            holder.tvDishesAssistNum.setText(String.format(
                    mContext.getResources().getString(R.string.caption_pre_dishes_assist_num),
                    model.getAssistUnit()));
            if(model.getAssistNumber() > 0){
                holder.etDishesAssistNum.setText(TextFormatUtil.formatDoubleNoZero(model.getAssistNumber()));
            } else {
                // Any assist number of 0 or less is shown as "0", not an empty field.
                holder.etDishesAssistNum.setText("0");
            }
        }

        // The model goes into the tag before setText so that the remark watcher writes into this
        // row's model and not the one the recycled holder showed before.
        holder.etDishesRequirement.setTag(model);
        holder.etDishesRequirement.setText(model.getMenuRemark());

        //显示作法
        if (mDishesSource != 0) {
            holder.btMakeMethod.setTag(model);
            holder.btMakeMethod.setVisibility(View.VISIBLE);
            holder.tvAddPrice.setVisibility(View.VISIBLE);
            holder.tvAddPrice.setText("+" + TextFormatUtil.formatDoubleNoZero(model.getAddPriceValueSum()));
        } else {
            holder.btMakeMethod.setVisibility(View.GONE);
            holder.tvAddPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mPreOrderDishesDetailList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;
        @BindView(R.id.et_dishes_num)
        EditText etDishesNum;
        @BindView(R.id.iv_delete_dishes)
        ImageView ivDeleteDishes;
        @BindView(R.id.iv_add_dishes)
        ImageView ivAddDishes;
        @BindView(R.id.rl_dishes_assist_num)
        RelativeLayout rlDishesAssistNum;
        @BindView(R.id.tv_dishes_assist_num)
        TextView tvDishesAssistNum;
        @BindView(R.id.et_dishes_assist_num)
        EditText etDishesAssistNum;
        @BindView(R.id.iv_delete_dishes_assist_num)
        ImageView ivDeleteDishesAssistNum;
        @BindView(R.id.iv_add_dishes_assist_num)
        ImageView ivAddDishesAssistNum;
        @BindView(R.id.et_dishes_requirement)
        EditText etDishesRequirement;
        @BindView(R.id.bt_make_method)
        Button btMakeMethod;
        @BindView(R.id.tv_addPrice)
        TextView tvAddPrice;

        ContentViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; every listener below depends on them being set first.
            ButterKnife.bind(this, itemView);
            ContentViewHolder holder = this;
            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, holder.getAdapterPosition());
                }
            });

            // When the quantity field loses focus, the row is rebound from its model, replacing
            // what was typed with the model's value, for example an empty field for a quantity of
            // 0.
            etDishesNum.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    // 失去焦点后刷新当前项
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(position);
                    }
                }
            });
            etDishesNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newContent = s.toString().trim();
                    // Text starting with "." is cleared; the setText re-enters this watcher with
                    // empty text, which is then reported as "0".
                    if (newContent.startsWith(".")) {
                        etDishesNum.setText("");
                        etDishesNum.setTag(false);
                        return;
                    }

                    boolean inputFromBtn = (boolean) etDishesNum.getTag();
                    if (TextUtils.isEmpty(newContent)) {
                        newContent = "0";
                    } else if (!inputFromBtn) {
                        // Typed values above 9999.99 lose their last character. For example,
                        // "99999" becomes "9999", and the setText runs this watcher again with the
                        // shorter text, which passes.
                        if (Double.valueOf(newContent) > 9999.99) {
                            newContent = newContent.substring(0, newContent.length() - 1);
                            etDishesNum.setText(newContent);
                            etDishesNum.setTag(false);
                            return;
                        }

                        // Keeps at most two decimals: for "12.345" the point is at index 2 and
                        // diff is 6 - 2 = 4 > 3, so the text becomes "12.34". Text without a point
                        // gives index -1 and is left alone.
                        int indexOfPoint = newContent.indexOf(".");
                        int diff = newContent.length() - indexOfPoint;
                        if (indexOfPoint > 0 && diff > 3) {
                            newContent = newContent.substring(0, indexOfPoint + 3);
                            etDishesNum.setText(newContent);
                            etDishesNum.setTag(false);
                            return;
                        }
                    }
                    if (mOnDishesNumInputListener != null) {
                        // Button-driven changes reach here without the range and decimal checks;
                        // the tag is reset afterwards so the next change counts as typed unless a
                        // button sets it again.
                        mOnDishesNumInputListener.onDishesNumInput(getAdapterPosition(), newContent, inputFromBtn);
                    }
                    etDishesNum.setTag(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            etDishesAssistNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newContent = s.toString().trim();
                    if (newContent.startsWith(".")) {
                        etDishesAssistNum.setText("");
                        etDishesAssistNum.setTag(false);
                        return;
                    }

                    boolean inputFromBtn = (boolean) etDishesAssistNum.getTag();
                    if (TextUtils.isEmpty(newContent)) {
                        newContent = "0";
                    } else if (!inputFromBtn) {
                        // Same limits as the quantity field: values above 9999.99 drop their last
                        // character, and more than two decimals are cut back to two.
                        if (Double.valueOf(newContent) > 9999.99) {
                            newContent = newContent.substring(0, newContent.length() - 1);
                            etDishesAssistNum.setText(newContent);
                            etDishesAssistNum.setTag(false);
                            return;
                        }

                        int indexOfPoint = newContent.indexOf(".");
                        int diff = newContent.length() - indexOfPoint;
                        if (indexOfPoint > 0 && diff > 3) {
                            newContent = newContent.substring(0, indexOfPoint + 3);
                            etDishesAssistNum.setText(newContent);
                            etDishesAssistNum.setTag(false);
                            return;
                        }
                    }
                    // Unlike the quantity field, the assist number is stored straight into the
                    // model at the holder's current position, with empty text stored as 0.
                    PreOrderDishesClassifyResModel.DishesPackageDetailModel model =
                            mPreOrderDishesDetailList.get(getAdapterPosition());
                    model.setAssistNumber(Double.valueOf(newContent));
                    etDishesAssistNum.setTag(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Minus sets the button tag, then lowers the quantity by one. A result of 0 or less
            // clears the field, for example "0.5" becomes empty, while "2.5" becomes "1.5" with
            // the cursor moved to the end.
            ivDeleteDishes.setOnClickListener(v -> {
                etDishesNum.setTag(true);
                String dishesNum = etDishesNum.getText().toString().trim();
                if (!TextUtils.isEmpty(dishesNum)) {
                    Double num = Double.valueOf(dishesNum);
                    num--;
                    if (num <= 0) {
                        etDishesNum.setText("");
                    } else {
                        dishesNum = TextFormatUtil.formatDoubleNoZero(num);
                        etDishesNum.setText(dishesNum);
                        etDishesNum.setSelection(dishesNum.length());
                    }
                }
            });

            // Plus raises the quantity by one while the result stays at or below 9999.99, and an
            // empty field becomes "1". When the limit would be passed, the text is not changed, so
            // the tag is reset here because no watcher call will reset it.
            ivAddDishes.setOnClickListener(v -> {
                etDishesNum.setTag(true);
                String dishesNum = etDishesNum.getText().toString().trim();
                if (!TextUtils.isEmpty(dishesNum)) {
                    Double num = Double.valueOf(dishesNum);
                    num++;
                    if (num <= 9999.99) {
                        dishesNum = TextFormatUtil.formatDoubleNoZero(num);
                        etDishesNum.setText(dishesNum);
                        etDishesNum.setSelection(dishesNum.length());
                    } else {
                        etDishesNum.setTag(false);
                    }
                } else {
                    etDishesNum.setText("1");
                    etDishesNum.setSelection(1);
                }
            });

            // Minus on the assist number works like the quantity minus, except that a result of 0
            // or less shows "0" instead of an empty field.
            ivDeleteDishesAssistNum.setOnClickListener(v -> {
                etDishesAssistNum.setTag(true);
                String dishesNum = etDishesAssistNum.getText().toString().trim();
                if (!TextUtils.isEmpty(dishesNum)) {
                    Double num = Double.valueOf(dishesNum);
                    num--;
                    if (num <= 0) {
                        etDishesAssistNum.setText("0");
                    } else {
                        dishesNum = TextFormatUtil.formatDoubleNoZero(num);
                        etDishesAssistNum.setText(dishesNum);
                        etDishesAssistNum.setSelection(dishesNum.length());
                    }
                }
            });

            // Plus on the assist number follows the same rules and limit as the quantity plus.
            ivAddDishesAssistNum.setOnClickListener(v -> {
                etDishesAssistNum.setTag(true);
                String dishesNum = etDishesAssistNum.getText().toString().trim();
                if (!TextUtils.isEmpty(dishesNum)) {
                    Double num = Double.valueOf(dishesNum);
                    num++;
                    if (num <= 9999.99) {
                        dishesNum = TextFormatUtil.formatDoubleNoZero(num);
                        etDishesAssistNum.setText(dishesNum);
                        etDishesAssistNum.setSelection(dishesNum.length());
                    } else {
                        etDishesAssistNum.setTag(false);
                    }
                } else {
                    etDishesAssistNum.setText("1");
                    etDishesAssistNum.setSelection(1);
                }
            });

            etDishesRequirement.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag holds the model set in onBindViewHolder; every edit, including the
                    // bind-time setText, writes the full remark text into it.
                    if (etDishesRequirement.getTag() != null) {
                        PreOrderDishesClassifyResModel.DishesPackageDetailModel model = (PreOrderDishesClassifyResModel.DishesPackageDetailModel) etDishesRequirement.getTag();
                        model.setMenuRemark(s.toString());
                    }
                }
            });

            btMakeMethod.setOnClickListener(v -> {
                // The tag holds the model only when the button was bound with a non-zero dishes
                // source.
                if (mOnMakeMethodClickListener != null && v.getTag() != null) {
                    mOnMakeMethodClickListener.onClick(v, (PreOrderDishesClassifyResModel.DishesPackageDetailModel) v.getTag());
                }
            });
        }
    }

    /**
     * Current data is provided for method
     *
     * @param position the position number of the current data
     * @return the current item when return,if the position = -1 or is out of range,
     * return:null
     */
    public PreOrderDishesClassifyResModel.DishesPackageDetailModel getItem(int position) {
        if (position == -1) {
            return null;
        }

        return position < mPreOrderDishesDetailList.size() ?
                mPreOrderDishesDetailList.get(position) : null;
    }

    /**
     * Affects rows bound after this call; rows already on screen keep their state until rebound.
     */
    public void setDishesSource(int module) {
        mDishesSource = module;
    }

    public void setOnMakeMethodClickListener(OnMakeMethodClickListener listener){
        mOnMakeMethodClickListener = listener;
    }
}
