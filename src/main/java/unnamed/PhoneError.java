package unnamed;

/**
 * The errors the phone screen shows, each with its message.
 */
public enum PhoneError {
    INVALID_RESPONSE(R.string.phone_error_invalid_response),
    INVALID_PHONE_NUMBER(R.string.phone_error_invalid_phone_number),
    SUBMIT_FAILED(R.string.phone_error_submit_failed);

    public final int messageRes;

    PhoneError(int messageRes) {
        this.messageRes = messageRes;
    }
}
