/*
 * Backs a scrolling grid in which each column is a day, each row is a table, and each cell shows
 * that table's lunch and dinner status badges for that day. The base adapter holds the topData,
 * leftData and majorData lists, and the getters below expose them. The library asks for view
 * holders per region (top headers, left headers, cells, top-left corner) and then binds items
 * fetched by position. Cell binding sorts each day item's meal entries into a lunch or dinner
 * container. It then draws one, two or three badges through BanquetUtils.setStatus.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.data.model.place.BanquetDataYearModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.view.type_text.TypeTextView;
import com.pelvatix.dingduoduo.util.DrawableUtils;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

/**
 * Type arguments in order: the column header item (a day), the row header item (a table) and the
 * cell item, which reuses the day model.
 */
public class ExcelPanelAdapter extends BaseExcelPanelAdapter<BanquetDataDayModel.DataDTO.ResModelsDTO, BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO, BanquetDataDayModel.DataDTO.ResModelsDTO> {

    private static final int SHAPE_WIDTH = 13;
    private Fragment mFragment;
    private Context mContext;
    /**
     * Cached so that onCreateTopLeftView inflates the corner view once and returns the same
     * instance on later calls.
     */
    private View mLeftTopView;

    public List<BanquetDataDayModel.DataDTO.ResModelsDTO> getTopData() {
        return topData;
    }

    public List<BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO> getLeftData() {
        return leftData;
    }

    public List<List<BanquetDataDayModel.DataDTO.ResModelsDTO>> getMajorData() {
        return majorData;
    }

    public ExcelPanelAdapter(Fragment fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // adapter must be built after attachment.
        super(fragment.requireContext());
        mContext = fragment.requireContext();
        mFragment = fragment;
    }



    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params declared in the XML are not
        // applied to the cell.
        View cell = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_banquet_year_data, null);
        return new BanquetYearDataViewHolder(cell);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vPosition, int hPosition) {
        BanquetDataDayModel.DataDTO.ResModelsDTO majorItem = getMajorItem(vPosition, hPosition);
        setMajorView((BanquetYearDataViewHolder) holder, majorItem);
    }

    // 此为绑定数据的方法；
    private void setMajorView(BanquetYearDataViewHolder holder, BanquetDataDayModel.DataDTO.ResModelsDTO majorItem) {
        // 这个个 majorItem 是日期数据
        List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO> mealTimeTypeBoardItemList =
                majorItem.getMealTimeTypeBoardItemList();
        // Holders are recycled, so both containers are cleared and their click listeners removed
        // first. Without this, badges and listeners from a previously bound day would stay on meal
        // slots that have no data now.
        holder.mFlLunchContainer.removeAllViews();
        holder.mFlLunchContainer.setOnClickListener(null);
        holder.mFlDinnerContainer.removeAllViews();
        holder.mFlDinnerContainer.setOnClickListener(null);
        for (int i = 0; i < mealTimeTypeBoardItemList.size(); i++) {
            BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO mealTimeTypeBoardItemListDTO =
                    mealTimeTypeBoardItemList.get(i);

            // A null or empty result skips the entry, leaving that container empty and not
            // clickable.
            List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> banquetTypeBoardItemListDTOS =
                    BanquetUtils.transformData(mealTimeTypeBoardItemListDTO.getBanquetTypeBoardItemList());

            if (banquetTypeBoardItemListDTOS == null || banquetTypeBoardItemListDTOS.isEmpty()) {
                continue;
            }

            FrameLayout container = null;
            // Only meal type ID 2 (lunch container) and ID 3 (dinner container) are drawn; entries
            // with any other ID are skipped.
            if (mealTimeTypeBoardItemListDTO.getMealTimeTypeID() == 2) {
                container = holder.mFlLunchContainer;
            } else if (mealTimeTypeBoardItemListDTO.getMealTimeTypeID() == 3) {
                container = holder.mFlDinnerContainer;
            }

            if (container == null) {
                continue;
            }
            // If two entries carry the same meal type ID, the later one clears and replaces the
            // badges of the earlier one.
            container.removeAllViews();

            // The lambda captures this iteration's entry, so tapping the container shows the
            // details for that meal slot.
            container.setOnClickListener(v -> BanquetUtils.showMealTypeDetails(mealTimeTypeBoardItemListDTO, mFragment));


            // Only sizes 1 to 3 draw badges; with four or more entries the container gets no views
            // but keeps the click listener set above.
            int size = banquetTypeBoardItemListDTOS.size();

            if (size == 1) {
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO itemListDTO = banquetTypeBoardItemListDTOS.get(0);
                TypeTextView typeTextView = new TypeTextView(mContext);
                typeTextView.setTextColor(Color.WHITE);
                typeTextView.setGravity(Gravity.CENTER);
                typeTextView.setTextSize(12);
                // A single entry gets one larger badge: a 26dp square centred in the container
                // with 12sp text.
                int dp = (int) ScreenUtil.dpToPx(26);
                container.addView(typeTextView, new FrameLayout.LayoutParams(dp, dp,android.view.Gravity.CENTER));


                BanquetUtils.setStatus(typeTextView, itemListDTO.getStatus(), itemListDTO.getBanquetTypeIcon(), itemListDTO.getCount(),
                        false);
            } else if (size == 2) {
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO itemListDTO = banquetTypeBoardItemListDTOS.get(0);
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO itemListDTO2 = banquetTypeBoardItemListDTOS.get(1);

                // Two entries become two 13dp badges in a horizontal LinearLayout, centred as a
                // group, with a 2dp gap before the second badge.
                LinearLayout ll = new LinearLayout(mContext);
                FrameLayout.LayoutParams flLlayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                flLlayoutParams.gravity = android.view.Gravity.CENTER;
                ll.setLayoutParams(flLlayoutParams);
                container.addView(ll);

                TypeTextView tvShape01 = andGetTextViewF(ll, 13, 13);
                BanquetUtils.setStatus(tvShape01, itemListDTO.getStatus(), itemListDTO.getBanquetTypeIcon(), itemListDTO.getCount(),
                        false);
                TypeTextView tvShape02 = andGetTextViewF(ll, 13, 13);
                // The cast works because addView replaces the FrameLayout params from
                // andGetTextViewF with LinearLayout params, since the parent does not accept the
                // original type.
                LinearLayout.LayoutParams llLayoutParams = (LinearLayout.LayoutParams) tvShape02.getLayoutParams();
                llLayoutParams.leftMargin = (int) ScreenUtil.dpToPx(2);
                BanquetUtils.setStatus(tvShape02, itemListDTO2.getStatus(), itemListDTO2.getBanquetTypeIcon(), itemListDTO2.getCount(),
                        false);

            } else if (size == 3) {
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO itemListDTO = banquetTypeBoardItemListDTOS.get(0);
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO itemListDTO2 = banquetTypeBoardItemListDTOS.get(1);
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO itemListDTO3 = banquetTypeBoardItemListDTOS.get(2);

                // Three entries are placed in a RelativeLayout: two badges side by side, with the
                // third below them.
                RelativeLayout ll = new RelativeLayout(mContext);
                FrameLayout.LayoutParams flLlayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                flLlayoutParams.gravity = android.view.Gravity.CENTER;
                ll.setLayoutParams(flLlayoutParams);
                container.addView(ll);

                // The fixed view IDs let the RIGHT_OF and BELOW rules find their anchor. Those
                // rules are resolved only among this RelativeLayout's own children, so the same
                // IDs in other cells do not clash.
                TypeTextView tvShape01 = andGetTextViewR(ll,R.id.tv_shape01 ,13, 13);
                BanquetUtils.setStatus(tvShape01, itemListDTO.getStatus(), itemListDTO.getBanquetTypeIcon(), itemListDTO.getCount(),
                        false);
                TypeTextView tvShape02 = andGetTextViewR(ll,R.id.tv_shape02 ,13, 13);
                RelativeLayout.LayoutParams llLayoutParams = (RelativeLayout.LayoutParams) tvShape02.getLayoutParams();
                llLayoutParams.leftMargin = (int) ScreenUtil.dpToPx(2);
                // Anchors the second badge to the right of the first, which keeps the default
                // top-left position.
                llLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_shape01);
                BanquetUtils.setStatus(tvShape02, itemListDTO2.getStatus(), itemListDTO2.getBanquetTypeIcon(), itemListDTO2.getCount(),
                        false);

                // 添加第三个TypeTextView到RelativeLayout中，并指定其位置在第一个视图的下方中央
                TypeTextView tvShape03 = andGetTextViewR(ll,R.id.tv_shape03 ,13, 13);
                RelativeLayout.LayoutParams paramsTv3 = (RelativeLayout.LayoutParams) tvShape03.getLayoutParams();
                paramsTv3.addRule(RelativeLayout.BELOW, R.id.tv_shape01);
                paramsTv3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                paramsTv3.topMargin = (int) ScreenUtil.dpToPx(2);
                BanquetUtils.setStatus(tvShape03, itemListDTO3.getStatus(), itemListDTO3.getBanquetTypeIcon(), itemListDTO3.getCount(),
                        false);
            }
        }
    }

    /**
     * 设置tiptext  layout 的宽高 单位dp
     * @param width 宽度
     * @param height 高度
     */
    private TypeTextView andGetTextViewF(ViewGroup viewGroup, int width, int height) {
        TypeTextView view = new TypeTextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(8);
        view.setRadius((int) ScreenUtil.dpToPx(2));
        viewGroup.addView(view, new FrameLayout.LayoutParams((int) ScreenUtil.dpToPx(width),
                (int) ScreenUtil.dpToPx(height),android.view.Gravity.CENTER));
        return view;
    }
    /**
     * Same badge as andGetTextViewF but with RelativeLayout params and the given view ID, which
     * the sibling badges' position rules point to.
     */
    private TypeTextView andGetTextViewR(ViewGroup viewGroup,int id, int width, int height) {
        TypeTextView view = new TypeTextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(8);
        view.setRadius((int) ScreenUtil.dpToPx(2));
        view.setId(id);

        // 定义LayoutParams并设置宽度和高度（单位dp）
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) ScreenUtil.dpToPx(width),
                (int) ScreenUtil.dpToPx(height)
        );

        params.addRule(RelativeLayout.BELOW);

        // 将TypeTextView添加到ViewGroup，并应用上面定义的参数
        viewGroup.addView(view, params);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int hPosition) {
        View columnHeader = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_banquet_year_date, null);
        return new BanquetYearDateViewHolder(columnHeader);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int hPosition) {
        // Binds a column header: day number, lunar day, and optional colour marks for the day,
        // lunch and dinner.
        BanquetDataDayModel.DataDTO.ResModelsDTO topItem = getTopItem(hPosition);

        BanquetYearDateViewHolder viewHolder = ((BanquetYearDateViewHolder) holder);
        String date = String.valueOf(topItem.getStatDate());
        // Shows the last two characters of the statDate string as the day. This requires the value
        // to have at least two characters, or substring throws.
        String day = date.substring(date.length() - 2);
        viewHolder.mtvDay.setText(day);
        String lunarDate = TimeUtil.getLunarDate(date);
        // Lunar strings of four or more characters are cut to their last two characters; shorter
        // ones are shown whole.
        if (lunarDate.length() >= 4) {
            viewHolder.mtvLunarDay.setText(lunarDate.substring(lunarDate.length() - 2));
        } else {
            viewHolder.mtvLunarDay.setText(lunarDate);
        }

        CalendarGooddaysResModel.Goodday goodday = topItem.getGoodday();

        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
        // the server colours must be in a form it accepts.
        if (goodday != null && goodday.getDaySetting() != null) {
            ((BanquetYearDateViewHolder) holder).mtvDay.setTextColor(Color.parseColor(goodday.getDaySetting().getColour()));
            ((BanquetYearDateViewHolder) holder).mtvLunarDay.setTextColor(Color.parseColor(goodday.getDaySetting().getColour()));
        } else {
            ((BanquetYearDateViewHolder) holder).mtvDay.setTextColor(mContext.getResources().getColor(R.color.theme_text_666));
            ((BanquetYearDateViewHolder) holder).mtvLunarDay.setTextColor(mContext.getResources().getColor(R.color.theme_text_666));
        }
        // Missing marks are set INVISIBLE rather than GONE, so the mark keeps its space and the
        // header layout stays the same whether or not a mark is shown.
        if (goodday != null && goodday.getLunchSetting() != null) {
            ((BanquetYearDateViewHolder) holder).mvLunchGoodDay.setVisibility(View.VISIBLE);
            ((BanquetYearDateViewHolder) holder).mvLunchGoodDay.setBackground(DrawableUtils.getRoundRectDrawable(ScreenUtil.dpToPx(1),
                    Color.parseColor(goodday.getLunchSetting().getColour())));
        } else {
            ((BanquetYearDateViewHolder) holder).mvLunchGoodDay.setVisibility(View.INVISIBLE);
        }
        if (goodday != null && goodday.getDinnerSetting() != null) {
            ((BanquetYearDateViewHolder) holder).mvDinnerGoodDay.setVisibility(View.VISIBLE);
            ((BanquetYearDateViewHolder) holder).mvDinnerGoodDay.setBackground(DrawableUtils.getRoundRectDrawable(ScreenUtil.dpToPx(1),
                    Color.parseColor(goodday.getDinnerSetting().getColour())));
        } else {
            ((BanquetYearDateViewHolder) holder).mvDinnerGoodDay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int vPosition) {
        View columnHeader = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_banquet_year_area, null);

        BanquetYearAreaViewHolder leftViewHolder = new BanquetYearAreaViewHolder(columnHeader);
        // Row headers get explicit WRAP_CONTENT params, because inflating with a null parent
        // leaves the root view without any.
        leftViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return leftViewHolder;
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int vPosition) {
        // Shows the table name plus its guest limits, formatted from the minimum and maximum
        // people counts.
        BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO leftItem = getLeftItem(vPosition);

        ((BanquetYearAreaViewHolder) holder).mtvTable.setText(leftItem.getTableName());
        ((BanquetYearAreaViewHolder) holder).mtvTableLimits.setText(String.format(mContext.getResources().getString(R.string.table_limits),
                leftItem.getPeopleMin(), leftItem.getPeopleMax()));
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated lazily on the first call and reused afterwards.
        if (mLeftTopView == null) {
            mLeftTopView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_banquet_year_panel_title, null);
        }
        return mLeftTopView;
    }
}
