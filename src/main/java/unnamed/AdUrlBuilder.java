/*
 * Appends two query parameters, the ad path's main path and then its sub path, to a URL and
 * returns the rebuilt string; a null or empty URL is returned unchanged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;

public class AdUrlBuilder {
    public static String build(String originUrl, XYAdPath adPath) {
        long start = System.currentTimeMillis();
        // A null or empty URL skips parsing, so the caller gets back exactly the value it passed
        // in.
        if (TextUtils.isEmpty(originUrl)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1739000183935L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return originUrl;
        }
        Uri uri = Uri.parse(originUrl);
        Uri.Builder builder = uri.buildUpon();
        // appendQueryParameter encodes each value and adds to any existing query rather than
        // replacing it, so a URL that already has these keys ends up with both copies.
        builder.appendQueryParameter(StringDecoder.decode(""), adPath.getMainPath());
        builder.appendQueryParameter(StringDecoder.decode(""), adPath.getSubPath());
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1739000183935L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }
}
