/*
 * Displays images in a grid and keeps the user's picks in pick order. Lists go through an
 * AsyncListDiffer, and submitList first copies selection state from selectedImages onto the new
 * Image objects, matched by URI. Clicks on an item's action toggle its selection, renumber the
 * remaining picks and report the whole selection to the listener; clicks on the body ask the
 * listener to preview. Bound models change through observable setters, and the rebind callback
 * turns those changes into payload-only item updates applied during layout.
 */
package com.prisavia.shimeji.module.picker;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.ItemImagePickerBinding;
import com.prisavia.shimeji.utils.GridLayoutItemDecoration;
import com.prisavia.shimeji.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImagePickerViewHolder> {

  /**
   * Marker payload: an update whose payloads are all this object only flushes pending bindings
   * instead of rebinding the model.
   */
  public final Object lock = new Object();
  public final AsyncListDiffer<Image> differ;
  public final LifecycleOwner lifecycleOwner;
  /**
   * Picked images in pick order; an entry's position plus one is its shown index.
   */
  public final List<Image> selectedImages = new ArrayList<>();
  /**
   * -1 means no limit on how many images can be picked.
   */
  public int maxCount = -1;
  public SelectionListener listener;

  public final GridLayoutItemDecoration itemDecoration = new GridLayoutItemDecoration(3, 1f/42, 1f/42);
  public RecyclerView recyclerView;

  public interface SelectionListener {

    void onSelectionChanged(List<Image> selected);

    void onImageClick(Image image);
  }

  public ImagePickerAdapter(LifecycleOwner owner) {
    this.lifecycleOwner = owner;
    differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Image>() {
      @Override
      public boolean areContentsTheSame(@NonNull Image oldItem, @NonNull Image newItem) {
        return !selectedImages.contains(newItem);
      }

      @Override
      public boolean areItemsTheSame(@NonNull Image oldItem, @NonNull Image newItem) {
        return Objects.equals(oldItem, newItem);
      }
    });
  }

  @Override
  public int getItemCount() {
    return differ.getCurrentList().size();
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
    recyclerView.addItemDecoration(itemDecoration);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    this.recyclerView = null;
    recyclerView.removeItemDecoration(itemDecoration);
  }

  public void submitList(List<Image> images) {
    // reconstruct selected image index
    for (int i = 0; i < selectedImages.size(); i++) {
      Image selectedImage = selectedImages.get(i);
      int index;
      if ((index = images.indexOf(selectedImage)) != -1) {
        // refer to the selected image
        images.get(index).setSelected(true);
        // store the index of the selected image
        images.get(index).setIndex(i + 1);
      }
    }
    differ.submitList(images);
  }

  public ArrayList<Uri> getSelectedUris() {
    ArrayList<Uri> uris = new ArrayList<>();
    for (Image image : selectedImages) {
      uris.add(image.getUri());
    }
    return uris;
  }

  @Override
  public void onBindViewHolder(@NonNull ImagePickerViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
    // 可能出现绑定还未完成的情况，出现 binding 为空的情况
    if (binding == null) return;
    if (isSelectionPayload(payloads)) {
      binding.executePendingBindings();
      return;
    }
    // Full bind: sets the item's model variable and flushes it at once.
    bindImage(binding, differ.getCurrentList().get(position));
  }

  @Override
  public void onBindViewHolder(@NonNull ImagePickerViewHolder holder, int position) {
    onBindViewHolder(holder, position, Collections.emptyList());
  }

  public void setMaxCount(int maxCount) {
    this.maxCount = maxCount;
  }

  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }

  public void addInitialImages(ArrayList<Uri> images) {
    if (images == null) return;
    for (int i = 0; i < images.size(); i++) {
      Uri uri = images.get(i);
      Image image = new Image(uri, true, i + 1);
      selectedImages.add(image);
    }
    // The listener is told even when the given list is empty, so counts start from the initial
    // selection.
    if (listener != null) {
      listener.onSelectionChanged(selectedImages);
    }
  }

  @NonNull
  @Override
  public ImagePickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemImagePickerBinding binding = ItemImagePickerBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    ImagePickerViewHolder holder = new ImagePickerViewHolder(binding);
    binding.setLifecycleOwner(lifecycleOwner);
    binding.addOnRebindCallback(new OnRebindCallback<ItemImagePickerBinding>() {
      @Override
      public boolean onPreBind(ItemImagePickerBinding binding) {
        // Binding proceeds only while the RecyclerView is laying out; any change fired outside
        // that, such as a setSelected call from a click, is cancelled here and redone through
        // onCanceled.
        return recyclerView != null && recyclerView.isComputingLayout();
      }

      @Override
      public void onCanceled(ItemImagePickerBinding binding) {
        if (recyclerView == null || recyclerView.isComputingLayout()) return;
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          // Requests a payload-only update so the cancelled binding runs during the next layout
          // pass; the catch drops the request if the RecyclerView rejects it mid-layout.
          try {
            notifyItemChanged(position, lock);
          } catch (IllegalStateException e) {
            // Cannot call this method while RecyclerView is computing a layout or scrolling
          }
        }
      }
    });
    return holder;
  }

  public class ImagePickerViewHolder extends RecyclerView.ViewHolder {

    public ImagePickerViewHolder(ItemImagePickerBinding binding) {
      super(binding.getRoot());
      binding.setActionListener(view -> onSelectClick(binding, view));
      binding.setClickListener(view -> onPreviewClick(binding, view));
    }

    @SuppressWarnings("unused")
    private void onSelectClick(final ItemImagePickerBinding binding, View view) {
      Image image = binding.getImage();
      if (image == null) return;

      if (image.isSelected()) {
        // need remove the selected image
        int index = selectedImages.indexOf(image);
        selectedImages.remove(image);
        image.setSelected(false);
        image.setIndex(Image.NO_INDEX);
        // reorder the selected images
        List<Image> list = differ.getCurrentList();
        for (; index < selectedImages.size(); index++) {
          Image selectedImage = selectedImages.get(index);
          selectedImage.setIndex(index + 1);
          int i = list.indexOf(selectedImage);
          if (i != RecyclerView.NO_POSITION) {
            list.get(i).setIndex(index + 1);
          }
        }
      } else {
        // Example: with maxCount 1 and one image already picked, a second pick shows the limit
        // toast and changes nothing.
        if (maxCount != -1 && selectedImages.size() >= maxCount) {
          ToastHelper.showText(binding.getRoot().getContext().getString(
              R.string.image_picker_max_pick_image_count, maxCount), 0);
          return;
        }
        // need add the selected image
        selectedImages.add(image);
        image.setSelected(true);
        // The new pick goes to the end, so its index equals the new selection size.
        image.setIndex(selectedImages.size());
      }
      if (listener != null) {
        listener.onSelectionChanged(selectedImages);
      }
    }

    @SuppressWarnings("unused")
    private void onPreviewClick(final ItemImagePickerBinding binding, View v) {
      Image image = binding.getImage();
      if (image == null) return;
      if (listener != null) {
        listener.onImageClick(image);
      }
    }
  }

  public final void bindImage(ViewDataBinding binding, Image model) {
    // setVariable returns false when the layout has no such variable, in which case nothing is
    // flushed.
    if (binding.setVariable(23, model)) {
      binding.executePendingBindings();
    }
  }

  public final boolean isSelectionPayload(List<Object> payloads) {
    // Empty payloads mean a full bind; a list counts as a selection refresh only if every entry is
    // the lock marker.
    if (payloads == null || payloads.isEmpty()) return false;
    for (int i = 0; i < payloads.size(); i++) {
      if (payloads.get(i) != lock) return false;
    }
    return true;
  }
}
