/*
 * Drives the main screen's background session work: on construction it restores a saved login into
 * the shared Constants, signs in to the Tencent IM SDK with the stored user name, and prefetches
 * the first advertising banner into Glide's disk cache. Login data moves through shared
 * preferences. getLoginObserver writes the "login" JSON and the "IM_USER_NAME" key, and initLogin,
 * reLogin and initLoginIM read them back. EventBus delivers two events on the main thread: one
 * opens a confirm dialog that starts or ends a consultation order, and one replays the saved
 * credentials after a login failure. onResume re-checks the server login status and re-runs the IM
 * login when the SDK reports it is logged out.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.event.EventCommunicationStart;
import com.evtenix.consultation.bean.localBean.VoiceBean;
import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.IsLoginEntity;
import com.evtenix.consultation.bean.response.LoginEntity;
import com.evtenix.consultation.bean.response.LoginFailureEvent;
import com.evtenix.consultation.controller.IBaseActivityController;
import com.evtenix.consultation.controller.IMainController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.HomeMangeLoader;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.utils.IMSignUtils;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.EvaluationActivity;
import com.evtenix.consultation.view.activity.MessageActivity;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<IBaseActivityController.IView> implements IMainController.IPresenter {

    /**
     * Static, so it is shared by every instance. It is raised on each failed login callback and
     * set back to 0 by a successful login or a successful status check in onResume.
     */
    private static int loginCount = 0;

    /**
     * IM user id read from preferences in initLoginIM; the IM login success callback writes this
     * same value back.
     */
    private String userName;

    /**
     * Fetched lazily in initLoginIM; onResume skips the IM re-login check while it is still null.
     */
    private TIMManager timManager;

    /**
     * Keeps the registered IM listener by reference so it can be removed before a new one is added
     * and detached again in onDestroy.
     */
    private TIMMessageListener imMessageListener;

    private final LoginMangeLoader loginMangeLoader = new LoginMangeLoader();
    private final HomeMangeLoader homeMangeLoader = new HomeMangeLoader();
    private final OrderLoader orderLoader = new OrderLoader();

    /**
     * Registers with EventBus so onShowTextDialog and reLogin receive events, then restores the
     * saved login, starts the IM login and requests the banner; the last two report back later
     * through callbacks.
     */
    public MainPresenter(IBaseActivityController.IView iView, Context context) {
        super(iView, context);
        EventBusUtils.register(this);
        initLogin();
        initLoginIM();
        getBannerData();
    }

    /**
     * 获取广告
     */
    private void getBannerData() {
        Map<String, Object> map = new TreeMap<>();
        map.put("scene_type", 3);
        homeMangeLoader.getBannerData(map, new BaseResultObserver<BaseResult<AdvertisingEntity>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                CodeLog.e("优惠券大厅banner加载失败：" + msg);
            }

            @Override
            public void onSucceedListener(BaseResult<AdvertisingEntity> result) {
                final AdvertisingEntity data = result.getData();
                // A missing payload goes through the same logging path as a network error, so
                // nothing is saved or cached.
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                List<AdvertisingEntity.RowsBean> rows = data.getRows();
                // Only the first row is used; an empty list leaves whatever "IMAGE" value was
                // saved earlier untouched.
                if (rows.size() > 0) {
                    final String imageUrl = rows.get(0).getImage();
                    // The URL is stored before the download starts, so it is kept even if the
                    // prefetch below fails.
                    SpUtil.getInstance().put("IMAGE", imageUrl);
                    // future.get() blocks until the download finishes, so it runs on its own
                    // thread instead of the callback's thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer.MIN_VALUE for both sizes is Glide's original-size value, so
                            // the full image is fetched, and DiskCacheStrategy.ALL keeps it on
                            // disk for later loads of the same URL.
                            FutureTarget<File> future = Glide.with(mContext)
                                    .load(imageUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            try {
                                future.get();
                                // 在子线程中请求API，将获取到的图片文件缓存到设备磁盘上即可。
                                //至于下一次获取到图片url之后，调用Glide进行加载的时候，
                                // 只要url是一样的，依然可以获取到磁盘上该url对应的图片文件的。
                            } catch (ExecutionException e) {
                                // Download failures are only printed; the saved URL stays in
                                // preferences either way.
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 登录各种状态处理
     */
    private BaseResultObserver<BaseResult<LoginEntity>> getLoginObserver(final String password) {
        // A new observer is built per call so the caller's password can be attached to the entity
        // before it is saved.
        return new BaseResultObserver<BaseResult<LoginEntity>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                // A null payload is routed here too, so it counts as a failure.
                loginCount++;
            }

            @Override
            public void onSucceedListener(BaseResult<LoginEntity> result) {
                final LoginEntity loginEntity = result.getData();
                if (loginEntity == null) {
                    onErrorListener("请求失败");
                    return;
                }

                // Binds push delivery to the customer id and tags the device with "user", the same
                // steps initLogin performs for a restored session.
                JPushInterface.setAlias(mContext, 16, loginEntity.getCustomer_id());
                HashSet<String> hashSet = new HashSet<>();
                hashSet.add("user");
                JPushInterface.setTags(mContext, 16, hashSet);
                CodeLog.e("JPush : alias -> " + loginEntity.getCustomer_id() + " tags : " + hashSet);

                // Writing the password into the entity makes the saved "login" JSON carry it,
                // which is where reLogin reads credentials from.
                loginEntity.setUserPassword(password);
                SpUtil.getInstance().put("login", JSON.toJSONString(loginEntity));
                // initLoginIM reads this key, but the IM login is not restarted here. It happens
                // on the next initLoginIM call, for example from onResume when the SDK is logged
                // out.
                SpUtil.getInstance().put("IM_USER_NAME", loginEntity.getCustomer_id());
                // Replaces the token and user id in Constants, which initLogin and onResume also
                // write.
                Constants.token = loginEntity.getToken();
                Constants.userId = loginEntity.getCustomer_id();
                loginCount = 0;
            }
        };
    }

    /**
     * 初始化登录
     */
    private void initLogin() {
        // Restores the session saved by the login observer without contacting the server. An empty
        // preference string skips parsing, and a null result leaves Constants unchanged.
        LoginEntity loginEntity = null;
        String loginJson = SpUtil.getInstance().getString("login", "");
        if (!loginJson.isEmpty())
            loginEntity = JSON.parseObject(loginJson, LoginEntity.class);
        if (loginEntity == null) return;
        Constants.token = loginEntity.getToken();
        Constants.userId = loginEntity.getCustomer_id();
        // IS_LOGIN is set from local data alone; onResume later overwrites it with the server's
        // answer.
        Constants.IS_LOGIN = true;
        JPushInterface.setAlias(mContext, 16, loginEntity.getCustomer_id());

        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("user");
        JPushInterface.setTags(mContext, 16, hashSet);
        CodeLog.e("JPush : alias -> " + loginEntity.getCustomer_id() + " tags : " + hashSet);
    }

    /**
     * 登录IM
     */
    private void initLoginIM() {
        // The manager is fetched before any early return, so timManager is non-null after the
        // constructor even when no IM user is stored.
        if (timManager == null) {
            timManager = TIMManager.getInstance();
        }
        userName = SpUtil.getInstance().getString("IM_USER_NAME", "");
        // An IM login needs a stored user name and an initialised SDK; if either is missing, the
        // method returns silently.
        if (userName.isEmpty()) return;

        // The signature is generated locally from the user name and is saved as IM_USER_PASSWORD
        // only after the SDK accepts it.
        final String sign = IMSignUtils.genTestUserSig(userName);
        if (!timManager.isInited()) return;

        timManager.login(userName, sign, new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                CodeLog.d("login failed. code: " + code + " errmsg: " + msg);
            }

            @Override
            public void onSuccess() {
                CodeLog.d("login success");
                SpUtil.getInstance().put("IM_USER_NAME", userName);
                SpUtil.getInstance().put("IM_USER_PASSWORD", sign);
                //异步
                TIMManager.getInstance().removeMessageListener(imMessageListener);
                TIMManager.getInstance().addMessageListener(imMessageListener = new TIMMessageListener() {
                    @Override
                    public boolean onNewMessages(List<TIMMessage> list) {
                        if (list.size() > 0) {
                            // Only the newest message in each batch is inspected; earlier messages
                            // in the same batch are ignored.
                            TIMMessage msg = list.get(list.size() - 1);
                            try {
                                // Expects the first element to be a custom element. Any other
                                // element type makes this cast throw, and the catch below handles
                                // it.
                                TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
                                // new String(byte[]) decodes the payload with the platform default
                                // charset before it is parsed as JSON.
                                String str = new String(elem.getData());
                                CodeLog.e("CustomMessageDraw : " + str);
                                CodeLog.e("CustomMessageDraw info timMessage isRead: " + msg.isRead());
                                CodeLog.e("CustomMessageDraw info timMessage isPeerRead: " + msg.isPeerReaded());
                                CodeLog.e("CustomMessageDraw info now getMsgTime: " + System.currentTimeMillis() / 1000);

                                VoiceBean bean = new Gson().fromJson(str, VoiceBean.class);
                                // A call request needs a requesting user and videoState 0; any
                                // other payload is only logged.
                                if (bean.getRequestUser() != null && bean.getVideoState() == 0) {
                                    CodeLog.i("VoiceBean : " + bean);
                                    // Messages already marked read do not reopen the chat.
                                    if (!msg.isRead()) {
                                        ChatInfo chatInfo = new ChatInfo();
                                        chatInfo.setType(TIMConversationType.C2C);
                                        chatInfo.setId(bean.getRequestUser());
                                        // Opens a one-to-one chat with the requester with
                                        // ORDER_STATE 2. FLAG_ACTIVITY_NEW_TASK lets the start
                                        // succeed when mContext is not an Activity.
                                        Intent intent = new Intent(mContext, MessageActivity.class);
                                        intent.putExtra("CHAT_INFO", chatInfo);
                                        intent.putExtra("ORDER_STATE", 2);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }
                            } catch (Exception e) {
                                // Cast, decode and JSON failures all land here and are only
                                // printed. This includes a null bean from Gson, which throws when
                                // its fields are read.
                                e.printStackTrace();
                            }
                        }
                        // Returning false leaves the batch available to other registered
                        // listeners.
                        return false;
                    }
                });
            }
        });
    }

    /**
     * 开始沟通
     *
     * @param orderNumber 订单号
     */
    private void orderStart(final String orderNumber) {
        // Sends order_no with type 2. Only failures are surfaced, as a log line and a short toast;
        // success does nothing here.
        Map<String, Object> map = new TreeMap<>();
        map.put("order_no", orderNumber);
        map.put("type", 2);
        orderLoader.consultStart(map, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                CodeLog.e("开始沟通失败：" + msg);
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> result) {
            }
        });
    }

    /**
     * 结束沟通
     *
     * @param orderNumber 订单号
     */
    private void orderStop(final String orderNumber) {
        Map<String, Object> map = new TreeMap<>();
        map.put("order_no", orderNumber);
        map.put("type", 2);
        orderLoader.consultEnd(map, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                CodeLog.e("结束沟通失败：" + msg);
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> result) {
                // Ending the order successfully leads to the evaluation screen for the same order
                // number.
                Intent intent = new Intent(mContext, EvaluationActivity.class);
                intent.putExtra("ORDER_NUMBER", orderNumber);
                startActivity(intent);
            }
        });
    }

    /**
     * @param isStart     是否开始沟通
     * @param message     提示信息
     * @param orderNumber 订单号
     */
    private void showTextDialog(final boolean isStart, String message, final String orderNumber) {
        // Builds a two-button confirmation whose title and confirm label follow isStart.
        // Cancelling does nothing, and confirming calls orderStart or orderStop with the captured
        // order number.
        final TextDialog textDialog = new TextDialog(mContext);
        textDialog.show();
        textDialog.setTitle(isStart ? "开始沟通" : "结束沟通");
        textDialog.setContent(message);
        textDialog.setConfirmText(isStart ? "确认开始" : "确认结束");
        textDialog.setCancelText("再等一等");
        textDialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                if (isStart)
                    orderStart(orderNumber);
                else
                    orderStop(orderNumber);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the IM listener so new messages no longer start activities from this
        // presenter's context after it is destroyed.
        TIMManager.getInstance().removeMessageListener(imMessageListener);
        CodeLog.d("MainPresenter onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        CodeLog.d("MainPresenter onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        CodeLog.d("MainPresenter onResume");
        // The status check sends an empty parameter map; the server's answer alone decides the
        // login flag.
        Map<String, Object> map = new TreeMap<>();
        loginMangeLoader.statusLogin(map, new BaseResultObserver<BaseResult<IsLoginEntity>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                CodeLog.e("检查登录失败：" + msg);
            }

            @Override
            public void onSucceedListener(BaseResult<IsLoginEntity> result) {
                // No data is treated as logged out, and loginCount and the token are left as they
                // were.
                if (result.getData() == null) {
                    Constants.IS_LOGIN = false;
                    return;
                }
                loginCount = 0;
                Constants.token = result.getData().getToken();
                Constants.IS_LOGIN = true;
                // The constructor's call to initLoginIM always sets timManager, so this returns
                // only if that step has not run.
                if (timManager == null) return;
                // IM 未登录时重新登录
                if (timManager.getLoginStatus() == TIMManager.STATUS_LOGOUT) {
                    initLoginIM();
                }
            }
        });
    }

    /**
     * Runs on the main thread because it creates and shows a dialog. The event carries the start
     * or end flag, the message text and the order number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTextDialog(EventCommunicationStart start) {
        CodeLog.i(start);
        showTextDialog(start.isStart, start.msg, start.orderNo);
    }

    @Override
    public void onStart() {
        super.onStart();
        CodeLog.d("MainPresenter onStart");
        if (Constants.token != null && !Constants.token.isEmpty() && Constants.IS_LOGIN) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CodeLog.d("MainPresenter onStop");
    }

    @Override
    public void print(String msg) {
        // Logs the message and also shows it to the user through the view.
        CodeLog.d(msg);
        mView.showTips(msg);
    }

    /**
     * Handles a LoginFailureEvent by replaying the mobile number and password saved under "login",
     * leaving the outcome to getLoginObserver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(LoginFailureEvent event) {
        CodeLog.i("登录失效,重新登录中");
        LoginEntity loginEntity = null;
        String loginJson = SpUtil.getInstance().getString("login", "");
        if (!loginJson.isEmpty())
            loginEntity = JSON.parseObject(loginJson, LoginEntity.class);
        // Returns without a request when nothing was saved or either credential is empty.
        if (loginEntity == null || loginEntity.getMobile().isEmpty() ||
                loginEntity.getUserPassword().isEmpty()) return;

        Map<String, Object> map = new TreeMap<>();
        map.put("mobile", loginEntity.getMobile());
        map.put("password", loginEntity.getUserPassword());
        // The stored password is passed to the observer so the refreshed entity it saves keeps a
        // password for the next re-login.
        loginMangeLoader.login(map, getLoginObserver(loginEntity.getUserPassword()));
    }

    public void saveImageToGallery(Context context, Bitmap mBitmap) {
    }
}
