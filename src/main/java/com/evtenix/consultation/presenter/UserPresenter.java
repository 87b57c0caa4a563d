/*
 * Reads Constants.IS_LOGIN and writes the three USER_ fields of Constants before handing them to
 * the view, so any reader of those fields sees the values last loaded. Loading goes through
 * UserLoader with a BaseResultObserver that splits success from error.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.UserInfoEntity;
import com.evtenix.consultation.controller.IMeFragmentController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.UserLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.OrderListActivity;

import java.util.TreeMap;

/**
 * Presenter of the Me tab: loads the logged-in user's header on every resume and opens the order
 * list on the tab asked for.
 */
public class UserPresenter extends BaseFragmentPresenter<IMeFragmentController.IView> implements IMeFragmentController.IPresenter {
    /**
     * One loader per presenter, reused on every resume.
     */
    private final UserLoader userLoader = new UserLoader();

    public UserPresenter(IMeFragmentController.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, nothing is fetched and the view keeps whatever it showed before.
        if (!Constants.IS_LOGIN) return;
        // An empty TreeMap serves as the parameters, so the request carries no extra fields from
        // here.
        userLoader.getUserInfo(new TreeMap<>(), new BaseResultObserver<BaseResult<UserInfoEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                CodeLog.e("用户信息加载失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<UserInfoEntity> result) {
                UserInfoEntity data = result.getData();
                // A success with no data goes down the error path, so it is only logged and the
                // header is left unchanged.
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                // The shared Constants fields are written before the view is told, and the view
                // gets exactly those values.
                Constants.USER_AVATAR = data.getAvatar();
                Constants.USER_CODE = data.getCode();
                Constants.USER_NAME = data.getUsername();
                mView.setUserInfo(Constants.USER_AVATAR, Constants.USER_CODE, Constants.USER_NAME);
            }
        });
    }

    /**
     * @param tabTitleRes the tab title's string resource, matched by OrderListPresenter
     */
    @Override
    public void openOrderList(int tabTitleRes) {
        Intent intent = new Intent(mContext, OrderListActivity.class);
        // The ORDER_TABLE extra carries a string resource id, not the title text itself.
        intent.putExtra("ORDER_TABLE", tabTitleRes);
        startActivity(intent);
    }
}
