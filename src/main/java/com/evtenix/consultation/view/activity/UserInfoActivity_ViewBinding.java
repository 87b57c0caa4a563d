/*
 * Finds each view in the source tree and casts it to its field's type, failing at bind time with
 * the quoted description if the id is missing or has another class. The name row is bound both as
 * a field and as a click source, so one lookup serves both. The click views are kept so unbind can
 * detach their listeners after nulling the fields. The nulled target makes a second unbind throw.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.SettingItemView;

/**
 * Binds UserInfoActivity's profile views; the back button and the name row share onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View backClickView;

  private View userNameClickView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.siv_user_name, "field 'sivUserName' and method 'onViewClicked'");
    // castView reuses the view found above for the field and checks that it is a SettingItemView.
    target.sivUserName = Utils.castView(view, R.id.siv_user_name, "field 'sivUserName'", SettingItemView.class);
    userNameClickView = view;
    // Debounced, so a double tap starts the rename screen only once; the clicked view is passed on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sivUserCode = Utils.findRequiredViewAsType(source, R.id.siv_user_code, "field 'sivUserCode'", SettingItemView.class);
    target.sivUserPhone = Utils.findRequiredViewAsType(source, R.id.siv_user_phone, "field 'sivUserPhone'", SettingItemView.class);
    target.sivUserSex = Utils.findRequiredViewAsType(source, R.id.siv_user_sex, "field 'sivUserSex'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivUserPhoto = null;
    target.sivUserName = null;
    target.sivUserCode = null;
    target.sivUserPhone = null;
    target.sivUserSex = null;

    // The listeners are removed as well as the fields cleared, so the views no longer call back
    // into the activity.
    userNameClickView.setOnClickListener(null);
    userNameClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
