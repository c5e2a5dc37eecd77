/*
 * Fetches the next step of an order flow from the server and parses the JSON reply into a
 * NextFlowResponse. It then spreads the result: chat dependencies go to the order cache, and the
 * survey link and consent flag go to shared preferences. After that, the registered callback hears
 * success or failure. fetchNextFlow stores the callback in a field that the server listener reads
 * only when the reply arrives, so the callback registered last receives every later reply. Parsing
 * is a static helper that takes the repository because it needs only the section codec.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.healthy.dip.core.Server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextFlowRepository {
   /**
    * Replaced by each fetchNextFlow call and never cleared, so replies to an earlier request go to
    * whichever callback was registered last.
    */
   public NextFlowRepository.NextFlowCallback callback;
   public final SectionCodec chatDependenciesFactory;
   public final Server server;
   public final OrderCache orderManager;
   public final PreferencesStore preferences;

   /**
    * Throws JSONException when the status or chatDependencies is missing, and
    * IllegalArgumentException when the status is unknown. The success listener turns both into
    * onFailure.
    */
   public static final NextFlowRepository.NextFlowResponse parseNextFlowResponse(NextFlowRepository repository, JSONObject json) throws JSONException {
      Objects.requireNonNull(repository);
      String status = json.getString("nextOrderStatus");
      Intrinsics.checkNotNullExpressionValue(status, "getString(\"nextOrderStatus\")");
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
      // Upper-cases with the default locale before the enum lookup, so a reply of "done" is looked
      // up as "DONE".
      String upperStatus = status.toUpperCase(locale);
      Intrinsics.checkNotNullExpressionValue(upperStatus, "(this as java.lang.String).toUpperCase(locale)");
      OrderSession.OrderStatus orderStatus = OrderSession.OrderStatus.valueOf(upperStatus);
      SectionCodec codec = repository.chatDependenciesFactory;
      JSONObject dependenciesJson = json.getJSONObject("chatDependencies");
      Intrinsics.checkNotNullExpressionValue(dependenciesJson, "getJSONObject(\"chatDependencies\")");
      Objects.requireNonNull(codec);
      Intrinsics.checkNotNullParameter(dependenciesJson, "serverJson");
      Map<SectionCodec.SectionType, SectionCodec.Section> dependencies = new LinkedHashMap<>();
      SectionCodec.SectionType[] sectionTypes = SectionCodec.SectionType.values();
      // Only the first three declared section types are looked up. A type whose key is absent, or
      // whose section parses to null, gets no map entry, so the map can be empty.
      for(int i = 0; i < 3; i++) {
         SectionCodec.SectionType sectionType = sectionTypes[i];
         if(dependenciesJson.has(sectionType.key)) {
            JSONObject sectionJson = dependenciesJson.getJSONObject(sectionType.key);
            Intrinsics.checkNotNullExpressionValue(sectionJson, "serverJson.getJSONObject(chat.serverKey)");
            SectionCodec.Section section = codec.parseSection(sectionType, sectionJson);
            if(section != null) {
               dependencies.put(sectionType, section);
            }
         }
      }
      // optJSONObject gives null when properties is missing, which yields a response with null
      // properties rather than an error.
      JSONObject propertiesJson = json.optJSONObject("properties");
      NextFlowRepository.NextFlowResponse.ServerProperties properties;
      if(propertiesJson != null) {
         Boolean consented;
         // An absent key becomes null, so a missing value stays distinct from false or an empty
         // string.
         if(propertiesJson.has("isConsented")) {
            consented = Boolean.valueOf(propertiesJson.getBoolean("isConsented"));
         } else {
            consented = null;
         }

         String surveyUrl;
         if(propertiesJson.has("surveyUrl")) {
            surveyUrl = propertiesJson.getString("surveyUrl");
         } else {
            surveyUrl = null;
         }

         properties = new NextFlowRepository.NextFlowResponse.ServerProperties(consented, surveyUrl);
      } else {
         properties = null;
      }

      return new NextFlowRepository.NextFlowResponse(orderStatus, dependencies, properties);
   }

   /**
    * Registers the callback, then issues a GET for the order; results arrive later through the
    * anonymous listener.
    */
   public final void fetchNextFlow(String orderId, NextFlowRepository.NextFlowCallback callback) {
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = callback;
      Server server = this.server;
      Server.Callback listener = new Server.Callback() {
         @Override
         public void onError(Server.ServerException e) {
            // Transport errors reach whichever callback is registered when the error arrives.
            NextFlowRepository.NextFlowCallback current = NextFlowRepository.this.callback;
            if(current != null) {
               current.onFailure();
            }
         }

         @Override
         public void onSuccess(Object o) {
            JSONObject json = (JSONObject)o;
            // A null body skips straight to the onFailure call at the end of this method.
            if(json != null) {
               NextFlowRepository.NextFlowResponse response;
               try {
                  response = NextFlowRepository.parseNextFlowResponse(NextFlowRepository.this, json);
               } catch (JSONException | IllegalArgumentException e) {
                  NextFlowRepository.NextFlowCallback current = NextFlowRepository.this.callback;
                  if(current != null) {
                     current.onFailure();
                  }
                  return;
               }
               OrderCache orderCache = NextFlowRepository.this.orderManager;
               Map<SectionCodec.SectionType, SectionCodec.Section> dependencies = response.chatDependenciesMap;
               Objects.requireNonNull(orderCache);
               Intrinsics.checkNotNullParameter(dependencies, "chatDependenciesMap");
               // The cache is updated and notified before the callback runs, so the callback
               // already sees the new dependencies.
               orderCache.chatDependencies = dependencies;
               orderCache.onChatDependenciesChanged();
               NextFlowRepository.NextFlowResponse.ServerProperties properties = response.properties;
               if(properties != null) {
                  String surveyUrl = properties.surveyUrl;
                  if(surveyUrl != null) {
                     PreferencesStore preferences = NextFlowRepository.this.preferences;
                     Objects.requireNonNull(preferences);
                     Intrinsics.checkNotNullParameter(surveyUrl, "value");
                     // SharedPreferences apply updates memory at once and writes to disk later, so
                     // the stored link is readable when the callback runs.
                     preferences.sharedPreferences.edit().putString("SurveyUrl", surveyUrl).apply();
                  }
               }
               NextFlowRepository.NextFlowResponse.ServerProperties consentProperties = response.properties;
               if(consentProperties != null) {
                  Boolean consented = consentProperties.isConsented;
                  if(consented != null) {
                     boolean consentedValue = consented;
                     // Stored only when the server sent the flag; otherwise the previous stored
                     // value remains.
                     NextFlowRepository.this.preferences.sharedPreferences.edit().putBoolean("isConsented", consentedValue).apply();
                  }
               }
               NextFlowRepository.NextFlowCallback current = NextFlowRepository.this.callback;
               Unit result;
               // result stays null only when no callback is registered. That falls through to the
               // failure branch below, which then finds no callback and does nothing.
               if(current != null) {
                  current.onSuccess(response.nextOrderStatus, response.chatDependenciesMap);
                  result = Unit.INSTANCE;
               } else {
                  result = null;
               }
               if(result != null) {
                  return;
               }
            }
            NextFlowRepository.NextFlowCallback current = NextFlowRepository.this.callback;
            if(current != null) {
               current.onFailure();
            }
         }
      };
      Objects.requireNonNull(server);
      // String.format places the order id as the last path segment without URL encoding.
      server.request(String.format("%s/nextFlow/%s", "https://api.example", orderId), Server.Method.GET, null, null, null, listener);
   }

   /**
    * All four collaborators must be non-null; the Kotlin parameter checks throw on null.
    */
   public NextFlowRepository(Server server, OrderCache orderManager, PreferencesStore preferences, SectionCodec chatDependenciesFactory) {
      super();
      Intrinsics.checkNotNullParameter(server, "server");
      Intrinsics.checkNotNullParameter(orderManager, "orderManager");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(chatDependenciesFactory, "chatDependenciesFactory");
      this.server = server;
      this.orderManager = orderManager;
      this.preferences = preferences;
      this.chatDependenciesFactory = chatDependenciesFactory;
   }

   /**
    * Immutable value holding one parsed reply; equality and hashing cover all three fields.
    */
   public static final class NextFlowResponse {
      public final OrderSession.OrderStatus nextOrderStatus;
      public final Map<SectionCodec.SectionType, SectionCodec.Section> chatDependenciesMap;
      public final NextFlowRepository.NextFlowResponse.ServerProperties properties;

      @Override
      public String toString() {
         return "NextFlowResponse(nextOrderStatus=" + this.nextOrderStatus + ", chatDependenciesMap=" + this.chatDependenciesMap + ", properties=" + this.properties + ")";
      }

      @Override
      public int hashCode() {
         // Combines fields as (status*31 + map)*31 + properties, with a null field counting 0. For
         // example, status hash 2, map hash 5 and null properties give (62+5)*31 = 2077.
         int mapHash = 0;
         OrderSession.OrderStatus status = this.nextOrderStatus;
         int hash;
         if(status != null) {
            hash = status.hashCode();
         } else {
            hash = 0;
         }

         int statusPart = hash * 31;
         Map dependencies = this.chatDependenciesMap;
         if(dependencies != null) {
            mapHash = dependencies.hashCode();
         }

         hash = (statusPart + mapHash) * 31;
         int propertiesHash = 0;
         NextFlowRepository.NextFlowResponse.ServerProperties serverProperties = this.properties;
         if(serverProperties != null) {
            propertiesHash = serverProperties.hashCode();
         }

         return hash + propertiesHash;
      }

      @Override
      public boolean equals(Object other) {
         boolean equal;
         // Identical references are equal at once; otherwise every field must match by null-aware
         // equality.
         if(this != other) {
            if(other instanceof NextFlowRepository.NextFlowResponse) {
               NextFlowRepository.NextFlowResponse response = (NextFlowRepository.NextFlowResponse)other;
               if(Intrinsics.areEqual(this.nextOrderStatus, response.nextOrderStatus) && Intrinsics.areEqual(this.chatDependenciesMap, response.chatDependenciesMap) && Intrinsics.areEqual(this.properties, response.properties)) {
                  equal = true;
               } else {
                  equal = false;
               }
            } else {
               equal = false;
            }
         } else {
            equal = true;
         }

         return equal;
      }

      public NextFlowResponse(OrderSession.OrderStatus nextOrderStatus, Map<SectionCodec.SectionType, ? extends SectionCodec.Section> chatDependenciesMap, NextFlowRepository.NextFlowResponse.ServerProperties properties) {
         super();
         Intrinsics.checkNotNullParameter(nextOrderStatus, "nextOrderStatus");
         Intrinsics.checkNotNullParameter(chatDependenciesMap, "chatDependenciesMap");
         this.nextOrderStatus = nextOrderStatus;
         // The wildcard map is cast, not copied, so later changes to the caller's map show through
         // this response.
         this.chatDependenciesMap = (Map<SectionCodec.SectionType, SectionCodec.Section>)chatDependenciesMap;
         this.properties = properties;
      }

      /**
       * Optional server settings; either field is null when the reply left it out.
       */
      public static final class ServerProperties {
         public final Boolean isConsented;
         public final String surveyUrl;

         @Override
         public String toString() {
            return "ServerProperties(isConsented=" + this.isConsented + ", surveyUrl=" + this.surveyUrl + ")";
         }

         @Override
         public int hashCode() {
            int urlHash = 0;
            Boolean consented = this.isConsented;
            int consentedHash;
            if(consented != null) {
               consentedHash = consented.hashCode();
            } else {
               consentedHash = 0;
            }

            String url = this.surveyUrl;
            if(url != null) {
               urlHash = url.hashCode();
            }

            // Consent hash times 31 plus URL hash, with nulls counting 0; for example, true with
            // no URL gives 1231*31 = 38161.
            return consentedHash * 31 + urlHash;
         }

         @Override
         public boolean equals(Object other) {
            boolean equal;
            if(this != other) {
               if(other instanceof NextFlowRepository.NextFlowResponse.ServerProperties) {
                  NextFlowRepository.NextFlowResponse.ServerProperties properties = (NextFlowRepository.NextFlowResponse.ServerProperties)other;
                  if(Intrinsics.areEqual(this.isConsented, properties.isConsented) && Intrinsics.areEqual(this.surveyUrl, properties.surveyUrl)) {
                     equal = true;
                  } else {
                     equal = false;
                  }
               } else {
                  equal = false;
               }
            } else {
               equal = true;
            }

            return equal;
         }

         public ServerProperties(Boolean isConsented, String surveyUrl) {
            this.isConsented = isConsented;
            this.surveyUrl = surveyUrl;
         }
      }
   }

   /**
    * Receives the outcome of fetchNextFlow; on success it gets the status and the parsed
    * dependency map, which may be empty.
    */
   public interface NextFlowCallback {
      void onFailure();

      void onSuccess(OrderSession.OrderStatus nextOrderStatus, Map<SectionCodec.SectionType, ? extends SectionCodec.Section> chatDependenciesMap);
   }
}
