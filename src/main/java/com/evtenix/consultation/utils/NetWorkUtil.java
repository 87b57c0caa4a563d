package com.evtenix.consultation.utils;

/**
 * The base URL of a backend host. The setting "backend.url" (a system property, or the
 * environment variable BACKEND_URL) points every host at one server, e.g. the backend stand-in
 * on this machine; without it the given URL stays.
 */
public class NetWorkUtil {

    public static String getUrl(String url) {
        String backend = System.getProperty("backend.url", System.getenv("BACKEND_URL"));
        if (backend != null && !backend.isEmpty()) {
            url = backend;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
