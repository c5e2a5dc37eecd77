/*
 * Immutable key that pairs an Api with its options, so it can serve as a hash key: two keys are
 * equal when both parts are equal, and the hash covers both.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
   public final Api<O> api;
   public final int hash;
   public final O options;

   public ApiKey(Api<O> api, O options) {
      this.api = api;
      this.options = options;
      // The hash is computed once here from api and options, in that order, and hashCode returns
      // it without recomputing.
      this.hash = Arrays.hashCode(new Object[]{api, options});
   }

   @Override
   @RecentlyNonNull
   public final boolean equals(Object other) {
      boolean result = false;
      if(other != null) {
         if(other == this) {
            result = true;
         } else {
            // Any non-ApiKey yields false, and so does null; only api and options are compared,
            // never the type parameter.
            if(other instanceof ApiKey) {
               ApiKey key = (ApiKey)other;
               if(Objects.equal(this.api, key.api)) {
                  if(Objects.equal(this.options, key.options)) {
                     result = true;
                  }
               }
            }

         }
      }
      return result;
   }

   @Override
   @RecentlyNonNull
   public final int hashCode() {
      return this.hash;
   }
}
