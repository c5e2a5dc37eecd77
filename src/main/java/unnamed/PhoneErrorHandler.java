/*
 * Handles a failed send-code request for a phone login view model. It stops the countdown, clears
 * loading and the pending request, records a PhoneError and notifies observers.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneErrorHandler extends Lambda implements Function1 {
    public final PhoneLoginViewModel viewModel;

    public PhoneErrorHandler(PhoneLoginViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        PhoneVerificationApi.SendCodeError error = (PhoneVerificationApi.SendCodeError) value;
        Intrinsics.checkNotNullParameter(error, "it");
        viewModel.countdown.cancel();
        viewModel.loading = false;
        viewModel.pendingRequest = null;
        PhoneError phoneError;
        // Only two errors are mapped: ordinal 0 becomes INVALID_RESPONSE and ordinal 1 becomes
        // INVALID_PHONE_NUMBER. Any other ordinal throws NoWhenBranchMatchedException, so a new
        // SendCodeError constant needs a case here.
        switch (error.ordinal()) {
            case 0:
                phoneError = PhoneError.INVALID_RESPONSE;
                break;
            case 1:
                phoneError = PhoneError.INVALID_PHONE_NUMBER;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The error is stored before notifyChanged, so observers see it when they are notified.
        viewModel.error = phoneError;
        viewModel.notifyChanged();
        return Unit.INSTANCE;
    }
}
