/*
 * Bottom sheet for buying a service, with one three-column grid of projects and one of durations.
 * Each tap stores the choice and redraws the summary line and the price. setProjectTime fills any
 * unset choice from the lists (the first duration, and the project at projectPosition) before
 * showing them. Half a second after every start, checkDefault replays the adapters' default
 * clicks. The buy button checks login, then duration, then project; only when all are set does it
 * pass an OrderCreateParamEntity to the listener and close.
 */
package com.evtenix.consultation.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.Constants;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.localBean.OrderCreateParamEntity;
import com.evtenix.consultation.bean.response.CostArrBean;
import com.evtenix.consultation.bean.response.ProjectArrBean;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.LoginActivity;
import com.evtenix.consultation.view.adapter.ServiceProjectListAdapter;
import com.evtenix.consultation.view.adapter.StringListAdapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyServiceDialog extends BottomDialogView {

    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_consultant_time)
    RecyclerView rvConsultantTime;
    @BindView(R.id.rv_consultant_type)
    RecyclerView rvConsultantType;
    @BindView(R.id.tv_buy_service)
    TextView tvBuyService;

    /**
     * Both lists are supplied by the caller and read in place; an empty list leaves that choice
     * unset.
     */
    private final List<CostArrBean> times;
    private final List<ProjectArrBean> projects;
    private String projectName;
    private String selectProject;
    /**
     * Zero stands for "no duration chosen", so a duration whose time is 0 is treated as unset.
     */
    private int selectTime;
    /**
     * Empty strings mark "no choice"; the buy check rejects both null and empty.
     */
    private String timeID = "";
    private String projectID = "";
    /**
     * Index into projects, used when no project has been tapped; setDefaultProject sets it.
     */
    private int projectPosition = 0;
    private StringListAdapter listTimeAdapter;
    // 控制设置默认选中位置
    private ServiceProjectListAdapter listTypeAdapter;
    private double nowPriceValue;
    private EventConfig eventListener;
    private Disposable defaultCheck;

    public BuyServiceDialog(@NonNull Context context, @NonNull List<ProjectArrBean> projects, @NonNull List<CostArrBean> times) {
        super(context);
        this.projects = projects;
        this.times = times;
    }

    /**
     * Seeds the adapter's default with projectName, so only a name set before the first show
     * reaches it.
     */
    private void initProjectList() {
        rvConsultantType.setLayoutManager(new GridLayoutManager(mContext, 3));
        listTypeAdapter = new ServiceProjectListAdapter(mContext, projects);
        listTypeAdapter.setDefaultItem(projectName);
        listTypeAdapter.setDatas(projects);
        listTypeAdapter.setOnItemClickListeners(bean -> {
            selectProject = bean.getName();
            projectID = bean.getProject_id();

            setProjectTime();
        });
        rvConsultantType.setAdapter(listTypeAdapter);
    }

    private void initTimesList() {
        rvConsultantTime.setLayoutManager(new GridLayoutManager(mContext, 3));
        listTimeAdapter = new StringListAdapter(mContext, times);
        listTimeAdapter.setDatas(times);
        listTimeAdapter.setOnItemClickListeners(bean -> {
            // Each tap replaces the duration, cost id and price together, so the three always
            // describe one entry.
            selectTime = bean.getTime();
            timeID = bean.getCost_id();
            nowPriceValue = bean.getPrice();

            setProjectTime();
        });
        rvConsultantTime.setAdapter(listTimeAdapter);
    }

    /**
     * Example: with times [30, 50] and no tap yet, selectTime 0 picks 30 and its price. With
     * projectPosition 2 and no project chosen, the third project is taken, and the line reads its
     * name followed by ",30分钟".
     */
    private void setProjectTime() {
        try {
            CodeLog.e("times.size() : " + times.size());
            CodeLog.e("projects.size() : " + projects.size());
            if (times.size() > 0 && selectTime == 0) {
                selectTime = times.get(0).getTime();
                timeID = times.get(0).getCost_id();
                nowPriceValue = times.get(0).getPrice();
            }
            if (projects.size() > 0 && (selectProject == null || selectProject.isEmpty())) {
                selectProject = projects.get(projectPosition).getName();
                projectID = projects.get(projectPosition).getProject_id();
            }
            tvProjectTime.setText(selectProject + "," + selectTime + "分钟");
            resetPrice();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置默认选择项
     */
    public void checkDefault() {
        // Adapters exist only after onCreate; before that, both replays are skipped.
        if (listTypeAdapter != null) {
            listTypeAdapter.checkPerformClick();
        }
        if (listTimeAdapter != null) {
            listTimeAdapter.checkPerformClick();
        }
        setProjectTime();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_buy_service;
    }

    @Override
    protected void init() {
        initProjectList();
        initTimesList();
        // Shows the defaults at once; the delayed checkDefault started in onStart may change them
        // afterwards.
        setProjectTime();
        ivClose.setOnClickListener(v -> dismiss());
    }

    public void loginDialog() {
        TextDialog loginDialog = new TextDialog(mContext);
        loginDialog.create();
        loginDialog.setTitle("尚未登录");
        loginDialog.setContent("请先登录哦~");
        loginDialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onConfirm() {
                // 跳转登录
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
        loginDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after super.onStart, so the views are rebound before the delayed check reads them.
        // The timer fires once, on the main thread, after 500 ms.
        defaultCheck = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> checkDefault()).subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dismissal within the half second leaves no default choice to run on unbound views.
        defaultCheck.dispose();
    }

    @OnClick(R.id.tv_buy_service)
    public void onViewClicked() {
        // Stays empty on the login branch and on success, so a toast only follows a failed check.
        String msg = "";
        // Login is checked first: without a token, the selection checks are skipped and the login
        // prompt is shown instead.
        if (Constants.token == null || Constants.token.isEmpty()) {
            loginDialog();
        } else if (selectTime == 0 || timeID == null || timeID.isEmpty()) {
            msg = "请选择时间";
        } else if (projectID == null || projectID.isEmpty()) {
            msg = "请选择项目";
        } else {
            // 可点击
            if (eventListener != null) {
                OrderCreateParamEntity createParamEntity = new OrderCreateParamEntity();
                createParamEntity.price = nowPriceValue;
                createParamEntity.projectID = projectID;
                createParamEntity.projectName = selectProject;
                createParamEntity.timeID = timeID;
                createParamEntity.time = selectTime;
                eventListener.onConfirm(createParamEntity);
            }
            // Closes whether or not a listener is set.
            dismiss();
        }

        if (msg != null && !msg.isEmpty()) {
            ToastUtil.toastShortMessage(msg);
        }
    }

    public void resetPrice() {
        // Example: 1234.5 formats as "￥1,234.50" in a locale that groups with commas. The span
        // below shrinks only the first character, the currency sign, to 12 px.
        String priceText = String.format("￥%,.2f", nowPriceValue);
        SpannableString spannableString = new SpannableString(priceText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12);
        spannableString.setSpan(absoluteSizeSpan, 0, 1
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);
    }

    public void setCanConsult(boolean canConsult) {
        // 未登录时保持可点击，以便提示登录
        tvBuyService.setEnabled(canConsult || Constants.token == null || Constants.token.isEmpty());
        tvBuyService.setText("购买TA的服务");
    }

    public void setDefaultProject(String project) {
        projectName = project;
        // If several projects share the name, the last match wins; if none matches, the previous
        // position is kept.
        for (int i = 0; i < projects.size(); i++) {
            if (projects.get(i).getName().equals(project)) {
                projectPosition = i;
            }
        }
    }

    public void setEventListener(EventConfig eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Only changes the label; enabling is left to setCanConsult.
     */
    public void setOnLine(boolean onLine) {
        if (onLine) {
            tvBuyService.setText("购买TA的服务");
        } else {
            tvBuyService.setText("订单已满");
        }
    }

    /**
     * Receives the chosen price, project and duration once every check in onViewClicked has
     * passed.
     */
    public interface EventConfig {
        void onConfirm(OrderCreateParamEntity item);
    }
}
