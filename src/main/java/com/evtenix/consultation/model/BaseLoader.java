/*
 * Base class for the model loaders. It builds the header map that goes with each API call and
 * offers a parameter hook, which by default hands the map back unchanged.
 */
package com.evtenix.consultation.model;

import com.evtenix.consultation.Constants;

import java.util.Map;
import java.util.TreeMap;

/**
 * <p>标题：ModelLoader基类</p>
 */
public abstract class BaseLoader {

    public Map<String, Object> getParameter(Map<String, Object> map) {
        return map;
    }

    public Map<String, Object> getHeader(String token) {
        // The TreeMap keeps header names in sorted order, and app-version is stored as the Integer
        // 95.
        Map<String, Object> map = new TreeMap<>();
        map.put("X-Access-Token", token);
        map.put("platform-type", "android");
        map.put("app-version", 95);
        return map;
    }

    public Map<String, Object> getHeaderToken() {
        // The token is read at call time, so after a 401 has cleared it the header goes out empty.
        return getHeader(Constants.token);
    }
}
