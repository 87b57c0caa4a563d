/*
 * Runs the consultation chat screen. It shows a ChatLayout under a title bar that holds the
 * consultant's photo and name, a follow checkbox and a drop-down for order actions. Taps go to the
 * IMessageController.IPresenter built in initPresenter, and initData asks that presenter to start
 * the chat. The presenter sends consultant data back through setPhotoImage, setTitleName and
 * setFollow, and each of these posts its view change to the UI thread. setCanCommunication stores
 * a flag that decides whether the drop-down or the bar over the input is shown, and that stored
 * flag is passed to the TitleDialog each time the drop-down opens.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.App;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IMessageController;
import com.evtenix.consultation.presenter.IMessagePresenter;
import com.evtenix.consultation.view.dialog.TitleDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * @Description: 消息列表
 */
public class MessageActivity extends BaseActivity<IMessageController.IPresenter> implements IMessageController.IView {

    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.layout_im_message)
    ChatLayout layoutImMessage;
    @BindView(R.id.iv_drop_down)
    ImageView ivDropDown;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_user_title_photo)
    ImageView ivUserTitlePhoto;
    @BindView(R.id.cb_attention)
    CheckBox cbAttention;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_over_input)
    LinearLayout llOverInput;
    /**
     * Holds the last value given to setCanCommunication and is read only when the drop-down dialog
     * is built; until that call arrives it is false.
     */
    private boolean canCommunication;//是否可以点击下拉按钮

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    public ChatLayout getChatLayout() {
        // Gives the presenter, through the view interface, the chat view bound from
        // layout_im_message.
        return layoutImMessage;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        mPresenter.initChat();
    }

    @Override
    protected IMessageController.IPresenter initPresenter() {
        return new IMessagePresenter(this, mContext);
    }

    @OnClick({R.id.cb_user, R.id.iv_back, R.id.iv_drop_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_user:
                mPresenter.startConsultantDetails();
                break;
            case R.id.iv_back:
                mPresenter.setMessageClose();
                break;
            case R.id.iv_drop_down:
                // A new dialog is built on every tap. show() runs before the setters, so content,
                // flag and listener are applied to a dialog that is already on screen.
                TitleDialog dialog = new TitleDialog(mContext);
                dialog.show();
                dialog.setContent(mPresenter.getOrderInfo());
                dialog.setCanCommunication(canCommunication);
                dialog.setEventListener(new TitleDialog.EventConfig() {
                    @Override
                    public void onConfirm() {
                        // Confirm ends the order through the presenter, passing an empty string
                        // and true, then reports an event id to App.
                        mPresenter.stopOrder("", true);
                        App.getInstance().pushEvent("101060102");
                    }

                    @Override
                    public void onCancel() {
                        // Cancel opens the order screen instead of ending the order, and reports
                        // its own event id.
                        mPresenter.startOrderActivity();
                        App.getInstance().pushEvent("101060101");
                    }
                });
                break;
        }
    }

    /**
     * 设置是否可以结束订单
     *
     * @param canCommunication
     */
    @Override
    public void setCanCommunication(boolean canCommunication) {
        this.canCommunication = canCommunication;
        // ivDropDown is null before binding and after unbind; the flag is still stored first, so a
        // dialog opened later uses it. Exactly one of the drop-down and the over-input bar is
        // visible: true shows the drop-down, false hides it and covers the input.
        if (ivDropDown != null) {
            if (canCommunication) {
                ivDropDown.setVisibility(View.VISIBLE);
                llOverInput.setVisibility(View.GONE);
            } else {
                ivDropDown.setVisibility(View.GONE);
                llOverInput.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public View getLayoutRoot() {
        return layoutRoot;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true only while this screen is resumed and is cleared again in onPause, so
        // code that reads Constants.NOT_J_PUSH can tell whether the chat is in front.
        Constants.NOT_J_PUSH = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.NOT_J_PUSH = false;
    }

    /*****************************************************咨询师数据***********************************************************/
    @Override
    public void setPhotoImage(String imageUrl) {
        // The image is loaded with a loading placeholder, falls back to the default user photo on
        // error and is cropped to a circle. If the caller is already on the UI thread, the load
        // runs at once inside the try; otherwise it runs later, outside it.
        try {
            runOnUiThread(() ->
                    Glide.with(mContext).load(imageUrl)
                            .placeholder(R.mipmap.ic_photo_loading)
                            .error(R.mipmap.ic_user_photo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivUserTitlePhoto)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitleName(String titleName) {
        runOnUiThread(() -> {
            // A null name leaves the current title as it is, and the view check skips the update
            // once bindings are cleared.
            if (title != null && titleName != null) {
                title.setText(titleName);
            }
        });
    }

    @Override
    public void setFollow(boolean isFollow) {
        runOnUiThread(() -> {
            if (cbAttention != null) {
                // Set aside while the loaded state is shown, so showing it sends no follow request.
                cbAttention.setOnCheckedChangeListener(null);
                cbAttention.setChecked(isFollow);
                // The listener put back calls onAttentionCheckedChanged, the same method the
                // binder wires up, so later user taps still reach the presenter.
                cbAttention.setOnCheckedChangeListener((button, isChecked) -> onAttentionCheckedChanged(isChecked));
            }
        });
    }

    @OnCheckedChanged(R.id.cb_attention)
    public void onAttentionCheckedChanged(boolean isChecked) {
        // Passes the new checked state to the presenter. Changes made through setFollow don't
        // arrive here, because the listener is detached while they are applied.
        mPresenter.startConsultantAttention(isChecked);
    }
}
