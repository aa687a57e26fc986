package com.prisavia.shimeji.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Joining the app's QQ group.
 */
public final class QqHelper {

    public static final String JOIN_GROUP_URI = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D";

    private QqHelper() {
    }

    /**
     * Opens QQ on the group with the given key. Returns false when that is not possible (QQ is
     * not installed, no activity or no key), true when QQ was opened.
     */
    public static boolean openJoinGroup(Activity activity, String groupKey) {
        if (activity == null || TextUtils.isEmpty(groupKey)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(JOIN_GROUP_URI + groupKey));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
