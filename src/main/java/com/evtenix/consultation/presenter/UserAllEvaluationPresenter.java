package com.evtenix.consultation.presenter;

import android.content.Context;
import android.os.Bundle;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.SimpleOrderCommentEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.controller.IUserAllEvaluationController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.utils.CodeLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用户查看所有的评论界面的实体层
 */
public class UserAllEvaluationPresenter extends BasePresenter<IUserAllEvaluationController.IView> implements IUserAllEvaluationController.IPresenter {
    private Disposable userEvaluationDisposable;
    private String consultantID;
    private int pageIndex = 1;
    private final CounselorLoader counselorLoader;

    public UserAllEvaluationPresenter(IUserAllEvaluationController.IView view, Context context) {
        super(view, context);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // 获取咨询师id
            consultantID = extras.getString("USER_EVALUATION", "");
        }
        this.counselorLoader = new CounselorLoader();
    }

    /**
     * 获取订单评论
     *
     * @param counselorId 咨询师id
     * @param isRefresh   是否刷新
     */
    private void getCommentList(String counselorId, boolean isRefresh) {
        // 网络请求获取数据
        Map<String, Object> params = new TreeMap<>();

        if (counselorId != null && !counselorId.isEmpty()) {
            params.put("counselor_id", counselorId);
        }
        if (isRefresh)
            pageIndex = 1;
        params.put("page_size", 10);
        // Sends the current page and then advances it. A refresh sends 1 and leaves pageIndex at 2
        // for the next load. A failed request steps it back, so the next load asks for the same
        // page again.
        params.put("page_index", pageIndex++);
        counselorLoader.getSimpleOrderCommentList(params, new BaseResultObserver<BaseResult<SimpleOrderCommentEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                pageIndex--;
                CodeLog.e("评论加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<SimpleOrderCommentEntity> orderCommentEntityBaseResult) {
                SimpleOrderCommentEntity commentEntity = orderCommentEntityBaseResult.getData();
                // A null body only logs and steps the page back, so the view is not refreshed.
                if (commentEntity == null) {
                    this.onErrorListener("评论为空");
                    return;
                }

                refreshData(commentEntity.getRows(), isRefresh);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param orderCommentData 订单评论数据
     * @param isRefresh         是否刷新
     */
    private void refreshData(List<SimpleOrderCommentEntity.RowsBean> orderCommentData, boolean isRefresh) {
        // Each call collects into its own list, so pages whose conversions overlap neither mix nor
        // cancel each other.
        List<UserEvaluationEntity> userEvaluationEntities = new ArrayList<>();
        userEvaluationDisposable = Observable
                .fromIterable(orderCommentData)// 发射
                .subscribeOn(Schedulers.newThread())// 请求事件指定线程
                .map(rowsBean -> {// 转换；数据转换
                    UserEvaluationEntity userEvaluationEntity = new UserEvaluationEntity();
                    userEvaluationEntity.setUserName(rowsBean.getCustomer_mobile());
                    userEvaluationEntity.setOrderTime(rowsBean.getCreate_time());
                    userEvaluationEntity.setOrderProject(rowsBean.getProject_name());
                    userEvaluationEntity.setUserPhone(rowsBean.getCustomer_mobile());
                    userEvaluationEntity.setUserPhoto(rowsBean.getCustomer_avatar());
                    userEvaluationEntity.setConsultantReply(rowsBean.getReply_content());
                    userEvaluationEntity.setUserEvaluation(rowsBean.getContent());

                    // Each row gets its own ConsultantEntity with the counselor fields of that row.
                    ConsultantEntity consultant = new ConsultantEntity();
                    consultant.setConsultantID(rowsBean.getCounselor_id());
                    consultant.setConsultantName(rowsBean.getCounselor_name());
                    consultant.setConsultantPhotoUrl(rowsBean.getCounselor_avatar());
                    consultant.setConsultantIntroduction(rowsBean.getCounselor_desc());

                    String counselor_work_time = rowsBean.getCounselor_work_time();
                    // An empty or missing work time becomes 0. A non-numeric value throws
                    // NumberFormatException, which ends the stream in the error callback.
                    if (counselor_work_time != null && !counselor_work_time.isEmpty())
                        consultant.setConsultantWorkingTime(Integer.parseInt(counselor_work_time));
                    else
                        consultant.setConsultantWorkingTime(0);

                    userEvaluationEntity.setConsultantEntity(consultant);
                    return userEvaluationEntity;
                })
                .observeOn(AndroidSchedulers.mainThread())// 数据返回主线程
                .subscribe(// 订阅
                        userEvaluationEntity -> {// 接收发射出来的每一个数据
                            // 先收集数据，完成后统一刷新界面
                            userEvaluationEntities.add(userEvaluationEntity);

                        },
                        throwable -> {// 错误回调
                            CodeLog.e("评论实体解析失败", throwable);
                            mView.showTips("评论实体解析失败");
                            // On failure the rows converted so far are still passed on.
                            mView.refresh(userEvaluationEntities, isRefresh);// 最后刷新页面之前可以添加就添加
                        },
                        () -> {// 完成回调；最后的刷新回调
                            CodeLog.i("评论实体解析完成");
                            // With no rows the view receives an empty list. isRefresh is passed
                            // through so the view knows whether this batch is the first page.
                            mView.refresh(userEvaluationEntities, isRefresh);
                        }
                );
    }

    /**
     * 关闭RxJava
     *
     * @param disposables {@link Disposable}
     */
    public void closeDisposable(Disposable... disposables) {
        // Null and already disposed entries are skipped.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void refresh(boolean isRefresh) {
        getCommentList(consultantID, isRefresh);
    }
}
