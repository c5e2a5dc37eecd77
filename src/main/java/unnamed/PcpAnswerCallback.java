package unnamed;

import io.healthy.dip.core.Server;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PcpAnswerCallback
    implements Server.Callback
{

   /**
    * Called when sending the pcp answers succeeds
    */
   public final Function0 onSuccess;

   /**
    * Called when sending the pcp answers fails
    */
   public final Function0 onError;

   public PcpAnswerCallback( Function0 onSuccess, Function0 onError )
   {
      this.onSuccess = onSuccess;
      this.onError = onError;
   }

   @Override
   public final void onError( Server.ServerException serverException )
   {
      // The ServerException is not passed to onError, which may be absent.
      if ( onError != null )
      {
         onError.invoke();
      }
   }

   @Override
   public final void onSuccess( Object obj )
   {
      // A response that is not a JSONObject throws ClassCastException before onSuccess runs.
      JSONObject response = (JSONObject) obj;
      if ( onSuccess != null )
      {
         onSuccess.invoke();
      }
   }
}
