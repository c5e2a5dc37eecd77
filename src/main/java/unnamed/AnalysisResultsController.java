/*
 * Handles the end of an analysis run on top of AnalysisProgressPresenter. onFinished moves the
 * presenter to stage 3 and starts its countdown and completion animation. onStateChanged reacts to
 * service states either by marking sending as ended or by switching to the stage 5 error path.
 * openResults opens ResultsActivity, but only once stage 3 has been reached, so onFinished must
 * run before the results button does anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import io.healthy.dip.analysis.BaseAnalysisActivity;
import io.healthy.dip.results.ResultsActivity;

public class AnalysisResultsController extends AnalysisProgressPresenter {
   public AnalysisResultsController(InstructionTracker instructionTracker, AppUtils appUtils, PreferencesStore preferencesStore, OrderFlowTimer orderFlowTimer, CountdownTimer countdownTimer, AnalyticsLogger analyticsLogger, AudioPlayer audioPlayer, JsonFileStore jsonFileStore, OrderCache orderCache) {
      super(instructionTracker, appUtils, preferencesStore, orderFlowTimer, countdownTimer, analyticsLogger, audioPlayer, jsonFileStore, orderCache);
   }

   /**
    * The results-button event is logged whenever the stage is 3, even with no view attached; the
    * view must be a BaseAnalysisActivity or the cast throws ClassCastException.
    */
   public void openResults() {
      if(this.getStage() == 3) {
         this.analytics.logEvent(false, AnalyticsEvent.ANALYSIS_BUTTON_RESULTS);
         if(this.view != null) {
            Activity activity = (BaseAnalysisActivity)this.view;
            Intent intent = new Intent(activity, ResultsActivity.class);
            intent.putExtra("ExtraPartnerFailure", false);
            activity.startActivity(intent);
            // The transition is applied right after startActivity, which is when Android expects
            // overridePendingTransition to be called.
            activity.overridePendingTransition(R.anim.analysis_enter, R.anim.analysis_exit);
         }
      }

   }

   @Override
   public void onFinished() {
      this.stopTimers();
      // Stage 3 is set before the countdown starts, and it is the only stage in which openResults
      // acts.
      this.setStage(3);
      ((DelayedItem)this.items.get(0)).enabled = false;
      this.countdownTimer.setListener(this.timerListener);
      this.countdownTimer.start();
      this.playCompletionAnimation(0);
      this.scheduleNextItem(false);
   }

   @Override
   public void onStateChanged(ServiceState state) {
      switch(state.ordinal()) {
      case 25:
         this.sendingEnded = true;
         break;
      case 27:
         AnalysisError error;
         // With no analysisService the lookup yields null, which is not RESULTS_DRY_STICK, so the
         // general error is chosen; only a dry-stick algorithm result gives ERROR_RESULTS_DRY.
         if((this.analysisService != null ? this.analysisService.getAlgoResult(this.sessionHolder.getSessionId()) : null) == AnalysisResult.RESULTS_DRY_STICK) {
            error = AnalysisError.ERROR_RESULTS_DRY;
         } else {
            error = AnalysisError.ERROR_RESULTS_GENERAL;
         }

         // Error path: stage 5, the countdown rebound to finishListener, the item animation at the
         // adapter position of progressIndex cancelled and progressItem cleared before the error
         // is applied.
         this.setStage(5);
         this.countdownTimer.setListener(this.finishListener);
         this.countdownTimer.start();
         this.cancelItemAnimation(StepPositions.toAdapterPosition(this.items, this.progressIndex));
         this.progressItem = null;
         this.applyError(error);
         this.onSendingEnded();
      }

      // This check sits outside the ordinal switch, so KIT_ID_SENT ends sending on its own.
      if(state == ServiceState.KIT_ID_SENT) {
         this.onSendingEnded();
      }

   }
}
