package unnamed;

/**
 * The states an analysis session (an order's exam) moves through in the analysis service. The
 * presenters branch on ordinals, so the order of the constants matters: 0-2 before the analysis,
 * 3 local algo done, 4 algo failed, 19/20 results, 25 sending ended, 27 results error, 29/30
 * success, 31 error.
 */
public enum ServiceState {
    QUEUED,
    STARTED,
    CANCELED,
    ALGO_SUCCESS,
    ALGO_FAILED,
    KIT_ID_SENT,
    EXAM_UPLOADING,
    EXAM_UPLOADED,
    EXAM_UPLOAD_FAILED,
    ORDER_SENDING,
    ORDER_SENT,
    ORDER_SEND_FAILED,
    ORDER_ALGO_STARTED,
    ORDER_ALGO_SUCCESS,
    ORDER_ALGO_FAILED,
    ORDER_PARTNER_SENDING,
    ORDER_PARTNER_SENT,
    ORDER_PARTNER_FAILED,
    ORDER_RESULTS_PENDING,
    ORDER_RESULTS_READY,
    ORDER_RESULTS_UPDATED,
    ORDER_PCP_PENDING,
    ORDER_PCP_DONE,
    ORDER_SYMPTOMS_PENDING,
    ORDER_SYMPTOMS_DONE,
    ORDER_SENDING_ENDED,
    ORDER_ALGO_SUCCESS_PARTNER_PENDING,
    ORDER_RESULTS_ERROR,
    ORDER_EXPIRED,
    ORDER_SUCCESS,
    ORDER_SUCCESS_PARTNER,
    ORDER_ERROR
}
