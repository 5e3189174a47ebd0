package com.pelvatix.dingduoduo.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment of a container and hides the one shown before, adding it on first use; or
 * begins a container's transaction without the fragments a restore put back into it.
 */
public final class FragmentUtil {
    private FragmentUtil() {
    }

    public static void switchFragment(FragmentManager manager, int containerId, Fragment from, Fragment to) {
        if (to == null || from == to) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        transaction.commitAllowingStateLoss();
    }

    public static FragmentTransaction beginWithoutRestored(FragmentManager manager, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment restored : manager.getFragments()) {
            if (restored.getId() == containerId) transaction.remove(restored);
        }
        return transaction;
    }
}
