/*
 * Bottom list of project categories. init builds a one-column list and fills it from getData,
 * which prefers a JSON array cached under "PROJECT_ITEM" and falls back to the list given to the
 * constructor. A tap passes the row to the listener and closes the dialog; the cancel text only
 * closes it.
 */
package com.evtenix.consultation.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ServerProjectEntity;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.adapter.ProjectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassificationDialog extends BottomDialogView {

    List<ServerProjectEntity.RowsBean> classificationList;
    @BindView(R.id.rl_dialog_text_list)
    RecyclerView rlDialogTextList;
    private ProjectListAdapter listAdapter;
    private ItemClickListener itemClickListener;

    public ClassificationDialog(@NonNull Context context, List<ServerProjectEntity.RowsBean> data) {
        super(context);
        this.classificationList = data;
    }

    private void initRecyclerView() {
        rlDialogTextList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the constructor list, and init swaps in getData's result right
        // after.
        listAdapter = new ProjectListAdapter(mContext, classificationList);
        // Dismisses whether or not a listener is set.
        listAdapter.setOnItemClickListeners(bean -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
            dismiss();
        });
        rlDialogTextList.setAdapter(listAdapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_classification;
    }

    /**
     * With a cache, parses it and puts a 全部分类 row with an empty uuid first: a cached [A, B]
     * becomes [全部分类, A, B]. The parsed list then replaces the field, so the constructor list is no
     * longer used. Without a cache, returns the stored list, or a new empty one if it was null.
     */
    public List<ServerProjectEntity.RowsBean> getData() {
        if (classificationList == null) {
            classificationList = new ArrayList<>();
        }
        String strList = SpUtil.getInstance().getString("PROJECT_ITEM", "");
        if (strList.isEmpty()) {
            return classificationList;
        }
        List<ServerProjectEntity.RowsBean> list = JSON.parseArray(strList, ServerProjectEntity.RowsBean.class);
        ServerProjectEntity.RowsBean row = new ServerProjectEntity.RowsBean();
        row.setName("全部分类");
        row.setUuid("");
        list.add(0, row);
        classificationList = list;
        return list;
    }

    @Override
    protected void init() {
        initRecyclerView();
        listAdapter.setDatas(getData());
    }

    public void setItemClickListener(ItemClickListener listeners) {
        itemClickListener = listeners;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface ItemClickListener {
        void onItemClick(ServerProjectEntity.RowsBean item);
    }
}
