/*
 * Supplies the upload explanation text for the screen. On construction it formats two string
 * resources around the contact email from AppConfigRepository and publishes the result as
 * LiveData, with the email part as a clickable span. Tapping the span copies the email to the
 * clipboard and shows a toast. openBrowser opens the upload explanation URL in BrowserActivity
 * from the current activity.
 */
package com.prisavia.shimeji.module.upload;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.utils.ClipboardUtil;
import com.prisavia.shimeji.utils.ClickableSpanUtils;
import com.prisavia.shimeji.utils.ToastHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import config.AppUrls;

@HiltViewModel
public class UploadExplainViewModel extends BaseViewModel {

    public final AppConfigRepository repository;

    public MutableLiveData<CharSequence> explainText = new MutableLiveData<>();

    @javax.inject.Inject
    public UploadExplainViewModel(AppConfigRepository repository) {
        this.repository = repository;
        // The text is built only once, here. LiveData.setValue must run on the main thread, so the
        // view model has to be created there.
        buildExplainText();
    }

    private void onCopyClick(View view) {
        ClipboardUtil.copyToClipboard(app.util.AppContext.getContext(), repository.getContactEmail());
        ToastHelper.showRes(R.string.copy_success, ToastHelper.SHORT);
    }

    public void openBrowser() {
        BrowserActivity.start(app.util.ActivityTracker.getCurrentActivity(), AppUrls.getUploadExplainUrl());
    }

    public final void buildExplainText() {
        String contactEmail = app.util.AppContext.getContext().getString(R.string.upload_explain_copy, repository.getContactEmail());
        // contactEmail is formatted into showText, so the string passed to buildClickableSpan
        // alongside it occurs inside the full text.
        String showText = app.util.AppContext.getContext().getString(R.string.upload_explain_exempt_content, contactEmail);
        SpannableStringBuilder clickableSpan = ClickableSpanUtils.buildClickableSpan(showText, contactEmail, app.util.AppContext.getContext().getResources().getColor(R.color.colorPrimary), false, this::onCopyClick);
        explainText.setValue(clickableSpan);
    }

    public LiveData<CharSequence> getExplainText() {
        return explainText;
    }
}
