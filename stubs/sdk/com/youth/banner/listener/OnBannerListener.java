// Stand-in for Banner's OnBannerListener: told which image (its position in the image list) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
