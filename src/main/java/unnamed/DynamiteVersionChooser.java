package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionChooser
    implements DynamiteModule.a
{
   @Override
   public final DynamiteModule.a.a_2 a( Context context, String s, DynamiteModule.a.b versions )
   {
      DynamiteModule.a.a_2 aresult = new DynamiteModule.a.a_2();
      aresult.a = versions.b( context, s );
      aresult.b = versions.a( context, s, true );
      // c is 0 only when both values are 0. Otherwise it is -1 when b < a and 1 when b >= a. For
      // example a=5, b=2 gives -1; a=3, b=3 gives 1.
      if ( aresult.a == 0 )
      {
         if ( aresult.b == 0 )
         {
            aresult.c = 0;
            return aresult;
         }
      }

      if ( aresult.b < aresult.a )
      {
         aresult.c = -1;
         return aresult;
      }
      aresult.c = 1;
      return aresult;
   }
}
