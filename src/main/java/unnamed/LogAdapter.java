/*
 * Sends log calls to a shared LogStore: level 0 is written as a default-level entry, every other
 * level as the other entry kind, and flush failures are swallowed.
 */
package unnamed;

public final class LogAdapter implements LogSink {
   @Override
   public final void log(int level,  String tag,  String message) {
      if (level == 0) {
         LogStore.getInstance(SdkGlobals.getContext()).write(LogEntryFactory.createDefaultLevelEntry(tag,  message));
      } else {
         LogStore.getInstance(SdkGlobals.getContext()).write(LogEntryFactory.createOtherLevelEntry(tag,  message));
      }

   }

   @Override
   public final void flush() {
      try {
         LogStore.getInstance(SdkGlobals.getContext()).flush();
      } catch (Throwable e) {
      }

   }
}
