/*
 * A list of rows, each holding an image, a description and a uuid; as a static nested class,
 * RowsBean can be created without an outer instance.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class HotRecommendResponseEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The same three strings as HotRecommendEntity, but named as the answer names them.
     */
    public static class RowsBean {
        private String image;
        private String description;
        private String uuid;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
