package com.pelvatix.dingduoduo.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment of a container and hides the one shown before, adding it on first use.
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
}
