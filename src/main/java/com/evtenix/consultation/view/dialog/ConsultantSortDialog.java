/*
 * Bottom list of sort options. It first shows the strings given to the constructor, then asks
 * CounselorLoader for the server's list and replaces them when a non-null result arrives. A tap
 * reports the string and its index in the current list to the listener and closes the dialog; the
 * cancel text only closes it. Errors, including an empty response, are only logged.
 */
package com.evtenix.consultation.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantSortEntity;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.adapter.BottomListAdapter;

import java.util.List;
import java.util.TreeMap;

public class ConsultantSortDialog extends BottomDialogView {

    /**
     * Replaced by the server list on success, so indexes reported after that refer to the new
     * list.
     */
    List<String> listData;
    @BindView(R.id.rl_dialog_text_list)
    RecyclerView rlDialogTextList;
    private BottomListAdapter listAdapter;
    private ItemClickListener itemClickListener;
    private final CounselorLoader counselorLoader;

    public ConsultantSortDialog(@NonNull Context context, List<String> data) {
        super(context);
        this.listData = data;
        // Created with the dialog and used by the single request that init makes.
        counselorLoader = new CounselorLoader();
    }

    private void initRecyclerView() {
        rlDialogTextList.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new BottomListAdapter(mContext, listData);
        listAdapter.setOnItemClickListeners(s -> {
            if (itemClickListener != null) {
                // indexOf returns the first match, so duplicate strings all report the first one's
                // index.
                itemClickListener.onItemClick(s, listData.indexOf(s));
            }
            dismiss();
        });
        rlDialogTextList.setAdapter(listAdapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_classification;
    }

    @Override
    protected void init() {
        initRecyclerView();
        // The request is asynchronous, so the constructor list stays visible until it returns. The
        // empty TreeMap sends no parameters.
        counselorLoader.getConsultantSortList(new TreeMap<>(), new BaseResultObserver<BaseResult<ConsultantSortEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("getConsultantSortList: " + error);
            }

            @Override
            public void onSucceedListener(BaseResult<ConsultantSortEntity> result) {
                ConsultantSortEntity data = result.getData();
                if (data == null) {
                    // A missing payload takes the error path, so the list keeps its current
                    // contents.
                    onErrorListener("数据为空");
                    return;
                }
                listData = data.getList();
                // Gives the adapter the same list that indexOf searches, so reported indexes match
                // what is shown.
                listAdapter.setDatas(listData);
            }
        });

    }

    public void setItemClickListener(ItemClickListener listeners) {
        itemClickListener = listeners;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface ItemClickListener {
        void onItemClick(String item, int index);
    }
}
