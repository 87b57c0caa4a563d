/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.evtenix.consultation.bean.response;

public class HotRecommendConsultantList {
}
