/*
 * Advances an instruction chat flow by one action, chosen from the presenter's current stage.
 * Stage 1 handles a step button click, stage 2 the scan button, and stage 3 rebuilds the item list
 * as a short flow. Button clicks are logged to analytics by step. The dip button also starts a
 * countdown and the order timer and bumps the current order's session counter before moving on.
 * The view may be null, and each branch casts it to the instruction or chat activity it needs.
 */
package unnamed;

import android.content.Intent;

import io.healthy.dip.camera.CameraActivity;
import io.healthy.dip.chat.ChatActivity;
import io.healthy.dip.instruction.BaseInstructionActivity;

public class InstructionFlowPresenter
    extends ExamPresenter
{

   public final OrderFlowChecker shortFlowChecker;

   public InstructionFlowPresenter(
       OrderCache orderCache, InstructionTracker tracker, AppUtils utils,
       PreferencesStore prefs, OrderFlowTimer timerController,
       CountdownTimer countdownTimer, AnalyticsLogger analytics,
       AudioPlayer audioPlayer, JsonFileStore fileStore, OrderFlowChecker shortFlowChecker )
   {
      super( orderCache, tracker, utils, prefs, timerController,
             countdownTimer, analytics, audioPlayer, fileStore );
      this.shortFlowChecker = shortFlowChecker;
   }

   public void advanceFlow()
   {
      final int flowStatus = getStage();

      // User clicked a button
      if ( flowStatus == 1 )
      {
         // currentStep indexes items, so the clicked step is the item at the current position.
         ChatItemType clickedStep = items.get( this.currentStep );
         if ( clickedStep.equals( InstructionStep.PREP_BUTTON ) )
         {
            analytics.logEvent( false, AnalyticsEvent.INSTRUCTION_BUTTON_PREPARATIONS );
         }
         else if ( clickedStep.equals( InstructionStep.OPENING_BUTTON ) )
         {
            analytics.logEvent( false, AnalyticsEvent.INSTRUCTION_BUTTON_OPENING );
         }
         else if ( clickedStep.equals( InstructionStep.KIT_BUTTON ) )
         {
            analytics.logEvent( false, AnalyticsEvent.INSTRUCTION_BUTTON_KIT );
         }
         else if ( clickedStep.equals( InstructionStep.CUP_BUTTON ) )
         {
            analytics.logEvent( false, AnalyticsEvent.INSTRUCTION_BUTTON_CUP );
         }
         else if ( clickedStep.equals( InstructionStep.URINE_BUTTON ) )
         {
            analytics.logEvent( false, AnalyticsEvent.INSTRUCTION_BUTTON_URINE );
         }
         else if ( clickedStep.equals( InstructionStep.STICK_BUTTON ) )
         {
            analytics.logEvent( false, AnalyticsEvent.INSTRUCTION_BUTTON_STICK );
         }
         else if ( clickedStep.equals( InstructionStep.DIP_BUTTON ) )
         {
            ( (AnalyticsSession) analytics.host ).tracker.timeEvent( "From Dip Video To Dip Click" );
            analytics.logEvent( true, AnalyticsEvent.INSTRUCTION_BUTTON_DIP );
         }

         // With no view attached, only the analytics event is logged and the flow does not
         // advance.
         if ( view != null )
         {
            if ( clickedStep.equals( InstructionStep.DIP_BUTTON ) )
            {
               ( (BaseInstructionActivity) view ).startCountdown( 0.0F, 60, 55 );
               // This is the same timer controller the scan stage asks whether it is running and
               // how many seconds remain.
               OrderFlowTimer timer = timerController;
               timer.timer.start();
               OrderSession activeOrder = timer.orderManager.currentOrder;
               if ( activeOrder != null )
               {
                  activeOrder.sessionCounter++;
               }
               ( (BaseInstructionActivity) view ).onDipStarted();
            }
            else
            {
               ( (ChatActivity) view ).onStepButton();
            }
            advance( false );
         }
      }
      // Scan step
      else if ( flowStatus == 2 )
      {
         // Scanning is blocked only when the permission check fails and the timer is not running;
         // a running timer lets the scan go ahead anyway.
         if ( !PermissionHelper.isScanAllowed()
              && !timerController.isRunning() )
         {
            if ( view != null )
            {
               ChatUtils.showScanBlockedDialog( (BaseInstructionActivity) view );
            }
         }
         else
         {
            analytics.logEvent( false, AnalyticsEvent.INSTRUCTION_BUTTON_SCAN,
                                         timerController.getRemainingSeconds() );
            if ( view != null )
            {
               BaseInstructionActivity activity = (BaseInstructionActivity) view;
               activity.startActivity( new Intent( activity, CameraActivity.class ) );
               activity.overridePendingTransition( R.anim.instruction_camera_enter, R.anim.hold );
            }
         }
      }
      // Short flow
      else if ( flowStatus == 3 )
      {
         resetFlow();
         setStage( 1 );
         analytics.logEvent( false, AnalyticsEvent.SHORT_FLOW_REGULAR );
         // After resetFlow, the short intro item is appended, then instructions 0 to 5 of the full
         // list.
         items.add( InstructionStep.SHORT_INSTRUCTION_USER1 );
         items.addAll( ALL_INSTRUCTIONS.subList( 0, 6 ) );
         DelayedItem nextStep =
             new DelayedItem( InstructionStep.PREP1 );
         nextStep.delayMs = 2000L;
         // Index 3 is replaced by a PREP1 item delayed 2000 ms; if resetFlow left items empty,
         // that slot held the full list's element 2.
         items.set( 3, nextStep );
         // This skips instructions 6 and 7 and the last five; with 20 instructions, for example,
         // it adds elements 8 to 14.
         items.addAll( ALL_INSTRUCTIONS.subList( 8, ALL_INSTRUCTIONS.size() - 5 ) );
         advance( false );
      }
   }
}
