/*
 * A privacy prompt shown with tappable links to the privacy policy, user terms and kid privacy
 * policy, each opened in BrowserActivity. The agree button notifies the optional
 * LoginPrivacyListener and then dismisses. The disagree button only dismisses, so the listener
 * hears nothing for that choice. The text and links are built once in the constructor through
 * ClickableSpanUtils.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogLoginPrivacyBinding;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.utils.ClickableSpanUtils;

import config.AppUrls;

@BaseDialog.DialogLayout(height = false)
public class LoginPrivacyDialog extends BaseDialog<DialogLoginPrivacyBinding> {

    /**
     * Optional; while it is null, agree just closes the dialog.
     */
    public LoginPrivacyListener listener;

    public LoginPrivacyDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setAgreeListener(this::onAgreeClick);
        // Disagree is routed to onCloseClick, which dismisses without calling the listener.
        binding.setDisagreeListener(this::onCloseClick);

        String content = context.getString(R.string.login_privacy_all_content);
        String privacyPolicy = context.getString(R.string.login_agree_privacy_policy_text);
        // This label uses the user-terms string, unlike the user agreement string in
        // AgreementDialog, so the matching text in the content must use the same wording.
        String userAgreement = context.getString(R.string.login_agree_user_terms_text);
        String kidPrivacyPolicy = context.getString(R.string.privacy_kid_policy);
        // The labels and handlers are listed in the same order: privacy policy, user terms, kid
        // privacy policy. Keep both lists aligned when adding or reordering links.
        ClickableSpanUtils.setClickableText(binding.tvPrivacyContent,
                content,
                new String[]{privacyPolicy, userAgreement, kidPrivacyPolicy},
                context.getResources().getColor(R.color.colorPrimary),
                false,
                view -> openPrivacyPolicy(context, view),
                view -> openUserAgreement(context, view),
                view -> openKidPolicy(context, view));
    }

    /**
     * The listener fires before dismiss, so it runs while the dialog is still showing.
     */
    private void onAgreeClick(View view) {
        if (listener != null)
            listener.onAgree();
        dismiss();
    }

    /**
     * Static, so it needs only a Context; it opens the user agreement address from AppUrls.
     */
    public static void openUserAgreement(Context context, View view) {
        BrowserActivity.start(context, AppUrls.getUserAgreementUrl());
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Opens the kid privacy policy address from AppUrls in BrowserActivity.
     */
    public static void openKidPolicy(Context context, View view) {
        BrowserActivity.start(context, AppUrls.getKidPrivacyPolicyUrl());
    }
    /**
     * Opens the privacy policy address from AppUrls in BrowserActivity.
     */
    public static void openPrivacyPolicy(Context context, View it) {
        BrowserActivity.start(context, AppUrls.getPrivacyPolicyUrl());
    }

    public void setListener(LoginPrivacyListener listener) {
        this.listener = listener;
    }

    public interface LoginPrivacyListener {

        void onAgree();
    }
}
