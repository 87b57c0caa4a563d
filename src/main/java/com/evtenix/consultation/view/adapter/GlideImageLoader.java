/*
 * Draws banner images with Glide for the banner library's ImageLoader hook. The path object is
 * checked by type: a slider banner bean has its image URL loaded with a placeholder, an error
 * image and rounded corners, while an advertising row gets the same load without rounding. Any
 * other object leaves the ImageView unchanged apart from its scale type.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.HomePageEntity;
import com.evtenix.consultation.utils.AppUtil;
import com.evtenix.consultation.utils.CodeLog;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // FIT_XY stretches the image to fill the view in both directions, ignoring its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (path instanceof HomePageEntity.SliderBannerBean) {
            HomePageEntity.SliderBannerBean bean = (HomePageEntity.SliderBannerBean) path;
            String imageURL = bean.getImage();
            CodeLog.d("imageURL : " + imageURL);
            // The corner radius is 6 dp, turned into pixels by AppUtil.dpToPx for the given
            // context before the RoundedCorners transform is built.
            Glide.with(context)
                    .load(imageURL)
                    //预加载 和 加载失败
                    .placeholder(R.mipmap.ic_home_holder)
                    .error(R.mipmap.ic_home_holder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(AppUtil.dpToPx(context, 6.0F))))
                    //加载到指定的imageView
                    .into(imageView);
        } else if (path instanceof AdvertisingEntity.RowsBean) {
            // Advertising rows use the same placeholder and error image but no corner transform,
            // so their corners stay square.
            AdvertisingEntity.RowsBean bean = (AdvertisingEntity.RowsBean) path;
            String imageURL = bean.getImage();
            CodeLog.d("imageURL : " + imageURL);
            Glide.with(context)
                    .load(imageURL)
                    //预加载 和 加载失败
                    .placeholder(R.mipmap.ic_home_holder)
                    .error(R.mipmap.ic_home_holder)
                    //加载到指定的imageView
                    .into(imageView);
        }
    }
}
