/*
 * Decides once, when the class loads, whether android.os.Build can be loaded, and exposes the
 * answer as a constant flag; any Throwable from the lookup leaves the flag false.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class AndroidBuildCheck {
   public static final boolean androidBuildPresent;

   static {
      Object result;
      try {
         result = Class.forName("android.os.Build");
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      androidBuildPresent = !(result instanceof Result.Failure);
   }

   public static final boolean hasAndroidBuild() {
      return androidBuildPresent;
   }
}
