/*
 * Describes one consultation category by name and id, with an image given either as a drawable
 * resource id or as a photo string.
 */
package com.evtenix.consultation.bean.response;

import androidx.annotation.DrawableRes;

/**
 * 类   名:AdvisorySortEntity
 * 描   述: 咨询分类的实体类
 */

public class AdvisorySortEntity {

    @DrawableRes
    private int resDrawable;
    private String sortPhoto;
    /**
     * 分类名字
     */
    private String sortName;
    /**
     * 分类id
     */
    private String sortID;

    public int getResDrawable() {
        return resDrawable;
    }

    /**
     * Sets only the image resource and the name; sortID and sortPhoto stay null.
     */
    public AdvisorySortEntity(@DrawableRes int resDrawable, String sortName) {
        this.resDrawable = resDrawable;
        this.sortName = sortName;
    }

    public void setResDrawable(@DrawableRes int resDrawable) {
        this.resDrawable = resDrawable;
    }

    /**
     * Leaves resDrawable at 0 and every String null until the setters run.
     */
    public AdvisorySortEntity() {
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortID() {
        return sortID;
    }

    public void setSortID(String sortID) {
        this.sortID = sortID;
    }

    public String getSortPhoto() {
        return sortPhoto;
    }

    public void setSortPhoto(String sortPhoto) {
        this.sortPhoto = sortPhoto;
    }

    /**
     * resDrawable prints as a raw int.
     */
    @Override
    public String toString() {
        return "AdvisorySortEntity{" +
                "sortPhoto='" + sortPhoto + '\'' +
                ", resDrawable=" + resDrawable +
                ", sortName='" + sortName + '\'' +
                ", sortID='" + sortID + '\'' +
                '}';
    }
}
