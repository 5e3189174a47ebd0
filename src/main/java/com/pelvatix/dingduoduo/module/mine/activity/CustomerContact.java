package com.pelvatix.dingduoduo.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvatix.dingduoduo.module.mine.listener.OnCustomerClickedPlusListener;

import java.util.function.IntFunction;

/**
 * The call and SMS buttons of a customer row: the dialer or the SMS app opens on the customer's
 * (or a related person's) number.
 */
final class CustomerContact implements OnCustomerClickedPlusListener {
    private final Activity mActivity;
    private final IntFunction<String> mPhoneAt;

    CustomerContact(Activity activity, IntFunction<String> phoneAt) {
        mActivity = activity;
        mPhoneAt = phoneAt;
    }

    @Override
    public void onCallClick(View view, int position) {
        onRelationUserCallClick(mPhoneAt.apply(position));
    }

    @Override
    public void onSmsClick(View view, int position) {
        mActivity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mPhoneAt.apply(position))));
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onRelationUserCallClick(String relationUserMobile) {
        mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + relationUserMobile)));
    }
}
