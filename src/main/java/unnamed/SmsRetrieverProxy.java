/*
 * Client-side binder proxy that registers a callback with a remote service. registerCallback
 * writes the interface token and the callback's binder into a parcel and sends transaction 1
 * synchronously. It then rethrows any exception read from the reply, and both parcels are recycled
 * in every case.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SmsRetrieverProxy implements ISmsRetrieverApi, IInterface
{

   public final IBinder remote;
   public final String descriptor;

   public SmsRetrieverProxy( IBinder ibinder )
   {
      remote = ibinder;
      descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
   }

   @Override
   public IBinder asBinder()
   {
      return remote;
   }

   @Override
   public final void registerCallback( SmsRetrieverCallback callback )
   {
      try {
         Parcel data = Parcel.obtain();
         data.writeInterfaceToken(descriptor);
         // The callback must be a CallbackBinder, or the cast throws ClassCastException, which is
         // rethrown unchanged.
         data.writeStrongBinder((CallbackBinder) callback);
         Parcel reply = Parcel.obtain();
         try {
            remote.transact(1, data, reply, 0);
            reply.readException();
         } finally {
            data.recycle();
            reply.recycle();
         }
      } catch (Throwable throwable) {
         // sneakyThrow rethrows the original throwable, checked RemoteException included, without
         // wrapping it; its return type only lets this be written as a throw.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw (T) thrown;
   }
}
