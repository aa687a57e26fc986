/*
 * Hosts the sign-in screen. start launches it from any context. onCreate resets the stored screen
 * orientation on one platform release, stretches the window to full size and runs two empty init
 * hooks. initData, an override of the base class hook, gets the SignViewModel and sets it on the
 * data binding.
 */
package com.prisavia.shimeji.module.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.prisavia.shimeji.databinding.ActivitySignBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Field;

@AndroidEntryPoint
public class SignActivity extends Hilt_SignActivity<ActivitySignBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        // startActivity from a context that is not an activity, such as an application context,
        // needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private SignViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API level 26, reflection resets the activity's stored screen orientation to
        // unspecified before super.onCreate runs. Any reflection failure is printed, and onCreate
        // continues.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                Field field = Activity.class.getDeclaredField("mActivityInfo");
                field.setAccessible(true);
                ActivityInfo activityInfo = (ActivityInfo) field.get(this);
                if (activityInfo != null) {
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                }
                field.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and sets both window width and height to match parent.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initData2();
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    private void initView() {

    }

    @Override
    public void initData() {
        super.initData();
        // The view model comes from the base class's provider and is then set on the binding, so
        // layout expressions can read its LiveData and call its methods.
        viewModel = getViewModelProvider().get(SignViewModel.class);
        binding.setViewModel(viewModel);
    }

    private void initData2() {

    }
}
