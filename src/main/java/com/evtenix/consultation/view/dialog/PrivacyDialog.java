/*
 * Shows a consent dialog whose body text links two terms pages and whose two buttons either close
 * it or record acceptance. The constructor sets the layout and binds the views through
 * ButterKnife, so tvContext exists before onCreate builds the text. onCreate joins plain segments
 * with two clickable, green segments; each link opens WebActivity with a WEB_URL extra and then
 * dismisses. onStop releases the bindings, and the confirm button stores false under the FIRST key
 * before closing.
 */
package com.evtenix.consultation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evtenix.consultation.R;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.WebActivity;

public class PrivacyDialog extends Dialog {

    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_config)
    TextView tvConfig;

    /**
     * Used to resolve colors and to start WebActivity from the link handlers.
     */
    private Context mContext;
    /**
     * Returned by ButterKnife.bind in the constructor; onStop calls unbind on it.
     */
    private Unbinder bind;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.defaultDialog);
        mContext = context;
        setContentView(R.layout.dialog_privacy);

        // Binding works in the constructor because setContentView has already inflated the layout
        // into the dialog's window.
        bind = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款,包括但不限于为了向你提供" +
                "即时通讯、内容分享等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以" +
                "在“设置”中查看、变更、删除个人信息管理你的授权你可阅读");
        ForegroundColorSpan green = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_green_button));

        //设置协议点击事件
        SpannableString agreement = new SpannableString("《用户协议》");
        // The span covers 0 to 6, the full length of the six-character 《用户协议》, so every character
        // of it is tappable.
        agreement.setSpan(new LinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("WEB_URL", "https://api.example/index/index/services");
                mContext.startActivity(intent);
                // The dialog closes once the page has been launched.
                dismiss();
            }
        }), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(green, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(agreement);

        //设置隐私政策点击事件
        SpannableString privacy = new SpannableString("和《隐私政策》");
        // Range 1 to 7 skips the leading 和 in the seven-character string, so only 《隐私政策》 reacts to
        // taps and turns green.
        privacy.setSpan(new LinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("WEB_URL", "https://api.example/index/index/agreement");
                mContext.startActivity(intent);
                dismiss();
            }
        }), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_green_button)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(privacy);
        builder.append("了解详细信息。如你同意请点击“同意”开始接受我们的服务");

        //使用setHighlightColor设置点击后的颜色为透明，否则会一直出现高亮
        tvContext.setText(builder);
        //点击跳转的生效一定要加下面这句代码
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
        tvContext.setHighlightColor(ContextCompat.getColor(mContext,R.color.transparent));
    }

    /**
     * Wraps a plain click listener as a ClickableSpan and overrides how the linked text is drawn.
     */
    class LinkSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Paints the span in the TextView's link color and turns off the underline that
            // ClickableSpan draws by default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        bind.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_config)
    public void onTvConfigClicked() {
        // Acceptance is written only on this path; cancel and both links close the dialog without
        // storing anything.
        SpUtil.getInstance().put("FIRST", false);
        dismiss();
    }
}
