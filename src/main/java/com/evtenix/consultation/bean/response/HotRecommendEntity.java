/*
 * Three plain strings: an image address, the text and a uuid. They have the same shape as
 * HotRecommendResponseEntity.RowsBean (image, description, uuid) under other names, so copying
 * between them is done field by field.
 */
package com.evtenix.consultation.bean.response;

/**
 * A hot recommendation as the home page shows it.
 */
public class HotRecommendEntity {
    private String bitmapUrl;
    private String recommendContent;
    private String uuid;

    public String getBitmapUrl() {
        return bitmapUrl;
    }

    public void setBitmapUrl(String bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
