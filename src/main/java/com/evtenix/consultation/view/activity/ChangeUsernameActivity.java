/*
 * Shows a text field and returns its content to the calling screen. The next button puts the text
 * under the extra key result, sets result code 3 and finishes, while the back icon finishes
 * without setting a result. initData is empty and initPresenter returns null, so all behaviour
 * here comes from the bound views and this click handler.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IChangeUsernameController;
import com.evtenix.consultation.utils.CodeLog;

public class ChangeUsernameActivity extends BaseActivity<IChangeUsernameController.IPresenter>
        implements IChangeUsernameController.IView {

    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(R.id.textEdit)
    TextInputEditText textEdit;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_change_username;
    }

    @Override
    protected IChangeUsernameController.IPresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.bt_next_step, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next_step:
                Editable text = textEdit.getText();
                // getText may return null; in that case the click does nothing and the screen
                // stays open. An empty field still returns an empty string under result.
                if (null != text) {
                    Intent intent = new Intent();
                    CodeLog.e("result : " + text.toString());
                    intent.putExtra("result", text.toString());
                    // The caller reads the value with result code 3; for input abc, it receives
                    // the extra result set to abc.
                    setResult(3, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
