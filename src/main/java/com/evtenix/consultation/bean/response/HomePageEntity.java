/*
 * Collects what the home page draws from one answer: banner images, projects, one activity, a
 * consultant list, an unread-message count and a login flag. The three nested beans are static so
 * they can be created on their own. List and object fields stay null when unset, while the count
 * and the flag default to 0 and false.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class HomePageEntity {
    /**
     * Each banner carries only an image string; there is no link or id to act on.
     */
    private List<SliderBannerBean> slider_banner;
    private List<ProjectArrBean> project_arr;
    private ActivityBean activity;
    /**
     * Reuses SimpleConsultantEntity instead of a nested bean, so its shape is shared with wherever
     * that type is used.
     */
    private List<SimpleConsultantEntity> counselor_arr;
    /**
     * A primitive count, so an answer without it reads as 0 rather than null.
     */
    private int unread_msg_count;
    /**
     * Its getter is isIs_login, the bean pattern applied to a field whose name already starts with
     * is.
     */
    private boolean is_login;

    public List<SliderBannerBean> getSlider_banner() {
        return slider_banner;
    }

    public void setSlider_banner(List<SliderBannerBean> slider_banner) {
        this.slider_banner = slider_banner;
    }

    public List<ProjectArrBean> getProject_arr() {
        return project_arr;
    }

    public void setProject_arr(List<ProjectArrBean> project_arr) {
        this.project_arr = project_arr;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<SimpleConsultantEntity> getCounselor_arr() {
        return counselor_arr;
    }

    public void setCounselor_arr(List<SimpleConsultantEntity> counselor_arr) {
        this.counselor_arr = counselor_arr;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public static class SliderBannerBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class ProjectArrBean {
        private String name;
        private String image;
        private String uuid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * A single object, not a list, so at most one activity is carried; status and type are numeric
     * codes not explained here.
     */
    public static class ActivityBean {
        private int status;
        private int type;
        private String image;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
