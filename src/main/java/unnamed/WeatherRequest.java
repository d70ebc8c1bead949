/*
 * Base for weather API requests: fixes the endpoint URL and exposes the request data given at
 * construction.
 */
package unnamed;

import android.content.Context;

/**
 * 天气请求接口
 */
public abstract class WeatherRequest<T, V> extends BaseRequest<T, V> {

    public WeatherRequest(Context mContext, T data) {
        super(mContext, data);
    }

    @Override
    public String getURL() {
        return ApiConfig.getBaseUrl() + "/weather/weatherInfo?";
    }

    public final T getData() {
        return data;
    }

}
