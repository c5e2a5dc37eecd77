package unnamed;

import android.os.CountDownTimer;

import kotlin.Unit;

/**
 * The phone screen's state. Sending asks the server for a code and starts the countdown; once the
 * code is sent, a new one may be asked for when the countdown ends. onChanged is told of each change.
 */
public class PhoneLoginViewModel {
    public static final long RESEND_MILLIS = 60000;

    public final PhoneVerificationApi api;
    public final CountDownTimer countdown = new CountDownTimer(RESEND_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            secondsLeft = (int) ((millisUntilFinished + 999) / 1000);
            notifyChanged();
        }

        @Override
        public void onFinish() {
            secondsLeft = 0;
            notifyChanged();
        }
    };
    public boolean loading;
    /** The phone number whose code is being asked for. */
    public String pendingRequest;
    /** The phone number the last code went to; null until one is sent. */
    public String codeSentTo;
    public int secondsLeft;
    public PhoneError error;
    public Runnable onChanged;

    public PhoneLoginViewModel(PhoneVerificationApi api) {
        this.api = api;
    }

    public void sendCode(final String phoneNumber) {
        if (loading || (codeSentTo != null && secondsLeft > 0)) {
            return;
        }
        loading = true;
        pendingRequest = phoneNumber;
        codeSentTo = null;
        error = null;
        countdown.start();
        notifyChanged();
        api.sendVerificationCode(phoneNumber, () -> {
            loading = false;
            pendingRequest = null;
            codeSentTo = phoneNumber;
            notifyChanged();
            return Unit.INSTANCE;
        }, new PhoneErrorHandler(this), () -> {
            countdown.cancel();
            loading = false;
            pendingRequest = null;
            error = PhoneError.SUBMIT_FAILED;
            notifyChanged();
            return Unit.INSTANCE;
        });
    }

    public void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
