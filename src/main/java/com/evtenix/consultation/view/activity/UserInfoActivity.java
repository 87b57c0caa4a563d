/*
 * Shows the signed-in user's profile and lets the user rename themselves. initData loads the
 * profile through UserLoader and fills the avatar and the four rows; tapping the name row starts
 * ChangeUsernameActivity for a result. When that result comes back, onActivityResult sends the new
 * name as an update. Once the server accepts it, the screen loads the whole profile again.
 * initPresenter supplies no presenter, so the loader callbacks update the views directly.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.UserInfoEntity;
import com.evtenix.consultation.controller.IUserInfoController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.UserLoader;
import com.evtenix.consultation.utils.StringUtils;
import com.evtenix.consultation.view.widget.SettingItemView;

import java.util.Map;
import java.util.TreeMap;

/**
 * 用户信息：shows the profile; the name is changed through ChangeUsernameActivity's result.
 */
public class UserInfoActivity extends BaseActivity<IUserInfoController.IPresenter> implements IUserInfoController.IView {
    /**
     * Request code for the rename screen; onActivityResult matches replies against it.
     */
    private static final int CHANGE_USERNAME = 3;
    /**
     * One loader serves the first fetch, the name update and the fetch that follows it.
     */
    private final UserLoader userLoader = new UserLoader();
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.siv_user_name)
    SettingItemView sivUserName;
    @BindView(R.id.siv_user_code)
    SettingItemView sivUserCode;
    @BindView(R.id.siv_user_phone)
    SettingItemView sivUserPhone;
    @BindView(R.id.siv_user_sex)
    SettingItemView sivUserSex;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.siv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.siv_user_name:
                startActivityForResult(ChangeUsernameActivity.class, CHANGE_USERNAME);
                break;
        }
    }

    @Override
    protected IUserInfoController.IPresenter initPresenter() {
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_info;
    }

    private void getUserInfo() {
        // A new, empty TreeMap is sent each time, so this screen adds no request parameters.
        userLoader.getUserInfo(new TreeMap<>(), new BaseResultObserver<BaseResult<UserInfoEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                showTips("用户信息加载失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<UserInfoEntity> result) {
                UserInfoEntity data = result.getData();
                // A successful reply without data goes through the same error tip as a failed
                // request, with its own message.
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                // The placeholder shows while the avatar loads and the error image shows if the
                // load fails; CircleCrop trims the picture to a circle.
                Glide.with(mContext)
                        .load(data.getAvatar())
                        .placeholder(R.mipmap.ic_photo_loading)
                        .error(R.mipmap.ic_user_photo)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivUserPhoto);
                sivUserName.setContent(data.getUsername());
                sivUserCode.setContent(data.getCode());
                // The number is masked before display, so 13812345678 shows as 138****5678, while
                // a number shorter than seven characters appears unchanged.
                sivUserPhone.setContent(StringUtils.encryptMsg(data.getMobile()));
                sivUserSex.setContent(data.getSex_text());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChangeUsernameActivity answers with result code 3 and the name in "result".
        if (requestCode != CHANGE_USERNAME || resultCode != 3 || data == null) return;
        // The map holds only the new username, which is null if the reply lacks the "result"
        // extra.
        Map<String, Object> map = new TreeMap<>();
        map.put("username", data.getStringExtra("result"));
        userLoader.updateUserInfo(map, new BaseResultObserver<BaseResult<String>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                showTips("修改失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<String> result) {
                // Reloads the profile rather than patching the name row, so the row shows what the
                // server now stores.
                getUserInfo();
            }
        });
    }
}
