/*
 * Binder interface for a wrapped object, with a stub that turns an IBinder into an ObjectWrapper.
 * asInterface returns the local object when queryLocalInterface finds one for the descriptor, and
 * a proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
    public static class ObjectWrapperStub extends zzb implements ObjectWrapper {
        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder iBinder) {
            ObjectWrapper wrapper;
            // A null binder gives a null result.
            if (iBinder == null) {
                return null;
            }
            IInterface queryInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryInterface instanceof ObjectWrapper) {
                wrapper = (ObjectWrapper) queryInterface;
            } else {
                // The proxy sends calls across the binder under the same interface descriptor that
                // the stub registers.
                wrapper = new ObjectWrapperProxy(iBinder);
            }
            return wrapper;
        }

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static final class ObjectWrapperProxy extends zza implements ObjectWrapper {
            public ObjectWrapperProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
