package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class AndroidBuildCheck {
   public static final boolean androidBuildPresent;

   static {
      Object result;
      try {
         result = Result.constructor_impl(Class.forName("android.os.Build"));
      } catch (Throwable e) {
         result = Result.constructor_impl(ResultKt.createFailure(e));
      }

      androidBuildPresent = Result.isSuccess_impl(result);
   }

   public static final boolean hasAndroidBuild() {
      return androidBuildPresent;
   }
}
