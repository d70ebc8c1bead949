/*
 * Looks up per-product values by product id from an asset config file and from three files under a
 * storage directory, caching each result in a static field. The asset lookup builds a regex around
 * the id plus a separator, takes the first match, strips newlines and returns the second split
 * field. The file lookup scans lines that start with the id and keeps the last match. Every getter
 * returns an empty string without reading anything when the channel switch is off.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrdConfigReader {
    public static final String PRIMARY_FILE_NAME = StringDecoder2.decode("");
    public static final String SECONDARY_FILE_NAME = StringDecoder2.decode("");
    public static final String TERTIARY_FILE_NAME = StringDecoder2.decode("");
    public static final String EXTRA_KEY = StringDecoder2.decode("");
    public static final String VALUE_SPLIT_CHAR = StringDecoder2.decode("");
    public static final String CONFIG_FILE_NAME = StringDecoder2.decode("");
    public static final String EXTRA_VALUE = StringDecoder2.decode("");
    /**
     * Read once at class load, so later changes to the switch are not seen by these getters.
     */
    public static boolean switchChannel = ChannelSwitch.isEnabled();

    public static String readConfigValue(String prdId) {
        // Appending the separator makes the pattern require it right after the id.
        String key = prdId + VALUE_SPLIT_CHAR;
        String uniteInfo = AssetFileReader.readText(Utils.getApp(), CONFIG_FILE_NAME);
        Pattern pattern = Pattern.compile(StringDecoder2.decode("") + key + StringDecoder2.decode(""));
        Matcher matcher = pattern.matcher(uniteInfo);
        String oktag = "";
        if (matcher.find()) {
            String group = matcher.group();
            if (!TextUtils.isEmpty(group)) {
                // Newlines inside the match are removed before splitting; field 1 is the value
                // that follows the id, and fewer than two fields leave the result empty.
                String[] ids = group.replace("\n", "").split(VALUE_SPLIT_CHAR);
                if (ids.length >= 2) {
                    oktag = ids[1];
                }

            }
        }
        return oktag;
    }

    public static String getChannelPrdId() {
        if (!switchChannel) {
            return "";
        }
        // An empty cached result counts as missing, so a lookup that found nothing is repeated on
        // every call; the primary and secondary getters behave the same way.
        if (TextUtils.isEmpty(cachedPrdId)) {
            cachedPrdId = readConfigValue(SdkManager.getInstance().getParams().getPrdId());
        }
        return cachedPrdId;
    }

    public static String cachedPrdId;

    public static String getPrimaryValue() {
        if (!switchChannel) {
            return "";
        }
        if (TextUtils.isEmpty(cachedValueA)) {
            cachedValueA = readFileValue(PRIMARY_FILE_NAME);
        }
        return cachedValueA;
    }

    public static String readFileValue(String fileName) {
        File file = new File(StoragePaths.defaultPath + fileName);
        // Returns empty without creating the file when it is absent.
        if (!file.exists()) {
            return "";
        }
        return readValueFromFile(file, SdkManager.getInstance().getParams().getPrdId());
    }

    public static String getSecondaryValue() {
        if (!switchChannel) {
            return "";
        }
        if (TextUtils.isEmpty(cachedValueB)) {
            cachedValueB = readFileValue(SECONDARY_FILE_NAME);
        }
        return cachedValueB;
    }

    public static String cachedValueA;
    public static String cachedValueB;

    public static String getTertiaryValue() {
        if (!switchChannel) {
            return "";
        }
        // This getter caches by null check alone, so an empty result is kept and the file is not
        // read again.
        if (cachedValueC == null) {
            cachedValueC = readFileValue(TERTIARY_FILE_NAME);
        }
        return cachedValueC;
    }

    public static String cachedValueC;

    public static String readValueFromFile(File file, String appChannelName) {
        String value = "";
        // A missing file is created with its parent directories; if creation fails, opening the
        // reader throws, which is caught, and the result stays empty.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines match by prefix, e.g. id 12 also matches a line beginning 123; each later
                // matching line overwrites the value, so the last one wins.
                if (line.startsWith(appChannelName)) {
                    String[] split = line.split(VALUE_SPLIT_CHAR);
                    if (split.length >= 2) {
                        value = split[1];
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
