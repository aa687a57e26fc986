/*
 * Carries the image Uri and two request events between the crop screen and HeadCropActivity, which
 * observes all three and reacts by loading, cropping or finishing.
 */
package com.prisavia.shimeji.module.changeface.crop;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;

@dagger.hilt.android.lifecycle.HiltViewModel
public class HeadCropViewModel extends BaseViewModel {
    /**
     * requestFinish and requestCrop fire these one-shot events, and HeadCropActivity observes them
     * to finish or to run cropAndSave.
     */
    public final SingleLiveEvent<?> finishEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> cropEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Uri> imageUri = new MutableLiveData<>();

    @javax.inject.Inject
    public HeadCropViewModel() {
    }

    public void setImageUri(Uri imageUri) {
        // setValue must run on the main thread; HeadCropActivity calls this from onCreate.
        this.imageUri.setValue(imageUri);
    }

    public void requestFinish() {
        finishEvent.call();
    }

    public void requestCrop() {
        cropEvent.call();
    }

    public LiveData<?> getFinishEvent() {
        return finishEvent;
    }

    public LiveData<?> getCropEvent() {
        return cropEvent;
    }

    public LiveData<Uri> getImageUri() {
        return imageUri;
    }
}
