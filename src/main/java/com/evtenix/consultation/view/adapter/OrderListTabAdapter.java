/*
 * Supplies the four pages of the order list tabs. Each page is an OrderListFragment built from its
 * index, and its title is the string resource at the same index of TAB_TITLES.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.fragment.OrderListFragment;

/**
 * 订单列表适配器
 */
public class OrderListTabAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this array, so adding a title adds a page whose index is passed to
     * OrderListFragment.newInstance.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[] {
            R.string.all, R.string.waiting_payment, R.string.communicating, R.string.beEvaluated
    };
    private final Context mContext;

    public OrderListTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return OrderListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length; // 页数
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }
}
