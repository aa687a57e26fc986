/*
 * Walks the change-face flow end to end on one logged-in account. It opens the flow from the
 * Square tab, chooses a body from the server's list, and picks a photo through the app's image
 * picker from a test media provider. It then crops the head, chooses tags, a character and a name,
 * and hatches twice with the coin balance set on the server. Each screen the app starts is
 * recorded, so the test builds it from the intent and feeds results back with receiveResult.
 * Native graphics mode lets real bitmaps be drawn, encoded and decoded.
 */
package com.prisavia.shimeji.module.changeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.app.lib.base.BaseDialog;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.dialog.CoinInsufficientDialog;
import com.prisavia.shimeji.module.changeface.crop.HeadCropActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.picker.ImagePickerActivity;

import app.base.DialogQueue;
import app.binding2.ViewBindingAdapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Change face: body list, photo, head crop, tags and name, hatch, from the Square tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeFaceTest extends AppTestSupport {
    /**
     * The test server's account for this phone; its coins are set and read back under this number.
     */
    static final String PHONE = "13800000010";

    @Test
    public void hatchingAFaceOnABodyCreatesAndEquipsTheNewPet() throws Exception {
        MainActivity main = launch(MainActivity.class).get();
        login(PHONE);
        ChangeFaceActivity face = openChangeFace(main);

        RecyclerView bodies = face.findViewById(R.id.rv_choice_list);
        // the title and the server's two bodies; the second one is chosen
        waitFor("the server's bodies", () -> bodies.getAdapter() != null && bodies.getAdapter().getItemCount() == 3
                && bodies.getChildCount() == 3);
        // Child 0 is the title row, so index 2 is the server's second body.
        bodies.getChildAt(2).performClick();

        // the photo: picked in the picker, cut out by the server, head cropped
        Robolectric.setupContentProvider(Photos.class, "media");
        // Granted up front, so the permission check passes when the local-image button is tapped.
        shadowOf(face.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        face.findViewById(R.id.iv_choice_local_image).performClick();
        idle();
        Intent pickIntent = shadowOf(face).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pickIntent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickIntent).setup().get();
        RecyclerView photos = picker.findViewById(R.id.image_picker_list);
        // Two children, matching the two rows Photos.query returns.
        waitFor("the photos", () -> photos.getChildCount() == 2);
        ((ViewGroup) photos.getChildAt(0)).getChildAt(1).performClick();
        // Tapping the selected-count view confirms the choice, and the picker then finishes with
        // its result.
        picker.findViewById(R.id.image_picker_selected_count).performClick();
        idle();
        assertTrue(picker.isFinishing());
        // Nothing carries results between activities here, so the picker's result is delivered to
        // the change-face screen by hand.
        shadowOf(face).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent[] crop = new Intent[1];
        waitFor("the head crop screen", () -> (crop[0] = shadowOf(face).getNextStartedActivity()) != null);
        HeadCropActivity cropper = Robolectric.buildActivity(HeadCropActivity.class, crop[0]).setup().get();
        // Done is pressed only after the cropper's needInitCrop flag has turned false.
        waitFor("the photo to crop", () -> !cropper.needInitCrop);
        clickText(cropper.getWindow().getDecorView(), R.string.img_crop_done);
        waitFor("the cropped head", cropper::isFinishing);
        shadowOf(face).receiveResult(crop[0], shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ImageView preview = face.findViewById(R.id.iv_preview);
        // The preview holds a real bitmap only once the cropped result has been read back.
        waitFor("the preview", () -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap() != null);

        // tags (at most 3 of 4), a character, a name
        clickText(face.getWindow().getDecorView(), R.string.change_face_next_step);
        // The tag layout is shown only after the next step, so the wait checks that it exists, is
        // shown and holds all four tags.
        waitFor("the body's tags", () -> face.findViewById(R.id.flex_layout_tag) != null
                && face.findViewById(R.id.flex_layout_tag).isShown()
                && ((ViewGroup) face.findViewById(R.id.flex_layout_tag)).getChildCount() == 4);
        ViewGroup tags = face.findViewById(R.id.flex_layout_tag);
        // All four tags are tapped; the fourth goes over the limit of three, which the toast and
        // that tag's hidden mark confirm.
        for (int i = 0; i < 4; i++) {
            ((ViewGroup) tags.getChildAt(i)).getChildAt(0).performClick();
        }
        idle();
        assertEquals(face.getString(R.string.diy_pet_tag_max, 3), ShadowToast.getTextOfLatestToast());
        // Child 1 of a tag is its chosen mark; it stays GONE on the fourth, so that tap was
        // refused.
        assertEquals(View.GONE, ((ViewGroup) tags.getChildAt(3)).getChildAt(1).getVisibility());
        ViewGroup characters = face.findViewById(R.id.flex_layout_character);
        ((ViewGroup) characters.getChildAt(0)).getChildAt(0).performClick();
        ((TextView) face.findViewById(R.id.et_name)).setText("小脸");

        // hatching: first with too few coins, then with enough
        ShadowSettings.setCanDrawOverlays(true);
        // Without this, dialogs still queued from the login could sit in front of the coin dialog
        // the next wait looks for.
        closeQueuedDialogs();
        // A balance of 5 must be refused; the later balance of 20 must end at 0, so the hatch
        // takes all 20.
        server.setCoins(PHONE, 5);
        face.findViewById(R.id.tv_diy_unlock).performClick();
        waitFor("the coin dialog", () -> ShadowDialog.getLatestDialog() instanceof CoinInsufficientDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        server.setCoins(PHONE, 20);
        Thread.sleep(ViewBindingAdapters.DEBOUNCE_INTERVAL_MS); // a second tap, not a double tap
        face.findViewById(R.id.tv_diy_unlock).performClick();
        waitFor("the hatch result", () -> face.findViewById(R.id.tv_choice_hatch_result) != null
                && face.findViewById(R.id.tv_choice_hatch_result).isShown());
        // Equipping reaches the server after the result shows, so the name is polled before being
        // compared.
        waitFor("the new pet equipped", () -> server.inUsePetName(PHONE) != null);
        assertEquals("小脸", server.inUsePetName(PHONE));
        assertEquals(0, server.coins(PHONE));
    }

    // ---- helpers ----

    /** The device's photos: two pictures of a face. */
    public static class Photos extends ContentProvider {
        /**
         * Shared across instances and tests: the PNG is written once, to the cache dir of the
         * first context, and later opens reuse that file.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only an _id column with ids 7 and 8; openFile ignores the uri, so both ids open the
            // same photo.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{7L});
            cursor.addRow(new Object[]{8L});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            if (photo == null) {
                photo = new File(getContext().getCacheDir(), "face.png");
                // A 200 by 300 solid-colour image; PNG is lossless, so the quality argument of 100
                // has no effect.
                Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(Color.rgb(230, 180, 150));
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Closes the dialogs the app has queued (the login's coin rewards), as the user would. */
    public static void closeQueuedDialogs() {
        // Each pass dismisses the head and runs the looper so the queue can move on. If the same
        // head is still first, dismissCurrent removes it, so the loop cannot spin on one dialog.
        while (DialogQueue.hasDialogs()) {
            BaseDialog<?> head = DialogQueue.dialogQueue.peek();
            head.dismiss();
            idle();
            if (DialogQueue.dialogQueue.peek() == head) {
                DialogQueue.dismissCurrent();
            }
        }
    }


    public static ChangeFaceActivity openChangeFace(MainActivity main) {
        // The entry is found by its title text, and the click goes to the title's parent view, the
        // entry's container.
        View title = findText(main.getWindow().getDecorView(), main.getString(R.string.square_change_face));
        ((View) title.getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeFaceActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeFaceActivity.class, intent).setup().get();
    }
}
