/*
 * Backs the body-choice screen. It fetches the list of body packages once when constructed and
 * turns a picked photo into a padded, server-processed image. loadBodyFromUri runs one Single
 * chain: decode a scaled bitmap, compress it to bytes, write them to the shared temp image file,
 * upload that file through PetUploadRepository, load the returned bitmap, pad it to double size
 * and save it as seg_cache.png. The result is emitted as a file URI on imageUriEvent.
 * loadingLiveData goes true on subscribe and false on either outcome, and errors are shown through
 * NetErrorToaster.
 */
package com.prisavia.shimeji.module.changeface.body;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.AppContext;
import app.api.GroupListResponse;
import app.bean.ThemePackage;
import app.hub.NetErrorToaster;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.data.repositories.PetUploadRepository;
import com.prisavia.shimeji.module.changeface.DiyPetFiles;
import com.prisavia.shimeji.utils.BitmapUtils2;

import java.io.File;
import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Single;

import reactive.RxUtils;

import io.reactivex.rxjava3.disposables.Disposable;

@HiltViewModel
public class ChoiceBodyViewModel extends BaseViewModel {
    public final PetUploadRepository repository;
    public final MutableLiveData<List<ThemePackage>> bodiesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final SingleLiveEvent<Uri> imageUriEvent = new SingleLiveEvent<>();

    @javax.inject.Inject
    public ChoiceBodyViewModel(PetUploadRepository repository) {
        this.repository = repository;
        // Runs once per view-model instance. On failure only a toast is shown, bodiesLiveData
        // stays unset, and nothing retries.
        fetchBodyList();
    }

    public LiveData<List<ThemePackage>> getBodiesLiveData() {
        return bodiesLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public LiveData<Uri> getImageUriLiveData() {
        return imageUriEvent;
    }

    public final void fetchBodyList() {
        // No scheduler is applied here, so the setValue in onSuccess relies on fetchPets
        // delivering on the main thread.
        repository.fetchPets()
                .subscribe(new SingleObserver<GroupListResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull GroupListResponse response) {
                        bodiesLiveData.setValue(response.getList());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        NetErrorToaster.showError(e, 0);
                    }
                });
    }

    private Uri saveBitmapToCache(Bitmap bitmap) throws Throwable {
        Bitmap paddedBitmap = padBitmap(bitmap);
        // The file name is fixed, so each run overwrites the previous result.
        boolean stored = BitmapUtils2.saveBitmapToDir(paddedBitmap, AppContext.getContext().getCacheDir().getPath(), "seg_cache.png");
        if (stored) {
            // The path is rebuilt from the same directory and name passed to saveBitmapToDir, so
            // the URI points at the file just written.
            return Uri.fromFile(new File(AppContext.getContext().getCacheDir().getPath() + "/seg_cache.png"));
        } else {
            // Thrown inside map, so it ends the chain at onError in loadBodyFromUri.
            throw new Exception("bitmapToPicture error");
        }
    }

    /**
     * Returns a canvas twice the source's width and height with the source centred, leaving a
     * transparent border. For example, a 100x80 image becomes 200x160, drawn at (50, 40). An odd
     * width such as 101 gives a half-pixel offset of 50.5 because the division is in float.
     */
    public final Bitmap padBitmap(Bitmap source) {
        int bufferHeight = source.getHeight();
        int bufferWidth = source.getWidth();
        Bitmap buffer = Bitmap.createBitmap(bufferWidth * 2, bufferHeight * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(buffer);
        canvas.drawBitmap(source, bufferWidth / 2f, bufferHeight / 2f, new Paint());
        return buffer;
    }

    public void loadBodyFromUri(Uri uri) {
        // Each step may throw; Single routes any such Throwable to onError, so a failure at any
        // stage skips the rest and clears the loading flag.
        Single.just(uri)
                .map(uri1 -> decodeBitmap(uri1))
                .map(ChoiceBodyViewModel::bitmapToBytes)
                .map(ChoiceBodyViewModel::saveBytesToFile)
                .flatMap(repository::uploadFile)
                .flatMap(BitmapUtils2::loadBitmapSingle)
                .map(this::saveBitmapToCache)
                .compose(RxUtils.SchedulerUtils.mainThread())
                .subscribe(new SingleObserver<Uri>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                        loadingLiveData.setValue(true);
                    }

                    @Override
                    public void onSuccess(@NonNull Uri uri) {
                        loadingLiveData.setValue(false);
                        // The URI is published only after loading is cleared, and it is what makes
                        // ChoiceBodyFragment open the crop screen.
                        imageUriEvent.setValue(uri);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingLiveData.setValue(false);
                        NetErrorToaster.showError(e, 0);
                    }
                });
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) throws Throwable {
        // Passes 3 * 1024 * 1024 = 3,145,728 to compressToBytes.
        return BitmapUtils2.compressToBytes(bitmap, 3 * 1024 * 1024);
    }

    public static File saveBytesToFile(byte[] bytes) throws Throwable {
        // Null bytes raise an exception instead of writing an empty file, which surfaces through
        // onError.
        if (bytes != null) {
            File file = DiyPetFiles.getTempImageFile(AppContext.getContext());
            // Any previous temp image is removed first so the upload never reads stale content;
            // the result of delete is not checked.
            if (file.exists()) {
                file.delete();
            }
            BitmapUtils2.writeBytesToFile(bytes, file, 1024);
            return file;
        } else {
            throw new Exception("图像信息为空");
        }
    }

    public static Bitmap decodeBitmap(Uri u) throws Throwable {
        return BitmapUtils2.decodeScaledBitmap(AppContext.getContext(), u, 50, 4096);
    }
}
