/*
 * Loads the user's coupons page by page for a list screen, and checks a chosen coupon against the
 * current order before handing it back. getCouponData calls initUserCoupon, which requests a page
 * of ten and advances pageIndex. parsingData then converts the response rows to CouponListEntity
 * objects on a background thread and delivers them to the view on the main thread. The order price
 * and counselor id come from the launching intent. The counselor id filters the list, and
 * useCoupon sends both values; when the server accepts a coupon, useCoupon posts an EventUseCoupon
 * and closes the screen.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.CouponAvailableEntity;
import com.evtenix.consultation.bean.response.CouponListEntity;
import com.evtenix.consultation.bean.response.EventUseCoupon;
import com.evtenix.consultation.bean.response.UserCouponEntity;
import com.evtenix.consultation.controller.IMeCouponController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.view.activity.SearchResponseActivity;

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

public class MeCouponPresenter extends BasePresenter<IMeCouponController.IView> implements IMeCouponController.IPresenter {

    /**
     * Next page to request, starting at 1; a refresh resets it and each request advances it by
     * one.
     */
    private int pageIndex = 1;
    /**
     * Holds the subscription from the most recent parsingData call so it can be passed to
     * closeDisposable.
     */
    private Disposable getCouponListDisposable;
    private final OrderLoader orderLoader = new OrderLoader();
    /**
     * Field initialisers run right after super(iView, context) returns, so getIntent() reads the
     * launching intent. A missing extra gives 0 for the price and null for the counselor id.
     */
    private final double orderPrice = getIntent().getDoubleExtra("ORDER_PRICE", 0d);
    //推荐的咨询师ID
    private final String mCounselorID = getIntent().getStringExtra("ID_CONSULTANT");

    public MeCouponPresenter(IMeCouponController.IView iView, Context context) {
        super(iView, context);
    }

    /**
     * 我的优惠券接口
     */
    private void initUserCoupon(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        Map<String, Object> map = new TreeMap<>();
        // The post-increment below sends the current page and advances the counter. For example, a
        // refresh sends page_index 1 and leaves pageIndex at 2, and if that request fails,
        // onErrorListener steps it back to 1.
        map.put("page_size", 10);
        // 失败时页码退回，下次重新请求这一页
        map.put("page_index", pageIndex++);
        // The counselor filter is added only when the intent supplied a non-empty id.
        if (mCounselorID != null && !mCounselorID.isEmpty()) {
            map.put("counselor_id", mCounselorID);
        }
        // 是否使用优惠券：0-否；1-是
        map.put("use_status", mView.getFailure() ? 1 : 0);
        // use_status and is_overdue both follow the view's getFailure() flag: both are 1 when it
        // is true and both 0 otherwise.
        map.put("is_overdue", mView.getFailure() ? 1 : 0);
        orderLoader.getUserCoupon(map, new BaseResultObserver<BaseResult<UserCouponEntity>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                pageIndex--;
                CodeLog.e("优惠券列表加载失败：" + msg);
            }

            @Override
            public void onSucceedListener(BaseResult<UserCouponEntity> result) {
                UserCouponEntity data = result.getData();
                // A missing payload steps pageIndex back through onErrorListener and shows a count
                // of 0, without touching the list.
                if (data == null) {
                    onErrorListener("数据为空");
                    mView.setCouponCount(0);
                    return;
                }
                mView.setCouponCount(data.getTotal_count());

                // isRefresh is passed through to setListData unchanged.
                parsingData(data.getRows(), isRefresh);
            }
        });
    }

    /**
     * 数据解析（每次解析用自己的列表，重叠的两页互不混杂、互不取消）
     */
    private void parsingData(List<UserCouponEntity.RowsBean> rows, final boolean isRefresh) {
        //优惠券列表
        final List<CouponListEntity> couponList = new ArrayList<>();
        // Rows are mapped on a new thread and collected on the main thread, so couponList is only
        // modified there. The view receives the list once, either on completion or, after an
        // error, with whatever was collected up to that point.
        getCouponListDisposable = Observable.fromIterable(rows)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<UserCouponEntity.RowsBean, CouponListEntity>() {
                    @Override
                    public CouponListEntity apply(UserCouponEntity.RowsBean item) {
                        CouponListEntity entity = new CouponListEntity();
                        entity.setCouponName(item.getCoupon_name());
                        entity.setCouponExplanation(item.getCoupon_type_text());
                        entity.setGetCouponTime(item.getRemain_time());
                        entity.setCouponID(item.getCoupon_id());
                        entity.setCouponType(item.getCoupon_type());
                        entity.setUuid(item.getUuid());
                        entity.setActivityID(item.getUuid());
                        entity.setUseAmount(item.getUse_amount());
                        // A coupon is shown as enabled only when is_overdue is 0.
                        entity.setCouponEnable(item.getIs_overdue() == 0);
                        return entity;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CouponListEntity>() {
                    @Override
                    public void accept(CouponListEntity item) {
                        couponList.add(item);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CodeLog.e("优惠券解析失败", throwable);
                        mView.setListData(couponList, isRefresh);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        CodeLog.i("优惠券解析完成");
                        mView.setListData(couponList, isRefresh);
                    }
                });
    }

    /**
     * Disposes each non-null subscription that is still active; null and already disposed entries
     * are skipped, so repeated calls do nothing more.
     */
    public void closeDisposable(Disposable... disposables) {
        for (int i = 0; i < disposables.length; ++i) {
            if (disposables[i] != null && !disposables[i].isDisposed()) disposables[i].dispose();
        }
    }

    @Override
    public void getCouponData(boolean isRefresh) {
        initUserCoupon(isRefresh);
    }

    @Override
    public void onItemClick(CouponListEntity item) {

    }

    @Override
    public void startSearchActivity(CouponListEntity item) {
        Intent intent = new Intent(mContext, SearchResponseActivity.class);
        intent.putExtra("COUPON_ID", item.getCouponID());
        startActivity(intent);
    }

    @Override
    public void useCoupon(final CouponListEntity couponListEntity) {
        // Asks the server whether this coupon, identified by its uuid, applies to the order total
        // and counselor taken from the intent.
        Map<String, Object> map = new TreeMap<>();
        map.put("total_amount", orderPrice);
        map.put("counselor_id", mCounselorID);
        map.put("coupon_customer_uuid", couponListEntity.getUuid());
        orderLoader.checkCoupon(map, new BaseResultObserver<BaseResult<CouponAvailableEntity>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                CodeLog.e("使用优惠券失败：" + msg);
            }

            @Override
            public void onSucceedListener(BaseResult<CouponAvailableEntity> result) {
                CouponAvailableEntity data = result.getData();
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                // When the coupon is accepted, it reaches subscribers through EventBus before the
                // screen finishes. A refusal shows the server's message and keeps the screen open.
                if (data.isUse_flag()) {
                    EventBusUtils.post(new EventUseCoupon(couponListEntity));
                    finish();
                } else {
                    mView.showTips("当前优惠券不可以使用： " + result.getMessage());
                }
            }
        });
    }
}
