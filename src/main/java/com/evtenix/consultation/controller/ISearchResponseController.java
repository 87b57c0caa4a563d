package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.util.List;

/**
 * <p>标题：搜索结果页面</p>
 */
public interface ISearchResponseController extends IBaseActivityController {

    /**
     * View setters display the current query, filter, category and sort labels and the result
     * list.
     */
    interface IView extends IBaseActivityController.IView {
        void setSearchText(String content);

        /**
         * The flag comes from the presenter's refreshData call.
         */
        void setIsRefresh(boolean isRefresh);

        void setFilter(String name);

        void setClassification(String name);

        void setSort(String name);

        void setListData(List<ConsultantEntity> data);
    }

    /**
     * Presenter drives the filter, category and sort pickers, paging and per-item actions.
     */
    interface IPresenter extends IBaseActivityController.IPresenter {
        void onClassificationClick();

        void onSearch(String content);

        void onFilterClick();

        void onSortClick();

        /**
         * The same flag is handed back to the view through setIsRefresh.
         */
        void refreshData(boolean isRefresh);

        void onItemClick(ConsultantEntity consultantEntity);

        void onReply(ConsultantEntity consultantEntity);

        void onComment(ConsultantEntity consultantEntity);

        void onFan(ConsultantEntity consultantEntity);

        void initData();
    }
}
