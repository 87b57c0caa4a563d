/*
 * Defines the search page contract: the presenter loads the initial data, runs searches and
 * handles item taps, and the view only receives the hot-post rows to show.
 */
package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.HotPostEntity;

import java.util.List;

/**
 * <p>标题：搜索页</p>
 */
public interface ISearchController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setListData(List<HotPostEntity.RowsBean> data);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void initData();

        void search(String content);

        void onItemClick(HotPostEntity.RowsBean rowsBean);
    }
}
