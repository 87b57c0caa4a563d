package com.evtenix.consultation.presenter;

import android.content.Context;

import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.CouponListEntity;
import com.evtenix.consultation.bean.response.GetCouponHallEntity;
import com.evtenix.consultation.controller.IGetCouponController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.HomeMangeLoader;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;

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
 * Presenter for the coupon hall. It pages through claimable coupons, reloads the banner on
 * refresh, and claims single coupons.
 */
public class GetCouponPresenter extends BasePresenter<IGetCouponController.IView> implements IGetCouponController.IPresenter {
    private final OrderLoader orderLoader;
    private final HomeMangeLoader homeMangeLoader;

    /**
     * Holds the next page to request. It is post-incremented when a request is built, not when a
     * response arrives, and stepped back when the request fails.
     */
    private int pageIndex = 1;
    private Disposable getCouponListDisposable;

    public GetCouponPresenter(IGetCouponController.IView view, Context context) {
        super(view, context);
        orderLoader = new OrderLoader();
        homeMangeLoader = new HomeMangeLoader();
    }

    @Override
    public void onItemClick(CouponListEntity couponListEntity) {

    }

    /**
     * Claims one coupon by sending its coupon_id and activity_id. The server message is shown
     * either way.
     */
    @Override
    public void getCoupon(final CouponListEntity couponListEntity) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("coupon_id", couponListEntity.getCouponID());
        treeMap.put("activity_id", couponListEntity.getActivityID());

        orderLoader.getCoupon(treeMap, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                // A null or empty error shows no tip, but the failure is still logged below.
                if (error != null && !error.isEmpty()) {
                    mView.showTips("领取优惠券失败：" + error);
                }
                CodeLog.e("领取优惠券失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> result) {
                mView.showTips("领取优惠券：" + result.getMessage());
            }
        });
    }

    /**
     * A refresh restarts at page 1 and reloads the banner. Each call asks for 10 rows. For
     * example, a refresh sends page 1 and leaves pageIndex at 2, and the next call sends page 2.
     * A failed request leaves pageIndex where it was, so the next call asks for the same page.
     */
    @Override
    public void getCouponListData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            getBannerData();
        }

        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 10);
        params.put("page_index", pageIndex++);

        orderLoader.getCouponHall(params, new BaseResultObserver<BaseResult<GetCouponHallEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                pageIndex--;
                CodeLog.e("优惠券大厅列表加载失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<GetCouponHallEntity> result) {
                GetCouponHallEntity data = result.getData();
                // Null data goes through the error path, so it is only logged, the page steps back
                // and the view's list is not updated.
                if (null == data) {
                    onErrorListener("数据为空");
                    return;
                }

                List<GetCouponHallEntity.RowsBean> rowsBeans = data.getRows();
                parsingData(rowsBeans, isRefresh);
            }
        });
    }

    /**
     * 获取轮播图数据
     */
    private void getBannerData() {
        Map<String, Object> params = new TreeMap<>();
        params.put("scene_type", 4);
        homeMangeLoader.getBannerData(params, new BaseResultObserver<BaseResult<AdvertisingEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("优惠券大厅banner加载失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<AdvertisingEntity> result) {
                AdvertisingEntity data = result.getData();
                if (null == data) {
                    onErrorListener("数据为空");
                    return;
                }

                List<AdvertisingEntity.RowsBean> rows = data.getRows();
                mView.setBannerImage(rows);
            }
        });
    }

    /**
     * Maps rows to list items on a new thread and collects them on the main thread into this
     * call's own list, so pages whose parsing overlaps neither mix nor cancel each other. The view
     * gets the whole page once, on completion or on error, together with the caller's isRefresh
     * flag. rowsBeans must not be null, because fromIterable rejects null.
     */
    private void parsingData(List<GetCouponHallEntity.RowsBean> rowsBeans, final boolean isRefresh) {
        final List<CouponListEntity> couponList = new ArrayList<>();
        getCouponListDisposable = Observable.fromIterable(rowsBeans)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<GetCouponHallEntity.RowsBean, CouponListEntity>() {
                    @Override
                    public CouponListEntity apply(GetCouponHallEntity.RowsBean rowsBean) throws Exception {
                        CouponListEntity couponListEntity = new CouponListEntity();
                        couponListEntity.setCouponName(rowsBean.getCoupon_name());
                        couponListEntity.setCouponExplanation(rowsBean.getName());
                        // The time is the start and end joined by " - ", so start A and end B give
                        // "A - B".
                        couponListEntity.setGetCouponTime(rowsBean.getDate_start() + " - " + rowsBean.getDate_end());
                        couponListEntity.setCouponID(rowsBean.getCoupon_id());
                        couponListEntity.setUuid(rowsBean.getUuid());
                        couponListEntity.setCouponType(rowsBean.getCoupon_type());
                        // The activity ID is taken from the row uuid, and getCoupon sends it back
                        // as activity_id.
                        couponListEntity.setActivityID(rowsBean.getUuid());
                        // Only receive_status 0 makes the coupon claimable; any other value
                        // disables it.
                        couponListEntity.setCouponEnable(rowsBean.getReceive_status() == 0);

                        return couponListEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CouponListEntity>() {
                    @Override
                    public void accept(CouponListEntity couponListEntity) throws Exception {
                        // A page with no rows reaches the view as an empty list.
                        couponList.add(couponListEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CodeLog.e("优惠券解析失败", throwable);
                        // On error, the items collected before the failure are still delivered.
                        mView.setListData(couponList, isRefresh);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        CodeLog.i("优惠券解析完成");
                        mView.setListData(couponList, isRefresh);
                    }
                });
    }

    /**
     * 关闭事件流
     */
    public void closeDisposable(Disposable... disposables) {
        // Null and already-disposed entries are skipped, so repeated calls do nothing extra.
        for (Disposable disposable : disposables) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
