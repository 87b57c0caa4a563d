/*
 * Runs a search screen that keeps a short list of recent search terms and shows hot-search items
 * supplied by a presenter. initData loads the stored history, builds the history and hot-search
 * lists, then asks the presenter for data, which comes back through setListData. Typed searches,
 * history taps and the delete dialog all edit the shared historyList. Searches and history taps
 * write it back as JSON under the HISTORY key and hand the term to mPresenter.search. Clicks on
 * the bound views are filtered through clickUtils before any action runs.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.HotPostEntity;
import com.evtenix.consultation.controller.ISearchController;
import com.evtenix.consultation.presenter.SearchPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.adapter.HistoryAdapter;
import com.evtenix.consultation.view.adapter.HotSearchAdapter;
import com.evtenix.consultation.view.adapter.OnItemClickListeners;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.evtenix.consultation.view.widget.ImageTextBigView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ISearchController.IPresenter> implements ISearchController.IView {

    @BindView(R.id.et_input_search)
    EditText etInputSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.cl_history)
    ConstraintLayout clHistory;
    /**
     * Created in initData; onViewClicked consults it before acting, so it must exist before any
     * bound view can be clicked.
     */
    private ClickUtils clickUtils;
    /**
     * Hot-search adapter; setListData replaces its data, and its item count together with
     * historyList decides whether defaultView shows.
     */
    private HotSearchAdapter listAdapter;
    /**
     * Recent search terms, newest first; rewritten to storage as a JSON array after each search or
     * history tap, and cleared by the delete dialog.
     */
    private List<String> historyList;

    /**
     * 初始化搜索历史
     */
    private void initHistory() {
        // An empty stored string means there is no history, which is also what the delete dialog's
        // confirm writes.
        String history = SpUtil.getInstance().getString("HISTORY", "");
        if (!history.isEmpty()) {
            try {
                // A stored value that is not a JSON array of strings throws here; the catch falls
                // back to an empty list and hides the history block.
                historyList = JSON.parseArray(history, String.class);
                clHistory.setVisibility(View.VISIBLE);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                historyList = new ArrayList<>();
            }
        } else {
            historyList = new ArrayList<>();
        }
        // Reached only when there is no usable history; the early return above keeps the block
        // visible otherwise.
        clHistory.setVisibility(View.GONE);
    }

    private void initHistoryRecyclerView() {
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        HistoryAdapter historyAdapter = new HistoryAdapter(mContext);
        // historyList must already be assigned by initHistory, which is why initData calls that
        // method first.
        historyAdapter.setDatas(historyList);
        historyAdapter.setOnItemClickListeners(new OnItemClickListeners<String>() {
            @Override
            public void onItem(String bean) {
                // Moves the tapped term to the front: removing then inserting at 0 keeps the term
                // once and the list size unchanged. Example: tapping c in [a,b,c] gives [c,a,b].
                historyList.remove(bean);
                historyList.add(0, bean);
                SpUtil.getInstance().put("HISTORY", JSON.toJSONString(historyList));
                mPresenter.search(bean);
            }
        });
        rvHistory.setAdapter(historyAdapter);
    }

    private void initRecyclerView() {
        rvHotSearch.setLayoutManager(new GridLayoutManager(mContext, 4));
        listAdapter = new HotSearchAdapter(mContext, new ArrayList<>());
        // Hot-search taps go straight to the presenter and leave the history untouched.
        listAdapter.setOnItemClickListeners(bean -> mPresenter.onItemClick(bean));
        rvHotSearch.setAdapter(listAdapter);
    }

    /**
     * 显示删除历史记录对话框
     */
    private void showDeleteDialog() {
        TextDialog dialog = new TextDialog(mContext);
        dialog.show();
        dialog.setTitle("历史记录");
        dialog.setContent("是否删除历史记录");
        dialog.setConfirmText("删除");
        dialog.setCancelText("取消");
        dialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onConfirm() {
                // Storing the empty string makes initHistory treat the history as absent on the
                // next launch.
                SpUtil.getInstance().put("HISTORY", "");
                // The in-memory list is emptied as well, so the next search starts a fresh
                // history.
                historyList.clear();
                clHistory.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        clickUtils = new ClickUtils(300);
        initHistory();
        initHistoryRecyclerView();
        // listAdapter is created before the presenter starts, since setListData dereferences it.
        initRecyclerView();
        mPresenter.initData();
        // The keyboard's action key reuses the search button's click path, including the
        // clickUtils gate; returning false leaves the event unhandled by this listener.
        etInputSearch.setOnEditorActionListener((v, actionId, event) -> {
            tvSearch.performClick();
            return false;
        });
    }

    @Override
    protected ISearchController.IPresenter initPresenter() {
        return new SearchPresenter(this, mContext);
    }

    @OnFocusChange(R.id.et_input_search)
    public void inputFocusChange(boolean hasFocus) {
        // The search button is visible only while the input has focus.
        if (hasFocus) {
            tvSearch.setVisibility(View.VISIBLE);
        } else {
            tvSearch.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.iv_delete_history})
    public void onViewClicked(View view) {
        // A click is handled only when isClickAllowed() returns true.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.iv_delete_history:
                    showDeleteDialog();
                    break;
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_search:
                    String content = etInputSearch.getText().toString();
                    // An existing term is moved to the front; a new term evicts the last entry
                    // once five are stored. Example: [a,b,c,d,e] plus f gives [f,a,b,c,d]; plus c
                    // gives [c,a,b,d,e].
                    if (historyList.contains(content)) {
                        historyList.remove(content);
                    } else {
                        if (historyList.size() >= 5) {
                            historyList.remove(historyList.size() - 1);
                        }
                    }
                    historyList.add(0, content);
                    // Saved before the search is sent, so the term is stored whatever the search
                    // returns.
                    SpUtil.getInstance().put("HISTORY", JSON.toJSONString(historyList));
                    mPresenter.search(content);
                    break;
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void setListData(List<HotPostEntity.RowsBean> list) {
        // runOnUiThread lets the presenter call this from a background thread.
        runOnUiThread(() -> {
            listAdapter.setDatas(list);
            // The placeholder appears only when there are neither hot items nor history entries.
            defaultView.setVisibility(listAdapter.getItemCount() > 0 || historyList.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }
}
