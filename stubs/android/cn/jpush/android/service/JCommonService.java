// Stand-in for the JPush Android client's service base: the push connection lives in the JPushInterface stand-in,
// so this service does nothing and offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
