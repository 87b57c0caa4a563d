/*
 * Implements the node interface by returning the name given at construction.
 */
package com.evtenix.consultation.bean.localBean;

public class NodeProgressBarBean implements INodeProgressBarBean {
    public NodeProgressBarBean(String textName) {
        this.textName = textName;
        }

    /**
     * Package-private, so same-package code can still change it.
     */
    String textName;
    @Override
    public String getTextName() {
        return textName;
        }
}
