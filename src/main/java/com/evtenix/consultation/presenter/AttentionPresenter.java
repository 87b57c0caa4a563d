/*
 * Loads the user's followed consultants page by page, turns each returned row into a
 * ConsultantEntity and hands the page to the view. It also opens a consultant's details, or
 * unfollows one after the user confirms in a dialog. getRefreshData drives loadFollowList, whose
 * success path feeds refreshConsultant, which calls setListData when it finishes. pageIndex is the
 * state shared between calls: it is reset to 1 on pull-to-refresh and advanced on each request. A
 * confirmed unfollow reloads the list from the first page.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.AttentionEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.ConsultantUnAttentionEntity;
import com.evtenix.consultation.controller.IMeAttentionController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.model.UserLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.dialog.TextDialog;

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

public class AttentionPresenter extends BasePresenter<IMeAttentionController.IView> implements IMeAttentionController.IPresenter {

    /**
     * Holds the subscription of the latest conversion only; each refreshConsultant call replaces
     * it.
     */
    private Disposable refreshConsultantDisposable;
    /**
     * The next page to request, 1-based.
     */
    private int pageIndex = 1;
    private final UserLoader userLoader;
    private final CounselorLoader counselorLoader;

    public AttentionPresenter(IMeAttentionController.IView view, Context context) {
        super(view, context);
        userLoader = new UserLoader();
        counselorLoader = new CounselorLoader();
    }

    /**
     * pullToRefresh is passed unchanged to setListData; false requests the page after the last one
     * asked for.
     */
    private void loadFollowList(boolean pullToRefresh) {
        // 刷新
        if (pullToRefresh) {
            pageIndex = 1;
        }
        // 执行初始化请求
        Map<String, Object> params = new TreeMap<>();
        // Each request asks for at most 10 rows.
        params.put("page_size", 10);
        // The post-increment sends the current page and moves to the next one when the request is
        // built, before any reply arrives. A failure steps it back, so the next load asks for the
        // same page again.
        params.put("page_index", pageIndex++);
        // Example: a refresh sends page_index 1 and leaves pageIndex at 2, and a later load sends
        // 2 and leaves 3. If that second request fails, pageIndex drops back to 2.
        userLoader.getFollowList(params, new BaseResultObserver<BaseResult<AttentionEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                pageIndex--;
                CodeLog.e("关注列表加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<AttentionEntity> body) {
                AttentionEntity attentionEntity = body.getData();
                // With no data the list is left unchanged; the error path logs it and steps the
                // page back.
                if (attentionEntity == null) {
                    onErrorListener("数据为空");
                    return;
                }

                // The page's rows are converted with the same flag the request was made with.
                refreshConsultant(attentionEntity.getRows(), pullToRefresh);
            }
        });
    }

    /**
     * 解析关注的咨询师实体类
     *
     * @param rows          网络请求的实体类
     * @param pullToRefresh 是否刷新
     */
    private void refreshConsultant(List<AttentionEntity.RowsBean> rows, boolean pullToRefresh) {
        // Rows are converted on a new thread and collected on the main thread into this call's own
        // list, so pages whose conversions overlap neither mix nor cancel each other. Completion and
        // error both pass the collected list to the view. With empty rows the view receives an
        // empty list.
        List<ConsultantEntity> consultantList = new ArrayList<>();
        // subscribeOn moves the per-row mapping off the main thread, and observeOn brings each
        // result back, so consultantList is only touched on the main thread.
        refreshConsultantDisposable = Observable
                .fromIterable(rows)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<AttentionEntity.RowsBean, ConsultantEntity>() {
                    @Override
                    public ConsultantEntity apply(AttentionEntity.RowsBean row) {
                        ConsultantEntity data = new ConsultantEntity();
                        data.setConsultantID(row.getUuid());
                        data.setConsultantPhotoUrl(row.getAvatar());
                        data.setConsultantName(row.getUsername());
                        data.setConsultantRating(row.getStar());
                        data.setConsultantIntroduction(row.getDesc());
                        data.setConsultantFields(row.getLabel_field_arr());
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ConsultantEntity>() {
                            @Override
                            public void accept(ConsultantEntity entity) {
                                consultantList.add(entity);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                CodeLog.e("咨询师实体解析失败", e);
                                // On error the view still gets the rows converted before the
                                // failure. For example, if the fourth of ten rows throws, three
                                // entries are shown.
                                mView.setListData(consultantList, pullToRefresh);
                            }
                        },
                        new Action() {
                            @Override
                            public void run() {
                                CodeLog.i("咨询师实体解析完成");
                                mView.setListData(consultantList, pullToRefresh);
                            }
                        }
                );
    }

    /**
     * 取消关注dialog
     *
     * @param data 关注的数据
     */
    private void unAttentionDialog(ConsultantEntity data) {
        // The dialog is shown first, and its title, text and listener are set on it while it is
        // open.
        final TextDialog dialog = new TextDialog(mContext);
        dialog.show();
        dialog.setTitle("取消关注");
        dialog.setContent("你确定要取消关注该咨询师吗？");
        dialog.setEventListener(new TextDialog.EventConfig() {
            // Cancelling sends no request.
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                Map<String, Object> params = new TreeMap<>();
                // The ID sent here is the uuid copied from the follow-list row in
                // refreshConsultant.
                params.put("counselor_id", data.getConsultantID());
                counselorLoader.getConsultantUnAttention(params, new BaseResultObserver<BaseResult<ConsultantUnAttentionEntity>>(mContext) {
                    @Override
                    public void onErrorListener(String errorMsg) {
                        // A failed unfollow is only logged; the list and the user see no change.
                        CodeLog.e("取消关注失败：" + errorMsg);
                    }

                    @Override
                    public void onSucceedListener(BaseResult<ConsultantUnAttentionEntity> body) {
                        // 取消关注成功
                        mView.showTips("取消关注");
                        // 刷新页面数据
                        loadFollowList(true);
                    }
                });
            }
        });
    }

    /**
     * 关闭一个或多个观察者
     *
     * @param disposables 观察者
     */
    public void closeDisposable(Disposable... disposables) {
        // Null or already disposed entries are skipped, so the same disposables can be passed more
        // than once. An empty call does nothing.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 下拉刷新执行的方法
     */
    @Override
    public void getRefreshData(boolean pullToRefresh) {
        // Only forwards the flag; paging is handled in loadFollowList.
        loadFollowList(pullToRefresh);
    }

    @Override
    public void onItemClick(ConsultantEntity entity) {
        Intent intent = new Intent(mContext, ConsultantDetailsActivity.class);
        // The whole entity goes under the key CONSULTANT_ENTITY, and the details screen has to
        // read that same key.
        intent.putExtra("CONSULTANT_ENTITY", entity);
        startActivity(intent);
    }

    /**
     * 取消关注
     *
     * @param data data
     */
    @Override
    public void unAttention(ConsultantEntity data) {
        // Only opens the confirmation; the request is sent from its confirm handler.
        unAttentionDialog(data);
    }
}
