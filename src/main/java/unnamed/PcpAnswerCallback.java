package unnamed;

import io.healthy.dip.core.Server;

import org.json.JSONObject;

public final class PcpAnswerCallback
    implements Server.Listener
{

   /**
    * Called when sending the pcp answers succeeds
    */
   public final Callback0 onSuccess;

   /**
    * Called when sending the pcp answers fails
    */
   public final Callback0 onError;

   public PcpAnswerCallback( Callback0 onSuccess, Callback0 onError )
   {
      this.onSuccess = onSuccess;
      this.onError = onError;
   }

   @Override
   public final void onFailure( Server.ServerException serverException )
   {
      // The ServerException is not passed to onError.
      onError.invoke();
   }

   @Override
   public final void onResponse( Object obj )
   {
      // A response that is not a JSONObject throws ClassCastException before onSuccess runs.
      JSONObject jsonobject = (JSONObject) obj;
      String message = "Send pcp answers response " + jsonobject;
      onSuccess.invoke();
   }
}
