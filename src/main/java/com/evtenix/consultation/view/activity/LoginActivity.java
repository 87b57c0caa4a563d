/*
 * Login entry screen that collects one line of text and hands it to a LoginPresenter, asks the
 * presenter for the other login route, or closes on back. Every click on the bound views goes
 * through onViewClicked, which first asks a ClickUtils instance whether to proceed. The keyboard's
 * action key is routed through the same path by clicking the next-step button in code.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.ILoginController;
import com.evtenix.consultation.presenter.LoginPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;

/**
 * 功能介绍：登录页面
 */
public class LoginActivity extends BaseActivity<ILoginController.IPresenter> implements ILoginController.IView {


    /**
     * Clicks only go ahead when isClickAllowed() returns true. Otherwise they are dropped.
     */
    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.layout_other_login)
    ConstraintLayout layoutOtherLogin;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;



    /**
     * Created in initData and dereferenced by onViewClicked, so it must exist before any bound
     * click arrives.
     */
    private ClickUtils clickUtils;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        clickUtils = new ClickUtils(300);
        setInputNextState();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected ILoginController.IPresenter initPresenter() {
        return new LoginPresenter(this, mContext);
    }



    /**
     * Back, next step and the other-login icon share this handler, and the view id picks the
     * branch. Next step passes the text as typed, including an empty string.
     */
    @OnClick({R.id.iv_back, R.id.bt_next_step, R.id.iv_wechat_login})
    public void onViewClicked(View view) {
        if (!clickUtils.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.bt_next_step:
                //下一步
                mPresenter.nextStep(etInput.getText().toString());
                break;
            case R.id.iv_wechat_login:
                //其他登录方式
                mPresenter.otherLogin();
                break;
        }
    }


    /**
     * 键盘点击回车事件
     */
    private void setInputNextState() {
        // Fires on any editor action, since actionId is not checked. performClick runs the
        // button's click listener, so it reaches onViewClicked and its gate like a tap would.
        // Returning true consumes the action.
        etInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            InputMethodUtils.closeInputKeyboard(mContext);
            btNextStep.performClick();
            return true;
        });
    }
}
