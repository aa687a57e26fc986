/*
 * The screen where the user picks a body for a face-change pet and supplies a head photo. A
 * generate event from the activity-scoped ChangeFaceViewModel opens the image picker. The chosen
 * URI goes to ChoiceBodyViewModel.loadBodyFromUri, and the processed image URI it emits opens
 * HeadCropActivity. On crop success, the cropped path and the currently selected pet go to
 * setImagePathAndPreview. The body grid is filled from ChoiceBodyViewModel, its selection writes
 * straight into ChangeFaceViewModel.getSelectedPet, and each change there calls generatePreview.
 * ChoiceBodyViewModel's loading flag drives a lazily created dialog.
 */
package com.prisavia.shimeji.module.changeface.body;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.bean.ThemePackage;

import app.hatch.BaseHiltFragment;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.FragmentChoiceBodyBinding;
import com.prisavia.shimeji.databinding.ItemChoiceBodyTitleBinding;
import com.prisavia.shimeji.dialog.CommonLoadingDialog;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.prisavia.shimeji.module.changeface.crop.HeadCropActivity;
import com.prisavia.shimeji.module.changeface.crop.HeadCropCallback;
import com.prisavia.shimeji.module.picker.ImagePickerActivity;
import com.prisavia.shimeji.module.picker.ImagePickerCallback;
import com.prisavia.shimeji.utils.GridLayoutItemDecoration2;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

@AndroidEntryPoint
public class ChoiceBodyFragment extends BaseHiltFragment<FragmentChoiceBodyBinding> {
    public ChoiceBodyViewModel viewModel;
    public ChangeFaceViewModel changeFaceViewModel;
    public ChoiceBodyAdapter adapter;
    public CommonLoadingDialog loadingDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView must run before observeLiveData. A LiveData that already holds a body
        // list delivers it on observe, and submitBodies then dereferences adapter.
        setupRecyclerView();
        observeLiveData();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(ChoiceBodyViewModel.class);
        // Taken from the activity provider, so the selected pet and generate event are shared with
        // the activity's other screens rather than kept per fragment.
        changeFaceViewModel = getActivityViewModelProvider().get(ChangeFaceViewModel.class);
        binding.setChoiceBodyViewModel(viewModel);
        binding.setChangeFaceViewModel(changeFaceViewModel);

    }

    public final void openImagePicker() {
        ImagePickerActivity.launch(requireActivity(), new ImagePickerCallback() {
            @Override
            public void onImagesSelected(List<Uri> images) {
                // Only the first selected image is used; get(0) throws if the list is empty.
                viewModel.loadBodyFromUri(images.get(0));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void observeLiveData() {
        // Every observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed and re-added, receiving the current value again, when the view is recreated.
        viewModel.getImageUriLiveData().observe(getViewLifecycleOwner(), this::cropHead);
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::showLoading);
        changeFaceViewModel.getGenerateEvent().observe(getViewLifecycleOwner(), this::onPickRequested);
        viewModel.getBodiesLiveData().observe(getViewLifecycleOwner(), this::submitBodies);
        // Fires for taps in the grid and also when ChoiceBodyAdapter.submitList auto-selects the
        // first body. Loading the list therefore produces a preview without user input.
        changeFaceViewModel.getSelectedPet().observe(getViewLifecycleOwner(), this::selectBody);
    }

    public final void showLoading(Boolean show) {
        // A null flag counts as false, hiding the dialog.
        if (NullSafeUnbox.toBooleanOrFalse(show)) {
            // The dialog is built once, on the first true value, and reused. hideProgress is
            // applied only at creation.
            if (loadingDialog == null) {
                loadingDialog = new CommonLoadingDialog(requireActivity());
                loadingDialog.hideProgress();
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The event's payload is ignored; any emission opens the picker.
     */
    private void onPickRequested(Object type) {
        openImagePicker();
    }

    private void selectBody(ThemePackage pack) {
        changeFaceViewModel.generatePreview(pack);
    }

    private void cropHead(Uri uri) {
        HeadCropActivity.startForResult(requireActivity(), uri, new HeadCropCallback() {
            @Override
            public void onCropSuccess(String resultPath) {
                // Uses the pet selected when cropping finishes, not when it started; this may be
                // null if nothing has been selected.
                changeFaceViewModel.setImagePathAndPreview(resultPath, changeFaceViewModel.getSelectedPet().getValue());
            }

            @Override
            public void onCropCancelled() {
            }
        });
    }

    private void submitBodies(List<ThemePackage> bodies) {
        adapter.submitList(bodies);
    }

    public final void setupRecyclerView() {
        // The adapter writes into the activity view-model's selectedPet, so taps reach selectBody
        // through the observer in observeLiveData.
        adapter = new ChoiceBodyAdapter(this, changeFaceViewModel.getSelectedPet());
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
        binding.rvBodyList.setLayoutManager(manager);

        // The header is inflated without a parent and added before the adapter is set.
        ItemChoiceBodyTitleBinding titleBinding = ItemChoiceBodyTitleBinding.inflate(getLayoutInflater(), null, false);
        titleBinding.setTitle(getString(R.string.choice_body_title));
        binding.rvBodyList.addHeaderView(titleBinding.getRoot());

        binding.rvBodyList.setAdapter(adapter);
        // The decoration is given the same 3 columns as the layout manager and its span-size
        // lookup; both must change together.
        binding.rvBodyList.addItemDecoration(new GridLayoutItemDecoration2(3, 0.022222223F, 0.022222223F, manager.getSpanSizeLookup()));
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar mImmersionBar) {
        super.configImmersionBar(mImmersionBar);
        // Requests dark status-bar icons for this screen's light background.
        mImmersionBar.statusBarDarkFont(true);
    }
}
