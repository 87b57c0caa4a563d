/*
 * Loads a hot-recommendation detail page. initData reads the HOT_RECOMMEND extra from the
 * launching intent and uses that id for two independent requests: the recommendation details and
 * its list of consultants. The details' description is wrapped in a minimal HTML page and passed
 * with the name to the view. Consultant rows are converted on a background thread into
 * ConsultantEntity objects, collected into consultantList on the main thread and then handed to
 * the view. Taps on an item, or on its comment, fan or reply count, all open the consultant
 * details screen for that entity.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.HotRecommendDetailsEntity;
import com.evtenix.consultation.bean.response.SimpleConsultantEntity;
import com.evtenix.consultation.bean.response.SimpleConsultantListEntity;
import com.evtenix.consultation.controller.IHotRecommendDetailsController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.HomeMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;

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

public class HotRecommendDetailsPresenter extends BasePresenter<IHotRecommendDetailsController.IView> implements IHotRecommendDetailsController.IPresenter {
    private final HomeMangeLoader homeMangeLoader;
    /**
     * Filled lazily by refreshConsultant on the main thread. It stays null until the first row
     * arrives and is never reset, so rows from a later load are added after the earlier ones.
     */
    private List<ConsultantEntity> consultantList;
    /**
     * Subscription of the row-conversion pipeline; its own terminal callbacks dispose it through
     * closeDisposable.
     */
    private Disposable refreshConsultantDisposable;

    public HotRecommendDetailsPresenter(IHotRecommendDetailsController.IView view, Context context) {
        super(view, context);
        this.homeMangeLoader = new HomeMangeLoader();
    }

    /**
     * Wraps a body fragment in a full page. The viewport meta tag fixes the scale to the device
     * width, and the CSS caps images at the container width so wide images scale down. A null body
     * is concatenated as the text null.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    private List<ConsultantEntity> getListData() {
        List<ConsultantEntity> listData = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ConsultantEntity consultantEntity = new ConsultantEntity();
            consultantEntity.setConsultantName("张豆豆");
            consultantEntity.setConsultantFlag1("占星");
            consultantEntity.setConsultantFlag2("流年运势");
            consultantEntity.setConsultantIntroduction("受家庭熏陶，自小喜欢钻研传统文化，精读古今中….");
            consultantEntity.setConsultantRating(4f);
            consultantEntity.setConsultantFan(80);
            consultantEntity.setConsultantReply(120);
            consultantEntity.setConsultantComment(200);
            consultantEntity.setConsultantNowPrice(600d);
            if (i % 2 == 0) consultantEntity.setConsultantOldPrice(1600d);
            listData.add(consultantEntity);
        }
        return listData;
    }

    /**
     * Requests the consultants tied to the recommendation, keyed as recommend_id rather than uuid.
     * Both failure paths only log, so on error the view receives no list at all.
     */
    private void loadConsultantData(String hotRecommendUUID) {
        Map<String, Object> param = new TreeMap<>();
        param.put("recommend_id", hotRecommendUUID);
        homeMangeLoader.getSimpleConsultantList(param, new BaseResultObserver<BaseResult<SimpleConsultantListEntity>>(mContext) {

            @Override
            public void onErrorListener(String errorMsg) {
                CodeLog.e("热点咨询师加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<SimpleConsultantListEntity> result) {
                SimpleConsultantListEntity data = result.getData();
                // A response without data goes to the error handler, which only logs; the view's
                // list stays as it was.
                if (null == data) {
                    onErrorListener("暂无详情数据");
                    return;
                }
                refreshConsultant(data.getRows());
            }
        });
    }

    /**
     * Copies each server row field by field into a ConsultantEntity on a new thread, then switches
     * to the main thread so that consultantList is only touched there. The view receives the list
     * once, either on completion or on the first error. On error it gets only the items that
     * arrived before the failure.
     */
    private void refreshConsultant(List<SimpleConsultantEntity> rows) {
        refreshConsultantDisposable = Observable.fromIterable(rows)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<SimpleConsultantEntity, ConsultantEntity>() {
                    @Override
                    public ConsultantEntity apply(SimpleConsultantEntity simpleConsultantEntity) {
                        ConsultantEntity consultantEntity = new ConsultantEntity();
                        consultantEntity.setConsultantID(simpleConsultantEntity.getUuid());
                        consultantEntity.setConsultantPhotoUrl(simpleConsultantEntity.getAvatar());
                        consultantEntity.setConsultantName(simpleConsultantEntity.getUsername());
                        consultantEntity.setConsultantFan(simpleConsultantEntity.getCount_fans());
                        consultantEntity.setConsultantComment(simpleConsultantEntity.getCount_comment());
                        consultantEntity.setConsultantReply(simpleConsultantEntity.getCount_answer());
                        consultantEntity.setConsultantRating(simpleConsultantEntity.getStar());
                        consultantEntity.setConsultantIntroduction(simpleConsultantEntity.getDesc());
                        consultantEntity.setConsultantOldPrice(simpleConsultantEntity.getOld_price());
                        consultantEntity.setConsultantNowPrice(simpleConsultantEntity.getPrice());
                        consultantEntity.setConsultantFields(simpleConsultantEntity.getLabel_field_arr());
                        return consultantEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConsultantEntity>() {
                    @Override
                    public void accept(ConsultantEntity consultantEntity) {
                        // Created on the first item, so with zero rows and no earlier load the
                        // view is given null.
                        if (null == consultantList) consultantList = new ArrayList<>();
                        consultantList.add(consultantEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CodeLog.e("咨询师实体解析失败", throwable);
                        mView.setListData(consultantList);
                        // The stream has already terminated; this only marks the held Disposable
                        // as disposed.
                        closeDisposable(refreshConsultantDisposable);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        CodeLog.i("咨询师实体解析完成");
                        mView.setListData(consultantList);
                        closeDisposable(refreshConsultantDisposable);
                    }
                });
    }

    /**
     * Varargs helper that skips null or already-disposed entries, so it can be called on fields
     * that are not yet assigned.
     */
    public void closeDisposable(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (null != disposable && !disposable.isDisposed())
                disposable.dispose();
        }
    }

    @Override
    public void initData() {
        // Extras are null when the launching intent carried none. In that case a tip is shown and
        // neither request is made.
        Bundle data = getIntent().getExtras();
        if (null == data) {
            mView.showTips("热点详情加载失败：缺少必要参数");
            return;
        }
        // The empty default keeps the id non-null when the key is missing from an existing bundle,
        // and requests are still sent with that empty id.
        String hotRecommendUUID = data.getString("HOT_RECOMMEND", "");
        Map<String, Object> param = new TreeMap<>();
        param.put("uuid", hotRecommendUUID);
        homeMangeLoader.getHotRecommend(param, new BaseResultObserver<BaseResult<HotRecommendDetailsEntity>>(mContext) {

            @Override
            public void onErrorListener(String errorMsg) {
                CodeLog.e("热点详情加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<HotRecommendDetailsEntity> result) {
                HotRecommendDetailsEntity data = result.getData();
                if (null == data) {
                    onErrorListener("暂无详情数据");
                    return;
                }
                mView.setWebContent(data.getName(), getHtmlData(data.getDescription()));
            }
        });
        // Started without waiting for the details call, so consultants load even if the details
        // request fails.
        loadConsultantData(hotRecommendUUID);
    }

    @Override
    public void onComment(ConsultantEntity entity) {
        onItemClick(entity);
    }

    @Override
    public void onFan(ConsultantEntity entity) {
        onItemClick(entity);
    }

    @Override
    public void onItemClick(ConsultantEntity entity) {
        Intent intent = new Intent(mContext, ConsultantDetailsActivity.class);
        // Passing the entity as an extra requires ConsultantEntity to be Serializable or
        // Parcelable.
        intent.putExtra("CONSULTANT_ENTITY", entity);
        startActivity(intent);
    }

    @Override
    public void onReply(ConsultantEntity entity) {
        onItemClick(entity);
    }
}
