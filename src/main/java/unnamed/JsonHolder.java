/*
 * Holds one process-wide JSONObject, created at class load; every caller gets and mutates the same
 * instance.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 属性管理类
 */
public class JsonHolder {

    public static JSONObject properties;

    static {
        //初始化JSON对象
        properties = new JSONObject();
    }

    public static JSONObject getProperties() {
        return properties;
    }

}
