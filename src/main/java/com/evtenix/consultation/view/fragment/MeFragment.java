/*
 * Shows the user's profile header and a menu of entries, and sends each tap to an activity, to the
 * presenter's openOrderList, or back to the home tab. initData refills the header from the static
 * fields of Constants, and onResume calls it each time the fragment comes back into view. Most
 * entries need a non-empty Constants.token; without one the tap opens a login prompt, and its
 * confirm button starts LoginActivity. The presenter is a UserPresenter made in initPresenter, and
 * the layout comes from setContentLayout.
 */
package com.evtenix.consultation.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.App;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IMeFragmentController;
import com.evtenix.consultation.presenter.UserPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.StatusBarUtil;
import com.evtenix.consultation.view.activity.AboutActivity;
import com.evtenix.consultation.view.activity.GetCouponActivity;
import com.evtenix.consultation.view.activity.HelpAndCustomerServiceActivity;
import com.evtenix.consultation.view.activity.LoginActivity;
import com.evtenix.consultation.view.activity.MainActivity;
import com.evtenix.consultation.view.activity.MeAttentionActivity;
import com.evtenix.consultation.view.activity.MeCouponActivity;
import com.evtenix.consultation.view.activity.SettingActivity;
import com.evtenix.consultation.view.activity.UserInfoActivity;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.evtenix.consultation.view.widget.MeItemView;
import com.evtenix.consultation.view.widget.StatusBarView;

public class MeFragment extends BaseFragment<IMeFragmentController.IPresenter> implements IMeFragmentController.IView {
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.v_status_bar)
    StatusBarView vStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.siv_version)
    MeItemView sivVersion;
    /**
     * Filters clicks in onViewClicked, on top of the debouncing listeners the view binding
     * attaches; a new instance built with 300 replaces it on each initData call.
     */
    private ClickUtils clickUtils;

    public MeFragment() {
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        // Because onResume calls initData, this runs on every resume, so any state clickUtils
        // keeps starts over each time the fragment returns.
        clickUtils = new ClickUtils(300);

        // The header uses Constants.IS_LOGIN, while the click handlers check Constants.token; the
        // two are read separately, so the header and the login prompts follow whichever flag each
        // one reads.
        if (Constants.IS_LOGIN) {
            setUserInfo(Constants.USER_AVATAR, Constants.USER_CODE, Constants.USER_NAME);
        } else {
            // When logged out, the name line shows the fixed login/register label and no avatar
            // URL is passed, so Glide shows its placeholder or error drawable.
            setUserInfo("", "", "登录/注册");
            // setUserInfo has just formatted the user_id string with an empty ID; this clears that
            // text so the ID line stays blank when logged out.
            tvUserId.setText("");
        }

        sivVersion.setTitle("1.1.5");
    }

    @Override
    protected IMeFragmentController.IPresenter initPresenter() {
        return new UserPresenter(this, mContext);
    }

    /**
     * Builds a fresh TextDialog on each call. Cancel does nothing, and confirm starts
     * LoginActivity from mContext; no result comes back to this fragment.
     */
    public void loginDialog() {
        TextDialog dialog = new TextDialog(mContext);
        dialog.create();
        dialog.setTitle("尚未登录");
        dialog.setContent("请先登录哦~");
        dialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The second argument, false, is passed on each resume, so this screen resets the status
        // bar theme it uses whenever it becomes visible again.
        StatusBarUtil.setStatusBarDarkTheme(MeFragment.this.getActivity(), false);
        // Header data is reloaded here, so a login or profile change made in another activity
        // shows up when the user returns.
        initData();
        // The back arrow is hidden each time the fragment resumes, so the iv_back branch in
        // onViewClicked only runs if something makes the arrow visible again.
        ivBack.setVisibility(View.GONE);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_me;
    }

    /**
     * Loads the avatar with a circular crop, showing ic_photo_loading while it loads and
     * ic_user_photo if loading fails, then fills the ID and name text.
     */
    @Override
    public void setUserInfo(String avatarUrl, String userID, String userName) {
        try {
            Glide.with(mContext)
                    .load(avatarUrl)
                    .placeholder(R.mipmap.ic_photo_loading)
                    .error(R.mipmap.ic_user_photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivUserPhoto);
            // The user_id resource is used as a format string with userID as its argument.
            tvUserId.setText(String.format(mContext.getResources().getString(R.string.user_id), userID));
            tvUserName.setText(userName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.cl_user_layout, R.id.iv_back, R.id.iv_setting,
            R.id.rl_waiting_payment, R.id.rl_serving, R.id.rl_evaluate, R.id.rl_more,
            R.id.siv_coupon_center, R.id.siv_coupon, R.id.siv_attention,
            R.id.siv_customer_service, R.id.siv_about})
    public void onViewClicked(View view) {
        // Clicks proceed only when isClickAllowed returns true; any other click is dropped before the
        // analytics event or the navigation.
        if (!clickUtils.isClickAllowed()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.cl_user_layout:
                // The same check guards the profile, settings, order and coupon entries: a null or
                // empty token shows loginDialog and returns before any navigation.
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                intent = new Intent(mContext, UserInfoActivity.class);
                break;
            case R.id.iv_back:
                // The cast assumes the host activity is a MainActivity. Choosing navigation_home
                // switches the bottom navigation to the home tab instead of starting an activity.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.setSelectedItemId(R.id.navigation_home);
                }
                return;
            case R.id.iv_setting:
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                intent = new Intent(mContext, SettingActivity.class);
                break;
            case R.id.rl_waiting_payment:
                // The event is pushed before the token check, so it is reported even when the tap
                // ends in the login prompt.
                App.getInstance().pushEvent("101030101");
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                // The tab title resource is handed to the presenter, which does the opening, so
                // this branch returns and skips the shared startActivity below.
                this.mPresenter.openOrderList(R.string.waiting_payment);
                return;
            case R.id.rl_serving:
                App.getInstance().pushEvent("101030102");
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                this.mPresenter.openOrderList(R.string.communicating);
                return;
            case R.id.rl_evaluate:
                App.getInstance().pushEvent("101030103");
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                this.mPresenter.openOrderList(R.string.beEvaluated);
                return;
            case R.id.rl_more:
                App.getInstance().pushEvent("101030104");
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                this.mPresenter.openOrderList(R.string.all);
                return;
            case R.id.siv_coupon_center:
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                intent = new Intent(mContext, GetCouponActivity.class);
                break;
            case R.id.siv_coupon:
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                intent = new Intent(mContext, MeCouponActivity.class);
                break;
            case R.id.siv_attention:
                if (Constants.token == null || Constants.token.isEmpty()) {
                    loginDialog();
                    return;
                }
                intent = new Intent(mContext, MeAttentionActivity.class);
                break;
            // The customer-service and about entries need no token, so they open even when logged
            // out.
            case R.id.siv_customer_service:
                App.getInstance().pushEvent("101030201");
                intent = new Intent(mContext, HelpAndCustomerServiceActivity.class);
                break;
            case R.id.siv_about:
                intent = new Intent(mContext, AboutActivity.class);
                break;
            default:
                return;
        }
        // Runs only for the branches that set intent and break; every branch that shows a dialog,
        // delegates to the presenter or switches tabs has already returned.
        mContext.startActivity(intent);

    }
}
