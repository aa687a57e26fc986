/*
 * Turns every order in a roll response into a VideoNativeAd2 and delivers the whole list in one
 * posted callback.
 */
package app.nativead2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyNativeAd;
import com.norvabex.sspsdk.QyAdSlot;

import java.util.ArrayList;
import java.util.List;

import ad.order.AdOrderInfo;
import ad.order.AdSlotGroup;

public final class RollAdLoader extends BaseNativeAdLoader {

    public RollAdLoader(Context context, QyAdSlot adSlot,
                        IQYNative.QYNativeAdListener listener) {
        super(context, adSlot, listener);
    }

    @Override
    public void onSuccess(@NonNull AdSlotGroup adSlotGroup) {
        List<AdOrderInfo> ads = adSlotGroup.getAds();
        // A null order list ends here with neither ads nor an error, so the listener hears nothing
        // for that request. An empty list still posts an empty result.
        if (ads == null) return;
        List<IQyNativeAd> resultList = new ArrayList<>();
        for (AdOrderInfo order : ads) {
            final IQyNativeAd result = new VideoNativeAd2(context, adSlot, order);
            resultList.add(result);
        }

        if (listener != null) {
            handler.post(new AdLoadedNotifier(this, resultList));
        }
    }
}
