/*
 * Drives a consultant search results screen: initData reads the search criteria from the launching
 * intent, asks for the filter options and loads the first page. The category, sort and filter
 * dialogs each change the shared criteria fields and then call refreshData(true). refreshData
 * rebuilds the request parameters from every field each time, so a criterion set earlier stays in
 * effect unless a callback clears it, as the category and filter callbacks do with the keyword.
 * Each response is converted off the main thread in refreshConsultant and reaches the view as one
 * list per page. The filter dialog cannot open until searchCond's response has filled
 * consultantFilterList.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtenix.consultation.App;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.ConsultantFilterEntity;
import com.evtenix.consultation.bean.response.SimpleConsultantEntity;
import com.evtenix.consultation.bean.response.SimpleConsultantListEntity;
import com.evtenix.consultation.controller.ISearchResponseController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.model.HomeMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.activity.SearchJustResponseActivity;
import com.evtenix.consultation.view.dialog.ClassificationDialog;
import com.evtenix.consultation.view.dialog.ConsultantSortDialog;
import com.evtenix.consultation.view.dialog.FilterDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 搜索展示页面实体层
 */

public class SearchResponsePresenter extends BasePresenter<ISearchResponseController.IView> implements ISearchResponseController.IPresenter {
    /**
     * Page to request next. refreshData sends this value and then increments it, and a failed
     * request decrements it, so it always points one past the last page that loaded.
     */
    private int pageIndex = 1;
    private String classificationText;// 评测项目
    private String classificationUUID;// 评测项目uuid
    /**
     * -1 means no sort has been chosen, and refreshData then leaves sort_type out. The sort dialog
     * callback stores its sortState here.
     */
    private int sortIndex = -1;// 排序索引
    private String searchHotID;// 热点搜索id
    private String rankID; // 咨询师积分排行榜ID
    private String couponID; // 首页优惠券进入
    private String searchText;
    private final HomeMangeLoader homeMangeLoader;
    private final CounselorLoader counselorLoader;
    /**
     * The three filter lists first hold the options from searchCond, then the lists the filter
     * dialog returns. refreshData turns their selected entries into request parameters.
     */
    private List<ConsultantFilterEntity.SexArrBean.ValueBeanX> mSexArrList;
    private List<ConsultantFilterEntity.LabelListBean.ValueBeanXX> consultantFilterList;
    private List<ConsultantFilterEntity.OnlineStatusArrBean.ValueBean> mOnlineStatusList;
    private String labelIds;
    private Disposable refreshConsultantDisposable;

    public SearchResponsePresenter(ISearchResponseController.IView view, Context context) {
        super(view, context);
        this.homeMangeLoader = new HomeMangeLoader();
        this.counselorLoader = new CounselorLoader();
    }

    /**
     * 关闭RxJava
     *
     * @param disposables {@link Disposable}
     */
    public void closeDisposable(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void initData() {
        pageIndex = 1;
        // The category and hot-topic values are read only when their boolean flag is true. Rank,
        // coupon and keyword are always read and default to an empty string, which refreshData
        // treats as absent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean isClassification = extras.getBoolean("IS_CLASSIFICATION", false);
            if (isClassification) {
                classificationText = extras.getString("CLASSIFICATION", "全部分类");// 获取分类名称
                classificationUUID = extras.getString("CLASSIFICATION_UID", "");// 获取uuid
            }
            boolean isSearchHot = extras.getBoolean("IS_SEARCH_HOT", false);
            if (isSearchHot) {
                searchHotID = extras.getString("SEARCH_HOT", "");// 获取uuid
            }
            rankID = extras.getString("RANK", "");
            couponID = extras.getString("COUPON_ID", "");
            searchText = extras.getString("SEARCH", "");// 获取查询内容名称
        }
        // The category label is pushed to the view only when one was passed, so the view keeps its
        // own default otherwise.
        if (classificationText != null && !classificationText.isEmpty()) {
            mView.setClassification(classificationText);
        }
        if (searchText != null)
            mView.setSearchText(searchText);
        // The first page uses whatever filter lists exist when refreshData runs. If the filter
        // options have not arrived yet, no label, sex or online-status parameters are sent.
        searchCond();
        refreshData(true);

    }

    @Override
    public void onClassificationClick() {
        ClassificationDialog classificationDialog = new ClassificationDialog(mContext, new ArrayList<>());
        classificationDialog.setItemClickListener(dataListBean -> {
            // Clearing the keyword drops the username parameter. Hot topic, rank, coupon, sort and
            // filter selections stay in the next request.
            searchText = "";// 如果选择了分类，则关键字搜索内容清空

            // 选择项目
            classificationText = dataListBean.getName();
            classificationUUID = dataListBean.getUuid();
            pageIndex = 1;
            mView.setIsRefresh(true);
            refreshData(true);
            if (classificationText != null && !classificationText.isEmpty()) {
                mView.setClassification(classificationText);
            }

        });
        classificationDialog.show();

    }

    @Override
    public void onComment(ConsultantEntity consultantData) {

    }

    @Override
    public void onFan(ConsultantEntity consultantData) {
        // 关注
    }

    @Override
    public void onFilterClick() {
        // The dialog needs the label options from searchCond. Until they arrive, or when that
        // request failed, a tip is shown and no dialog opens.
        if (consultantFilterList == null) {
            mView.showTips("数据还没有准备好");
            return;
        }
        FilterDialog filterDialog = new FilterDialog(mContext, consultantFilterList, mSexArrList, mOnlineStatusList);
        filterDialog.setItemCheckListener((dataListBean, sexArrList, onlineStatusList) -> {
            // The returned lists replace the stored ones, so the selections stay in later page
            // loads and are passed back into the next filter dialog.
            consultantFilterList = dataListBean;// 把可选项临时存起来
            mSexArrList = sexArrList;
            mOnlineStatusList = onlineStatusList;
            // 筛选
            CodeLog.e("dataListBean : " + dataListBean);
            CodeLog.e("sexArrList : " + sexArrList);
            CodeLog.e("onlineStatusList : " + onlineStatusList);
            // 筛选刷新
            mView.setIsRefresh(true);
            // Applying filters also clears the keyword, so the reload searches by filters and the
            // other remaining criteria only.
            searchText = "";
            pageIndex = 1;
            refreshData(true);
        });
        filterDialog.show();
    }

    @Override
    public void onItemClick(ConsultantEntity consultantData) {
        App.getInstance().pushEvent("101050101");
        Intent intent = new Intent(mContext, ConsultantDetailsActivity.class);
        intent.putExtra("CONSULTANT_ENTITY", consultantData);// 将咨询师数据发送给咨询师详情界面
        // This is null when no category was chosen or passed in the intent.
        intent.putExtra("EVALUATION_PROJECT", classificationText);// 测评项目发送给咨询师详情界面
        startActivity(intent);

    }

    @Override
    public void onReply(ConsultantEntity consultantData) {

    }

    @Override
    public void onSearch(String searchText) {
        // This presenter does not reload here. The text goes to a new SearchJustResponseActivity
        // under the same SEARCH key that initData reads.
        Intent intentSearchJustResponse = new Intent(mContext, SearchJustResponseActivity.class);
        intentSearchJustResponse.putExtra("SEARCH", searchText);// 获取查询内容名称
        startActivity(intentSearchJustResponse);
    }

    @Override
    public void onSortClick() {
        ConsultantSortDialog consultantSortDialog = new ConsultantSortDialog(mContext, new ArrayList<>());
        consultantSortDialog.setItemClickListener((sortText, sortState) -> {
            pageIndex = 1;
            mView.setSort(sortText);
            // The chosen sortState becomes sort_type in the reload. Any value of 0 or above is
            // sent.
            sortIndex = sortState;
            mView.setIsRefresh(true);
            refreshData(true);
        });
        consultantSortDialog.show();
    }

    @Override
    public void refreshData(boolean isRefresh) {
        // A refresh restarts at page 1. Otherwise the request asks for the page after the last one
        // that loaded.
        if (isRefresh) {
            pageIndex = 1;
        }
        // 网络请求获取数据
        Map<String, Object> params = new TreeMap<>();
        if (searchHotID != null && !searchHotID.isEmpty()) {// 热点搜索id
            params.put("hot_topic_id", searchHotID);
        }
        if (classificationUUID != null && !classificationUUID.isEmpty()) {// 是否搜索评测类别
            params.put("project_id", classificationUUID);
        }
        if (sortIndex >= 0) {
            params.put("sort_type", sortIndex);
        }
        if (rankID != null && !rankID.isEmpty()) {// 是否搜索咨询师积分排行榜
            params.put("rank_id", rankID);
        }
        if (couponID != null && !couponID.isEmpty()) {// 是否搜索咨询师优惠券
            params.put("coupon_id", couponID);
        }
        // The three filter lists are joined the same way: the uuids of selected entries, separated
        // by commas, with a comma only between entries. For example, with a and c selected out of
        // a, b and c the value is "a,c". With nothing selected the parameter is left out.
        if (consultantFilterList != null) {
            StringBuilder consultantFilterText = new StringBuilder();
            for (ConsultantFilterEntity.LabelListBean.ValueBeanXX valueBean : this.consultantFilterList) {
                if (valueBean.isSelect()) {
                    if (consultantFilterText.length() != 0) {
                        consultantFilterText.append(",");
                    }
                    consultantFilterText.append(valueBean.getUuid());
                }
            }
            if (consultantFilterText.length() > 0) {
                params.put("label_ids", consultantFilterText.toString());
            }
        }

        if (mOnlineStatusList != null) {
            StringBuilder onlineStatusListText = new StringBuilder();
            for (ConsultantFilterEntity.OnlineStatusArrBean.ValueBean valueBean : mOnlineStatusList) {
                if (valueBean.isSelect()) {
                    if (onlineStatusListText.length() != 0) {
                        onlineStatusListText.append(",");
                    }
                    onlineStatusListText.append(valueBean.getUuid());
                }
            }
            if (onlineStatusListText.length() > 0) {
                params.put("online_status", onlineStatusListText.toString());
            }
        }
        if (mSexArrList != null) {
            StringBuilder sexArr = new StringBuilder();
            for (ConsultantFilterEntity.SexArrBean.ValueBeanX valueBean : mSexArrList) {
                if (valueBean.isSelect()) {
                    if (sexArr.length() != 0) {
                        sexArr.append(",");
                    }
                    sexArr.append(valueBean.getUuid());
                }
            }
            if (sexArr.length() > 0) {
                params.put("sex", sexArr.toString());
            }
        }

        // Sends the current page and then advances it. A refresh sends page_index 1 and leaves
        // pageIndex at 2, so the next non-refresh call asks for page 2. A failed request steps it
        // back, so the next call asks for the same page again.
        params.put("page_index", pageIndex++);
        // The page size is fixed at 10 rows per request.
        params.put("page_size", 10);
        // The keyword is sent as the username parameter, so this search matches consultant names.
        if (searchText != null && !searchText.isEmpty()) {
            params.put("username", searchText);
        }
        homeMangeLoader.getSimpleConsultantList(params, new BaseResultObserver<BaseResult<SimpleConsultantListEntity>>(mContext) {

            @Override
            public void onErrorListener(String errorMsg) {
                pageIndex--;
                CodeLog.e("搜索加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<SimpleConsultantListEntity> simpleConsultantListEntityBaseResult) {
                SimpleConsultantListEntity consultantListEntityData = simpleConsultantListEntityBaseResult.getData();
                // A null data body goes to onErrorListener, which logs and steps the page back, so
                // the view keeps its current list.
                if (consultantListEntityData == null) {
                    this.onErrorListener("暂无数据");
                    return;
                }
                List<SimpleConsultantEntity> consultantListData = consultantListEntityData.getRows();
                // The rows of this page go through conversion. The list the view receives contains
                // only this page's rows.
                refreshConsultant(consultantListData);
            }
        });
    }

    /**
     * 刷新咨询师数据
     *
     * @param consultantListData 精简咨询师列表数据
     */
    private void refreshConsultant(List<SimpleConsultantEntity> consultantListData) {
        // Converts each simplified row into a ConsultantEntity off the main thread and buffers the
        // results in this call's own list, so pages whose conversions overlap neither mix nor
        // cancel each other. The view gets one list when the stream ends, so the list is redrawn
        // once per page rather than once per row.
        List<ConsultantEntity> consultantList = new ArrayList<>();
        refreshConsultantDisposable = Observable
                .fromIterable(consultantListData)// 发射
                .subscribeOn(Schedulers.newThread())// 请求事件指定线程
                .map(simpleConsultant -> {// 转换
                    // Each row maps one-to-one onto a ConsultantEntity. The fan, comment and
                    // answer counts, the star rating, both prices and the field labels are copied
                    // field by field.
                    ConsultantEntity consultantEntity = new ConsultantEntity();
                    consultantEntity.setConsultantID(simpleConsultant.getUuid());
                    consultantEntity.setConsultantPhotoUrl(simpleConsultant.getAvatar());
                    consultantEntity.setConsultantName(simpleConsultant.getUsername());
                    consultantEntity.setConsultantFan(simpleConsultant.getCount_fans());
                    consultantEntity.setConsultantComment(simpleConsultant.getCount_comment());
                    consultantEntity.setConsultantReply(simpleConsultant.getCount_answer());
                    consultantEntity.setConsultantRating(simpleConsultant.getStar());
                    consultantEntity.setConsultantIntroduction(simpleConsultant.getDesc());
                    consultantEntity.setConsultantOldPrice(simpleConsultant.getOld_price());
                    consultantEntity.setConsultantNowPrice(simpleConsultant.getPrice());
                    consultantEntity.setConsultantFields(simpleConsultant.getLabel_field_arr());
                    return consultantEntity;
                })
                .observeOn(AndroidSchedulers.mainThread())// 数据返回主线程
                .subscribe(// 订阅
                        consultantEntity -> {// 接收发射出来的每一个数据
                            // 先收集数据，完成后统一刷新界面
                            consultantList.add(consultantEntity);// 减少刷新
                        },
                        throwable -> {// 错误回调
                            CodeLog.e("咨询师实体解析失败", throwable);
                            // On a conversion error the rows mapped so far are still shown.
                            mView.setListData(consultantList);// 最后刷新页面之前可以添加就添加
                        },
                        () -> {// 完成回调；最后的刷新回调
                            // Every response reaches the view as its own list. When the response
                            // has no rows the stream completes at once and the view receives an
                            // empty list, which empties a refreshed list and ends a load-more.
                            CodeLog.i("咨询师实体解析完成");
                            mView.setListData(consultantList);
                        }
                );
    }

    /**
     * 搜索条件获取
     */
    public void searchCond() {
        // 网络请求获取数据
        TreeMap<String, Object> params = new TreeMap<>();

        // The request is sent with an empty parameter map. The response only fills the filter
        // option fields and never triggers a reload.
        counselorLoader.getSearchCond(params,
                new BaseResultObserver<BaseResult<ConsultantFilterEntity>>(mContext) {

                    @Override
                    public void onErrorListener(String errorMsg) {
                        CodeLog.e("搜索条件加载失败：" + errorMsg);
                    }

                    @Override
                    public void onSucceedListener(BaseResult<ConsultantFilterEntity> consultantFilterEntityBaseResult) {
                        ConsultantFilterEntity consultantFilterEntity = consultantFilterEntityBaseResult.getData();
                        // Null data, or a null label list, only logs. The filter fields keep their
                        // previous values, so before the first success the filter dialog stays
                        // closed.
                        if (consultantFilterEntity == null) {
                            this.onErrorListener("暂无数据");
                            return;
                        }

                        if (consultantFilterEntity.getLabel_list() == null) {
                            this.onErrorListener("暂无数据");
                            return;
                        }
                        // These lists replace any stored selections, so calling searchCond again
                        // resets the user's filter choices to the server's defaults.
                        consultantFilterList = consultantFilterEntity.getLabel_list().getValue();

                        mSexArrList = consultantFilterEntity.getSex_arr().getValue();

                        mOnlineStatusList = consultantFilterEntity.getOnline_status_arr().getValue();

                    }
                });

    }
}
