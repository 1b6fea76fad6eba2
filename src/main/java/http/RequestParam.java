/*
 * Collects request parameters in insertion order, which toJson and toString both keep. Adding an
 * existing key replaces its value in place, and getParameter hands out the live map.
 */
package http;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，HttpUtils以Map(GET/POST)或json(JSON)的形式发出
 */
public class RequestParam {

    private Map<String, Object> parameter = new LinkedHashMap<>();

    public void addParameter(String key, Object value) {
        parameter.put(key, value);
    }

    public Map<String, Object> getParameter() {
        return parameter;
    }

    public String toJson() {
        return JSON.toJSONString(parameter);
    }

    @Override
    public String toString() {
        return parameter.toString();
    }
}
