/*
 * Drives the home screen, and each onResume reloads the home payload. Its success callback fills
 * the project buttons, banner and counselor list, and stores the project list under PROJECT_ITEM.
 * It then starts two follow-up requests: the hot-recommend list and the full service-project list.
 * Counselor and hot-recommend rows are converted to view entities on a new thread and handed to
 * the view on the main thread, once per reload. Click handlers open detail or search activities
 * with the chosen item's data as extras, and the new-customer gift dialog is gated by the login
 * record read in the constructor and by the shared Constants.isFirst flag.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.HomePageEntity;
import com.evtenix.consultation.bean.response.HotRecommendEntity;
import com.evtenix.consultation.bean.response.HotRecommendResponseEntity;
import com.evtenix.consultation.bean.response.LoginEntity;
import com.evtenix.consultation.bean.response.ServerProjectEntity;
import com.evtenix.consultation.bean.response.SimpleConsultantEntity;
import com.evtenix.consultation.controller.IHomeFragmentController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.model.HomeMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.activity.HotRecommendDetailsActivity;
import com.evtenix.consultation.view.activity.SearchResponseActivity;
import com.evtenix.consultation.view.dialog.GiftPackageDialog;

import gnu.trove.map.hash.THashMap;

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

public class HomePagePresenter extends BaseFragmentPresenter<IHomeFragmentController.IView> implements IHomeFragmentController.IPresenter {
    private final HomeMangeLoader homeMangeLoader;
    private final CounselorLoader counselorLoader;
    /**
     * Hold the latest subscriptions from refreshRecommend and refreshCounselor. Each reload
     * overwrites its handle, so only the most recent one can be passed to closeDisposable.
     */
    private Disposable disposableRefreshHotRecommend, disposableRefreshCounselor;
    /**
     * Next hot-recommend page to send. loadHotData post-increments it, and each successful home
     * load first resets it to 1, so that load sends page 1 and leaves 2.
     */
    private int pageIndex = 1;
    /**
     * Stays null when no login record is stored. It is read only in the constructor, so a later
     * login is not seen until a new presenter is built.
     */
    private LoginEntity loginEntity = null;

    public HomePagePresenter(IHomeFragmentController.IView view, Context context) {
        super(view, context);
        homeMangeLoader = new HomeMangeLoader();
        counselorLoader = new CounselorLoader();
        // The empty default means no stored login; only a non-empty string is parsed.
        String loginInfo = SpUtil.getInstance().getString("login", "");
        if (!loginInfo.isEmpty()) {
            loginEntity = JSON.parseObject(loginInfo, LoginEntity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the whole home payload along with its follow-up requests.
        initPageData();
        // A null or empty token shows the login button at once; the home response later overwrites
        // this with the server's login flag.
        mView.setHomeLoginVisibility(Constants.token == null || "".equals(Constants.token));
    }

    @Override
    public void initPageData() {
        TreeMap<String, Object> params = new TreeMap<>();
        // The home payload request sends no parameters.
        homeMangeLoader.homePage(params, new BaseResultObserver<BaseResult<HomePageEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                mView.showTip("数据加载失败: " + error);
            }

            @Override
            public void onSucceedListener(BaseResult<HomePageEntity> homePageEntityBaseResult) {
                HomePageEntity data = homePageEntityBaseResult.getData();
                // Null data is treated as a failure and shown as a tip, and none of the sections
                // below are updated.
                if (null == data) {
                    onErrorListener("请求异常");
                    return;
                }

                List<HomePageEntity.SliderBannerBean> slider_banner = data.getSlider_banner();
                List<HomePageEntity.ProjectArrBean> project_arr = data.getProject_arr();

                HomePageEntity.ActivityBean activity = data.getActivity();
                //显示新人礼包
                if (null != activity) {
                    // The gift dialog needs an activity object and a stored login whose
                    // is_new_customer is 1; showGiftPackageDialog then adds its own status and
                    // first-time checks.
                    if (loginEntity != null && loginEntity.getIs_new_customer() == 1)
                        showGiftPackageDialog(activity);
                }

                // Caches the home project list now. initProject below overwrites the same key with
                // the full service-project list if that request succeeds, so PROJECT_ITEM can hold
                // either.
                SpUtil.getInstance().put("PROJECT_ITEM", JSON.toJSONString(project_arr));

                // project_arr must be non-null here, since refreshProject calls size() on it.
                refreshProject(project_arr);
                List<SimpleConsultantEntity> counselor_arr = data.getCounselor_arr();

                refreshBanner(slider_banner);

                // A response without the counselor array shows no counselors.
                refreshCounselor(counselor_arr == null ? new ArrayList<>() : counselor_arr);

                // Resetting before loadHotData makes every home load request hot-recommend page 1.
                pageIndex = 1;
                loadHotData();
                initProject();

                //显示新消息徽标
                mView.setShowDot(data.getUnread_msg_count() > 0);

                //显示登录按钮
                mView.setHomeLoginVisibility(!data.isIs_login());
            }
        });
    }

    /**
     * Fetches the service projects only to cache them under PROJECT_ITEM; nothing reaches the view
     * except an error tip.
     */
    private void initProject() {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("page_size", 999);
        counselorLoader.getServiceProjectList(treeMap, new BaseResultObserver<BaseResult<ServerProjectEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                mView.showTip("获取项目失败：" + error);
                CodeLog.e("获取项目失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<ServerProjectEntity> result) {
                ServerProjectEntity serverProjectEntity = result.getData();
                if (null == serverProjectEntity) {
                    onErrorListener("数据为空");
                    return;
                }
                SpUtil.getInstance().put("PROJECT_ITEM", JSON.toJSONString(serverProjectEntity.getRows()));
            }
        });
    }

    @Override
    public void loadHotData() {
        Map<String, Object> map = new THashMap<>();
        // Sends the current page and then advances the counter, asking for up to 999 rows in that
        // page.
        map.put("page_index", pageIndex++);
        map.put("page_size", 999);
        homeMangeLoader.getHotRecommendList(map, new BaseResultObserver<BaseResult<HotRecommendResponseEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("getHotRecommendList: " + error);
                mView.showTip("数据加载失败: " + error);
            }

            @Override
            public void onSucceedListener(BaseResult<HotRecommendResponseEntity> hotRecommendResponseEntity) {
                HotRecommendResponseEntity data = hotRecommendResponseEntity.getData();
                if (null == data) {
                    onErrorListener("请求异常");
                    return;
                }
                List<HotRecommendResponseEntity.RowsBean> rowsBeans = data.getRows();
                // An empty or missing row list returns early, so the view keeps its previous
                // hot-recommend list instead of being cleared.
                if (rowsBeans == null || rowsBeans.size() <= 0) {
                    return;
                }
                refreshRecommend(rowsBeans);
            }
        });
    }

    @Override
    public void onItemClick(final HotRecommendEntity hotRecommendEntity) {
        Intent intent = new Intent(mContext, HotRecommendDetailsActivity.class);
        // Only the item's uuid is passed, under the HOT_RECOMMEND key.
        intent.putExtra("HOT_RECOMMEND", hotRecommendEntity.getUuid());
        startActivity(intent);
    }

    @Override
    public void onHotItemClick(ConsultantEntity item) {
        Intent intent = new Intent(mContext, ConsultantDetailsActivity.class);
        // The whole entity is passed, under the CONSULTANT_ENTITY key.
        intent.putExtra("CONSULTANT_ENTITY", item);
        startActivity(intent);
    }

    @Override
    public void classificationClick(String classification, String classificationUid) {
        Intent intent = new Intent(mContext, SearchResponseActivity.class);
        intent.putExtra("CLASSIFICATION", classification);
        intent.putExtra("CLASSIFICATION_UID", classificationUid);
        // The search screen receives both the category name and its uid, with IS_CLASSIFICATION
        // set to true.
        intent.putExtra("IS_CLASSIFICATION", true);
        startActivity(intent);
    }

    /**
     * 刷新Banner图
     *
     * @param slider_banner Banner实体
     */
    private void refreshBanner(final List<HomePageEntity.SliderBannerBean> slider_banner) {
        mView.setBannerImage(slider_banner);
    }

    /**
     * 刷新咨询师列表
     *
     * @param list 解析的数据
     */
    private void refreshCounselor(final List<SimpleConsultantEntity> list) {

        // Each reload collects into its own list, so reloads whose conversions overlap neither mix
        // nor cancel each other.
        List<ConsultantEntity> consultantList = new ArrayList<>();

        // Conversion runs on a new thread for each call, while items are added and delivered on
        // the main thread, so consultantList is only touched there.
        disposableRefreshCounselor = Observable.fromIterable(list)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<SimpleConsultantEntity, ConsultantEntity>() {
                    @Override
                    public ConsultantEntity apply(SimpleConsultantEntity consultant_arrBean) throws Exception {
                        ConsultantEntity consultantEntity = new ConsultantEntity();
                        // Certification and guarantee are set true for every counselor, whatever
                        // the source row holds.
                        consultantEntity.setCertification(true);
                        consultantEntity.setGuarantee(true);
                        consultantEntity.setConsultantID(consultant_arrBean.getUuid());
                        consultantEntity.setConsultantName(consultant_arrBean.getUsername());
                        consultantEntity.setConsultantIntroduction(consultant_arrBean.getDesc());
                        consultantEntity.setConsultantReply(consultant_arrBean.getCount_answer());
                        consultantEntity.setConsultantComment(consultant_arrBean.getCount_comment());
                        consultantEntity.setConsultantPhotoUrl(consultant_arrBean.getAvatar());
                        // The counselor's first label fills the evaluation field.
                        consultantEntity.setConsultantEvaluation(consultant_arrBean.getFirst_label());

                        return consultantEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConsultantEntity>() {
                    @Override
                    public void accept(ConsultantEntity consultantEntity) throws Exception {
                        consultantList.add(consultantEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CodeLog.e("咨询师实体解析失败", throwable);
                        mView.showTip("咨询师实体解析失败");
                        // On error the partial list, or an empty one if nothing arrived, is still
                        // delivered.
                        mView.setHotRecommendListData(consultantList);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        CodeLog.i("咨询师实体解析完成");
                        // Counselors reach the view through setHotRecommendListData, as one whole
                        // list per reload.
                        mView.setHotRecommendListData(consultantList);
                    }
                });
    }

    /**
     * 刷新热点推荐
     *
     * @param rowsBeans 解析的数据
     */
    private void refreshRecommend(List<HotRecommendResponseEntity.RowsBean> rowsBeans) {
        // Each reload collects into its own list, so reloads whose conversions overlap neither mix
        // nor cancel each other.
        List<HotRecommendEntity> hotRecommendList = new ArrayList<>();
        // Same threading as refreshCounselor: conversion runs on a new thread, and the list is
        // collected and delivered on the main thread.
        disposableRefreshHotRecommend = Observable.fromIterable(rowsBeans)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<HotRecommendResponseEntity.RowsBean, HotRecommendEntity>() {
                    @Override
                    public HotRecommendEntity apply(HotRecommendResponseEntity.RowsBean rowsBean) throws Exception {
                        HotRecommendEntity hotRecommendEntity = new HotRecommendEntity();
                        hotRecommendEntity.setBitmapUrl(rowsBean.getImage());
                        hotRecommendEntity.setRecommendContent(rowsBean.getDescription());
                        hotRecommendEntity.setUuid(rowsBean.getUuid());
                        return hotRecommendEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HotRecommendEntity>() {
                    @Override
                    public void accept(HotRecommendEntity hotRecommendEntity) throws Exception {
                        hotRecommendList.add(hotRecommendEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CodeLog.e("热点推荐解析失败", throwable);
                        mView.showTip("热点推荐实体解析失败");
                        // On error, the rows converted so far are still delivered.
                        mView.setListData(hotRecommendList);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        CodeLog.i("热点推荐实体解析完成");
                        mView.setListData(hotRecommendList);
                    }
                });
    }

    /**
     * 刷新项目按钮显示
     *
     * @param project_arr 解析的项目实体
     */
    private void refreshProject(List<HomePageEntity.ProjectArrBean> project_arr) {
        // Buttons are filled by position from the first four entries only. Entries past index 3
        // match no case and are ignored, and a shorter list leaves the remaining buttons
        // unchanged.
        for (int i = 0; i < project_arr.size(); i++) {
            HomePageEntity.ProjectArrBean projectArrBean = project_arr.get(i);
            switch (i) {
                case 0:
                    //感情
                    mView.setFeeling(projectArrBean.getName(), projectArrBean.getImage(), projectArrBean.getUuid());
                    break;
                case 1:
                    //事业
                    mView.setCause(projectArrBean.getName(), projectArrBean.getImage(), projectArrBean.getUuid());
                    break;
                case 2:
                    //婚姻
                    mView.setMarriage(projectArrBean.getName(), projectArrBean.getImage(), projectArrBean.getUuid());
                    break;
                case 3:
                    //运势
                    mView.setLuck(projectArrBean.getName(), projectArrBean.getImage(), projectArrBean.getUuid());
                    break;
            }
        }
    }

    /**
     * 关闭事件流
     */
    public void closeDisposable(Disposable... disposables) {
        // Null handles and already disposed ones are skipped, so this can be called with handles
        // that were never set.
        for (Disposable disposable : disposables) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public void showGiftPackageDialog(HomePageEntity.ActivityBean activityBean) {
        // The dialog shows only when the activity's status is 1 and the static first-time flag is
        // still true.
        if (activityBean.getStatus() == 1 && Constants.isFirst) {
            // The flag is cleared before showing, so later resumes won't open the dialog again
            // while it stays false.
            Constants.isFirst = false;
            GiftPackageDialog giftPackageDialog = new GiftPackageDialog(mContext, activityBean);
            giftPackageDialog.show();
        }
    }
}
