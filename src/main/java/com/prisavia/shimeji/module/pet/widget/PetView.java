/*
 * Image view that draws an animated pet, lets the user drag and fling it, and periodically fetches
 * chat lines for it. loadPet gets frames from PetResourceManager and hands them to the
 * ActionDirector created with this view. setTransform starts a PetFrameAnimator that swaps
 * drawables on the main looper under a per-state matrix. Movement goes through a
 * PetTransformExecutor, which by default uses view translation. Position and state changes are
 * broadcast to listener lists, each guarded by its own lock. Attaching to a window starts the chat
 * loop from remote config, and detaching stops it and releases the pet's bitmaps.
 */
package com.prisavia.shimeji.module.pet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;
import app.pet.behavior.ActionDirector;
import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.module.pet.PetInfo;
import app.config5.ConfigCallback;
import app.config5.PrisaviaConfig;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.HttpCallback;
import pet.action.ClearEvent;
import pet.action.PetStates;
import pet.view.PetTransform;
import pet.view.PetViewController;
import app.pet.resource.PetFrame;
import app.pet.resource.PetLoadCallback;
import app.pet.resource.PetResource;
import app.pet.resource.PetResourceManager;
import app.pet.resource.RecyclableBitmapDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 宠物视图 - 支持拖拽和行为
 */
public class PetView extends AppCompatImageView implements PetViewController {

  /**
   * Chat interval in seconds used when the config request fails or has no intervalTime.
   */
  public final static int DEFAULT_CHAT_INTERVAL_SECONDS = 120;
  /**
   * A single runnable instance lets removeCallbacks on detach cancel every pending chat fetch.
   */
  public final Runnable chatRunnable = this::fetchChatMessage;
  /**
   * Reused by getAnchorBounds so drag moves do not allocate.
   */
  public final Rect anchorRect = new Rect();
  public final GestureDetector gestureDetector;
  public final ActionDirector petController;
  public final List<PositionListener> positionListeners = new ArrayList<>();
  public final List<PetStateListener> stateListeners = new ArrayList<>();
  /**
   * Reused by getPetSize; every caller gets this same array, refreshed from the measured size on
   * each call.
   */
  public final int[] petSize = new int[2];
  /**
   * Built by PetFrameAnimator and applied through super.setImageMatrix, because this class's own
   * setImageMatrix ignores callers.
   */
  public final Matrix imageMatrix = new Matrix();
  public final ChatRepository chatRepository;
  /**
   * 宠物最近一次状态
   */
  public PetTransform petState = PetStates.PET_DRAWABLE;
  public PetResource petImage;
  public PetInfo petInfo;
  /**
   * The default executor moves the view by translation; setPetTransformExecutor can replace it,
   * which also changes the result of isDragging.
   */
  public PetTransformExecutor transformExecutor = new PetViewTransformer(this);;
  public PetFrameAnimator frameAnimator;
  /**
   * Wrapper for the latest load; loadPet marks the previous wrapper cancelled so that load's late
   * results are dropped.
   */
  public CancellableCallback currentCallback;
  /**
   * Previous touch event; every event, including ACTION_DOWN, replaces it, so each move delta is
   * measured from the event just before.
   */
  public MotionEvent lastTouchEvent;
  /**
   * Zero until the config reply sets it.
   */
  public int chatIntervalMs;
  public boolean touchEnabled;
  private Disposable chatDisposable;

  public PetView(Context context) {
    this(context, null);
  }

  public PetView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Uses super because this class's setScaleType ignores callers; MATRIX lets the animator's
    // matrix control drawing.
    super.setScaleType(ImageView.ScaleType.MATRIX);
    petController = new ActionDirector(context, this);

    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(@NonNull MotionEvent e) {
        // Claiming the down event lets the detector receive the rest of the gesture.
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        petController.dismiss();
        return true;
      }

      @Override
      public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX,
          float velocityY) {
        // Fling velocities go to the controller; when the detector reports the up event handled,
        // onTouchEvent skips its own release step.
        petController.setPosition(velocityX, velocityY);
        return true;
      }

      @Override
      public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        petController.reset();
        return true;
      }

      @Override
      public void onLongPress(@NonNull MotionEvent e) {
        super.onLongPress(e);
        petController.stop();
      }
    });
    // A view built by constructor gets the repository from the application's singleton component
    // through this Hilt entry point.
    var entryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(), ChatRepositoryEntryPoint.class);
    chatRepository = entryPoint.getChatRepository();
  }

  @EntryPoint
  @InstallIn(SingletonComponent.class)
  public interface ChatRepositoryEntryPoint {

    ChatRepository getChatRepository();
  }

  /**
   * Ignores outside matrix changes, so only PetFrameAnimator, calling through super, sets the
   * drawing matrix.
   */
  @Override
  public void setImageMatrix(Matrix matrix) {
    //NOP
  }

  /**
   * Ignored so the MATRIX scale type set in the constructor stays in force.
   */
  @Override
  public void setScaleType(ScaleType scaleType) {
    //NOP
  }

  @Override
  public Rect getBounds() {
    return transformExecutor.getBounds();
  }

  @Override
  public int getPetLocation() {
    // Returns 0 when no state is recorded, otherwise the state's flip state.
    return petState == null ? 0 : petState.getFlipState();
  }

  /**
   * Wraps an x that left the bounds by more than half a pet width over to the other side, moving
   * it by the bounds width plus one pet width per step. With bounds 0..1000 and a width of 100 the
   * allowed range is -50..1050, so 1100 becomes 0 and -60 becomes 1040.
   */
  public final int wrapX(int x) {
    int[] size = getPetSize();
    final int width = size[0] / 2;
    int left = getBounds().left - width;
    int right = getBounds().right + width;
    int parentWidth = getBounds().width();
    while (x < left) {
      x += parentWidth + size[0];
    }
    while (x > right) {
      x -= parentWidth + size[0];
    }
    return x;
  }

  /**
   * Same wrap done vertically, but the range runs from bounds.top to one pet height below
   * bounds.bottom, because y is the pet's bottom edge. With bounds 0..2000 and a height of 200,
   * -10 becomes 2190.
   */
  public final int wrapY(int y) {
    final int height = getPetSize()[1];
    final int top = getBounds().top;
    int bottom = getBounds().bottom + height;
    int parentHeight = getBounds().height();
    while (y < top) {
      y += parentHeight + height;
    }
    while (y > bottom) {
      y -= parentHeight + height;
    }
    return y;
  }

  @Override
  public Rect getAnchorBounds() {
    // Insets the bounds by half the pet width on each side and by the full pet height at the top.
    // onTouchEvent clamps the pet's bottom centre into this rect, which keeps the whole view
    // inside the bounds; bounds 0..1000 with a width of 100 give a centre range of 50..950.
    Rect parentRect = getBounds();
    int spacePadding = getMeasuredHeight();
    int hspacePadding = getMeasuredWidth() / 2;
    anchorRect.left = parentRect.left + hspacePadding;
    anchorRect.right = parentRect.right - hspacePadding;
    anchorRect.top = parentRect.top + spacePadding;
    anchorRect.bottom = parentRect.bottom;
    return anchorRect;
  }

  @Override
  public void loadPet(final PetInfo info, final PetLoadCallback callback) {
    // Flagging the previous wrapper drops its later progress and results, so an older load cannot
    // replace a newer pet.
    if (currentCallback != null) {
      currentCallback.cancelled = true;
    }

    currentCallback = new CancellableCallback(new PetLoadCallback() {
      @Override
      public void onProgress(float progress) {
        // Load progress also drives the controller's scale.
        petController.setScale(progress);
        if (callback != null) {
          callback.onProgress(progress);
        }
      }

      @Override
      public void onSuccess(PetResource petDrawable) {
        // A null resource is ignored, and the caller is not notified.
        if (petDrawable == null) {
          return;
        }

        // The old bitmap is removed from the view before it is released, so the view never draws a
        // released bitmap. The state also returns to the default drawable state.
        if (petImage != null) {
          petState = PetStates.PET_DRAWABLE;
          PetView.super.setImageBitmap(null);
          petImage.release();
        }
        petImage = petDrawable;
        petInfo = info;
        petController.loadPet(info, petDrawable);
        if (callback != null) {
          callback.onSuccess(petDrawable);
        }
      }

      @Override
      public void onError(Exception e) {
        // On failure the controller is reset, and any previously loaded pet stays in place.
        petController.reset();
        if (callback != null) {
          callback.onError(e);
        }
      }
    });

    PetResourceManager.getInstance().loadPetResource2(info, currentCallback);
  }

  @Override
  public ViewGroup getParentView() {
    ViewParent viewParent = getParent();
    if (viewParent instanceof ViewGroup) {
      return (ViewGroup) viewParent;
    } else {
      return null;
    }
  }

  @Override
  public void setPosition(int x, int y) {
    // x and y are the pet's bottom centre; they are wrapped only while a state is recorded.
    if (petState != null) {
      // 超出父布局范围时环绕到另一侧
      x = wrapX(x);
      y = wrapY(y);
    }
    // Converts the bottom centre to the view's top-left: x 500 and y 800 with a 100x200 view give
    // 450 and 600. Listeners receive this top-left point, not the input point.
    final float tx = x - getMeasuredWidth() / 2f;
    final float ty = y - getMeasuredHeight();
    transformExecutor.setPosition(tx, ty);
    notifyPositionListeners((int) tx, (int) ty);
  }

  @Override
  public void show() {
    if (petController != null) {
      petController.resumeQueue();
    }
  }

  public final void notifyPositionListeners(int x, int y) {
    // Iterating under the same lock used by add and remove keeps other threads from changing the
    // list during the loop.
    synchronized (positionListeners) {
      for (PositionListener listener : positionListeners) {
        listener.onPositionChanged(x, y);
      }
    }
  }

  @Override
  public void addMoveListener(PositionListener listener) {
    synchronized (positionListeners) {
      positionListeners.add(listener);
    }
  }

  @Override
  public void removeMoveListener(PositionListener listener) {
    synchronized (positionListeners) {
      positionListeners.remove(listener);
    }
  }

  @Override
  public void addListener(PetStateListener listener) {
    synchronized (stateListeners) {
      stateListeners.add(listener);
    }
  }

  @Override
  public void removeListener(PetStateListener listener) {
    synchronized (stateListeners) {
      stateListeners.remove(listener);
    }
  }

  @Override
  public void setTransform(PetTransform state) {
    // Does nothing unless the loaded resource has frames under the state's name, so an unknown
    // state leaves the current animation running.
    if (petImage == null) {
      return;
    }
    final Map<String, List<PetFrame>> stateMap = petImage.getFrameMap();
    if (stateMap == null || stateMap.isEmpty()) {
      return;
    }
    final List<PetFrame> drawables = stateMap.get(state.getName());
    if (drawables == null || drawables.isEmpty()) {
      return;
    }
    // The state is recorded only after frames are found. An existing animator is cancelled and
    // reused, and setFrames clears its cancelled flag so start can run again.
    petState = state;
    if (frameAnimator == null) {
      frameAnimator = new PetFrameAnimator();
    } else {
      frameAnimator.cancel();
    }
    frameAnimator.setFrames(drawables, state);
    frameAnimator.start();
    // State listeners are told of the change after the animation has started.
    notifyChatListeners(state);
  }

  @Override
  public void release() {
    if (petController != null) {
      petController.release();
    }
  }

  @Override
  public int getPetDirection() {
    if (petState == null) {
      // Returns 3 when no state is recorded, otherwise the state's rotation.
      return 3;
    }
    return petState.getRotation();
  }

  @Override
  public int[] getPetSize() {
    // Values are 0 until the view has been measured.
    petSize[0] = getMeasuredWidth();
    petSize[1] = getMeasuredHeight();
    return petSize;
  }

  @Override
  public int[] getPetPosition() {
    // Inverse of setPosition's conversion: a translation of 450, 600 on a 100x200 view gives the
    // bottom centre 500, 800.
    return new int[]{
        (int) (transformExecutor.getPetX() + getMeasuredWidth() / 2f),
        (int) (transformExecutor.getPetY() + getMeasuredHeight()),
    };
  }

  @Override
  public float getPetScale() {
    return getScaleX();
  }

  @Override
  public void setScale(float scale) {
    setScaleX(scale);
    setScaleY(scale);
  }

  @Override
  public boolean isDragging() {
    // Decided only by the executor's type, not by touch state.
    return transformExecutor instanceof WindowPetLayout;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each attach reloads the chat interval, and setting the interval also starts a fetch.
    loadChatInterval();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops pending chat fetches and any request in flight before the controller and the animation
    // are released.
    removeCallbacks(chatRunnable);
    if (chatDisposable != null) {
      chatDisposable.dispose();
      chatDisposable = null;
    }
    if (petController != null) {
      petController.release();
    }
    if (frameAnimator != null) {
      frameAnimator.cancel();
    }
    // Clearing petImage here keeps a later loadPet from releasing it a second time.
    if (petImage != null) {
      petState = PetStates.PET_DRAWABLE;
      PetView.super.setImageBitmap(null);
      petImage.release();
      petImage = null;
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // With touch disabled, the default image view handling applies and no drag happens.
    if (!touchEnabled) {
      return super.onTouchEvent(event);
    }
    final boolean flinging = gestureDetector.onTouchEvent(event);
    final float eventX = event.getRawX();
    final float eventY = event.getRawY();
    // Deltas use raw screen coordinates against the previous event; with no previous event the
    // delta is zero.
    final float downX =
        lastTouchEvent == null
            ? eventX
            : lastTouchEvent.getRawX();

    final float downY =
        lastTouchEvent == null
            ? eventY
            : lastTouchEvent.getRawY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // Any move outside a ClearEvent state calls petController.show().
        if (!(petState instanceof ClearEvent)) {
          petController.show();
        }
        final float dragEventX = eventX - downX;
        final float dragEventY = eventY - downY;
        // Adds the delta to the current translation, then clamps the bottom centre into the anchor
        // rect. With an anchor left of 50 and a width of 100, a nextX of -20 puts the centre at
        // 30, so nextX becomes 0.
        float nextX = transformExecutor.getPetX() + dragEventX;
        float nextY = transformExecutor.getPetY() + dragEventY;

        Rect parentRect = getAnchorBounds();
        if (nextX + getMeasuredWidth() / 2f < parentRect.left) {
          //from left
          nextX = parentRect.left - getMeasuredWidth() / 2f;
        } else if (nextX + getMeasuredWidth() / 2f > parentRect.right) {
          //from right
          nextX = parentRect.right - getMeasuredWidth() / 2f;
        }

        // Vertically the bottom edge is kept between anchor top and anchor bottom, which keeps the
        // top edge at or below the bounds' top.
        if (nextY + getMeasuredHeight() < parentRect.top) {
          nextY = parentRect.top - getMeasuredHeight();
        } else if (nextY + getMeasuredHeight() > parentRect.bottom) {
          nextY = parentRect.bottom - getMeasuredHeight();
        }

        transformExecutor.setPosition(nextX, nextY);
        notifyPositionListeners((int) nextX, (int) nextY);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // A release the detector did not handle, such as one without a fling, passes zero velocity
        // to the controller.
        if (!flinging) {
          petController.setPosition(0.0F, 0.0F);
        }
        break;
    }
    // Copied with obtain because the system may reuse the event object after this call returns.
    lastTouchEvent = MotionEvent.obtain(event);
    // Consuming every event keeps the move and up events coming to this view.
    return true;
  }

  public void setPetTransformExecutor(PetTransformExecutor transformExecutor) {
    this.transformExecutor = transformExecutor;
  }

  public final void loadChatInterval() {
    PrisaviaConfig.getInstance().getConfig("pet_chat", new ConfigCallback() {
      @Override
      public void onSuccess(JSONObject config) {
        // intervalTime is in seconds; a missing key falls back to 120.
        int configDispatchTime = config.optInt("intervalTime", DEFAULT_CHAT_INTERVAL_SECONDS);
        setChatIntervalSeconds(configDispatchTime);
      }

      @Override
      public void onFail(int errorCode, String error) {
        setChatIntervalSeconds(DEFAULT_CHAT_INTERVAL_SECONDS);
      }
    });
  }

  public final void setChatIntervalSeconds(int interval) {
    // A non-positive interval is ignored: the interval stays unchanged and no fetch starts.
    if (interval <= 0) {
      return;
    }
    // 120 s becomes 120000 ms, and the first fetch runs at once.
    this.chatIntervalMs = interval * 1000;
    fetchChatMessage();
  }

  public final void notifyChatListeners(PetTransform state) {
    synchronized (stateListeners) {
      for (PetStateListener listener : stateListeners) {
        listener.onPetStateChanged(state);
      }
    }
  }

  public void setTouchEnable(boolean enable) {
    touchEnabled = enable;
  }

  public final void fetchChatMessage() {
    // A null window id means the view is detached, which ends the chat loop. A pet still loading
    // (no petInfo yet) is asked again after the interval.
    if (this.getWindowId() == null) {
      return;
    }
    final PetInfo currentPet = petInfo;
    if (currentPet == null) {
      postDelayed(chatRunnable, chatIntervalMs);
      return;
    }
    // Every success or error schedules the next fetch after the interval, so the loop runs until
    // detach. A non-empty line is passed to the controller as an action.
    chatRepository.fetchPetLine(currentPet.getPetType(), currentPet.getId()).subscribe(
        new HttpCallback<String>() {
          @Override
          public void onSuccess(@NotNull String action) {
            if (!TextUtils.isEmpty(action)) {
              petController.setAction(action);
            }

            postDelayed(chatRunnable, chatIntervalMs);
          }

          @Override
          public void onError(@NotNull Throwable t) {
            postDelayed(chatRunnable, chatIntervalMs);
          }

          @Override
          public void onSubscribe(@NotNull Disposable d) {
            // Kept so detach can dispose the request in flight.
            chatDisposable = d;
          }
        });
  }

  public interface PetTransformExecutor {
    void setPosition(float newX, float newY);

    Rect getBounds();

    float getPetY();

    float getPetX();
  }

  // 宠物位置监听器
  public interface PositionListener {

    void onPositionChanged(int x, int y);
  }

  public interface PetStateListener {

    void onPetStateChanged(PetTransform state);
  }

  // 帧动画播放器
  public class PetFrameAnimator {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public List<PetFrame> frames;
    public int frameIndex;
    public int frameIntervalMs;
    public boolean loop;
    public PetTransform currentState;

    public final void start() {
      // Runs once per setFrames; later calls are ignored until setFrames resets the flag.
      if (started.compareAndSet(false, true)) {
        imageMatrix.reset();
        // The state's transform is applied about the view centre and then pre-scaled, so the scale
        // acts on the bitmap first and the first frame's intrinsic size fills the measured view. A
        // 100x50 frame in a 200x200 view is scaled by 2 and 4.
        applyInitialTransform();
        applyFrameScale();
        // The first frame is shown on the main looper, whichever thread calls start.
        handler.post(this::showNextFrame);
      }
    }

    public final void applyFrameScale() {
      if (frames.isEmpty()) {
        return;
      }
      final BitmapDrawable frameDrawable = frames.get(0).getDrawable();
      float scaleX = (float) getMeasuredWidth() / frameDrawable.getIntrinsicWidth();
      float scaleY = (float) getMeasuredHeight() / frameDrawable.getIntrinsicHeight();
      imageMatrix.preScale(scaleX, scaleY);
    }

    public void setFrames(List<PetFrame> frames, PetTransform state) {
      // Drops pending frames from the old sequence and clears both flags so that start and
      // showNextFrame work again.
      handler.removeCallbacksAndMessages(null);
      started.set(false);
      cancelled.set(false);
      this.frames = frames;
      // The frame interval comes from the state's getMirror value and looping comes from isValid.
      frameIntervalMs = state.getMirror();
      loop = state.isValid();
      currentState = state;
      frameIndex = 0;
    }

    public void applyInitialTransform() {
      currentState.apply(imageMatrix, (PetView.this).getMeasuredWidth() / 2,
          (PetView.this).getMeasuredHeight() / 2);
    }

    public final void cancel() {
      // Only the first cancel clears the handler; setFrames re-arms the flag.
      if (cancelled.compareAndSet(false, true)) {
        handler.removeCallbacksAndMessages(null);
      }
    }

    public final void showNextFrame() {
      if (cancelled.get()) {
        return;
      }

      PetFrame frame = frames.get(frameIndex);
      RecyclableBitmapDrawable bitmapDrawable = frame.getDrawable();
      // Calling super bypasses the no-op override so the prepared matrix reaches the view.
      PetView.super.setImageMatrix(imageMatrix);
      PetView.this.setImageDrawable(bitmapDrawable);

      // A single frame or a zero interval leaves a still image and schedules nothing more.
      if (frames.size() == 1) {
        return;
      }

      if (frameIntervalMs == 0) {
        return;
      }

      frameIndex += 1;

      // After the last frame the index wraps to 0 when looping; otherwise the animator cancels
      // with the last frame still shown. Four frames at 100 ms show indices 0 to 3, then repeat or
      // stop.
      if (frameIndex == frames.size()) {
        if (loop) {
          frameIndex = 0;
        } else {
          cancel();
          return;
        }
      }

      handler.postDelayed(this::showNextFrame, frameIntervalMs);
    }
  }

  /**
   * 取消支持的回调包装
   */
  public static class CancellableCallback implements PetLoadCallback {

    public final PetLoadCallback delegate;
    /**
     * Set by loadPet when a newer load starts; each callback checks it before forwarding.
     */
    public boolean cancelled;

    public CancellableCallback(PetLoadCallback callback) {
      delegate = callback;
    }

    @Override
    public void onProgress(float progress) {
      if (!cancelled) {
        delegate.onProgress(progress);
      }
    }

    @Override
    public void onError(Exception e) {
      if (!cancelled) {
        delegate.onError(e);
      }
    }

    @Override
    public void onSuccess(PetResource petDrawable) {
      if (!cancelled) {
        delegate.onSuccess(petDrawable);
      }
    }
  }
}
