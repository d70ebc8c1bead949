/*
 * Buffers log lines in memory and, when flush is called, appends them in UTF-8, one per line, to a
 * file under the app's files directory. write and flush share the instance lock, so a line added
 * during a flush waits until the flush ends.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The SDK's log file ({@code logs/sdk.log} in the app's files): lines are kept until flushed. */
public final class LogStore {

    private static LogStore instance;

    private final File file;
    private final List<String> pending = new ArrayList<>();

    private LogStore(Context context) {
        file = new File(context.getFilesDir(), "logs" + File.separator + "sdk.log");
    }

    /**
     * The first context given fixes the file; any later context is ignored.
     */
    public static synchronized LogStore getInstance(Context context) {
        if (instance == null) {
            instance = new LogStore(context);
        }
        return instance;
    }

    public File getFile() {
        return file;
    }

    public synchronized void write(String entry) {
        pending.add(entry);
    }

    /** Appends the kept lines to the file. */
    public synchronized void flush() throws IOException {
        if (pending.isEmpty()) {
            return;
        }
        // Creates the logs directory if needed; the stream opens in append mode, so lines already
        // in the file stay.
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            for (String entry : pending) {
                out.write(entry);
                out.write('\n');
            }
        }
        // The buffer is cleared only after every line was written, so an IOException leaves the
        // lines kept for the next flush.
        pending.clear();
    }
}
