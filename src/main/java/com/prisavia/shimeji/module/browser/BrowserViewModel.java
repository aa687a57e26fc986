package com.prisavia.shimeji.module.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prisavia.app.lib.livedata.SingleLiveEvent;

import l2.ucbd_2;

@ucbd_2
public class BrowserViewModel extends ViewModel {
    /**
     * requestClose fires this event, and BrowserActivity finishes when it observes it.
     */
    public final SingleLiveEvent<?> closeEvent = new SingleLiveEvent<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();


    @m3.ucbd_2
    public BrowserViewModel() {

    }

    public LiveData<?> getCloseEvent() {
        return closeEvent;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // setValue must be called on the main thread.
        this.title.setValue(title);
    }

    public void requestClose() {
        closeEvent.call();
    }
}
