/*
 * Holds the browser screen's page title and a one-shot close signal. setTitle is fed by
 * BrowserActivity's WebChromeClient, and requestClose fires closeEvent, which the activity
 * observes so it can finish.
 */
package com.prisavia.shimeji.module.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prisavia.app.lib.livedata.SingleLiveEvent;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class BrowserViewModel extends ViewModel {
    public final SingleLiveEvent<?> closeEvent = new SingleLiveEvent<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();


    @javax.inject.Inject
    public BrowserViewModel() {

    }

    public LiveData<?> getCloseEvent() {
        return closeEvent;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // setValue must run on the main thread, which is where WebChromeClient callbacks are
        // delivered.
        this.title.setValue(title);
    }

    public void requestClose() {
        closeEvent.call();
    }
}
