/*
 * Reads the whole asset into memory and decodes it as UTF-8.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads text files shipped in the app's assets. */
public final class AssetFileReader {

    private AssetFileReader() {
    }

    /** The file's text, or "" when it can't be read. */
    public static String readText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read reports the end. For example, a 10,000-byte
            // file is read as 4096, 4096 and 1808 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing file fails to open and also ends here, and the stream is closed either
            // way.
            return "";
        }
    }
}
