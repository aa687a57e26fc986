/*
 * Shows a paged grid of device images and returns the picked URIs to the caller. onCreate
 * registers the permission launcher, wires the toolbar, refresh bar and grid adapter, subscribes
 * to the view model's LiveData and then either loads at once or asks for storage access. The
 * adapter tracks the selection and forwards count changes and preview clicks to the view model and
 * an enlarge dialog, while view-model events confirm, cancel or retry the permission request.
 * Results come back as a URI list under EXTRA_IMAGES, which deliverResult turns into a callback.
 */
package com.prisavia.shimeji.module.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.ActivityImagePickerBinding;
import com.prisavia.shimeji.dialog.ImageEnlargeDialog;
import com.prisavia.shimeji.utils.ActivityForResultUtil;
import com.prisavia.shimeji.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ScreenUtils;

@AndroidEntryPoint
public class ImagePickerActivity extends Hilt_ImagePickerActivity<ActivityImagePickerBinding> {

  /**
   * Same value as the platform's Activity.RESULT_OK, which it shadows here.
   */
  public static final int RESULT_OK = -1;
  public static final int DEFAULT_MAX_PICK_COUNT = 1;
  public static final String EXTRA_MAX_PICK_COUNT = "key_max_pick_image_count";
  public static final String EXTRA_IMAGES = "extra_images";

  public @Nullable ActivityResultLauncher<String[]> permissionLauncher;
  public @Nullable PopupWindow tipPopup;

  public boolean permissionDeniedPermanently;

  public ImagePickerViewModel viewModel;
  public ImagePickerAdapter adapter;
  public ImageEnlargeDialog enlargeDialog;

  /**
   * A count of -1 means no limit, matching the adapter's unlimited check; any other value below 1
   * becomes 1, so 0 or -5 gives a single pick while -1 stays -1.
   */
  public static Intent createIntent(Context context, int maxPickImageCount) {
    // 默认最少要选 1 张
    if (maxPickImageCount < 1 && maxPickImageCount != -1) {
      maxPickImageCount = DEFAULT_MAX_PICK_COUNT;
    }
    Intent intent = new Intent(context, ImagePickerActivity.class);
    // Starting an activity from a non-activity context requires the new task flag.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra(EXTRA_MAX_PICK_COUNT, maxPickImageCount);
    return intent;
  }

  public static Intent createDefaultIntent(Context context) {
    return createIntent(context, DEFAULT_MAX_PICK_COUNT);
  }

  /**
   * Opens the picker for a single image and routes its result to the callback through
   * deliverResult.
   */
  public static void launch(ComponentActivity context, ImagePickerCallback callback) {
    new ActivityForResultUtil<Intent, ActivityResult>()
        .startActivityForResult(context,
            new ActivityResultContracts.StartActivityForResult(),
            createDefaultIntent(context),
            (result) -> deliverResult(callback, result)
        );
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The launcher is registered during creation because result launchers must be registered
    // before the activity is started; checkPermission runs last since it may launch it.
    registerPermissionLauncher();
    initViews();
    observeViewModel();
    checkPermission();
  }

  @Override
  public void configImmersionBar(@NonNull ImmersionBar config) {
    super.configImmersionBar(config);
    config.statusBarDarkFont(true);
  }

  @Override
  public void initData() {
    super.initData();
    // observeViewModel and checkPermission read this field, so initData must have run before them.
    viewModel = getViewModelProvider().get(ImagePickerViewModel.class);
    binding.setViewModel(viewModel);
  }

  public final void initViews() {
    applyTopMargin(binding.toolbar);
    setupBottomBar();
    setupRecycler();
  }

  public final void registerPermissionLauncher() {
    permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(),
        this::onPermissionResult
    );
  }

  public final void setupRecycler() {
    adapter = new ImagePickerAdapter(this);
    adapter.setMaxCount(getIntent().getIntExtra(EXTRA_MAX_PICK_COUNT, DEFAULT_MAX_PICK_COUNT));
    binding.pickerList.setAdapter(adapter);
    binding.pickerList.setLayoutManager(new GridLayoutManager(this, 4));
    // No item animator, so item changes redraw without animation.
    binding.pickerList.setItemAnimator(null);
    adapter.setListener(new ImagePickerAdapter.SelectionListener() {
      @Override
      public void onSelectionChanged(List<Image> list) {
        getViewModel(ImagePickerActivity.this).updateSelectedCount(list);
      }

      @Override
      public void onImageClick(Image image) {
        onImageEnlarge(ImagePickerActivity.this, image);
      }
    });
  }

  public final void checkPermission() {
    // With access granted, autoRefresh triggers onRefresh, which reloads the first page; otherwise
    // loading waits for onPermissionResult.
    if (viewModel.hasStoragePermission()) {
      binding.refreshLayout.autoRefresh();
    } else {
      requestPermission();
    }
  }

  public final void observeViewModel() {
    viewModel.getImages().observe(this, this::onImagesLoaded);
    viewModel.getHasMore().observe(this, this::onLoadingChanged);
    viewModel.getPermissionDenied().observe(this, this::onButtonsEnabledChanged);
    viewModel.getRetryEvent().observe(this, this::onPermissionRequest);
    viewModel.getConfirmEvent().observe(this, this::onConfirm);
    viewModel.getCancelEvent().observe(this, this::onCancel);
  }

  public final void setupBottomBar() {
    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout event) {
        getViewModel(ImagePickerActivity.this).reload();
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout event) {
        getViewModel(ImagePickerActivity.this).nextPage();
      }
    });
  }

  private void onConfirm(Void unused) {
    // Returns the adapter's selected URIs in pick order.
    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(
        EXTRA_IMAGES,
        adapter.getSelectedUris())
    );
    finish();
  }

  private void onCancel(Void unused) {
    setResult(RESULT_CANCELED);
    finish();
  }

  private void onImagesLoaded(List<Image> images) {
    adapter.submitList(images);
  }

  private void onLoadingChanged(Boolean hasMore) {
    // Both spinners are stopped on every page result; when hasMore is false the footer switches to
    // its no-more-data state.
    binding.refreshLayout.finishRefresh();
    if (hasMore) {
      binding.refreshLayout.finishLoadMore();
    } else {
      binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  /**
   * While photo access is refused, both pull-to-refresh and load-more are disabled.
   */
  private void onButtonsEnabledChanged(Boolean permissionDenied) {
    binding.refreshLayout.setEnableRefresh(!permissionDenied);
    binding.refreshLayout.setEnableLoadMore(!permissionDenied);
  }

  private void onPermissionRequest(Void unused) {
    requestPermission();
  }

  /**
   * A permission counts as permanently refused when it was denied and the system would not show a
   * rationale for it. Example: a single denied entry with no rationale sets
   * permissionDeniedPermanently and shows a toast, so the next requestPermission opens app
   * settings instead of the system dialog.
   */
  private void onPermissionResult(Map<String, Boolean> result) {
    boolean allGranted = true;
    boolean anyRationale = false;

    for (Map.Entry<String, Boolean> e : result.entrySet()) {
      if (e.getValue()) continue;
      allGranted = false;
      // Rationale checks exist only from API 23, so on older versions every denial is treated as
      // permanent.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
          shouldShowRequestPermissionRationale(e.getKey())) {
        anyRationale = true;
      }
    }

    if (allGranted) {
      viewModel.hidePermissionDenied();
      binding.refreshLayout.autoRefresh();
    } else if (anyRationale) {
      permissionDeniedPermanently = false;
      viewModel.showPermissionDenied();
    } else {
      permissionDeniedPermanently = true;
      viewModel.showPermissionDenied();
      ToastHelper.showRes(R.string.image_picker_permission_denied, ToastHelper.SHORT);
    }

    // The tip shown alongside the system dialog is closed whatever the outcome.
    if (tipPopup != null) {
      tipPopup.dismiss();
    }
  }

  public static void onImageEnlarge(ImagePickerActivity context, Image image) {
    context.showEnlargeDialog(image);
  }

  public final void showEnlargeDialog(Image image) {
    // A new dialog is created for each preview; the field keeps only the latest.
    enlargeDialog = new ImageEnlargeDialog(this);
    enlargeDialog.setImage(image).show();
  }

  public final void requestPermission() {
    // Once the system no longer shows the dialog, the user is sent to this app's settings page to
    // grant access by hand.
    if (permissionDeniedPermanently) {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.parse("package:" + getPackageName()));
      startActivity(intent);
    } else {
      permissionLauncher.launch(viewModel.getPermissions());
      // Posted so the tip popup is shown after the current frame, once the root view can serve as
      // the popup's anchor.
      binding.getRoot().post(this::showPermissionTip);
    }
  }

  public final void showPermissionTip() {
    View view = LayoutInflater.from(this)
        .inflate(R.layout.dialog_image_permission_tip, null, false);

    TextView tvContent = view.findViewById(R.id.tv_toast_content);
    tvContent.setText(R.string.image_permission_desc);
    tipPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    Drawable drawable = ResourcesCompat.getDrawable(getResources(), android.R.color.transparent,
        null);
    tipPopup.setBackgroundDrawable(drawable);
    // 设置外部是否可点击
    tipPopup.setFocusable(true);
    tipPopup.setOutsideTouchable(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      tipPopup.setOverlapAnchor(true);
    }
    // Full-width popup pinned to the top, offset by the status bar height so it sits just below
    // it.
    tipPopup.showAtLocation(binding.getRoot(), Gravity.TOP, 0,
        ScreenUtils.getStatusBarHeight());
  }

  /**
   * A missing result intent, a missing list or an empty list are all reported as cancel; a null
   * callback is skipped in both branches.
   */
  public static void deliverResult(ImagePickerCallback callback, ActivityResult result) {
    Intent data;
    if ((data = result.getData()) != null) {
      ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_IMAGES);
      if (uris != null && !uris.isEmpty()) {
        if (callback != null) callback.onImagesSelected(uris);
        return;
      }
    }
    if (callback != null) callback.onCancel();
  }

  public static ImagePickerViewModel getViewModel(ImagePickerActivity activity) {
    return activity.viewModel;
  }

  @Override
  public boolean useImmersionBar() {
    return true;
  }
}
