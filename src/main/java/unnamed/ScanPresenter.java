/*
 * Base presenter for a scan flow. It holds its collaborators, an optional attached View and the
 * last AnalysisError result. Construction deletes six stored view-model files from the
 * JsonFileStore, one per screen name. setView attaches or detaches the view: a new view at once
 * receives any stored result, while detaching hides progress on the old view and stops sound
 * playback. The timeout listener forwards onTimeout to whichever view is attached at that moment
 * and does nothing when none is.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract class ScanPresenter {
   public static final Companion Companion = new Companion(null);
   public final ServerAppSettings serverSettings;
   public final OrderCache orderManager;
   public final AppUtils appUtils;
   public final PreferencesStore preferences;
   public final OrderFlowTimer scanTimeoutTimer;
   public final AnalyticsLogger analytics;
   public final AudioPlayer soundPlayer;
   public AnalysisService analysisService;
   /**
    * The view is read when the timeout fires, so the listener does not need to be replaced when
    * setView changes the view.
    */
   public final OrderFlowTimer.Listener timeoutListener = new ScanMonitorAdapter() {
      @Override
      public void onTimeout() {
         ScanPresenter.View view = ScanPresenter.this.view;
         if(view != null) {
            view.onTimeout();
         }
      }
   };
   public ScanPresenter.View view;
   /**
    * This result is shown to each non-null view passed to setView.
    */
   public AnalysisError result;

   public ScanPresenter(ServerAppSettings serverAppSettings, OrderCache orderManager, AppUtils appUtils, PreferencesStore preferences, OrderFlowTimer scanTimeoutTimer, AnalyticsLogger analytics, AudioPlayer soundPlayer, JsonFileStore serializer) {
      Intrinsics.checkNotNullParameter(serverAppSettings, "serverAppSettings");
      Intrinsics.checkNotNullParameter(orderManager, "orderManager");
      Intrinsics.checkNotNullParameter(appUtils, "appUtils");
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(scanTimeoutTimer, "scanTimeoutTimer");
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      Intrinsics.checkNotNullParameter(soundPlayer, "soundPlayer");
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      this.serverSettings = serverAppSettings;
      this.orderManager = orderManager;
      this.appUtils = appUtils;
      this.preferences = preferences;
      this.scanTimeoutTimer = scanTimeoutTimer;
      this.analytics = analytics;
      this.soundPlayer = soundPlayer;
      // Each name becomes a file name with "ViewModel" appended. For example, "Welcome" becomes
      // "WelcomeViewModel".
      ScanPresenter.Companion.deleteViewModelFile(serializer, "Welcome");
      ScanPresenter.Companion.deleteViewModelFile(serializer, "Instruction");
      ScanPresenter.Companion.deleteViewModelFile(serializer, "Camera");
      ScanPresenter.Companion.deleteViewModelFile(serializer, "Analysis");
      ScanPresenter.Companion.deleteViewModelFile(serializer, "Results");
      ScanPresenter.Companion.deleteViewModelFile(serializer, "Troubleshooting");
   }

   public final void setView(ScanPresenter.View newView) {
      // A null argument means detach. The old view is still in this.view here, so it is the one
      // whose progress is hidden.
      if(newView == null) {
         View oldView = this.view;
         if(oldView != null) {
            oldView.hideProgress();
         }
      } else {
         AnalysisError result = this.result;
         if(result != null) {
            newView.showResult(result);
         }
      }

      // Playback stops only on detach. Attaching a new view leaves current sound playing.
      if(newView == null) {
         this.soundPlayer.stopPlayback();
      }

      // The field is assigned last so that the steps above can reach the previous view before it
      // is replaced.
      this.view = newView;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      // Removes the stored view model file for the given screen, if present.
      public final void deleteViewModelFile(JsonFileStore store, String name) {
         // For example, "Camera" gives "CameraViewModel".
         String fileName = String.format("%sViewModel", name);
         // The existence check goes through the store with a null first argument. The delete
         // builds its own path from rootDir and the file name.
         if(store.exists(null, fileName)) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");

            try {
               // File.delete reports failure by returning false, and that result is ignored. The
               // catch swallows exceptions such as SecurityException, so a file that cannot be
               // removed never stops construction.
               new File(store.rootDir + File.separator, fileName).delete();
            } catch (Exception e) {
            }
         }

      }
   }

   /**
    * These are the screen callbacks the presenter drives. Within this class only onTimeout,
    * showResult and hideProgress are called.
    */
   public interface View {
      void onDismiss();

      void onTimeout();

      void showAnalysis();

      void showCamera();

      void showError(ScanIssue issue);

      void showResult(AnalysisError result);

      void showScan();

      void showTroubleshooting();

      void hideProgress();
   }
}
