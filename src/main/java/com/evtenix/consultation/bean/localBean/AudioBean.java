/*
 * Stores an audio url and a length held as a double, both unset (null and 0.0) until their setters
 * run.
 */
package com.evtenix.consultation.bean.localBean;

public class AudioBean {
    private String url;
    /**
     * A double, so fractional lengths are kept.
     */
    private double second;

    public double getSecond() {
        return second;
    }

    public String getUrl() {
        return url;
    }

    public void setSecond(double second) {
        this.second = second;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AudioBean{" +
                "url='" + url + '\'' +
                ", second=" + second +
                '}';
    }
}
