/*
 * Takes lines one at a time with a level, tag and message, and writes them out on flush.
 */
package unnamed;

/** Where SDK log lines go: level 0 is the default level. */
public interface LogSink {

    void log(int level, String tag, String message);

    void flush();
}
