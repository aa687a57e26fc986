/*
 * Shows the agreement text with three tappable links, each opening a page in BrowserActivity, plus
 * agree and disagree buttons. The constructor wires both buttons through data binding. It then
 * hands the full text and the three link labels to ClickableSpanUtils together with one handler
 * per label. Either button reports the choice to the optional AgreementListener and then
 * dismisses, so the listener must be set before the user taps.
 */
package com.prisavia.shimeji.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.DialogAgreementBinding;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.utils.ClickableSpanUtils;

import config.AppUrls;

@BaseDialog.DialogLayout(height = false)
public class AgreementDialog extends BaseDialog<DialogAgreementBinding> {

    /**
     * Optional; while it is null, both buttons just close the dialog.
     */
    public AgreementListener listener;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setAgreeClickListener(this::onAgreeClick);
        binding.setDisagreeClickListener(this::onDisagreeClick);

        String content = context.getString(R.string.dialog_privacy_content);
        String privacyPolicy = context.getString(R.string.login_agree_privacy_policy_text);
        String userAgreement = context.getString(R.string.dialog_user_agreement);
        String kidPrivacyPolicy = context.getString(R.string.privacy_kid_policy);
        // The label array lists privacy policy, user agreement and kid privacy policy in the same
        // order as the three handlers below, so a change to one list should be mirrored in the
        // other.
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
     * The listener is called before dismiss, so its code runs while the dialog is still showing.
     */
    private void onAgreeClick(View view) {
        if (listener != null)
            listener.onAgree();
        dismiss();
    }

    /**
     * Static and public, so it needs only a Context and opens the user agreement address from
     * AppUrls in BrowserActivity.
     */
    public static void openUserAgreement(Context context, View view) {
        BrowserActivity.start(context, AppUrls.getUserAgreementUrl());
    }

    /**
     * Same order as agree: notify the listener first, then close.
     */
    private void onDisagreeClick(View view) {
        if (listener != null)
            listener.onDisagree();
        dismiss();
    }

    public static void openPrivacyPolicy(Context context, View it) {
        BrowserActivity.start(context, AppUrls.getPrivacyPolicyUrl());
    }

    public static void openKidPolicy(Context context, View it) {
        BrowserActivity.start(context, AppUrls.getKidPrivacyPolicyUrl());
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {

        void onAgree();

        void onDisagree();
    }
}
