/*
 * Titled horizontal list of consultants with a separate "more" link, backed by a RankAdapter. The
 * constructor only inflates the layout and finds the views. initRankList must run before
 * setListData, because it creates the adapter that setListData feeds. Calling initRankList again
 * replaces the adapter with an empty one.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.view.adapter.OnItemClickListeners;
import com.evtenix.consultation.view.adapter.RankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应 [view_rank]
 */
public class RankInfoView extends LinearLayout {
    private View rootView;
    private Context mContext;
    private TextView tvRankTitle;
    private TextView tvRankMore;
    private RecyclerView rvRank;
    private RankAdapter rvRankAdapter;

    public RankInfoView(Context context) {
        this(context, null);
    }

    public RankInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // attachToRoot is true, so rootView is this view and the layout's children are added to
        // it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_rank, this, true);
        tvRankTitle = rootView.findViewById(R.id.tv_rank_title);
        tvRankMore = rootView.findViewById(R.id.tv_rank_more);
        rvRank = rootView.findViewById(R.id.rv_rank);
    }

    public void initRankList(OnItemClickListeners<ConsultantEntity> listeners, int rankNumber) {
        rvRank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts empty, and rows arrive only through setListData.
        rvRankAdapter = new RankAdapter(mContext, new ArrayList<>());
        rvRankAdapter.setOnItemClickListeners(listeners);
        // A rankNumber of 0 skips the call, so the adapter keeps whatever rank number it already
        // holds.
        if (rankNumber != 0) {
            rvRankAdapter.setRankNumber(rankNumber);
        }
        rvRank.setAdapter(rvRankAdapter);
    }

    /**
     * Passes the list straight to the adapter. Before initRankList runs, the adapter field is
     * still null.
     */
    public void setListData(List<ConsultantEntity> data) {
        rvRankAdapter.setDatas(data);
    }

    /**
     * Only the "more" label gets this listener. Item taps go to the listeners given to
     * initRankList.
     */
    public void setRankMoreClick(OnClickListener onClickListener) {
        tvRankMore.setOnClickListener(onClickListener);
    }

    public void setRankTitle(String rankTitle) {
        this.tvRankTitle.setText(rankTitle);
    }
}
