package com.prisavia.shimeji.module.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Photo picker (J11), opened by the change-face screen: the pick limit, the enlarged view, the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest extends AppTestSupport {

    @Test
    public void onePhotoMayBePickedAndItGoesBackToTheCaller() throws Exception {
        MainActivity main = launch(MainActivity.class).get();
        login("13800000011");
        ChangeFaceActivity face = ChangeFaceTest.openChangeFace(main);
        RecyclerView bodies = face.findViewById(R.id.rv_choice_list);
        waitFor("the bodies", () -> bodies.getChildCount() == 3);
        Robolectric.setupContentProvider(ChangeFaceTest.Photos.class, "media");
        shadowOf(face.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        face.findViewById(R.id.iv_choice_local_image).performClick();
        idle();
        Intent pickIntent = shadowOf(face).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickIntent).setup().get();
        RecyclerView photos = picker.findViewById(R.id.image_picker_list);
        waitFor("the device's photos", () -> photos.getChildCount() == 2);

        ((ViewGroup) photos.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) photos.getChildAt(1)).getChildAt(1).performClick();
        idle();
        assertEquals(picker.getString(R.string.image_picker_max_pick_image_count, 1), ShadowToast.getTextOfLatestToast());

        ChangeFaceTest.closeQueuedDialogs();
        photos.getChildAt(0).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageEnlargeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        picker.findViewById(R.id.image_picker_selected_count).performClick();
        idle();
        List<Uri> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
        assertEquals(1, picked.size());
        assertEquals("content://media/external/images/media/7", picked.get(0).toString());
        assertFalse(shadowOf(face).getNextStartedActivity() != null);

        // the caller uploads the photo for the cut-out and opens the head crop
        shadowOf(face).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent[] crop = new Intent[1];
        waitFor("the head crop screen", () -> (crop[0] = shadowOf(face).getNextStartedActivity()) != null);
        assertEquals(HeadCropActivity.class.getName(), crop[0].getComponent().getClassName());
    }
}
