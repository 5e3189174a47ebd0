/*
 * Gives a list of customer rows its click handling without knowing the list's item type: callers
 * pass functions that map a row position to a phone number and to a customer id. A row call goes
 * through onRelationUserCallClick, so row calls and related-person calls build the same dial
 * intent.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvatix.dingduoduo.module.manager.activity.CustomerMsgActivity;
import com.pelvatix.dingduoduo.module.mine.listener.OnCustomerClickedPlusListener;

import java.util.function.IntFunction;
import java.util.function.IntUnaryOperator;

/**
 * A customer row: the row opens the customer's profile, its call and SMS buttons the dialer or the
 * SMS app on the customer's (or a related person's) number.
 */
final class CustomerContact implements OnCustomerClickedPlusListener {
    private final Activity mActivity;
    /**
     * Looks up the phone shown at a row position.
     */
    private final IntFunction<String> mPhoneAt;
    /**
     * Looks up the customer id at a row position for the profile screen.
     */
    private final IntUnaryOperator mIdAt;

    CustomerContact(Activity activity, IntFunction<String> phoneAt, IntUnaryOperator idAt) {
        mActivity = activity;
        mPhoneAt = phoneAt;
        mIdAt = idAt;
    }

    @Override
    public void onCallClick(View view, int position) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        onRelationUserCallClick(mPhoneAt.apply(position));
    }

    @Override
    public void onSmsClick(View view, int position) {
        // A smsto: URI opens a messaging app addressed to that number.
        mActivity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mPhoneAt.apply(position))));
    }

    @Override
    public void onClick(View view, int position) {
        mActivity.startActivity(new Intent(mActivity, CustomerMsgActivity.class).putExtra("customer_id", mIdAt.applyAsInt(position)));
    }

    @Override
    public void onRelationUserCallClick(String relationUserMobile) {
        mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + relationUserMobile)));
    }
}
