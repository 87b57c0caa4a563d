/*
 * Backs the search screen. initData requests hot posts through HomeMangeLoader with an empty
 * parameter map and passes the returned rows to the view. Tapping a hot item opens
 * SearchResponseActivity, and submitting a keyword opens SearchJustResponseActivity. In both cases
 * finish is called right after the new screen starts.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.HotPostEntity;
import com.evtenix.consultation.controller.ISearchController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.HomeMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.SearchJustResponseActivity;
import com.evtenix.consultation.view.activity.SearchResponseActivity;

import java.util.List;
import java.util.TreeMap;

public class SearchPresenter extends BasePresenter<ISearchController.IView> implements ISearchController.IPresenter {

    private final HomeMangeLoader homeMangeLoader = new HomeMangeLoader();

    public SearchPresenter(ISearchController.IView mView, Context mContext) {
        super(mView, mContext);
    }

    @Override
    public void initData() {
        TreeMap<String, Object> params = new TreeMap<>();

        homeMangeLoader.getHotPostList(params, new BaseResultObserver<BaseResult<HotPostEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                CodeLog.e("热点加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<HotPostEntity> response) {
                HotPostEntity data = response.getData();
                // A missing data object is routed through onErrorListener, so it is logged the
                // same way as a network failure and the list is left unchanged.
                if (data == null) {
                    onErrorListener("暂无热点数据");
                    return;
                }
                List<HotPostEntity.RowsBean> listData = data.getRows();

                mView.setListData(listData);
            }
        });

    }

    @Override
    public void onItemClick(HotPostEntity.RowsBean itemData) {
        Intent intent = new Intent(mContext, SearchResponseActivity.class);
        // The item's uuid goes under "SEARCH_HOT", with "IS_SEARCH_HOT" set to true.
        intent.putExtra("SEARCH_HOT", itemData.getUuid());
        intent.putExtra("IS_SEARCH_HOT", true);
        startActivity(intent);
        // finish follows startActivity so this search screen closes once the result screen has
        // been launched.
        finish();
    }

    @Override
    public void search(String key) {
        Intent intent = new Intent(mContext, SearchJustResponseActivity.class);
        // The keyword is passed as given under "SEARCH", with no empty or null check in this
        // method.
        intent.putExtra("SEARCH", key);
        startActivity(intent);
        finish();
    }
}
