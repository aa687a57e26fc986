package com.prisavia.shimeji.module.login;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.ActivityLoginBinding;
import com.prisavia.shimeji.dialog.LoginPrivacyDialog;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.utils.ClickableSpanUtils;

import config.AppUrls;

/**
 * User login screen
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity<ActivityLoginBinding> {

    public LoginViewModel viewModel;
    public LoginPrivacyDialog privacyDialog;

    /**
     * Creates and launches the LoginActivity using a custom bottom-slide transition.
     *
     * @param context the context used to start the activity; if not an Activity instance, Intent.FLAG_ACTIVITY_NEW_TASK is added
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The slide animation comes only from these options. The fade-transition hooks below are
        // overridden to do nothing.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(
                context,
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
        );
        // A non-Activity context has no task to join. Without FLAG_ACTIVITY_NEW_TASK, Android
        // rejects the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, options.toBundle());
    }

    /**
     * Invokes lifecycle initialization, installs the agreement text and subscribes to the view model.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAgreementText();
        // observeViewModel dereferences viewModel, which only initData assigns. initData
        // must therefore have run before this point.
        observeViewModel();
    }

    /**
     * Sets up the login activity's ViewModel and data binding content variable.
     *
     * Retrieves the LoginViewModel from the view model provider and assigns it to the binding's view model.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(LoginViewModel.class);
        binding.setViewModel(viewModel);
    }

    /**
     * Render and configure the terms/agreement text with clickable spans for Privacy Policy, User Terms, and Kid Policy.
     */
    public final void initAgreementText() {
        String agree = getString(R.string.login_agree_text);
        String privacyPolicy = getString(R.string.login_agree_privacy_policy_text);
        String userTerms = getString(R.string.login_agree_user_terms_text);
        String kidPolicy = getString(R.string.privacy_kid_policy);

        // The click handlers follow the same order as the link strings: privacy policy, user
        // terms, kid policy. Reordering one list without the other opens the wrong page.
        ClickableSpanUtils.setClickableText(
                binding.tvLoginAgreeText,
                agree,
                new String[]{privacyPolicy, userTerms, kidPolicy},
                getResources().getColor(R.color.colorPrimary),
                false,
                this::openPrivacyPolicy,
                this::openUserTerms,
                this::openKidPolicy
        );
    }

    /**
     * Opens the in-app browser to display the privacy policy.
     *
     * @param v the view that triggered the action
     */
    private void openPrivacyPolicy(View v) {
        BrowserActivity.start(getBaseContext(), AppUrls.getPrivacyPolicyUrl());
    }

    /**
     * Opens the in-app browser to display the app's User Terms (用户协议).
     *
     * @param v the view that triggered the action
     */
    private void openUserTerms(View v) {
        BrowserActivity.start(getBaseContext(), AppUrls.getUserAgreementUrl());
    }

    /**
     * Opens the kid/child-directed policy page in the in-app browser.
     *
     * @param v the view that triggered the action
     */
    private void openKidPolicy(View v) {
        BrowserActivity.start(getBaseContext(), AppUrls.getKidPrivacyPolicyUrl());
    }

    /**
     * Displays the privacy acceptance dialog required before continuing login.
     *
     * @param required the emitted event value
     */
    private void onAgreementRequired(Boolean required) {
        // The value is ignored. Any emission opens the dialog.
        showPrivacyDialog();
    }

    /**
     * Lazily creates and displays the login privacy dialog and registers a listener
     * to proceed with login once the user agrees to the privacy terms.
     */
    public final void showPrivacyDialog() {
        // The dialog and its listener are created only once and then reused, so repeated prompts
        // never attach a second listener.
        if (privacyDialog == null) {
            privacyDialog = new LoginPrivacyDialog(this);
            privacyDialog.setListener(() -> onPrivacyAgreed());
        }
        privacyDialog.show();
    }

    /**
     * Performs the actual login process after the user has agreed to the terms.
     */
    private void onPrivacyAgreed() {
        // loginAfterAgreement sets agreementChecked to true, which lets the next login() call get
        // past the agreement check.
        viewModel.loginAfterAgreement();
    }

    /**
     * Finishes the activity after a successful login.
     *
     * @param event the event object associated with the successful login
     */
    private void onLoginSucceeded(Object event) {
        finish();
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    /**
     * Subscribes to ViewModel LiveData to react to agreement requirements and successful login events.
     */
    public final void observeViewModel() {
        // Both events come from SingleLiveEvent fields in LoginViewModel. A successful login
        // finishes this screen.
        viewModel.getAgreementRequired().observe(this, this::onAgreementRequired);
        viewModel.getLoginEvent().observe(this, this::onLoginSucceeded);
    }

    @Override
    public void applyFadeTransitionOnStart() {
        // Deliberately does nothing.
    }

    @Override
    public void applyFadeTransition() {
        // Deliberately does nothing.
    }
}
