/*
 * Shows a paged list of coupons a customer has received and pops up a coupon's details when one is
 * tapped. onCreateView reads the phone and area ID arguments, attaches the presenter, builds the
 * adapter and scroll listener, then asks for page 1 with 20 items per page.
 * showListCouponHaveReceived stores whether another page exists, then replaces or appends rows
 * depending on the current page number. Tapping a row saves it and asks the presenter for full
 * details, which showQueryCouponDetail merges with the saved row's dates and shows in a centred
 * popup.
 */
package com.pelvatix.dingduoduo.module.market.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.data.model.market.TicketWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.market.adapter.TicketAdapter;
import com.pelvatix.dingduoduo.module.market.popup.TicketDetailPopupWindow;
import com.pelvatix.dingduoduo.module.market.presenter.TicketHistoryPresenter;
import com.pelvatix.dingduoduo.module.market.view.TicketHistoryView;

import java.util.List;

public class TicketHistoryFragment extends BaseFragment implements HasPresenter<TicketHistoryPresenter>,
        TicketHistoryView {

    /**
     * Number of items requested per page in every list call.
     */
    private static final int pageSize = 20;

    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;

    private TicketHistoryPresenter mPresenter;
    private TicketAdapter mTicketAdapter;
    private ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket mSelectTicket;

    private Unbinder unbinder;
    private String bookerTel;
    private long marketingAreaID;
    /**
     * One-based page to request; page 1 means the next result replaces the rows instead of
     * appending.
     */
    private int pageNo = 1;
    /**
     * Holds the server's next-page flag: 1 lets the scroll listener load another page, and 0
     * blocks it.
     */
    private int hasNextPage;

    public static TicketHistoryFragment getInstance(String bookerTel, long marketingAreaID) {
        TicketHistoryFragment fragment = new TicketHistoryFragment();
        Bundle args = new Bundle();
        args.putString("customer_phone", bookerTel);
        args.putLong("intent_marketing_area_id", marketingAreaID);

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.bookerTel = getArguments().getString("customer_phone");
        this.marketingAreaID = getArguments().getLong("intent_marketing_area_id");
        initPresenter();

        initView();
        // Resets paging whenever the view is created, so a recreated view starts from page 1 and
        // loads no further pages until the first result sets the flag.
        this.pageNo = 1;
        this.hasNextPage = 0;
        requestTicketHistory();
        return view;
    }

    public void refreshData() {
        // Page 1 makes the incoming result replace the current rows instead of appending to them.
        this.pageNo = 1;
        requestTicketHistory();
    }

    private void initView() {
        mTicketAdapter = new TicketAdapter(R.layout.item_ticket_history, 1);
        mTicketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the tapped row so that showQueryCouponDetail can copy its validity dates
                // onto the fetched detail.
                mSelectTicket = (ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket) mTicketAdapter.getItem(position);
                mPresenter.requestQueryCouponDetail(mSelectTicket.getItemID());
            }
        });
        rvTickets.setAdapter(mTicketAdapter);

        rvTickets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the list reaches its bottom
                if (!recyclerView.canScrollVertically(1) && hasNextPage == 1) {
                    // Clearing the flag before the request stops repeated onScrolled calls at the
                    // bottom from sending extra requests until the next result sets it again; e.g.
                    // on page 1 with the flag at 1, reaching the bottom sets it to 0 and asks for
                    // page 2, and that reply decides whether page 3 may follow.
                    hasNextPage = 0;
                    pageNo++;
                    requestTicketHistory();
                }
            }
        });
    }

    private void requestTicketHistory() {
        mPresenter.requestListCouponHaveReceived(bookerTel, pageNo, pageSize);
    }

    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new TicketHistoryPresenter();
        }

        // Set on every view creation because the presenter can outlive the fragment's view.
        mPresenter.setView(this);
    }

    @Override
    public TicketHistoryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showListCouponHaveReceived(TicketWrapModel.DataDTO data) {
        List<ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket> tickets = data.getResModels();
        // Read later by the scroll listener; a value of 0 also switches the adapter to its
        // no-more-data display.
        this.hasNextPage = data.getIsHashNextPage();
        mTicketAdapter.setIsShowNoMoreData(hasNextPage == 0);
        // Page 1 comes from the first load or a refresh and replaces the rows; any later page is
        // appended.
        if (pageNo == 1) {
            mTicketAdapter.setNewData(tickets);
        } else {
            mTicketAdapter.addData(tickets);
        }
    }

    @Override
    public void showQueryCouponDetail(ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket ticket) {
        // The dates in the detail response are overwritten with those of the row tapped in the
        // list; a null ticket skips this and is passed to the popup unchanged.
        if (ticket != null) {
            ticket.setValidUntilDate(mSelectTicket.getValidUntilDate());
            ticket.setEffectTime(mSelectTicket.getEffectTime());
        }
        TicketDetailPopupWindow popupWindow = new TicketDetailPopupWindow(requireContext(), ticket);
        // Anchored on the list with zero offsets, so the popup appears centred in the window.
        popupWindow.showAtLocation(rvTickets, Gravity.CENTER, 0, 0);
    }
}
