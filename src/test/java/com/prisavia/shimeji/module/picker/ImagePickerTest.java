/*
 * Covers the photo picker as the change-face screen opens it. changeFace launches the main screen,
 * logs in, opens change-face, waits for its three bodies and registers ChangeFaceTest's Photos
 * provider under the "media" authority. pickIntent then clicks the local-photo button and captures
 * the intent it starts. One test grants READ_MEDIA_IMAGES and walks the pick limit, the enlarged
 * view and the result back to the caller. The other leaves the permission ungranted and answers
 * the request with a denial. Native graphics mode makes bitmap and canvas work real rather than
 * shadowed.
 */
package com.prisavia.shimeji.module.picker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.dialog.ImageEnlargeDialog;
import com.prisavia.shimeji.module.changeface.ChangeFaceActivity;
import com.prisavia.shimeji.module.changeface.ChangeFaceTest;
import com.prisavia.shimeji.module.changeface.crop.HeadCropActivity;
import com.prisavia.shimeji.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Photo picker, opened by the change-face screen: the pick limit, the enlarged view, the result; refused photo access. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest extends AppTestSupport {

    @Test
    public void onePhotoMayBePickedAndItGoesBackToTheCaller() throws Exception {
        ChangeFaceActivity face = changeFace("13800000011");
        // Granted before the picker starts, so it lists photos at once instead of asking for
        // access.
        shadowOf(face.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent pickIntent = pickIntent(face);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickIntent).setup().get();
        RecyclerView photos = picker.findViewById(R.id.image_picker_list);
        // The provider offers two photos, so the list shows two cells.
        waitFor("the device's photos", () -> photos.getChildCount() == 2);

        ((ViewGroup) photos.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) photos.getChildAt(1)).getChildAt(1).performClick();
        // Selecting the second photo after the first goes past the limit of one, which the toast
        // states.
        idle();
        assertEquals(picker.getString(R.string.image_picker_max_pick_image_count, 1), ShadowToast.getTextOfLatestToast());

        // Closes the dialogs queued by login so that the enlarged view becomes the latest dialog.
        ChangeFaceTest.closeQueuedDialogs();
        // Tapping the cell itself, rather than its child at index 1 used for selecting, opens the
        // enlarged view.
        photos.getChildAt(0).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageEnlargeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // The selected-count view confirms the pick and sets the picker's result.
        picker.findViewById(R.id.image_picker_selected_count).performClick();
        idle();
        List<Uri> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
        assertEquals(1, picked.size());
        // The one pick is the first photo, which the provider serves with id 7.
        assertEquals("content://media/external/images/media/7", picked.get(0).toString());
        // The picker only sets a result; the change-face screen has started nothing at this point.
        assertFalse(shadowOf(face).getNextStartedActivity() != null);

        // the caller uploads the photo for the cut-out and opens the head crop
        shadowOf(face).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent[] crop = new Intent[1];
        waitFor("the head crop screen", () -> (crop[0] = shadowOf(face).getNextStartedActivity()) != null);
        assertEquals(HeadCropActivity.class.getName(), crop[0].getComponent().getClassName());
    }

    @Test
    public void refusedPhotoAccessShowsTheDeniedPanelAndNoPhotos() throws Exception {
        ChangeFaceActivity face = changeFace("13800000012");
        // No permission is granted here, so the picker has to ask for it.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickIntent(face)).setup().get();
        idle();
        // A tip popup explains why photo access is being asked for.
        PopupWindow tip = shadowOf(picker.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        TextView tipText = tip.getContentView().findViewById(R.id.tv_toast_content);
        assertEquals(picker.getString(R.string.image_permission_desc), tipText.getText().toString());
        View denied = picker.findViewById(R.id.tv_picker_permission_denied_text);
        // The denied panel stays hidden while the request is still open.
        assertFalse(denied.isShown());

        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);
        // Answers the request directly, as a user refusing it.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(tip.isShowing());
        assertEquals(picker.getString(R.string.image_picker_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isShown());
        // With access refused, the list shows no photos at all.
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.image_picker_list)).getChildCount());
    }

    /** The change-face screen of a logged-in user, its bodies loaded, with the stand-in photos. */
    private static ChangeFaceActivity changeFace(String phone) throws Exception {
        MainActivity main = launch(MainActivity.class).get();
        login(phone);
        ChangeFaceActivity face = ChangeFaceTest.openChangeFace(main);
        RecyclerView bodies = face.findViewById(R.id.rv_choice_list);
        // Change-face offers three bodies; they must be loaded before the picker is opened.
        waitFor("the bodies", () -> bodies.getChildCount() == 3);
        // The provider is registered only after the screen is open; the picker queries it when it
        // lists photos.
        Robolectric.setupContentProvider(ChangeFaceTest.Photos.class, "media");
        return face;
    }

    /** The picker intent the change-face screen starts from its local-photo button. */
    private static Intent pickIntent(ChangeFaceActivity face) {
        face.findViewById(R.id.iv_choice_local_image).performClick();
        idle();
        // The intent is returned, not run, so each test can build the picker from it.
        return shadowOf(face).getNextStartedActivity();
    }
}
