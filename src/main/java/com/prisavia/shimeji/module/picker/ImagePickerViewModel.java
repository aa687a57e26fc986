/*
 * Pages through MediaStore image IDs, newest first. It exposes the loaded content URIs, the
 * selection count, the permission state and one-shot UI events as LiveData. `reload` and
 * `nextPage` set `pageIndex` and call `loadPage`, which runs `queryImages` and then replaces or
 * extends `images` and updates `hasMore` and `emptyState`. `queryImages` resumes from the current
 * size of `images`, so pages have to load one after another.
 */
package com.prisavia.shimeji.module.picker;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Single;

import reactive.RxUtils;

import io.reactivex.rxjava3.disposables.Disposable;

@HiltViewModel
public class ImagePickerViewModel extends BaseViewModel {

    /**
     * Caps the rows read per query, and the cursor can end sooner. With 100 images, successive
     * loads give 45, 90, then 100 items, and `hasMore` turns false only after the third.
     */
    public static final int PAGE_SIZE = 45;
    public final MutableLiveData<Boolean> permissionDenied = new MutableLiveData<>();
    public final SingleLiveEvent<Void> cancelEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    public final SingleLiveEvent<Void> confirmEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    public final MutableLiveData<List<Image>> images = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> hasMore = new SingleLiveEvent<>();

    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    public final ContentResolver contentResolver;

    /**
     * Only zero versus non-zero matters here. Zero replaces the list from row zero; any other
     * value appends after the rows already in `images`, never at `pageIndex` times `PAGE_SIZE`.
     */
    public int pageIndex = 0;

    @javax.inject.Inject
    public ImagePickerViewModel(@ApplicationContext Context context) {
        this.contentResolver = context.getContentResolver();
    }

    public LiveData<Boolean> getPermissionDenied() {
        return permissionDenied;
    }


    /**
     * Returns the total row count paired with at most `PAGE_SIZE` images. The parameter shadows
     * the field. A null cursor throws `IllegalStateException`, and try-with-resources closes the
     * cursor on every path.
     */
    private Pair<Integer, List<Image>> queryImages(Integer pageIndex) throws Throwable {
        Uri collection;
        // From Android Q the external volume collection is taken through `getContentUri`; older
        // releases use the fixed `EXTERNAL_CONTENT_URI`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        String[] projection = new String[]{
                MediaStore.Images.Media._ID
        };

        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";

        try (Cursor cursor = contentResolver.query(
                collection,
                projection,
                null,
                null,
                sortOrder)) {
            if (cursor == null) {
                throw new IllegalStateException("Query failed.");
            }

            List<Image> imageList = this.images.getValue();

            // Later pages continue right after the images that are already loaded.
            int targetPos = imageList != null && pageIndex != 0 ? imageList.size() : 0;

            // Past the end, for example asking for more after all 100 rows are loaded, this
            // returns the total with an empty list, which appends nothing.
            if (!cursor.moveToPosition(targetPos)) {
                return new Pair<>(cursor.getCount(), Collections.emptyList());
            }

            List<Image> list = new ArrayList<>();

            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

            do {
                long id = cursor.getLong(idColumn);

                Uri contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id);
                Image image = new Image(contentUri);
                list.add(image);
                // Stops before `moveToNext` once the page is full, so the cursor never moves
                // beyond the last row taken.
                if (list.size() >= PAGE_SIZE) {
                    break;
                }
            } while (cursor.moveToNext());

            // This is the full row count, which `loadPage` compares with the combined list length.
            int total = cursor.getCount();

            return new Pair<>(total, list);
        }
    }

    public LiveData<Void> getCancelEvent() {
        return cancelEvent;
    }

    public LiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    /**
     * A null selection counts as zero.
     */
    public void updateSelectedCount(List<Image> selectedImages) {
        this.selectedCount.setValue(selectedImages == null ? 0 : selectedImages.size());
    }

    public void hidePermissionDenied() {
        this.permissionDenied.setValue(false);
    }

    public void retry() {
        this.retryEvent.call();
    }

    public void cancel() {
        this.cancelEvent.call();
    }

    public void showPermissionDenied() {
        this.permissionDenied.setValue(true);
    }


    public LiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public LiveData<Void> getConfirmEvent() {
        return confirmEvent;
    }

    /**
     * A zero count shows a toast and returns. Only a positive count fires `confirmEvent`.
     */
    public void confirm() {
        if (NullSafeUnbox.toIntOrZero(selectedCount.getValue()) == 0) {
            ToastHelper.showRes(R.string.no_selected_photos_toast, Toast.LENGTH_LONG);
            return;
        }
        if (NullSafeUnbox.toIntOrZero(selectedCount.getValue()) > 0) {
            confirmEvent.call();
        }
    }

    /**
     * Any exception thrown in `queryImages` reaches `onError`. `onSuccess` calls `setValue`, which
     * LiveData allows only on the main thread, so the composed transformer has to deliver there.
     */
    public final void loadPage() {
        Single.just(pageIndex)
                .map(this::queryImages)
                .compose(RxUtils.SchedulerUtils.mainThread())
                .subscribe(new SingleObserver<Pair<Integer, List<Image>>>() {
                    @Override
                    public void onSuccess(@NonNull Pair<Integer, List<Image>> value) {
                        List<Image> list;

                        // Page zero replaces the list. Later pages copy the old list into a new
                        // `ArrayList` before adding, so observers receive a new object.
                        if (pageIndex == 0) {
                            list = value.second;
                        } else {
                            List<Image> temp = images.getValue();
                            if (temp == null) {
                                list = value.second;
                            } else {
                                list = new ArrayList<>(temp);
                                list.addAll(value.second);
                            }
                        }


                        images.setValue(list);
                        // A total of 100 with 90 loaded gives true; 100 with 100 gives false.
                        hasMore.setValue(value.first > list.size());
                        emptyState.setValue(list.isEmpty());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the loaded list stays unchanged, `hasMore` is set true, and
                        // `emptyState` reflects only what was already loaded.
                        hasMore.setValue(true);
                        List<Image> current = images.getValue();
                        emptyState.setValue(current == null || current.isEmpty());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    public LiveData<Void> getRetryEvent() {
        return retryEvent;
    }

    public void nextPage() {
        pageIndex++;
        loadPage();
    }

    public void reload() {
        // Zero makes `queryImages` start at row zero and `onSuccess` replace the list.
        pageIndex = 0;
        loadPage();
    }

    public String[] getPermissions() {
        // Android 13 and later use `READ_MEDIA_IMAGES`; earlier releases use
        // `READ_EXTERNAL_STORAGE`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    public boolean hasStoragePermission() {
        // Before Android M permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return permissioncheck.Permissions.isGranted(getPermissions());
    }

    public LiveData<List<Image>> getImages() {
        return images;
    }

    public LiveData<Boolean> getHasMore() {
        return hasMore;
    }
}
