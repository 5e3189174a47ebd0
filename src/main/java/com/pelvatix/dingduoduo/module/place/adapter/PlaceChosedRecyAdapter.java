/*
 * Shows chosen place orders in a RecyclerView, one row per order. Each row holds the place type
 * name, the arrival date with its time span, a layout label with a matching icon, and an editable
 * head count. The whole list is replaced through setChosedPlaceOrderList, which redraws every row.
 * Each row holder passes three events to listeners the caller registers: taps on the row, taps on
 * the layout area, and changes to the head count. Events for a listener that is not set are
 * skipped.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.PlaceOrderListModel.PlaceOrderModel;
import com.pelvatix.data.model.place.PlaceOrderListModel.PlaceTimeModel;
import com.pelvatix.data.model.place.PlaceOrderListModel.PlaceTypeModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceChosedRecyAdapter extends RecyclerView.Adapter<PlaceChosedRecyAdapter.ContentViewHolder> {

    /**
     * Starts as an empty list, so the row count is zero before any list is set.
     */
    private List<PlaceOrderModel> mChosedPlaceOrderList = new ArrayList<>();

    private Context mContext;

    private LayoutInflater mInflater;

    private OnRecyItemClickListener mOnItemClickedListener;

    private OnPlaceLayoutChangeListener mOnPlaceLayoutChangeListener;

    public PlaceChosedRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener OnItemClickedListener) {
        this.mOnItemClickedListener = OnItemClickedListener;
    }

    public void setOnPlaceLayoutClickListener(OnPlaceLayoutChangeListener listener) {
        this.mOnPlaceLayoutChangeListener = listener;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear after the next notify.
     * The list must not be null, because getItemCount calls size on it.
     */
    public void setChosedPlaceOrderList(List<PlaceOrderModel> orderList) {
        this.mChosedPlaceOrderList = orderList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. The parent is
        // passed only so the row layout's layout params take effect.
        View itemView = mInflater.inflate(R.layout.item_place_create_chosed_list, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // Both nested models are used without null checks, so every order in the list needs a type
        // model and a time model.
        PlaceOrderModel orderModel = mChosedPlaceOrderList.get(position);
        PlaceTypeModel placeTypeModel = orderModel.getPlaceTypeModel();
        PlaceTimeModel placeTimeModel = orderModel.getPlaceTimeModel();
        holder.tvPlaceTypeName.setText(TextUtils.isEmpty(placeTypeModel.getFieldName())?"":placeTypeModel.getFieldName());
        holder.tvPlaceOrderTime.setText(TimeUtil.getDateTextWithTimeSpan(String.valueOf(orderModel.getArriveDate()),placeTimeModel.getBeginTime(),placeTimeModel.getEndTime()));
        String placeLayoutname = placeTypeModel.getFieldLayout();
        // Holders are reused across positions, so the label and its icon are cleared first.
        // Otherwise a row without a layout name would keep the previous row's text and icon. The
        // padding of 10 is in pixels.
        holder.tvPlaceLayout.setText("");
        holder.tvPlaceLayout.setCompoundDrawables(null,null,null,null);
        holder.tvPlaceLayout.setCompoundDrawablePadding(10);
        if (!TextUtils.isEmpty(placeTypeModel.getFieldLayout())) {
            if (!TextUtils.isEmpty(placeLayoutname)) {
                holder.tvPlaceLayout.setText(placeLayoutname);
                // The juchangshi icon is the fallback, so a name that matches none of the six
                // captions below still gets this icon.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_juchangshi_g);
                // Names are matched against string resources, so the comparison follows the
                // captions of the current locale. For example, a name equal to
                // caption_place_layout_name_kezhuo selects the kezhuoshi icon.
                if (placeLayoutname.equals(getStringRes(R.string.caption_place_layout_name_juchang))) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_juchangshi_g);
                } else if (placeLayoutname.equals(getStringRes(R.string.caption_place_layout_name_kezhuo))) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_kezhuoshi_g);
                } else if (placeLayoutname.equals(getStringRes(R.string.caption_place_layout_name_yugu))) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_yugushi_g);
                } else if (placeLayoutname.equals(getStringRes(R.string.caption_place_layout_name_uzi))) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_uxingshi_g);
                } else if (placeLayoutname.equals(getStringRes(R.string.caption_place_layout_name_huizi))) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_huixingshi_g);
                } else if (placeLayoutname.equals(getStringRes(R.string.caption_place_layout_name_yanhui))) {
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_yanhuishi_g);
                }
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // setCompoundDrawables draws with the bounds set just before, sized to the
                // drawable's minimum width and height. The icon is placed to the left of the
                // label.
                holder.tvPlaceLayout.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.tvPlaceLayout.setText("");
                holder.tvPlaceLayout.setCompoundDrawables(null, null, null, null);
            }
        }
        // setText also fires this holder's TextWatcher, so the people listener is called during
        // binding with the stored count, not only when the user edits it.
        holder.etPlaceLayoutPeoples.setText(String.valueOf(placeTypeModel.getPeoples()));
        // Moves the cursor to the end of the count. For example, a count of 12 gives the text "12"
        // and cursor position 2.
        holder.etPlaceLayoutPeoples.setSelection(String.valueOf(placeTypeModel.getPeoples()).length());
    }

    @Override
    public int getItemCount() {
        return mChosedPlaceOrderList.size();
    }

    /**
     * Listeners are attached once, when the holder is created, not on every bind, so they always
     * read the position at event time.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_place_type_name)
        TextView tvPlaceTypeName;

        @BindView(R.id.tv_place_order_time)
        TextView tvPlaceOrderTime;

        @BindView(R.id.rl_place_layout)
        RelativeLayout rlPlaceLayout;

        @BindView(R.id.tv_place_layout)
        TextView tvPlaceLayout;

        @BindView(R.id.et_place_layout_peoples)
        EditText etPlaceLayoutPeoples;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                if (getAdapter().mOnItemClickedListener != null) {
                    // The position is read when the click happens, so it follows moves in the
                    // list. It is RecyclerView.NO_POSITION (-1) when the holder has no current
                    // adapter position, and it is passed on unchanged.
                    getAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });

            rlPlaceLayout.setOnClickListener(v -> {
                if (getAdapter().mOnPlaceLayoutChangeListener != null) {
                    getAdapter().mOnPlaceLayoutChangeListener.onOnPlaceLayoutClick(v, getAdapterPosition());
                }
            });

            etPlaceLayoutPeoples.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (mOnPlaceLayoutChangeListener != null) {
                        // The trimmed text is passed as a string and is not parsed, and empty or
                        // blank text becomes "0". For example, " 5 " gives "5" and "" gives "0".
                        mOnPlaceLayoutChangeListener.onOnPLaceLayoutPeopleChanged(TextUtils.isEmpty(charSequence.toString().trim())? "0" : charSequence.toString().trim(), getAdapterPosition());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        private PlaceChosedRecyAdapter getAdapter() {
            return PlaceChosedRecyAdapter.this;
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list, such as -1.
     */
    public PlaceOrderModel getItem(int position){
        return mChosedPlaceOrderList.get(position);
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    /**
     * Implemented by the caller to react to head-count edits and layout-area taps in a row, each
     * with that row's adapter position.
     */
    public interface OnPlaceLayoutChangeListener {

        void onOnPLaceLayoutPeopleChanged(String people, int position);

        void onOnPlaceLayoutClick(View view, int position);
    }
}
