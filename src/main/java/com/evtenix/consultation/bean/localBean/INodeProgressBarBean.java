/*
 * Declares one method that returns the text name of a progress-bar node.
 */
package com.evtenix.consultation.bean.localBean;

public interface INodeProgressBarBean {
    String getTextName();
}
