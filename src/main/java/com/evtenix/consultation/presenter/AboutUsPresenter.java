/*
 * Fetches the about-us content once, when the presenter is built, by calling UserLoader with an
 * empty parameter map, and hands the returned content text to the view. Any failure, including a
 * reply that carries no data, is only logged.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;

import com.evtenix.consultation.bean.response.AboutUsEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.controller.IAboutUsController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.UserLoader;
import com.evtenix.consultation.utils.CodeLog;

import java.util.TreeMap;

public class AboutUsPresenter extends BasePresenter<IAboutUsController.IView> implements IAboutUsController.IPresenter {
    private final UserLoader userLoader = new UserLoader();

    public AboutUsPresenter(IAboutUsController.IView view, Context context) {
        super(view, context);
        initData();
    }

    private void initData() {
        TreeMap<String, Object> map = new TreeMap<>();
        userLoader.getAboutUS(map, new BaseResultObserver<BaseResult<AboutUsEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                CodeLog.e("关于我们加载失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<AboutUsEntity> result) {
                AboutUsEntity data = result.getData();
                // A reply with no data goes through the same error callback, so it is logged like
                // a request failure and the view is never updated.
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                mView.setContentInfo(data.getContent());
            }
        });
    }
}
