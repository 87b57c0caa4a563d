/*
 * Shows one consultant's profile and lets the user follow them or start an order.
 * getConsultantData fetches the details and maps them to a ConsultantEntity on a worker thread.
 * Back on the main thread it passes that entity to getCommentList, which adds the average star
 * ratings, publishes the entity to the view and converts the comment rows into
 * UserEvaluationEntity objects for the list. The flags canPlay and onLine, the preselected
 * projectName and the collected evaluations are shared between these callbacks and the dialog
 * opened by buyService.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.bean.localBean.OrderCreateParamEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantAttentionEntity;
import com.evtenix.consultation.bean.response.ConsultantDetailsSimpleEntity;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.ConsultantUnAttentionEntity;
import com.evtenix.consultation.bean.response.CostArrBean;
import com.evtenix.consultation.bean.response.ProjectArrBean;
import com.evtenix.consultation.bean.response.SimpleOrderCommentEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.controller.IConsultantDetailsController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.OrderDetailsActivity;
import com.evtenix.consultation.view.activity.UserAllEvaluationActivity;
import com.evtenix.consultation.view.dialog.BuyServiceDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Loads a consultant in two steps: details first, then the comment summary. loadedConsultant is
 * only set once the comment request succeeds, so the view actions below do nothing until both
 * requests have returned.
 */
public class ConsultantDetailsPresenter extends BasePresenter<IConsultantDetailsController.IView> implements IConsultantDetailsController.IPresenter {
    /**
     * Subscription of the comment-row conversion; its own error and completion callbacks dispose
     * it.
     */
    private Disposable userEvaluationDisposable;
    /**
     * Subscription of the details-to-entity conversion; its own error and completion callbacks
     * dispose it.
     */
    private Disposable detailsDisposable;
    /**
     * Created when the first converted row arrives and afterwards only appended to, so a later
     * load adds its rows after those already held; it stays null until a row has arrived.
     */
    private List<UserEvaluationEntity> userEvaluationEntities;
    private ConsultantEntity loadedConsultant;
    private final CounselorLoader counselorLoader;
    private final OrderLoader orderLoader;
    /**
     * Project to preselect in the purchase dialog; if it is non-empty when the comments finish
     * loading, the dialog opens by itself.
     */
    private String projectName;
    /**
     * Both default to true and are overwritten by each details response, which always arrives
     * before loadedConsultant can be set, so the dialog sees server values.
     */
    private boolean canPlay = true;
    private boolean onLine = true;

    public ConsultantDetailsPresenter(IConsultantDetailsController.IView view, Context context) {
        super(view, context);
        counselorLoader = new CounselorLoader();
        orderLoader = new OrderLoader();
    }

    @Override
    public void initData() {

    }

    @Override
    public void getConsultantData(String uuid) {
        // 获取咨询师数据
        Map<String, Object> param = new TreeMap<>();
        param.put("uuid", uuid);
        counselorLoader.getConsultantDetailsSimple(param, new BaseResultObserver<BaseResult<ConsultantDetailsSimpleEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("详情加载失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<ConsultantDetailsSimpleEntity> result) {
                ConsultantDetailsSimpleEntity data = result.getData();
                // A missing payload is handled as an error: it is logged through onErrorListener
                // and shown as a tip, and no later step runs, so loadedConsultant stays null.
                if (data == null) {
                    onErrorListener("没有更多了");
                    mView.showTips("没有更多了");
                    return;
                }
                // A flag counts as true only when it equals 1. setCanPay is given the online
                // status, while canPlay holds the consultable flag.
                mView.setFollow(data.getIs_follow() == 1);
                canPlay = data.getIs_can_consulted() == 1;
                onLine = (data.getOnline_status() == 1);
                mView.setCanPay(data.getOnline_status() == 1);
                // Mapping continues off the main thread; the uuid in this response becomes the ID
                // that the comment, follow and evaluation requests use.
                translationConsultantDetails(data);
            }
        });

    }

    @Override
    public void seeAllEvaluation() {
        if (loadedConsultant == null) return;
        Intent intent = new Intent(mContext, UserAllEvaluationActivity.class);
        intent.putExtra("USER_EVALUATION", loadedConsultant.getConsultantID());

        startActivity(intent);
    }

    @Override
    public void buyService(ConsultantEntity entity) {
        // Prices and projects come from loadedConsultant and the entity argument is not read, so
        // the call from getCommentList works only because loadedConsultant is assigned just before
        // it.
        if (loadedConsultant == null) return;
        List<CostArrBean> cost_arr = loadedConsultant.getCost_arr();
        List<ProjectArrBean> project_arr = loadedConsultant.getProject_arr();
        BuyServiceDialog buyServiceDialog = new BuyServiceDialog(mContext, project_arr, cost_arr);
        buyServiceDialog.setDefaultProject(projectName);
        buyServiceDialog.setEventListener(new BuyServiceDialog.EventConfig() {
            @Override
            public void onConfirm(OrderCreateParamEntity orderCreateParamEntity) {
                // The order parameters carry the whole consultant and are passed to
                // OrderDetailsActivity as a fastjson string.
                orderCreateParamEntity.setConsultantEntity(loadedConsultant);
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("IS_ORDER_CREATE", true);
                intent.putExtra("ORDER_CREATE", JSON.toJSONString(orderCreateParamEntity));
                mView.startActivity(intent);
            }
        });
        buyServiceDialog.show();
        // These flags are applied after show(), to a dialog that is already displayed.
        buyServiceDialog.setCanConsult(canPlay);
        buyServiceDialog.setOnLine(onLine);
    }

    @Override
    public void follow(boolean follow) {
        if (loadedConsultant == null) return;
        Map<String, Object> param = new TreeMap<>();
        param.put("counselor_id", loadedConsultant.getConsultantID());
        // true sends the follow request and false sends the unfollow request. On success only a
        // message appears and the view's follow state is not changed here; failures are only
        // logged.
        if (follow) {
            counselorLoader.getConsultantAttention(param,
                    new BaseResultObserver<BaseResult<ConsultantAttentionEntity>>(mContext) {
                        @Override
                        public void onErrorListener(String error) {
                            CodeLog.e("关注失败：" + error);
                        }

                        @Override
                        public void onSucceedListener(BaseResult<ConsultantAttentionEntity> result) {
                            ToastUtil.toastLongMessage("关注成功");
                        }
                    });
        } else {
            counselorLoader.getConsultantUnAttention(param,
                    new BaseResultObserver<BaseResult<ConsultantUnAttentionEntity>>(mContext) {
                        @Override
                        public void onErrorListener(String error) {
                            CodeLog.e("取消关注失败：" + error);
                        }

                        @Override
                        public void onSucceedListener(BaseResult<ConsultantUnAttentionEntity> result) {
                            mView.showTips("取消关注");
                        }
                    });
        }
    }

    @Override
    public void setSelectProject(String name) {
        // Only stored here; it takes effect at the next comment load or the next buyService call.
        projectName = name;
    }

    // 加载评论
    private void getCommentList(ConsultantEntity currentConsultantEntity) {
        Map<String, Object> param = new TreeMap<>();
        param.put("counselor_id", currentConsultantEntity.getConsultantID());
        counselorLoader.getSimpleOrderCommentList(param,
                new BaseResultObserver<BaseResult<SimpleOrderCommentEntity>>(mContext) {
                    @Override
                    public void onErrorListener(String error) {
                        CodeLog.e("评论加载失败：" + error);
                    }

                    @Override
                    public void onSucceedListener(BaseResult<SimpleOrderCommentEntity> result) {
                        SimpleOrderCommentEntity data = result.getData();
                        // Without a summary the consultant is never published, loadedConsultant
                        // stays null and the view actions remain inert.
                        if (data == null) {
                            onErrorListener("评论为空");
                            return;
                        }
                        currentConsultantEntity.setConsultantSpeed(data.getAvg_reply_star());
                        currentConsultantEntity.setConsultantAttitude(data.getAvg_attitude_star());
                        currentConsultantEntity.setConsultantQuality(data.getAvg_consult_star());
                        currentConsultantEntity.setConsultantEvaluationNumber(data.getTotal_count());
                        // This assignment must come before the buyService call below, which
                        // returns at once while loadedConsultant is null.
                        loadedConsultant = currentConsultantEntity;
                        mView.initAllData(currentConsultantEntity);
                        refreshData(data.getRows());
                        // A project chosen before loading finishes opens the purchase dialog
                        // automatically once the data is ready.
                        if (projectName != null && !projectName.isEmpty()) {
                            buyService(currentConsultantEntity);
                        }
                    }
                });
    }

    /**
     * Wraps an HTML fragment in a full page with a device-width viewport, no user zoom, and images
     * capped at 100% width. For example, "<p>x</p>" becomes the head string, then "<p>x</p>", then
     * the closing tags.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    // 刷新评论信息
    private void refreshData(List<SimpleOrderCommentEntity.RowsBean> rows) {
        // Each row is mapped on a new thread and delivered in order to the main thread, where it
        // is appended. The view receives the list once, on completion or on error. With no rows
        // only completion fires, and the view receives whatever the list already holds, which is
        // null on a first load.
        userEvaluationDisposable = Observable.fromIterable(rows).subscribeOn(Schedulers.newThread()).map(new Function<SimpleOrderCommentEntity.RowsBean, UserEvaluationEntity>() {

            @Override
            public UserEvaluationEntity apply(SimpleOrderCommentEntity.RowsBean rowsBean) {
                UserEvaluationEntity userEvaluationEntity = new UserEvaluationEntity();
                userEvaluationEntity.setUserName(rowsBean.getCustomer_mobile());
                userEvaluationEntity.setOrderTime(rowsBean.getCreate_time());
                userEvaluationEntity.setOrderProject(rowsBean.getProject_name());
                userEvaluationEntity.setUserPhone(rowsBean.getCustomer_mobile());
                userEvaluationEntity.setUserPhoto(rowsBean.getCustomer_avatar());
                userEvaluationEntity.setConsultantReply(rowsBean.getReply_content());
                userEvaluationEntity.setUserEvaluation(rowsBean.getContent());

                // Each row gets its own counselor object, so this thread never writes the
                // loadedConsultant that follow and buyService read on the main thread.
                ConsultantEntity consultant = new ConsultantEntity();
                consultant.setConsultantID(rowsBean.getCounselor_id());
                consultant.setConsultantName(rowsBean.getCounselor_name());
                consultant.setConsultantPhotoUrl(rowsBean.getCounselor_avatar());
                consultant.setConsultantIntroduction(rowsBean.getCounselor_desc());
                // Work time arrives as text: "5" becomes 5, and null or empty becomes 0.
                // Non-numeric text makes parseInt throw, which ends the stream through the error
                // callback.
                String workTime = rowsBean.getCounselor_work_time();
                if (workTime != null && !workTime.isEmpty()) {
                    consultant.setConsultantWorkingTime(Integer.parseInt(workTime));
                } else {
                    consultant.setConsultantWorkingTime(0);
                }
                userEvaluationEntity.setConsultantEntity(consultant);
                return userEvaluationEntity;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserEvaluationEntity>() {
            @Override
            public void accept(UserEvaluationEntity userEvaluationEntity) {
                if (userEvaluationEntities == null) {
                    userEvaluationEntities = new ArrayList<>();
                }
                userEvaluationEntities.add(userEvaluationEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                CodeLog.e("评论实体解析失败", throwable);
                // After an error the view still gets the rows converted before it, and the
                // remaining rows are dropped.
                mView.refreshData(userEvaluationEntities);
                closeDisposable(userEvaluationDisposable);
            }
        }, new Action() {
            @Override
            public void run() {
                CodeLog.i("评论实体解析完成");
                mView.refreshData(userEvaluationEntities);
                closeDisposable(userEvaluationDisposable);
            }
        });
    }

    // 转换为映射信息
    private void translationConsultantDetails(ConsultantDetailsSimpleEntity data) {
        // Observable.just emits one value and then completes, so getCommentList runs once per
        // details response and the completion callback then disposes the subscription.
        detailsDisposable = Observable.just(data).subscribeOn(Schedulers.newThread())
                .map(new Function<ConsultantDetailsSimpleEntity, ConsultantEntity>() {
                    @Override
                    public ConsultantEntity apply(ConsultantDetailsSimpleEntity detailsSimpleEntity) {
                        ConsultantEntity entity = new ConsultantEntity();
                        entity.setConsultantBackground(detailsSimpleEntity.getDesc_img());
                        entity.setConsultantIntroduction(detailsSimpleEntity.getDesc());
                        entity.setConsultantFan(detailsSimpleEntity.getCount_fans());
                        entity.setConsultantPhotoUrl(detailsSimpleEntity.getAvatar());
                        entity.setConsultantReply(detailsSimpleEntity.getCount_answer());
                        entity.setConsultantComment(detailsSimpleEntity.getCount_comment());
                        entity.setConsultantName(detailsSimpleEntity.getUsername());
                        entity.setConsultantID(detailsSimpleEntity.getUuid());
                        entity.setConsultantFlags(detailsSimpleEntity.getLabel_personal_arr());
                        entity.setConsultantFields(detailsSimpleEntity.getLabel_field_arr());
                        entity.setCertification(detailsSimpleEntity.getIs_auth() == 1);
                        entity.setGuarantee(detailsSimpleEntity.getIs_sure() == 1);
                        entity.setFollow(detailsSimpleEntity.getIs_follow() == 1);
                        entity.setConsultantWorkingTime(detailsSimpleEntity.getWork_time());
                        entity.setProject_arr(detailsSimpleEntity.getProject_arr());
                        entity.setCost_arr(detailsSimpleEntity.getCost_arr());
                        return entity;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ConsultantEntity>() {
                    @Override
                    public void accept(ConsultantEntity entity) {
                        getCommentList(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A mapping failure stops the chain before getCommentList, leaving
                        // loadedConsultant unset.
                        CodeLog.e("咨询师实体解析失败", throwable);
                        closeDisposable(detailsDisposable);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        CodeLog.i("咨询师实体解析完成");
                        closeDisposable(detailsDisposable);
                    }
                });
    }

    /**
     * Accepts any number of disposables and skips null ones and those already disposed, so it can
     * be called twice, or before a subscription exists, without effect.
     */
    public void closeDisposable(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
