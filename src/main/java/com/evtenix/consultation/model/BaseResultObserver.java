/*
 * Base RxJava observer for API results that wraps a request in a loading dialog and turns each
 * BaseResult into a success or an error callback. onSubscribe keeps the Disposable and shows the
 * dialog, onNext routes the result, and onComplete or onError hides the dialog and disposes. A 401
 * code clears the stored login and logs out of the IM SDK before the error callback runs.
 * Subclasses implement onSucceedListener and onErrorListener and may override the other listener
 * hooks.
 */
package com.evtenix.consultation.model;

import android.content.Context;

import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.dialog.LoadingDialog;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

/**
 * <p>标题：观察者基类</p>
 */
public abstract class BaseResultObserver<T extends BaseResult> implements Observer<T> {

	private LoadingDialog loadingDialog;
	private Disposable disposable;

	private Context mContext;

	public BaseResultObserver(Context context) {
		mContext = context;
		loadingDialog = LoadingDialog.getInstance(context);
	}


	/**
	 * With showLoading false no dialog is created, so every later show and dismiss call does
	 * nothing.
	 */
	public BaseResultObserver(Context context, boolean showLoading) {
		mContext = context;
		if (showLoading) {
			loadingDialog = LoadingDialog.getInstance(context);
		}
	}

	@Override
	public void onComplete() {
		if (loadingDialog != null) {
			loadingDialog.dismissLoadingDialog();
		}
		onCompleteListener();
		if (disposable != null) {
			disposable.dispose();
		}
	}

	public void onCompleteListener() {
	}

	@Override
	public void onError(Throwable e) {
		// The error is passed on, with a message, only when a context was given at construction.
		if (mContext != null) {
			onError(e, true);
		}
	}

	public void onError(Throwable e, boolean isToast) {
		if (isToast) {
			e.printStackTrace();
			// A failed host lookup is reported as "network unavailable". Any other error becomes
			// 报错 plus the exception message, which reads 报错：null when the message is null.
			if (e instanceof UnknownHostException) {
				onErrorListener("当前网络不可用");
			} else {
				onErrorListener("报错：" + e.getMessage());
			}
		}
		if (loadingDialog != null) {
			loadingDialog.dismissLoadingDialog();
		}
		if (disposable != null) {
			disposable.dispose();
		}
	}

	@Override
	public void onNext(T t) {
		if (t == null) {
			onError(new NullPointerException("服务器异常"));
			return;
		}

		// The 401 check comes before the status check and runs even without a context. Local login
		// state is cleared only if the app still marks itself as logged in, but the message is
		// always reported.
		if (t.getCode() == 401) {

			// 登录失效：清除本地登录状态并退出 IM
			if (Constants.IS_LOGIN) {
				SpUtil.getInstance().put("is_login", false);
				Constants.token = "";
				Constants.IS_LOGIN = false;
				SpUtil.getInstance().put("login", "");
				SpUtil.getInstance().put("IM_USER_NAME", "");
				TIMManager timManager = TIMManager.getInstance();
				if (timManager != null && timManager.isInited()) {
					timManager.logout(null);
				}
			}
			onErrorListener(t.getMessage());
			return;
		}

		if (mContext != null) {
			// Status 0 means success. An exception thrown inside the subclass handler is caught
			// and shown as a toast, so it never reaches onError.
			if (t.getStatus() == 0) {
				try {
					onSucceedListener(t);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.toastShortMessage("服务器数据异常");
				}
			} else {
				onErrorListener(t.getMessage());
			}
		}
	}

	public void showLoadingDialog(String msg) {
		if (loadingDialog != null) {
			loadingDialog.showLoadingDialog(msg);
		}
	}

	@Override
	public void onSubscribe(Disposable d) {
		disposable = d;
		onSubscribeListener();
	}

	public void onSubscribeListener() {
		showLoadingDialog("Loading...");
	}

	public abstract void onSucceedListener(T t);

	public abstract void onErrorListener(String msg);
}
