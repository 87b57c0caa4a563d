/*
 * Shows help and customer-service contacts: a question-and-answer list filled in by the presenter,
 * a QR code that opens full-screen, and phone and WeChat contacts offered through confirmation
 * dialogs. The presenter supplies the contact values through setPhoneAndWechat and adds the answer
 * views through addChildQA. The dialogs read the phone and wechat fields when they are built or
 * confirmed, so they show whatever the presenter last supplied.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IHelpAndCustomerServiceController;
import com.evtenix.consultation.presenter.HelpAndCustomerServicePresenter;
import com.evtenix.consultation.utils.ClipBoardUtil;
import com.evtenix.consultation.view.dialog.TextDialog;

public class HelpAndCustomerServiceActivity extends BaseActivity<IHelpAndCustomerServiceController.IPresenter> implements IHelpAndCustomerServiceController.IView {

    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.ll_qa)
    LinearLayout llQa;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * These start empty rather than null, so a dialog opened before the presenter responds
     * concatenates an empty string instead of the text null.
     */
    private String phone = "";
    private String wechat = "";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_help_and_customer_service;
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    /**
     * Nothing is set up here; all content comes from presenter callbacks.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected IHelpAndCustomerServiceController.IPresenter initPresenter() {
        return new HelpAndCustomerServicePresenter(this, mContext);
    }

    @Override
    public void setPhoneAndWechat(String phone, String wechat) {
        this.phone = phone;
        this.wechat = wechat;

    }

    @Override
    public void addChildQA(@NonNull View childQA) {
        // Posting to the UI thread lets the presenter call this from any thread, and the views are
        // appended in the order of the calls.
        runOnUiThread(() -> llQa.addView(childQA));
    }

    @OnClick({R.id.iv_back, R.id.iv_qr_code, R.id.iv_wechat, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qr_code:
                Intent intent = new Intent(this, ImageActivity.class);
                // The scene transition animates ivQrCode into ImageActivity under the transition
                // name A. ImageActivity reverses it when it closes with
                // supportFinishAfterTransition.
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(this, ivQrCode, "A");
                Bundle bundle = optionsCompat.toBundle();

                // Only a drawable resource ID is passed, and ImageActivity reads it back under the
                // same ImageId key.
                intent.putExtra("ImageId", R.mipmap.ic_qr_code);
                startActivity(intent, bundle);
                break;
            case R.id.iv_wechat:
                wechatDialog();
                break;
            case R.id.iv_phone:
                phoneDialog();
                break;
        }
    }


    private void phoneDialog() {
        TextDialog textDialog = new TextDialog(mContext);
        textDialog.show();
        textDialog.setTitle("是否拨打电话");
        textDialog.setContent(phone);
        textDialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // ACTION_DIAL opens the dialer with the number filled in, and the user still has
                // to place the call. The phone value is read at confirm time.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    private void wechatDialog() {
        TextDialog textDialog = new TextDialog(mContext);
        textDialog.show();
        textDialog.setTitle("客服微信号");
        textDialog.setContent("有问题微信找我吧！\n微信号：" + wechat + "\n（周一至周五08:00-18:00)");
        textDialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The copied text is a label prefix followed by the ID, not the bare ID.
                showTips("微信号已复制");
                ClipBoardUtil.setClipBoardContent(mContext, "微信号：" + wechat);
            }
        });
    }

}
