/*
 * Each constant fixes an event's logged name and the property names that go with it. The enum only
 * holds these strings; pairing them with values happens when the event is logged.
 */
package unnamed;

/**
 * The app's analytics events: the event name and the names of the properties that
 * AnalyticsLogger.logEvent pairs with its arguments, in order.
 */
public enum AnalyticsEvent {
    ANALYSIS_BUTTON_RESULTS("Analysis Button Results"),
    CAMERA_BUTTON_EXIT("Camera Button Exit"),
    CAMERA_INFO("Camera Info", "Preview Width", "Preview Height"),
    CANCEL("Cancel", "Location"),
    CONCLUSION_BUTTON_FINISH("Conclusion Button Finish", "Finished"),
    ELIGIBILITY_LETS_GO_CLICK("Eligibility Lets Go Click", "Screen"),
    INSTRUCTION_BUTTON_PREPARATIONS("Instruction Button Preparations"),
    INSTRUCTION_BUTTON_OPENING("Instruction Button Opening"),
    INSTRUCTION_BUTTON_KIT("Instruction Button Kit"),
    INSTRUCTION_BUTTON_CUP("Instruction Button Cup"),
    INSTRUCTION_BUTTON_URINE("Instruction Button Urine"),
    INSTRUCTION_BUTTON_STICK("Instruction Button Stick"),
    INSTRUCTION_BUTTON_DIP("Instruction Button Dip"),
    INSTRUCTION_BUTTON_SCAN("Instruction Button Scan", "Seconds Left"),
    LOCAL_ALGO_DONE("Local Algo Done"),
    NEW_ORDER("New Order"),
    ORDER_SENDING_ENDED("Order Sending Ended"),
    QCR_ISSUES("QCR Issues", "Label", "Issues"),
    QUESTIONNAIRE_VALIDATION_ERROR("Questionnaire Validation Error", "Error"),
    REACHED_DEAL_BREAKER("Reached Deal Breaker", "Questionnaire Version"),
    SHORT_FLOW_REGULAR("Short Flow Regular"),
    SYMPTOMS_I_AM_READY_CLICK("Symptoms I Am Ready Click", "Screen"),
    TROUBLESHOOTING_HAS_ANOTHER_KIT("Troubleshooting Has Another Kit"),
    TROUBLESHOOTING_STICK_WAS_USED("Troubleshooting Stick Was Used"),
    VIDEO_REPLAY("Video Replay", "Reason");

    public final String eventName;
    /**
     * The order of the keys is the order in which values must be passed when logging. For example,
     * QCR_ISSUES expects its label first and its issues second.
     */
    public final String[] propertyKeys;

    /**
     * Events declared with no property names, such as NEW_ORDER, get an empty array from the
     * varargs, never null. CAMERA_INFO gets two keys, Preview Width then Preview Height.
     */
    AnalyticsEvent(String eventName, String... propertyKeys) {
        this.eventName = eventName;
        this.propertyKeys = propertyKeys;
    }
}
