/*
 * Hosts the app's three bottom-navigation tabs over a Navigation host fragment and drives a
 * repeating permission flow. initData asks for runtime permissions, then requestDrawOverLays
 * checks whether the app may draw overlays. When it may not, a dialog either opens system settings
 * or waits. Both onActivityResult and the dialog's cancel button schedule getPermissions again
 * after 2000 ms through the shared handler, so the loop repeats until overlay drawing is allowed.
 * While the stored "FIRST" flag is true, onStart shows the privacy dialog and dispatchTouchEvent
 * swallows touches, and lastItemId tracks the selected tab for reselection and Back.
 */
package com.evtenix.consultation.view.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evtenix.consultation.App;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IBaseActivityController;
import com.evtenix.consultation.controller.IMainController;
import com.evtenix.consultation.presenter.MainPresenter;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.RomUtil;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.dialog.PrivacyDialog;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<IMainController.IPresenter> implements IBaseActivityController.IView {

    /**
     * Request code sent with the overlay settings intent; onActivityResult does not compare the
     * returned code against it.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;

    @BindView(R.id.nav_view)
    BottomNavigationView navView;

    /**
     * Id of the tab last chosen through the selection listener; starts at home, matching the tab
     * shown first.
     */
    private int lastItemId = R.id.navigation_home;
    /**
     * Dialog created by dispatchTouchEvent, kept so repeated presses reuse it while it is showing
     * instead of stacking new ones.
     */
    private PrivacyDialog privacyDialog;
    /**
     * Runs the delayed permission retries; onDestroy clears it so none fire after the activity is
     * gone.
     */
    private final Handler handler = new Handler();

    private void getPermissions(){
        RxPermissions rxPermission = new RxPermissions(this);
        // Asks for the four permissions together; the callback ignores `granted`, so the overlay
        // step runs whether the user allowed them or not.
        rxPermission.request(
                  Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.SYSTEM_ALERT_WINDOW
                , Manifest.permission.READ_PHONE_STATE
        ).subscribe(granted -> {
            requestDrawOverLays();
        });
    }

    /**
     * Reads an app-op mode by reflection through AppOpsManager's non-public checkOp(int, int,
     * String). Returns true only when the mode equals MODE_ALLOWED; a missing method, a refused
     * call or any other exception is logged and yields false.
     */
    private boolean opPermissionCheck(Context context, int op) {
        boolean allowed;
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside a binder call getCallingUid returns this process's own uid, so the op is
            // checked for this app.
            Integer mode = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            allowed = mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            allowed = false;
            CodeLog.e(Log.getStackTraceString(e));
        }
        return allowed;
    }


    /**
     * Consumes long-clicks on each bottom-nav item, so the view's default long-press handling
     * never runs. Child position i of the menu view must hold the item whose id is at
     * `itemIds.get(i)`.
     */
    public void clearToast(BottomNavigationView bottomNavigationView, List<Integer> itemIds) {
        // The cast takes the navigation view's first child as the menu container, with one child
        // per item in menu order.
        ViewGroup menuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < itemIds.size(); i++) {
            View view = menuView.getChildAt(i);
            View iv = view.findViewById(itemIds.get(i));
            iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true marks the long-click as handled.
                    return true;
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getBoolean defaults to true, so with no stored flag every press is blocked. Only
        // ACTION_DOWN is checked, and returning true for it consumes the gesture, so no view below
        // receives it.
        if (ev.getAction()== MotionEvent.ACTION_DOWN && SpUtil.getInstance().getBoolean("FIRST",true)){
            // A further press while the dialog is up does not open another one.
            if (privacyDialog==null || !privacyDialog.isShowing()){
                privacyDialog=new PrivacyDialog(mContext);
                privacyDialog.create();
                privacyDialog.show();
            }
            return true;
        }else{
            return super.dispatchTouchEvent(ev);
        }
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return rootLayout;
    }

    @Override
    protected void initData() {
        getPermissions();
        NavController navController = Navigation.findNavController(this,R.id.nav_host_fragment);
        // A null tint list leaves each icon in its drawable's own colors.
        navView.setItemIconTintList(null);
        navView.setOnNavigationItemSelectedListener((@NonNull MenuItem item) -> {
            // Reselecting the current tab returns false and triggers no navigation.
            if (this.lastItemId==item.getItemId()){
                return false;
            }
            lastItemId = item.getItemId();
            // If the tab's destination is already on the back stack, pop back to it and keep it;
            // otherwise navigate normally. For example, home then dashboard then home pops
            // dashboard rather than pushing a second home.
            boolean popped = navController.popBackStack(item.getItemId(),false);
            if (popped){
                return popped;
            }else {
                return NavigationUI.onNavDestinationSelected(item,navController);
            }
        });
        // Ids in the same order as the menu's children, as clearToast requires.
        List<Integer> itemIds=new ArrayList<>();
        itemIds.add(R.id.navigation_home);
        itemIds.add(R.id.navigation_dashboard);
        itemIds.add(R.id.navigation_notifications);
        clearToast(navView,itemIds);
    }

    @Override
    protected IMainController.IPresenter initPresenter() {
        return new MainPresenter(this,mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request code, restarts the permission pass after 2000 ms, so
        // returning from the overlay settings screen re-checks and shows the dialog again if the
        // permission is still missing.
        handler.postDelayed(()->{
            getPermissions();
        },2000);
    }

    @Override
    public void onBackPressed() {
        // `lastItemId` starts at home, the tab shown first, so Back there finishes; on any other
        // tab it switches to home.
        if(this.lastItemId == R.id.navigation_home){
            finish();
        }else {
            navView.setSelectedItemId(R.id.navigation_home);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including retries posted by
        // onActivityResult and the dialog's cancel button.
        handler.removeCallbacksAndMessages(null);
        if (JPushInterface.isPushStopped(App.getInstance())){
            JPushInterface.resumePush(App.getInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, stopped push delivery is restarted and shown and local notifications are
        // cleared; when push is already running nothing is cleared.
        if (JPushInterface.isPushStopped(App.getInstance())){
            JPushInterface.resumePush(App.getInstance());
            JPushInterface.clearAllNotifications(App.getInstance());
            JPushInterface.clearLocalNotifications(App.getInstance());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the privacy dialog on every start while the flag is true; this instance is local
        // and separate from the field used by dispatchTouchEvent.
        if (SpUtil.getInstance().getBoolean("FIRST",true)){
            Dialog privacyDialog=new PrivacyDialog(mContext);
            privacyDialog.create();
            privacyDialog.show();
        }
    }

    public void requestDrawOverLays() {
        // Before Android 6.0 only the listed vendor ROMs get the app-op call; from 6.0 on
        // Settings.canDrawOverlays decides, and nothing is shown when it returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtil.isMiui() || RomUtil.isFlyme() || RomUtil.isEmui() || RomUtil.is360()) {
                opPermissionCheck(mContext, 24);
            }
        } else {
            if (!Settings.canDrawOverlays(this)) {
                TextDialog textDialog = new TextDialog(mContext);
                textDialog.create();
                textDialog.setTitle("权限不足");
                textDialog.setContent("本应用部分功能需获取浮窗权限方可\n使用，请点击\"去获取\"进入设置\n中获取权限");
                textDialog.setConfirmText("去获得");
                textDialog.setCancelText("稍后获得");
                textDialog.setEventListener(new TextDialog.EventConfig() {
                    @Override
                    public void onCancel() {
                        // Declining schedules another full pass in 2000 ms, so the dialog comes
                        // back until the permission is granted.
                        handler.postDelayed(()->{
                            getPermissions();
                        },2000);
                    }

                    @Override
                    public void onConfirm() {
                        // 跳转到悬浮窗权限设置页
                        Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        // The result arrives in onActivityResult, which starts the next check.
                        startActivityForResult(myIntent, OVERLAY_PERMISSION_REQ_CODE);
                    }
                });
                textDialog.show();
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_main;
    }

    /**
     * Switches tabs for other code; the change goes through the selection listener, which also
     * updates lastItemId.
     */
    public void setSelectedItemId(@IdRes int selectedItemId) {
        navView.setSelectedItemId(selectedItemId);
    }
}
