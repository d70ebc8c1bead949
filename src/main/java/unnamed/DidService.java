/*
 * Binder interface whose Stub turns an IBinder into a DidService. A local object registered under
 * the fixed descriptor is returned as it is; otherwise calls go through a Proxy that only holds
 * the remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DidService extends IInterface {

    public static abstract class Stub extends Binder implements DidService {

        public static DidService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            // The instanceof test keeps a local interface of another type under the same
            // descriptor from being cast.
            if (iin != null && (iin instanceof DidService)) {
                return (DidService) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements DidService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override 
            public IBinder asBinder() {
                return this.remote;
            }
        }

    }


}
