/*
 * Holds two text values, agreement and services, each set and read through its own accessor pair
 * and printed in quotes by toString.
 */
package com.evtenix.consultation.bean.response;

public class AgreementEntity {
    /**
     * Both stay null until their setters run.
     */
    private String agreement;
    private String services;

    public String getAgreement() {
        return agreement;
    }

    public String getServices() {
        return services;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setServices(String services) {
        this.services = services;
    }

    @Override
    public String toString() {
        return "AgreementEntity{" +
                "agreement='" + agreement + '\'' +
                ", services='" + services + '\'' +
                '}';
    }
}
