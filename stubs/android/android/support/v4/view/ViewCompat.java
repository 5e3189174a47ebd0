// Stand-in for the old support library's ViewCompat, which hellocharts 1.5.8 calls and no AndroidX build
// carries: only the member hellocharts uses, on the framework's own method.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
