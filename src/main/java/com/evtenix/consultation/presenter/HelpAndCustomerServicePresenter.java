/*
 * Loads the help screen as soon as the presenter is built. One request fetches the support phone
 * and WeChat values and passes them to the view. A second request fetches question-and-answer rows
 * and adds one QAControlsView per row to the view. The two requests are independent, so either can
 * finish first or fail on its own. A missing data object in either response goes to that request's
 * error handler, which only logs, and leaves that part of the screen unchanged.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.CustomerServiceConfigEntity;
import com.evtenix.consultation.bean.response.QuestionEntity;
import com.evtenix.consultation.controller.IHelpAndCustomerServiceController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.UserLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.widget.QAControlsView;

import java.util.TreeMap;

public class HelpAndCustomerServicePresenter extends BasePresenter<IHelpAndCustomerServiceController.IView>
        implements IHelpAndCustomerServiceController.IPresenter {
    private final UserLoader userLoader;

    public HelpAndCustomerServicePresenter(IHelpAndCustomerServiceController.IView view, Context context) {
        super(view, context);
        userLoader = new UserLoader();

        // Both requests start from the constructor, so there is no separate load call, and each
        // new presenter sends them again.
        initData();
    }

    private void initData() {
        TreeMap<String, Object> map = new TreeMap<>();
        userLoader.getCustomerServiceConfig(map, new BaseResultObserver<BaseResult<CustomerServiceConfigEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("获得客服配置失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<CustomerServiceConfigEntity> result) {
                CustomerServiceConfigEntity customerServiceConfigEntity = result.getData();
                // A null payload is logged like a failure, and the view is not told.
                if (null == customerServiceConfigEntity) {
                    onErrorListener("没有数据");
                    return;
                }
                mView.setPhoneAndWechat(customerServiceConfigEntity.getPhone(), customerServiceConfigEntity.getWechat());
            }
        });

        TreeMap<String, Object> treeMap = new TreeMap<>();
        // A page size of 999 asks for the questions in one page; no page index is sent.
        treeMap.put("page_size", 999);
        userLoader.getQuestion(treeMap, new BaseResultObserver<BaseResult<QuestionEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("获得问答数据失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<QuestionEntity> result) {
                QuestionEntity questionEntity = result.getData();
                if (null == questionEntity) {
                    onErrorListener("没有数据");
                    return;
                }
                // Widgets are built with mContext and added to the view in the order the rows
                // arrive.
                for (QuestionEntity.RowsBean rowsBean : questionEntity.getRows()) {
                    QAControlsView qaControlsView = new QAControlsView(mContext);
                    qaControlsView.setQContent(rowsBean.getQuestion());
                    qaControlsView.setAContent(rowsBean.getAnswer());
                    mView.addChildQA(qaControlsView);
                }
            }
        });
    }
}
