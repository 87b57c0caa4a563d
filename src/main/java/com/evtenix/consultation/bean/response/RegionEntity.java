/*
 * Models one node of a region tree for picker widgets that read IPickerViewData: each node carries
 * a code, a parent_code and a level, and its child list nests further RegionEntity nodes. The
 * picker gets its label through getPickerViewText, while toString prints the node and, through the
 * child list, the regions nested below it.
 */
package com.evtenix.consultation.bean.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地址信息
 */

public class RegionEntity implements IPickerViewData{

    private String uuid;
    private String code;
    private String parent_code;
    private String name;
    private int level;
    private String created_at;
    private String updated_at;
    /**
     * The parent link is held only as parent_code text and the children only as this list; nothing
     * here checks that a child's parent_code matches this node's code.
     */
    private List<RegionEntity> child;

    public String getUuid() {
        return uuid;
    }

    public String getCode() {
        return code;
    }

    public String getParent_code() {
        return parent_code;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public List<RegionEntity> getChild() {
        return child;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setChild(List<RegionEntity> child) {
        this.child = child;
    }

    /**
     * child is appended through the list's own toString, which for the standard collections prints
     * each nested region in turn, so a deep tree gives a long string.
     */
    @Override
    public String toString() {
        return "RegionEntity{" +
                "uuid='" + uuid + '\'' +
                ", code='" + code + '\'' +
                ", parent_code='" + parent_code + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", child=" + child +
                '}';
    }

    /**
     * Supplies the label the picker shows, which is the name field, so a null name gives a null
     * label.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
