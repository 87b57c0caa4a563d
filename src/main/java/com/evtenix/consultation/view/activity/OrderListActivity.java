/*
 * Hosts the order list as tabbed pages. initData puts an OrderListTabAdapter into the ViewPager
 * and links the TabLayout to it, so the tabs follow the adapter's pages. The presenter can switch
 * tabs through selectTabs, and the back icon closes the screen.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IOrderListController;
import com.evtenix.consultation.presenter.OrderListPresenter;
import com.evtenix.consultation.view.adapter.OrderListTabAdapter;

public class OrderListActivity extends BaseActivity<IOrderListController.IPresenter>
    implements IOrderListController.IView {

  @BindView(R.id.appBarLayout)
  AppBarLayout appBarLayout;

  @BindView(R.id.iv_back)
  ImageView ivBack;

  @BindView(R.id.layout_root)
  ConstraintLayout layoutRoot;

  @BindView(R.id.tabs)
  TabLayout tabs;

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  @NonNull
  @Override
  protected View getRootLayout() {
    return layoutRoot;
  }

  @Override
  protected void initData() {
    // The adapter decides the pages and their titles; linking the tabs after setAdapter builds one
    // tab per page from those titles and keeps tab and page selection in step.
    OrderListTabAdapter adapter = new OrderListTabAdapter(mContext, getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    tabs.setupWithViewPager(viewPager);
  }

  @Override
  protected IOrderListController.IPresenter initPresenter() {
    return new OrderListPresenter(this, mContext);
  }

  @Override
  protected int setContentLayout() {
    return R.layout.activity_order_list;
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  /**
   * Lets the presenter switch pages; getTabAt returns null for an index outside the tabs, and such
   * an index is then ignored.
   */
  @Override
  public void selectTabs(int index) {
    TabLayout.Tab tab = tabs.getTabAt(index);
    if (tab != null) {
      tab.select();
    }
  }
}
