/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.evtenix.consultation.bean.response;

public class ConsultantUnAttentionEntity {
}
