/*
 * Shows the phone sign-in screen, with its title and logo taken from the phone settings. A view
 * model backed by the phone verification API is shared with the phone input view, and the screen
 * redraws from it on every reported change. When a partner is stored, a sign-up step runs at once:
 * success closes the screen, and failure shows a submit error. The view model's countdown is
 * cancelled when the screen is destroyed.
 */
package io.healthy.dip.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.healthy.dip.base.BaseActivity;
import io.healthy.dip.view.PhoneInputView;

import unnamed.AppComponentImpl;
import unnamed.AppHolder;
import unnamed.AuthConfig;
import unnamed.BaseSignUpStep;
import unnamed.PhoneError;
import unnamed.PhoneLoginViewModel;
import unnamed.PhoneVerificationApi;
import unnamed.QuestionnaireRepositoryProvider;
import unnamed.R;

/**
 * The sign-in screen of a user who is not signed in (AppUtils.isSignedIn). A partner's user (a
 * partner is stored) is signed up anonymously and the screen closes; others ask for a
 * verification code with their phone number and type it in the code boxes.
 */
public class PhoneLoginActivity extends BaseActivity {
    public PhoneLoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        AuthSettings.PhoneValidationSettings settings = AuthConfig.SETTINGS.phone;
        ((TextView) findViewById(R.id.phone_title)).setText(settings.titleRes);
        ((ImageView) findViewById(R.id.phone_logo)).setImageResource(settings.logoRes);
        AppComponentImpl app = AppHolder.appComponent;
        viewModel = new PhoneLoginViewModel(new PhoneVerificationApi(app.serverProvider.get()));
        // Every change the view model reports redraws the whole screen from its loading, error,
        // code-sent and countdown values.
        viewModel.onChanged = this::render;
        ((PhoneInputView) findViewById(R.id.phone_input)).viewModel = viewModel;
        // Draws the starting state once, since no change has been reported yet.
        render();
        // Only a stored partner starts the sign-up step here; otherwise the screen waits for the
        // user's phone input.
        if (app.preferencesProvider.get().getPartner() != null) {
            BaseSignUpStep step = (BaseSignUpStep) new QuestionnaireRepositoryProvider(app.preferencesProvider,
                    app.serverProvider, app.analyticsLoggerProvider).get();
            step.listener = completed -> {
                if (completed) {
                    finish();
                } else {
                    // A failed step goes through the same render path as a SUBMIT_FAILED error,
                    // and the screen stays open.
                    viewModel.error = PhoneError.SUBMIT_FAILED;
                    viewModel.notifyChanged();
                }
            };
            step.authenticate();
        }
    }

    private void render() {
        PhoneLoginViewModel vm = viewModel;
        findViewById(R.id.phone_progress).setVisibility(vm.loading ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.phone_error)).setText(vm.error != null ? getString(vm.error.messageRes) : "");
        TextView codeSent = findViewById(R.id.phone_code_sent);
        // With a number in codeSentTo and secondsLeft at 30, the wait string shows both values. At
        // 0 the plain sent string shows, and with no number the line is empty.
        codeSent.setText(vm.codeSentTo == null ? ""
                : vm.secondsLeft > 0 ? getString(R.string.phone_code_sent_wait, vm.codeSentTo, vm.secondsLeft)
                : getString(R.string.phone_code_sent, vm.codeSentTo));
        // The code boxes appear only once a code has been sent to a number.
        findViewById(R.id.code_input).setVisibility(vm.codeSentTo != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        viewModel.countdown.cancel();
        super.onDestroy();
    }
}
