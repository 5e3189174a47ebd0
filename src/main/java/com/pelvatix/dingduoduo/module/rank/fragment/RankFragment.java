/*
 * Shows a ranking screen with three podium slots and a scrolling list for the remaining entries,
 * fed by RankPersenter. The selected tab, the date-type filter and the custom date range are held
 * in fields. Every change to any of them funnels into requestRank, which picks the presenter call
 * from the tab. The presenter answers through the RankView callbacks onSalesRank and onBookerRank,
 * which fill the podium and rebuild the list adapter each time. initData gates all of this on the
 * cached login user's module permissions, so it needs the views bound and the presenter created
 * first.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.rank.BookerRankListModel;
import com.pelvatix.data.model.rank.SalesRankListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TabLayoutUtil;
import com.pelvatix.dingduoduo.module.rank.adapter.BookerRankAdapter;
import com.pelvatix.dingduoduo.module.rank.adapter.SalesRankAdapter;
import com.pelvatix.dingduoduo.module.rank.persenter.RankPersenter;
import com.pelvatix.dingduoduo.module.rank.view.RankView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own RankView and date-picker listener, so the presenter and the picker call back
 * into the same instance whose fields hold the current query.
 */
public class RankFragment extends BaseFragment implements HasPresenter<RankPersenter>, RankView,
        TimePickerView.OnTimeSelectListener{
    @BindView(R.id.tl_rank)
    TabLayout tlRank;
    @BindView(R.id.rg_date_type)
    RadioGroup rgDateType;
    @BindView(R.id.ll_custom_date)
    LinearLayout llCustomeDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.tv_letter_two)
    TextView tvLetterTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_phone_two)
    TextView tvPhoneTwo;
    @BindView(R.id.tv_order_two)
    TextView tvOrderTwo;

    @BindView(R.id.tv_letter_one)
    TextView tvLetterOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_phone_one)
    TextView tvPhoneOne;
    @BindView(R.id.tv_order_one)
    TextView tvOrderOne;

    @BindView(R.id.tv_letter_three)
    TextView tvLetterThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.tv_phone_three)
    TextView tvPhoneThree;
    @BindView(R.id.tv_order_three)
    TextView tvOrderThree;

    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.btn_cover)
    Button btCover;

    /**
     * Built lazily by initTimePicker on the first date tap and reused for both bounds; mSelectDate
     * tells onTimeSelect which bound a pick belongs to.
     */
    TimePickerView pvTime;



    private RankPersenter mPersenter;
    /**
     * Query kind sent to the presenter: 1, 2, 3 or 4 from the week, month, all and custom-date
     * radio buttons; it starts at 1, the week value.
     */
    private int mQueryType = 1;
    /**
     * Range bounds as yyyyMMdd strings; both stay null until initDate first runs, and requestRank
     * passes them even for the non-custom query types.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Mirrors the selected tab: 0 and 2 request sales ranks with 0 or 1 as the second argument,
     * and 1 requests booker ranks.
     */
    private int mTabPosition = 0;
    private int mSelectDate = 0;  //默认0选择起始日期，1选择结束日期


    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter must exist before initView, because initView ends in initData, which can
        // call requestRank and therefore mPersenter.
        initPersenter();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_rank, container, false);
        // Binding before initView fills the @BindView fields that initView and initData read; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initPersenter() {
        mPersenter = new RankPersenter();
        mPersenter.setView(this);
    }

    private void initView() {
        TabLayoutUtil.setIndicator(tlRank, 15, 15);
        // A newly inflated TabLayout starts on tab 0, so the position follows it.
        mTabPosition = 0;
        // Selecting a tab, whether by the user or by the select() call in initData, stores its
        // position and refetches; reselecting the current tab does nothing.
        tlRank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabPosition = tab.getPosition();
                requestRank();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each date-type choice sets mQueryType, shows the custom date row only for the custom
        // option, and refetches.
        rgDateType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_week:
                    mQueryType = 1;
                    llCustomeDate.setVisibility(View.GONE);
                    requestRank();
                    break;
                case R.id.rb_month:
                    mQueryType = 2;
                    llCustomeDate.setVisibility(View.GONE);
                    requestRank();
                    break;
                case R.id.rb_all:
                    mQueryType = 3;
                    llCustomeDate.setVisibility(View.GONE);
                    requestRank();
                    break;
                case R.id.rb_custom_date:
                    mQueryType = 4;
                    llCustomeDate.setVisibility(View.VISIBLE);
                    // initDate runs before the request, so the first switch to custom sends a
                    // filled range instead of null bounds.
                    initDate();
                    requestRank();
                    break;
                default:
                    break;
            }
        });

        rvRank.setLayoutManager(new LinearLayoutManager(getContext()));

        initData();
    }

    /**
     * Seeds the custom range only once: after the first call mStartDate is non-null, so later
     * switches back to custom keep the user's last picks. The end is today's date from TimeUtil
     * and the start comes from getSystemOldDate with offset -90. If the two fall in different
     * years, the start becomes yyyy0101 of the end's year, so the range stays inside the year the
     * picker allows.
     */
    private void initDate(){
        if (mStartDate == null) {
            mEndDate = TimeUtil.getSystemRealNowTimeString("yyyyMMdd");
            mStartDate = TimeUtil.getSystemOldDate(TimeUtil.getSystemRealNowTimeDate(), -90);
            int year = TimeUtil.getYearByString(mEndDate);
            int year2 = TimeUtil.getYearByString(mStartDate);
            if (year != year2) {
                mStartDate = year + "0101";
            }
            tvStartDate.setText(TimeUtil.getDateTextByFormatTransform(mStartDate, "yyyyMMdd", "yyyy-MM-dd"));
            tvEndDate.setText(TimeUtil.getDateTextByFormatTransform(mEndDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    /**
     * Builds the picker once. Its selectable range runs from January 1 to December 31 of the
     * current year (Calendar months are zero-based, hence 0 and 11), and only the year, month and
     * day wheels are shown.
     */
    private void initTimePicker(){
        if (pvTime == null) {
            Calendar startDate = TimeUtil.getSystemRealNowTimeCalendar();
            Calendar endDate = TimeUtil.getSystemRealNowTimeCalendar();
            int currentYear = TimeUtil.getRealNowTimeYear();
            startDate.set(currentYear, 0, 1);
            endDate.set(currentYear, 11, 31);
            //时间选择器
            pvTime = new TimePickerView.Builder(getContext(), this)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setSubCalSize(15)
                    .setContentSize(18)
                    .setSubmitColor(getResources().getColor(R.color.theme_accent))
                    .setCancelColor(getResources().getColor(R.color.theme_text_light))
                    .setDividerColor(getResources().getColor(R.color.theme_text_light))
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
        }
    }

    /**
     * Applies the login user's rank permission and triggers the first fetch. It returns early when
     * no user is cached or btCover is unbound, as before onCreateView binds or after onDestroyView
     * unbinds. Without permission (getPermissRank not 1), btn_cover is shown, a toast is posted
     * and nothing is requested.
     */
    public void initData() {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if(loginUserBean == null || btCover == null){
            return;
        }
        PersonalMsgModel.ModulePermission modulePermission = loginUserBean.getModulePermission();
        if(modulePermission != null && modulePermission.getPermissRank() == 1){
            btCover.setVisibility(View.GONE);
            // When booker ranks are forbidden, a user on tab 1 is moved to tab 0, and that
            // select() reaches onTabSelected, which performs the request; otherwise the request is
            // made here directly. Either way, the view at index 1 inside the TabLayout's first
            // child is hidden; index 1 is the position requestRank maps to booker ranks.
            if(modulePermission.getPermissNotAllowViewBookerRank() == 1){
                if(mTabPosition == 1) {
                    tlRank.getTabAt(0).select();
                }else {
                    requestRank();
                }
                ((ViewGroup) tlRank.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
            }else {
                ((ViewGroup) tlRank.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);
                // With booker ranks allowed, the view hidden in the other branch is made visible
                // again and the current tab is fetched.
                requestRank();
            }
        }else {
            btCover.setVisibility(View.VISIBLE);
            showToast("该账号无排行榜权限");
        }
    }

    /**
     * Both date labels share one picker: mSelectDate records which bound is being edited, and the
     * picker opens on that bound's current value as parsed by getCalendarByStrDate.
     */
    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                mSelectDate = 0;
                initTimePicker();
                pvTime.setDate(TimeUtil.getCalendarByStrDate(mStartDate));
                pvTime.show();
                break;

            case R.id.tv_end_date:
                mSelectDate = 1;
                initTimePicker();
                pvTime.setDate(TimeUtil.getCalendarByStrDate(mEndDate));
                pvTime.show();
                break;
            default:
                break;
        }
    }


    /**
     * Routes the current filter to the presenter by tab; positions outside 0 to 2 send nothing. It
     * reads the fields at call time, so whatever a listener stored just before the call is what
     * gets sent.
     */
    private void requestRank() {
        switch (mTabPosition) {
            case 0:
                mPersenter.requestSalesRank(mQueryType, 0, mStartDate, mEndDate);
                break;
            case 1:
                mPersenter.requestBookerRank(mQueryType, mStartDate, mEndDate);
                break;
            case 2:
                mPersenter.requestSalesRank(mQueryType, 1, mStartDate, mEndDate);
                break;
            default:
                break;
        }
    }

    @Override
    public RankPersenter getPresenter() {
        return mPersenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onCreateView binds again for any new view, and calling unbind
        // twice on the same binding throws.
        unbinder.unbind();
    }

    /**
     * Fills the three podium slots from the first three entries and hands the entries from index 3
     * onward to a new SalesRankAdapter. With five entries, slots one to three show indices 0 to 2
     * and the list gets 2 rows. With two entries, slot three is cleared and the list is empty. A
     * null or empty list clears every slot, and the adapter is replaced on every call.
     */
    @Override
    public void onSalesRank(int tabPosition, List<SalesRankListModel.SalesRankModel> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            tvLetterOne.setText("");
            tvNameOne.setText("");
            tvPhoneOne.setText("");
            tvOrderOne.setText("");
            tvLetterTwo.setText("");
            tvNameTwo.setText("");
            tvPhoneTwo.setText("");
            tvOrderTwo.setText("");
            tvLetterThree.setText("");
            tvNameThree.setText("");
            tvPhoneThree.setText("");
            tvOrderThree.setText("");
            rvRank.setAdapter(new SalesRankAdapter(tabPosition, new ArrayList<>()));
        } else {
            SalesRankListModel.SalesRankModel salesRankModelOne = dataList.get(0);
            // The avatar letter is the first character of the name; an empty or null name clears
            // both letter and name, but the phone and order text are still set.
            if (TextUtils.isEmpty(salesRankModelOne.getShopUserName())) {
                tvLetterOne.setText("");
                tvNameOne.setText("");
            } else {
                tvLetterOne.setText(salesRankModelOne.getShopUserName().substring(0, 1));
                tvNameOne.setText(salesRankModelOne.getShopUserName());
            }
            tvPhoneOne.setText(salesRankModelOne.getMobile());
            // The order line is the count, then the 单 ￥ literal, then the sales amount; for
            // example, 12 and 3400 give "12单 ￥3400".
            tvOrderOne.setText(salesRankModelOne.getOrderCount() + "单 ￥" + salesRankModelOne.getSalesAmount());
            if (dataList.size() > 1) {
                SalesRankListModel.SalesRankModel salesRankModelTwo = dataList.get(1);
                if (TextUtils.isEmpty(salesRankModelTwo.getShopUserName())) {
                    tvLetterTwo.setText("");
                    tvNameTwo.setText("");
                } else {
                    tvLetterTwo.setText(salesRankModelTwo.getShopUserName().substring(0, 1));
                    tvNameTwo.setText(salesRankModelTwo.getShopUserName());
                }
                tvPhoneTwo.setText(salesRankModelTwo.getMobile());
                tvOrderTwo.setText(salesRankModelTwo.getOrderCount() + "单 ￥" + salesRankModelTwo.getSalesAmount());
            } else {
                tvLetterTwo.setText("");
                tvNameTwo.setText("");
                tvPhoneTwo.setText("");
                tvOrderTwo.setText("");
                tvLetterThree.setText("");
                tvNameThree.setText("");
                tvPhoneThree.setText("");
                tvOrderThree.setText("");
                rvRank.setAdapter(new SalesRankAdapter(tabPosition, new ArrayList<>()));
            }
            if (dataList.size() > 2) {
                SalesRankListModel.SalesRankModel salesRankModelThree = dataList.get(2);
                if (TextUtils.isEmpty(salesRankModelThree.getShopUserName())) {
                    tvLetterThree.setText("");
                    tvNameThree.setText("");
                } else {
                    tvLetterThree.setText(salesRankModelThree.getShopUserName().substring(0, 1));
                    tvNameThree.setText(salesRankModelThree.getShopUserName());
                }
                tvPhoneThree.setText(salesRankModelThree.getMobile());
                tvOrderThree.setText(salesRankModelThree.getOrderCount() + "单 ￥" + salesRankModelThree.getSalesAmount());

                // subList(3, size) is a view backed by dataList rather than a copy; with exactly
                // three entries it is empty.
                rvRank.setAdapter(new SalesRankAdapter(tabPosition, dataList.subList(3, dataList.size())));
            } else {
                tvLetterThree.setText("");
                tvNameThree.setText("");
                tvPhoneThree.setText("");
                tvOrderThree.setText("");
                rvRank.setAdapter(new SalesRankAdapter(tabPosition, new ArrayList<>()));
            }
        }
    }

    @Override
    public void onBookerRank(List<BookerRankListModel.BookerRankModel> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            tvLetterOne.setText("");
            tvNameOne.setText("");
            tvPhoneOne.setText("");
            tvOrderOne.setText("");
            tvLetterTwo.setText("");
            tvNameTwo.setText("");
            tvPhoneTwo.setText("");
            tvOrderTwo.setText("");
            tvLetterThree.setText("");
            tvNameThree.setText("");
            tvPhoneThree.setText("");
            tvOrderThree.setText("");
            rvRank.setAdapter(new BookerRankAdapter(new ArrayList<>()));
        } else {
            BookerRankListModel.BookerRankModel salesRankModelOne = dataList.get(0);
            if (TextUtils.isEmpty(salesRankModelOne.getBookerName())) {
                tvLetterOne.setText("");
                tvNameOne.setText("");
            } else {
                tvLetterOne.setText(salesRankModelOne.getBookerName().substring(0, 1));
                tvNameOne.setText(salesRankModelOne.getBookerName());
            }
            tvPhoneOne.setText(salesRankModelOne.getMobile());
            tvOrderOne.setText(salesRankModelOne.getOrderCount() + "单 ￥" + salesRankModelOne.getConsumeAmount());
            if (dataList.size() > 1) {
                BookerRankListModel.BookerRankModel salesRankModelTwo = dataList.get(1);
                if (TextUtils.isEmpty(salesRankModelTwo.getBookerName())) {
                    tvLetterTwo.setText("");
                    tvNameTwo.setText("");
                } else {
                    tvLetterTwo.setText(salesRankModelTwo.getBookerName().substring(0, 1));
                    tvNameTwo.setText(salesRankModelTwo.getBookerName());
                }
                tvPhoneTwo.setText(salesRankModelTwo.getMobile());
                tvOrderTwo.setText(salesRankModelTwo.getOrderCount() + "单 ￥" + salesRankModelTwo.getConsumeAmount());
            } else {
                tvLetterTwo.setText("");
                tvNameTwo.setText("");
                tvPhoneTwo.setText("");
                tvOrderTwo.setText("");
                tvLetterThree.setText("");
                tvNameThree.setText("");
                tvPhoneThree.setText("");
                tvOrderThree.setText("");
                rvRank.setAdapter(new BookerRankAdapter(new ArrayList<>()));
            }
            if (dataList.size() > 2) {
                BookerRankListModel.BookerRankModel salesRankModelThree = dataList.get(2);
                if (TextUtils.isEmpty(salesRankModelThree.getBookerName())) {
                    tvLetterThree.setText("");
                    tvNameThree.setText("");
                } else {
                    tvLetterThree.setText(salesRankModelThree.getBookerName().substring(0, 1));
                    tvNameThree.setText(salesRankModelThree.getBookerName());
                }
                tvPhoneThree.setText(salesRankModelThree.getMobile());
                tvOrderThree.setText(salesRankModelThree.getOrderCount() + "单 ￥" + salesRankModelThree.getConsumeAmount());

                rvRank.setAdapter(new BookerRankAdapter(dataList.subList(3, dataList.size())));
            } else {
                tvLetterThree.setText("");
                tvNameThree.setText("");
                tvPhoneThree.setText("");
                tvOrderThree.setText("");
                rvRank.setAdapter(new BookerRankAdapter(new ArrayList<>()));
            }
        }
    }

    /**
     * Stores the picked day in the bound chosen by onClick, then keeps the pair consistent using
     * comPareDateType1. Whenever comPareDateType1(start, end) holds, the other bound is set to the
     * picked day so both match. Otherwise, editing the start replaces the end with
     * getSystemOldDate(date, 90) when comPareDateType1(end, that value) holds. Editing the end
     * replaces the start with getSystemOldDate(date, -90) when comPareDateType1(that value, start)
     * holds.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        if (mSelectDate == 0) {       //选择起始日期
            mStartDate = TimeUtil.getStringByDate(date);
            tvStartDate.setText(TimeUtil.getDateTextByFormatTransform(mStartDate, "yyyyMMdd", "yyyy-MM-dd"));
            if (TimeUtil.comPareDateType1(mStartDate, mEndDate)) {
                mEndDate = mStartDate;
                tvEndDate.setText(tvStartDate.getText());
            } else {
                String compareDate = TimeUtil.getSystemOldDate(date, 90);
                if (TimeUtil.comPareDateType1(mEndDate, compareDate)) {
                    mEndDate = compareDate;
                    tvEndDate.setText(TimeUtil.getDateTextByFormatTransform(mEndDate, "yyyyMMdd", "yyyy-MM-dd"));
                }
            }

        } else {   //选择结束日期
            mEndDate = TimeUtil.getStringByDate(date);
            tvEndDate.setText(TimeUtil.getDateTextByFormatTransform(mEndDate, "yyyyMMdd", "yyyy-MM-dd"));
            if (TimeUtil.comPareDateType1(mStartDate, mEndDate)) {
                mStartDate = mEndDate;
                tvStartDate.setText(tvEndDate.getText());
            } else {
                String compareDate = TimeUtil.getSystemOldDate(date, -90);
                if (TimeUtil.comPareDateType1(compareDate, mStartDate)) {
                    mStartDate = compareDate;
                    tvStartDate.setText(TimeUtil.getDateTextByFormatTransform(mStartDate, "yyyyMMdd", "yyyy-MM-dd"));
                }
            }
        }
        // Every pick refetches, even when no bound had to be adjusted.
        requestRank();
    }
}
