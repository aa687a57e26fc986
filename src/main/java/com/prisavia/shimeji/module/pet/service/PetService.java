/*
 * Foreground service that puts one pet on screen as an overlay window and keeps a notification
 * naming that pet. onCreate registers the channel, makes the service PetServiceController's
 * show/hide callback and enters the foreground with a blank-name notification. Each
 * ACTION_CHANGE_PET intent carrying a PetInfo then loads the pet's cover on a worker thread to
 * repost that notification with a large icon, and loads the pet into the overlay, creating the
 * window on first use. The controller drives visibility through onShow and onHide.
 */
package com.prisavia.shimeji.module.pet.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.widget.PetContainerView;
import com.prisavia.shimeji.module.pet.widget.PetView;
import com.prisavia.shimeji.module.pet.widget.WindowPetLayout;
import com.bumptech.glide.Glide;

import java.util.Objects;

import app.util.ScreenUtils;
import pet.overlay.PetServiceController;
import pet.view.PetTransform;
import app.util.ThreadExecutor;
import pet.action.ClearEvent;

/**
 * 宠物服务，负责宠物的显示和管理
 */
public class PetService extends Service implements PetView.PetStateListener, PetServiceController.ShowCallback {

    public static final String CHANNEL_ID = "pet_notification_channel";

    public PetView petView;

    public static final String TAG = "PetService";

    public static final String ACTION_CHANGE_PET = "com.prisavia.shimeji.pet.action.CHANGE_PET";

    public static final String EXTRA_PET_INFO = "pet_info";

    public static int nextIdSeed = 0;

    /**
     * The static counter is shared by every instance, so the first service in the process gets
     * 1000 and the next 1001. startForeground and postNotification both use this id, so later
     * posts replace the foreground notification's content.
     */
    public final int notificationId = 1000 + nextIdSeed++;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel2();
        PetServiceController.getInstance().setCallback(this);
        // The pet name stays empty until loadIconAndNotify reposts the notification with the real
        // name.
        startForeground(notificationId, createNotification("", null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (petView != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // The window added in showPetOnScreen has to be removed here, or it would stay on
            // screen after the service is gone.
            windowManager.removeView(petView);
            petView = null;
        }
        PetServiceController.getInstance().setCallback(null);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new StringBuilder().append("onStartCommand() called with: intent = [").append(intent)
                .append("], flags = [").append(flags).append("], startId = [").append(startId).append("]");
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }
        if (Objects.equals(intent.getAction(), ACTION_CHANGE_PET)) {
            PetInfo petInfo = intent.getParcelableExtra(EXTRA_PET_INFO);
            // A change intent with no PetInfo goes to the default handling and shows nothing.
            if (petInfo == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            startIconLoad(petInfo);
            showPetOnScreen(petInfo);
            // This asks the system to restart the service and redeliver this intent if the process
            // is killed, so the same pet is shown again.
            return START_REDELIVER_INTENT;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void loadIconAndNotify(PetInfo petInfo) {
        Notification notification;
        try {
            // Glide's get blocks until the 60 dp square bitmap is ready, which is why this runs
            // only through startIconLoad on ThreadExecutor.
            Bitmap bitmap = Glide.with(this).asBitmap()
                    .load(petInfo.getCover())
                    .submit((int) ScreenUtils.dpToPx(60), (int) ScreenUtils.dpToPx(60))
                    .get();

            notification = createNotification(petInfo.getPetName(), bitmap);

        } catch (Exception e) {
            // Any failure still posts a notification with the pet name, just without a large icon.
            notification = createNotification(petInfo.getPetName(), null);
        }
        postNotification(notification);
    }

    public final Notification createNotification(String petName, @Nullable Bitmap bitmap) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }

        return builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(String.format(getString(R.string.pet_service_notification_content_format), petName))
                .build();
    }

    public final void postNotification(Notification notification) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // On Android 13 and later, if POST_NOTIFICATIONS is not granted the update is dropped
        // silently and the earlier notification stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManagerCompat.notify(notificationId, notification);
    }

    public final void createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Register the channel with the system
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void startIconLoad(PetInfo petInfo) {
        ThreadExecutor.getInstance().execute(() -> {
            loadIconAndNotify(petInfo);
        });
    }


    @SuppressLint("RtlHardcoded")
    public final void showPetOnScreen(PetInfo petInfo) {

        // The overlay window is created only once. Later calls reuse it and only load the new pet.
        if (petView == null) {

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    (int) ScreenUtils.dpToPx(PetContainerView.PET_SIZE_DP),
                    (int) ScreenUtils.dpToPx(PetContainerView.PET_SIZE_DP),
                    getWindowType(), getWindowFlags(), PixelFormat.TRANSLUCENT);

            // Top-left gravity makes layoutParams.x and y offsets from the screen's top-left
            // corner.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

            petView = new PetView(this);
            petView.setTouchEnable(true);
            // WindowPetLayout gets the very layoutParams object that is passed to addView below.
            petView.setPetTransformExecutor(new WindowPetLayout(windowManager, petView, layoutParams));
            petView.addListener(this);
            windowManager.addView(petView, layoutParams);
        }

        // Posting runs the load on the view's UI queue, and after attachment when the view was
        // just added.
        petView.post(() -> showPetInfo(petInfo));
    }

    public final int getWindowType() {
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android 8.0 on. TYPE_SYSTEM_ALERT is
        // used before that.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    public final int getWindowFlags() {
        // The window is not focusable and not touch-modal, so keys go elsewhere and touches
        // outside the pet window reach the apps underneath. The layout flags let it sit against
        // and beyond the screen edges.
        return WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
    }

    private void showPetInfo(PetInfo petInfo) {
        petView.loadPet(petInfo, null);
    }

    @Override
    public void onPetStateChanged(PetTransform petTransform) {
        // Only a ClearEvent is forwarded, as notifyStart on the controller. Other state changes
        // are ignored here.
        if (petTransform instanceof ClearEvent) {
            PetServiceController.getInstance().notifyStart();
        }
    }

    @Override
    public void onShow() {
        if (petView != null) {
            petView.setVisibility(View.VISIBLE);
            petView.show();
        }
    }

    @Override
    public void onHide() {
        if (petView != null) {
            // GONE removes the view from layout, and the pet's action queue is paused. onShow
            // makes it visible again and calls show().
            petView.setVisibility(View.GONE);
            petView.petController.pauseQueue();
        }
    }
}
