/*
 * Loads and feeds the consultation home page. The constructor fires four independent requests
 * (service projects, banner, rank lists and hot comments), and each onResume asks for the latest
 * orders to drive a rotating notice. Project and comment rows are converted off the main thread
 * with RxJava and collected one by one into a field list on the main thread. That list goes to the
 * view in a single call on completion or error, and then the field is reset to null. The notice
 * ticker runs only between onResume and onStop, guarded by isStopped and noticeDisposable. Item
 * clicks build intents that open search or consultant detail screens.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.App;
import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.AdvisorySortEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.OrderBroadcastEntity;
import com.evtenix.consultation.bean.response.ServerProjectEntity;
import com.evtenix.consultation.bean.response.SimpleOrderCommentEntity;
import com.evtenix.consultation.bean.response.SimpleRankListEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.controller.IAdvisoryFragmentController;
import com.evtenix.consultation.controller.IBaseFragmentController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.model.HomeMangeLoader;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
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
import java.util.concurrent.TimeUnit;

public class AdvisoryPagePresenter extends BaseFragmentPresenter<IAdvisoryFragmentController.IView> implements IAdvisoryFragmentController.IPresenter {

    /**
     * Accumulates the project conversion in progress. It is null between runs and is created by
     * the first converted item, so an empty project list reaches the view as null rather than as
     * an empty list.
     */
    private List<AdvisorySortEntity> advisorySortEntities;
    /**
     * Accumulates the comment conversion in the same way: it is created lazily, handed to the view
     * once, and then set back to null.
     */
    private List<UserEvaluationEntity> userEvaluationEntities;
    private Disposable refreshServerProjectDisposable;
    private Disposable transformRankDisposable;
    private Disposable transformCommentDisposable;
    /**
     * Holds the running notice ticker. It is replaced on each latest-order reply and disposed in
     * onStop.
     */
    private Disposable noticeDisposable;
    /**
     * onStop sets this flag and onResume clears it. It is read when a latest-order reply arrives,
     * to decide whether to start the notice ticker.
     */
    private boolean isStopped = false;
    /**
     * Index of the next order row to show. It survives across ticks and across reloads and wraps
     * to 0 at the current list size. It is read inside the interval's map stage and incremented in
     * the main-thread consumer.
     */
    private volatile int pointer = 0;
    private final CounselorLoader counselorLoader = new CounselorLoader();
    private final HomeMangeLoader homeMangeLoader = new HomeMangeLoader();
    private final OrderLoader orderLoader = new OrderLoader();

    public AdvisoryPagePresenter(IAdvisoryFragmentController.IView view, Context context) {
        super(view, context);
        initData();
    }

    /**
     * Maps each project row to its image, name and uuid on a new thread and appends the results on
     * the main thread. When the stream ends, the collected list goes to the view in one call.
     */
    private void getAdvisorySortData(List<ServerProjectEntity.RowsBean> data) {
        refreshServerProjectDisposable = Observable.fromIterable(data).subscribeOn(Schedulers.newThread())
                .map(new Function<ServerProjectEntity.RowsBean, AdvisorySortEntity>() {
                    @Override
                    public AdvisorySortEntity apply(ServerProjectEntity.RowsBean serverProjectItemEntity) {
                        AdvisorySortEntity advisorySortEntity = new AdvisorySortEntity();
                        advisorySortEntity.setSortPhoto(serverProjectItemEntity.getImage());
                        advisorySortEntity.setSortName(serverProjectItemEntity.getName());
                        advisorySortEntity.setSortID(serverProjectItemEntity.getUuid());
                        return advisorySortEntity;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AdvisorySortEntity>() {
                    @Override
                    public void accept(AdvisorySortEntity advisorySortEntity) {
                        if (advisorySortEntities == null) {
                            advisorySortEntities = new ArrayList<>();
                        }
                        advisorySortEntities.add(advisorySortEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CodeLog.e("项目解析失败", throwable);
                        mView.showTip("项目解析失败");
                        // Items that were converted before the failure are still shown. The
                        // accumulator is then dropped so the next load starts from an empty state.
                        mView.setServerProjectListData(advisorySortEntities);
                        advisorySortEntities = null;
                        closeDisposable(refreshServerProjectDisposable);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        CodeLog.i("项目体解析完成");
                        mView.setServerProjectListData(advisorySortEntities);
                        advisorySortEntities = null;
                        closeDisposable(refreshServerProjectDisposable);
                    }
                });
    }

    /**
     * Copies each counselor's name, avatar and id into a new ConsultantEntity, keeping the source
     * order. An empty input gives an empty list.
     */
    private List<ConsultantEntity> getConsultantData(List<SimpleRankListEntity.RowsBean.CounselorBean> value) {
        List<ConsultantEntity> entities = new ArrayList<>();
        for (SimpleRankListEntity.RowsBean.CounselorBean entity : value) {
            ConsultantEntity consultantEntity = new ConsultantEntity();
            consultantEntity.setConsultantName(entity.getCounselor_name());
            consultantEntity.setConsultantPhotoUrl(entity.getCounselor_avatar());
            consultantEntity.setConsultantID(entity.getCounselor_id());
            entities.add(consultantEntity);
        }
        return entities;
    }

    private void initProject() {
        //初始化项目内容
        Map<String, Object> map = new TreeMap<>();
        // A page size of 999 requests the project list as a single page.
        map.put("page_size", 999);
        counselorLoader.getServiceProjectList(map, new BaseResultObserver<BaseResult<ServerProjectEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                mView.showTip("获取项目失败：" + message);
                CodeLog.e("获取项目失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<ServerProjectEntity> result) {
                ServerProjectEntity data = result.getData();
                // A reply without data is treated as a failure: a tip is shown and no conversion
                // starts.
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                //解析项目内容
                getAdvisorySortData(data.getRows());
            }
        });
    }

    private void loadBanner() {
        Map<String, Object> map = new TreeMap<>();
        map.put("scene_type", 2);
        homeMangeLoader.getBannerData(map, new BaseResultObserver<BaseResult<AdvertisingEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                if (mView != null) {
                    mView.showTip("广告加载失败：" + message);
                }
                CodeLog.e("广告加载失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<AdvertisingEntity> result) {
                AdvertisingEntity data = result.getData();
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                List<AdvertisingEntity.RowsBean> rows = data.getRows();
                // Whatever getRows returns is passed to the view unchanged.
                mView.setBanner(rows);
            }
        });
    }

    private void loadCommentList() {
        Map<String, Object> map = new TreeMap<>();
        map.put("is_hot", 1);
        counselorLoader.getSimpleOrderCommentList(map, new BaseResultObserver<BaseResult<SimpleOrderCommentEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                if (mView != null) {
                    mView.showTip("评论加载失败：" + message);
                }
                CodeLog.e("评论加载失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<SimpleOrderCommentEntity> result) {
                SimpleOrderCommentEntity data = result.getData();
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                List<SimpleOrderCommentEntity.RowsBean> rows = data.getRows();
                // The rows are converted off the main thread by transformComment before they reach
                // the view.
                transformComment(rows);
            }
        });
    }

    private void loadOrderLast() {
        TreeMap<String, Object> map = new TreeMap<>();
        orderLoader.latestOrder(map, new BaseResultObserver<BaseResult<OrderBroadcastEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                CodeLog.e("通知加载失败 ： " + message);
            }

            @Override
            public void onSucceedListener(BaseResult<OrderBroadcastEntity> result) {
                OrderBroadcastEntity data = result.getData();
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                List<OrderBroadcastEntity.RowsBean> rows = data.getRows();

                // Any ticker left from an earlier reply is disposed first, so repeated onResume
                // calls never leave two tickers running.
                if(noticeDisposable != null && !noticeDisposable.isDisposed()){
                    noticeDisposable.dispose();
                }
                // A reply that arrives after onStop starts no ticker; the next onResume asks again.
                if (isStopped) {
                    return;
                }

                // Ticks at once and then every 10 seconds. Each tick picks the row at pointer, so
                // with 3 rows the notice shows row 0, then 1, then 2, then 0 again, and so on.
                noticeDisposable = Observable.interval(0,10,TimeUnit.SECONDS)
                        .map(new Function<Long, OrderBroadcastEntity.RowsBean>() {
                    @Override
                    public OrderBroadcastEntity.RowsBean apply(Long aLong) {
                        // Wrapping before the read also handles a new reply with fewer rows than
                        // the value pointer was left at. An empty list makes rows.get throw here;
                        // that error reaches the empty error consumer and the ticker stops.
                        if (pointer >= rows.size()) {
                            pointer = 0;
                        }
                        return rows.get(pointer);
                    }
                }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<OrderBroadcastEntity.RowsBean>() {
                    @Override
                    public void accept(OrderBroadcastEntity.RowsBean rowsBean) {
                        // Advancing only after a row has been delivered means the next tick shows
                        // the following row.
                        pointer++;
                        mView.setNoticeInfo(rowsBean.getCustomer_mobile()
                                        ,rowsBean.getCounselor_name()
                                        ,rowsBean.getProject_name()
                                        ,rowsBean.getFormat_create_time());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
            }
        });
    }

    private void loadRankData() {
        TreeMap<String, Object> map = new TreeMap<>();
        counselorLoader.getSimpleRankList(map, new BaseResultObserver<BaseResult<SimpleRankListEntity>>(mContext) {
            @Override
            public void onErrorListener(String message) {
                if (mView != null) {
                    mView.showTip("排行加载失败：" + message);
                }
                CodeLog.e("排行加载失败：" + message);
            }

            @Override
            public void onSucceedListener(BaseResult<SimpleRankListEntity> result) {
                SimpleRankListEntity data = result.getData();
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                List<SimpleRankListEntity.RowsBean> rows = data.getRows();
                // Existing rank sections are cleared before the new ones are added, so a reload
                // replaces the sections instead of appending to them.
                mView.cleanAllRank();
                transformRank(rows);
            }
        });
    }

    /**
     * Disposes each handle that is non-null and not yet disposed. Null or already disposed entries
     * are skipped, so repeated calls are harmless.
     */
    public void closeDisposable(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Starts four requests with no ordering between them, and each reply updates its own part of
     * the view. The latest-order notice is loaded in onResume instead of here.
     */
    @Override
    public void initData() {
        //初始化项目内容
        initProject();

        //初始化广告栏
        loadBanner();

        //加载排行
        loadRankData();

        //加载评论
        loadCommentList();
    }

    @Override
    public void onResume() {
        // The flag is cleared before the request, so a reply that arrives while the page is
        // resumed can start the ticker.
        super.onResume();
        isStopped = false;
        loadOrderLast();
    }

    @Override
    public void onSortItemClick(AdvisorySortEntity entity) {
        // Opens the search screen in classification mode, passing the item's name and id.
        Intent intent = new Intent(mContext, SearchResponseActivity.class);
        intent.putExtra("CLASSIFICATION", entity.getSortName());
        intent.putExtra("IS_CLASSIFICATION", true);
        intent.putExtra("CLASSIFICATION_UID", entity.getSortID());
        startActivity(intent);
    }

    @Override
    public void onStop() {
        // Setting the flag and disposing the ticker together stop the notice immediately and keep
        // a reply that is still in flight from restarting it.
        super.onStop();
        isStopped = true;
        if (noticeDisposable != null && !noticeDisposable.isDisposed()) {
            noticeDisposable.dispose();
        }
    }

    @Override
    public void seeConsultant(ConsultantEntity consultantEntity, String projectID) {
        // The ConsultantEntity object itself goes into the intent, so its type has to be
        // acceptable to an Intent extra overload.
        Intent intent = new Intent(mContext, ConsultantDetailsActivity.class);
        intent.putExtra("CONSULTANT_ENTITY", consultantEntity);
        intent.putExtra("EVALUATION_PROJECT", projectID);
        startActivity(intent);
    }

    @Override
    public void seeMoreConsultant(String uid) {
        // Passes the rank row's uid to the search screen under the RANK key.
        Intent intent = new Intent(mContext, SearchResponseActivity.class);
        intent.putExtra("RANK", uid);
        startActivity(intent);
    }

    /**
     * Builds one UserEvaluationEntity per comment row on a new thread, nesting a ConsultantEntity
     * that holds the counselor's name, id, avatar, work time and description. The results are
     * collected on the main thread and delivered once, the same way as in the project conversion.
     */
    private void transformComment(List<SimpleOrderCommentEntity.RowsBean> value) {
        transformCommentDisposable = Observable.fromIterable(value).subscribeOn(Schedulers.newThread())
                .map(new Function<SimpleOrderCommentEntity.RowsBean, UserEvaluationEntity>() {
                    @Override
                    public UserEvaluationEntity apply(SimpleOrderCommentEntity.RowsBean entity) {
                        UserEvaluationEntity userEvaluationEntity = new UserEvaluationEntity();
                        ConsultantEntity consultantEntity = new ConsultantEntity();
                        consultantEntity.setConsultantName(entity.getCounselor_name());
                        consultantEntity.setConsultantID(entity.getCounselor_id());
                        consultantEntity.setConsultantPhotoUrl(entity.getCounselor_avatar());
                        String work_time = entity.getCounselor_work_time();
                        // A null or empty work time becomes 0, and "5" gives 5. Non-numeric text
                        // throws NumberFormatException, which ends the stream through the error
                        // callback with only the items converted so far.
                        int workingTime = work_time == null || work_time.isEmpty() ? 0 : Integer.parseInt(work_time);
                        consultantEntity.setConsultantWorkingTime(workingTime);
                        consultantEntity.setConsultantIntroduction(entity.getCounselor_desc());
                        userEvaluationEntity.setUserPhone(entity.getCustomer_mobile());
                        userEvaluationEntity.setUserPhoto(entity.getCustomer_avatar());
                        userEvaluationEntity.setOrderTime(entity.getCreate_time());
                        userEvaluationEntity.setOrderProject(entity.getProject_name());
                        userEvaluationEntity.setConsultantReply(entity.getContent());
                        userEvaluationEntity.setConsultantEntity(consultantEntity);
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
                        CodeLog.e("项目解析失败", throwable);
                        mView.showTip("项目解析失败");
                        // On failure the partial list is still handed to the view before the
                        // accumulator is reset.
                        mView.setCommentListData(userEvaluationEntities);
                        userEvaluationEntities = null;
                        closeDisposable(transformCommentDisposable);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        CodeLog.i("项目体解析完成");
                        mView.setCommentListData(userEvaluationEntities);
                        userEvaluationEntities = null;
                        closeDisposable(transformCommentDisposable);
                    }
                });
    }

    private void transformRank(List<SimpleRankListEntity.RowsBean> value) {
        // Runs synchronously on the caller's thread and adds one view section per rank row, in row
        // order.
        int max = value.size();
        for (int i = 0; i < max; i++) {
            SimpleRankListEntity.RowsBean entity = value.get(i);
            List<ConsultantEntity> consultantData = getConsultantData(entity.getCounselor());
            // Each section index i sends an event whose id is 101020301 + i; for example, the
            // third row, at index 2, sends "101020303".
            App.getInstance().pushEvent("" + (101020301 + i));
            // Each section gets its row's name, its converted counselors and its uuid, and the
            // last argument is always 3.
            mView.addView(entity.getName(), consultantData, entity.getUuid(), 3);
        }
    }
}
