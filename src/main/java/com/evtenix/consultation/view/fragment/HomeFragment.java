/*
 * Builds the home tab and exposes setters that the presenter calls to fill it. initData installs
 * the banner's image loader and two lists, a horizontal hot list and a vertical recommendation
 * list; both adapters start without data and send item clicks to different presenter methods. The
 * four category tiles share one helper that sets the title, loads the picture and binds a click
 * handing the title and classification uid back to the presenter. The header's search, login and
 * message views each open their own screen.
 */
package com.evtenix.consultation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.HomePageEntity;
import com.evtenix.consultation.bean.response.HotRecommendEntity;
import com.evtenix.consultation.controller.IHomeFragmentController;
import com.evtenix.consultation.presenter.HomePagePresenter;
import com.evtenix.consultation.view.activity.LoginActivity;
import com.evtenix.consultation.view.activity.MessageListActivity;
import com.evtenix.consultation.view.activity.SearchActivity;
import com.evtenix.consultation.view.adapter.GlideImageLoader;
import com.evtenix.consultation.view.adapter.HomeHotListAdapter;
import com.evtenix.consultation.view.adapter.HotRecommendAdapter;
import com.youth.banner.Banner;

import java.util.List;

/**
 * The home tab: banner, the four category tiles, hot recommendations and recommended counselors.
 */
public class HomeFragment extends BaseFragment<IHomeFragmentController.IPresenter> implements IHomeFragmentController.IView {
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.v_dot)
    View vDot;
    @BindView(R.id.rv_hot_list)
    RecyclerView rvHotList;
    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @BindView(R.id.layout_feeling)
    View layoutFeeling;
    @BindView(R.id.iv_feeling)
    ImageView ivFeeling;
    @BindView(R.id.tv_feeling)
    TextView tvFeeling;
    @BindView(R.id.layout_cause)
    View layoutCause;
    @BindView(R.id.iv_cause)
    ImageView ivCause;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.layout_marriage)
    View layoutMarriage;
    @BindView(R.id.iv_marriage)
    ImageView ivMarriage;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.layout_luck)
    View layoutLuck;
    @BindView(R.id.iv_luck)
    ImageView ivLuck;
    @BindView(R.id.tv_luck)
    TextView tvLuck;
    private HomeHotListAdapter hotListAdapter;
    private HotRecommendAdapter recommendAdapter;

    @Override
    protected IHomeFragmentController.IPresenter initPresenter() {
        return new HomePagePresenter(this, mContext);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // The loader must be in place before setImages and start run, which happens later when the
        // presenter delivers banner data.
        banner.setImageLoader(new GlideImageLoader());
        // Horizontal and not reversed, so hot items scroll sideways starting from the left.
        rvHotList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Created with a null list; rows arrive later through setListData.
        hotListAdapter = new HomeHotListAdapter(mContext, null);
        // Hot-list taps go to onItemClick; the recommendation list below uses onHotItemClick.
        hotListAdapter.setOnItemClickListeners(item -> mPresenter.onItemClick(item));
        rvHotList.setAdapter(hotListAdapter);

        rvRecommendList.setLayoutManager(new LinearLayoutManager(mContext));
        recommendAdapter = new HotRecommendAdapter(mContext, null);
        recommendAdapter.setOnItemClickListeners(item -> mPresenter.onHotItemClick(item));
        rvRecommendList.setAdapter(recommendAdapter);
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    /**
     * One handler for all three views; the switch has no default, so any other id does nothing.
     */
    @OnClick({R.id.tv_search, R.id.tv_login, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.iv_message:
                startActivity(MessageListActivity.class);
                break;
        }
    }

    @Override
    public void setHomeLoginVisibility(boolean showLogin) {
        // GONE rather than INVISIBLE, so the login prompt frees its space once the presenter
        // decides it is not needed.
        tvLogin.setVisibility(showLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowDot(boolean isShow) {
        vDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBannerImage(List<HomePageEntity.SliderBannerBean> bannerList) {
        // start follows every setImages so that each new list is the one the banner displays.
        banner.setImages(bannerList);
        banner.start();
    }

    /**
     * Each call replaces the tile's click listener, so after repeated calls the last title and uid
     * apply; the lambda captures these values, not the views' current text.
     */
    private void setTile(View tile, ImageView image, TextView text, String title, String imageUrl, String classificationUid) {
        text.setText(title);
        // Glide.with(this) ties the load to the fragment's lifecycle; the placeholder shows until
        // the image arrives.
        Glide.with(this).load(imageUrl).placeholder(R.mipmap.ic_photo_loading).into(image);
        tile.setOnClickListener(v -> mPresenter.classificationClick(title, classificationUid));
    }

    @Override
    public void setFeeling(String title, String imageUrl, String classificationUid) {
        // setCause, setMarriage and setLuck follow the same pattern, each passing its own tile,
        // image and text views.
        setTile(layoutFeeling, ivFeeling, tvFeeling, title, imageUrl, classificationUid);
    }

    @Override
    public void setCause(String title, String imageUrl, String classificationUid) {
        setTile(layoutCause, ivCause, tvCause, title, imageUrl, classificationUid);
    }

    @Override
    public void setMarriage(String title, String imageUrl, String classificationUid) {
        setTile(layoutMarriage, ivMarriage, tvMarriage, title, imageUrl, classificationUid);
    }

    @Override
    public void setLuck(String title, String imageUrl, String classificationUid) {
        setTile(layoutLuck, ivLuck, tvLuck, title, imageUrl, classificationUid);
    }

    @Override
    public void setListData(List<HotRecommendEntity> hotRecommendEntityList) {
        // The presenter's list goes to the hot-list adapter as it is.
        hotListAdapter.setDatas(hotRecommendEntityList);
    }

    @Override
    public void setHotRecommendListData(List<ConsultantEntity> consultantEntityList) {
        recommendAdapter.setDatas(consultantEntityList);
    }
}
