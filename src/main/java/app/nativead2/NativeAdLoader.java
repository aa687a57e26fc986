/*
 * Turns a successful slot response into one VideoNativeAd per order and posts the whole list to
 * the host's load listener through the inherited handler.
 */
package app.nativead2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.QyAdSlot;

import ad.order.AdOrderInfo;
import ad.order.AdSlotGroup;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdLoader extends BaseNativeAdLoader {

    public NativeAdLoader(Context context, QyAdSlot adSlot, IQYNative.QYNativeAdListener listener) {
        super(context, adSlot, listener);
    }

    @Override
    public void onSuccess(@NonNull AdSlotGroup slotGroup) {
        List<AdOrderInfo> adList = slotGroup.getAds();
        // A null list returns with no callback at all, while an empty list is still posted to the
        // listener as an empty result.
        if(adList == null) {
            return;
        }
        ArrayList ads = new ArrayList<>();
        for(AdOrderInfo adData : adList) {
            ads.add(new VideoNativeAd(context, adSlot, adData));
        }
        if(listener != null) {
            handler.post(new AdLoadedNotifier(this, ads));
        }
    }

}
