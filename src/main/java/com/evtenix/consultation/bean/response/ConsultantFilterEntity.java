/*
 * Describes the filter options for consultant lists as three groups: labels, online status and
 * sex. Each group pairs a title with a list of entries, and each entry holds an id, a display name
 * and a selection flag that starts false. The groups and their entry classes are static nested
 * types with the same shape, but they are separate classes, so a list of one entry type cannot be
 * passed where another is expected. Label entries carry String ids, while sex and online-status
 * entries carry int ids.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * Each of the three groups stays null until its setter is called, so readers need a null check
 * before walking its value list.
 */
public class ConsultantFilterEntity {

    private LabelListBean label_list;
    private OnlineStatusArrBean online_status_arr;
    private SexArrBean sex_arr;

    public LabelListBean getLabel_list() {
        return label_list;
    }

    public OnlineStatusArrBean getOnline_status_arr() {
        return online_status_arr;
    }

    public SexArrBean getSex_arr() {
        return sex_arr;
    }

    public void setLabel_list(LabelListBean label_list) {
        this.label_list = label_list;
    }

    public void setOnline_status_arr(OnlineStatusArrBean online_status_arr) {
        this.online_status_arr = online_status_arr;
    }

    public void setSex_arr(SexArrBean sex_arr) {
        this.sex_arr = sex_arr;
    }

    /**
     * This is the label group, and its entries use ValueBeanXX with a String uuid.
     */
    public static class LabelListBean {

        private String title;
        private List<ValueBeanXX> value;

        public String getTitle() {
            return title;
        }

        public List<ValueBeanXX> getValue() {
            return value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(List<ValueBeanXX> value) {
            this.value = value;
        }

        public static class ValueBeanXX {

            private String uuid;
            private String name;
            /**
             * The flag defaults to false, and setSelect changes only this entry. Nothing here
             * clears the flag on other entries in the same list, so one list can hold several
             * selected entries.
             */
            private boolean isSelect;

            public String getName() {
                return name;
            }

            public String getUuid() {
                return uuid;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * uuid is printed in quotes because it is a String here, unlike the int uuid in the
             * other two entry types.
             */
            @Override
            public String toString() {
                return "ValueBeanXX{" +
                        "uuid='" + uuid + '\'' +
                        ", name='" + name + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }
    }

    /**
     * This is the sex group; its entries are ValueBeanX with an int uuid, which defaults to 0 when
     * never set.
     */
    public static class SexArrBean {

        private String title;
        private List<ValueBeanX> value;

        public String getTitle() {
            return title;
        }

        public List<ValueBeanX> getValue() {
            return value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(List<ValueBeanX> value) {
            this.value = value;
        }

        public static class ValueBeanX {

            private int uuid;
            private String name;
            /**
             * This follows the same selection rule as the label entries: false by default and
             * toggled per entry with setSelect.
             */
            private boolean isSelect;

            public String getName() {
                return name;
            }

            public int getUuid() {
                return uuid;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            @Override
            public String toString() {
                return "ValueBeanX{" +
                        "uuid=" + uuid +
                        ", name='" + name + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }
    }

    /**
     * This is the online-status group; its entries are ValueBean, identical in fields to
     * ValueBeanX but a distinct type.
     */
    public static class OnlineStatusArrBean {

        private String title;
        private List<ValueBean> value;

        public String getTitle() {
            return title;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        public static class ValueBean {

            private int uuid;
            private String name;
            /**
             * This is the same per-entry selection flag, false until setSelect(true) is called.
             */
            private boolean isSelect;

            public String getName() {
                return name;
            }

            public int getUuid() {
                return uuid;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            @Override
            public String toString() {
                return "ValueBean{" +
                        "uuid=" + uuid +
                        ", name='" + name + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }
    }
}
