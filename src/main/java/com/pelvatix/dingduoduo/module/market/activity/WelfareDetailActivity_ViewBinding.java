/*
 * Connects WelfareDetailActivity to the views in its layout and routes their clicks back to it.
 * The constructor looks up each view by id and stores it in a field of the activity. It also
 * attaches click listeners that all call the activity's single onViewClicked handler, which must
 * tell the views apart by the View it receives. unbind reverses this once: it clears the
 * activity's fields and detaches the listeners so the views no longer point back to the activity.
 */
package com.pelvatix.dingduoduo.module.market.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class WelfareDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. unbind sets it to null, which is how a second unbind call is
	 * detected.
	 */
	private WelfareDetailActivity target;
	
	/**
	 * Clickable views are kept here only so unbind can remove their listeners later. tvLeft,
	 * tvShareNow, tvRecords and tvShare have no field on the activity itself.
	 */
	private View tvTakeView;
	private View tvLeftView;
	private View tvShareNowView;
	private View tvRecordsView;
	private View tvShareView;
	
	@UiThread
	public WelfareDetailActivity_ViewBinding(WelfareDetailActivity target) {
		// Uses the window's decor view as the root, so every id is searched across the whole
		// activity window.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public WelfareDetailActivity_ViewBinding(final WelfareDetailActivity target, View source) {
		this.target = target;
		
		// Each required lookup throws if the id is absent from source. A layout missing any of
		// these views therefore fails here, rather than later with a null field.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", RecyclerView.class);
		target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
		target.nsvContainer = Utils.findRequiredView(source, R.id.nsv_container, "field 'nsvContainer'");
		target.llSimpleDesc = Utils.findRequiredView(source, R.id.ll_welfare_simple_desc, "field 'llSimpleDesc'");
		target.tvSimpleDesc = Utils.findRequiredViewAsType(source, R.id.tv_welfare_simple_desc, "field 'tvSimpleDesc'", TextView.class);
		target.llDesc = Utils.findRequiredView(source, R.id.ll_welfare_desc, "field 'llDesc'");
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_welfare_desc, "field 'tvDesc'", TextView.class);
		View view;
		// tv_take_ticket is both stored on the activity and wired for clicks, so the view is found
		// once, cast for the field, then reused for the listener.
		view = Utils.findRequiredView(source, R.id.tv_take_ticket, "field 'tvTake' and method 'onViewClicked'");
		target.tvTake = Utils.castView(view, R.id.tv_take_ticket, "field 'tvTake'", TextView.class);
		tvTakeView = view;
		// The debouncing listener ignores repeat clicks that arrive before the current one has
		// finished dispatching, so a fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvDateLimits = Utils.findRequiredViewAsType(source, R.id.tv_date_limits, "field 'tvDateLimits'", TextView.class);
		target.llTicketsAction = Utils.findRequiredView(source, R.id.ll_tickets_action, "field 'llTicketsAction'");
		// Views bound only for clicks are fetched without a cast, since the handler takes a plain
		// View.
		view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
		tvLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_share_now, "method 'onViewClicked'");
		tvShareNowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_records, "method 'onViewClicked'");
		tvRecordsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
		tvShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		// Copying target to a local lets the method check it and null the field before touching
		// anything else. A second call throws instead of silently passing.
		WelfareDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvTitle = null;
		target.rvPictures = null;
		target.rvTickets = null;
		target.nsvContainer = null;
		target.llSimpleDesc = null;
		target.tvSimpleDesc = null;
		target.llDesc = null;
		target.tvDesc = null;
		target.tvTake = null;
		target.tvDateLimits = null;
		target.llTicketsAction = null;
		
		// Listeners are removed as well as the fields nulled, because each listener's anonymous
		// class holds the activity and would keep it reachable through the view.
		tvTakeView.setOnClickListener(null);
		tvTakeView = null;
		tvLeftView.setOnClickListener(null);
		tvLeftView = null;
		tvShareNowView.setOnClickListener(null);
		tvShareNowView = null;
		tvRecordsView.setOnClickListener(null);
		tvRecordsView = null;
		tvShareView.setOnClickListener(null);
		tvShareView = null;
	}
}
