package com.pelvatix.test;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: Bugly reports crashes and upgrades to its vendor's servers, which are not to be reached from here;
 * under Robolectric its init, which App calls, starts nothing.
 */
@Implements(Bugly.class)
public class ShadowBugly {
    @Implementation
    protected static synchronized void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
    }
}
