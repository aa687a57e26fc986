/*
 * Shows a three-button popup beside the pet and places its window from the pet's position, the
 * pet's size and a per-side offset. The setup…PopupOffset overrides adjust the offset array, and
 * the place… overrides position the menu. The side is mirrored: placeLeft lays the menu out on the
 * pet's right and placeRight on its left. placeTop and placeBottom choose a side from the pet's
 * horizontal position. Each layout routine sets the button margins first and then moves the window
 * using measured sizes, so the menu must be measured before it is placed. Each tap is logged to
 * Analytics and then passed to the optional PetMenuListener.
 */
package com.prisavia.shimeji.module.pet.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.databinding.LayoutPetMenuBinding;
import app.hub.Analytics;
import pet.view.PetViewController;
import app.util.ScreenUtils;

/**
 * 宠物菜单视图 - 支持跟随宠物位置显示
 */
public class PetMenuView extends BasePetPopupView<LayoutPetMenuBinding> {

  /**
   * Receives button taps; it may stay null, and then taps are only logged.
   */
  public PetMenuListener listener;

  public PetMenuView(@NonNull Context context) {
    super(context);
  }

  /**
   * 设置菜单点击监听器
   *
   * @param listener 监听器
   */
  public void setOnPetMenuClickListener(PetMenuListener listener) {
    this.listener = listener;
  }

  /**
   * 置底时需要考虑按钮的位置，以及菜单框的高度
   */
  @Override
  public void setupBottomPopupOffset(int[] offset) {
    // Without a pet view the offset is left unchanged.
    final PetViewController petView = getPetView();
    if (petView == null) {
      return;
    }
    // The menu moves up only when the pet location is 4, by half the difference between menu
    // height and pet height; a 300 px menu and a 100 px pet change offset[1] by -100.
    if (petView.getPetLocation() == 4) {
      offset[1] -= (getMeasuredHeight() - petView.getPetSize()[1]) / 2;
    }
  }

  @Override
  public void setupLeftPopupOffset(int[] offset) {
    final PetViewController petView = getPetView();
    if (petView == null) {
      return;
    }
    // Moves the menu left by 30% of the pet width, truncated to int; a 200 px wide pet gives -60.
    offset[0] -= (int) (petView.getPetSize()[0] * 0.3F);
  }

  @Override
  public void setupRightPopupOffset(int[] offset) {
    final PetViewController petView = getPetView();
    if (petView == null) {
      return;
    }
    // Moves the menu right by 30% of the pet width, truncated to int; a 200 px wide pet gives +60.
    offset[0] += (int) (petView.getPetSize()[0] * 0.3F);
  }

  @Override
  public void setupTopPopupOffset(int[] offset) {
    final PetViewController petView = getPetView();
    if (petView == null) {
      return;
    }
    // The menu moves down only when the pet location is 3, by half the difference between menu
    // height and pet height, mirroring the bottom case.
    if (petView.getPetLocation() == 3) {
      offset[1] += (this.getMeasuredHeight() - petView.getPetSize()[1]) / 2;
    }
  }

  @Override
  public LayoutPetMenuBinding inflateBinding(LayoutInflater inflater) {
    // Inflates into this view itself and wires the chat, home and other icons to the first, second
    // and third listener actions, in that order.
    final LayoutPetMenuBinding binding = LayoutPetMenuBinding.inflate(inflater, this);
    binding.chatIcon.setOnClickListener(this::onFirstButtonClick);
    binding.homeIcon.setOnClickListener(this::onSecondButtonClick);
    binding.otherIcon.setOnClickListener(this::onThirdButtonClick);
    return binding;
  }

  @Override
  public void placeLeft(int[] petPosition, int[] petSize, int[] offset) {
    // Left placement lays the menu out on the pet's right, the mirror of placeRight.
    layoutMenuRight(petPosition, petSize, offset);
  }

  @Override
  public void placeTop(int[] petPosition, int[] petSize, int[] offset) {
    final PetViewController petView = getPetView();
    if (petView == null) {
      return;
    }
    // A pet right of the bounds' horizontal centre gets the menu on its left, otherwise on its
    // right; with bounds 0..1000 and pet x 700, layoutMenuLeft is chosen.
    if (petView.getBounds().centerX() < petPosition[0]) {
      layoutMenuLeft(petPosition, petSize, offset);
    } else {
      layoutMenuRight(petPosition, petSize, offset);
    }
  }


  public final void setButtonLeftMargin(View button, int margin) {
    // The cast requires the button's parent to use margin layout params; setting the params back
    // requests a new layout so the margin takes effect.
    final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
    layoutParams.leftMargin = margin;
    button.setLayoutParams(layoutParams);
  }

  @Override
  public void placeRight(int[] petPosition, int[] petSize, int[] offset) {
    layoutMenuLeft(petPosition, petSize, offset);
  }

  @Override
  public void placeBottom(int[] petPosition, int[] petSize, int[] offset) {
    // Bottom placement reuses the rule for top placement.
    placeTop(petPosition, petSize, offset);
  }

  public final void layoutMenuLeft(int[] petPosition, int[] petSize, int[] offset) {
    // On the left side the outer two buttons are indented 15 dp and the middle one is not, the
    // mirror of layoutMenuRight.
    setButtonLeftMargin(binding.chatIcon, (int) ScreenUtils.dpToPx(15.0F));
    setButtonLeftMargin(binding.homeIcon, 0);
    setButtonLeftMargin(binding.otherIcon, (int) ScreenUtils.dpToPx(15.0F));
    // Puts the menu's right edge at the pet's left edge: pet x 500, width 100, menu width 200 and
    // zero offset give 250. The y centres the menu on the point half a pet height above
    // petPosition[1], with integer division for the pet height.
    this.moveWindowTo(petPosition[0] - petSize[0] / 2f - this.getMeasuredWidth() + offset[0],
        petPosition[1] - petSize[1] / 2 - (this.getMeasuredHeight() / 2) + offset[1]);
  }

  public final void layoutMenuRight(int[] petPosition, int[] petSize, int[] offset) {
    // The margins are mirrored: the middle button is indented 15 dp and the outer two are not.
    setButtonLeftMargin(binding.chatIcon, 0);
    setButtonLeftMargin(binding.homeIcon, (int) ScreenUtils.dpToPx(15.0F));
    setButtonLeftMargin(binding.otherIcon, 0);
    // Puts the menu's left edge at the pet's right edge: pet x 500 and width 100 give 550 plus
    // offset[0]. The y is computed as in layoutMenuLeft.
    this.moveWindowTo(petPosition[0] + petSize[0] / 2f + offset[0],
        petPosition[1] - petSize[1] / 2 - (this.getMeasuredHeight() / 2) + offset[1]);
  }


  private void onFirstButtonClick(View view) {
    // The event is logged before the listener check, so it is recorded even when no listener is
    // set.
    Analytics.logEvent("103000");
    if (listener != null) {
      listener.onFirstAction();
    }
  }

  private void onSecondButtonClick(View view) {
    Analytics.logEvent("103001");
    if (listener != null) {
      listener.onSecondAction();
    }
  }

  private void onThirdButtonClick(View view) {
    Analytics.logEvent("103002");
    if (listener != null) {
      listener.onThirdAction();
    }
  }

  /**
   * 宠物菜单点击监听器
   */
  public interface PetMenuListener {

    void onSecondAction();

    void onFirstAction();

    void onThirdAction();
  }

}
