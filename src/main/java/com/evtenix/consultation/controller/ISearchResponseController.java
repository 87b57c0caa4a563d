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
         * The presenter sets this to true before it reloads the first page after a category,
         * filter or sort choice.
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
         * true restarts from the first page. The flag is not handed back to the view.
         */
        void refreshData(boolean isRefresh);

        void onItemClick(ConsultantEntity consultantEntity);

        void onReply(ConsultantEntity consultantEntity);

        void onComment(ConsultantEntity consultantEntity);

        void onFan(ConsultantEntity consultantEntity);

        void initData();
    }
}
