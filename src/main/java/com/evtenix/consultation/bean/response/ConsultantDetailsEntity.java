/*
 * Declares an empty class with no fields or methods.
 */
package com.evtenix.consultation.bean.response;

public class ConsultantDetailsEntity {
}
