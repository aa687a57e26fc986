/*
 * Maps a sign-in count to one of five coin icons loaded through the app context, with several
 * counts sharing an icon.
 */
package com.prisavia.shimeji.module.sign;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import com.prisavia.shimeji.R;

import app.util.AppContext;

public class SignCoinDrawables {

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getCoinDrawable(int signCount) {
        Drawable drawable = null;
        // Counts 1 and 2 give icon 1, 3 gives icon 2, 4 and 5 give icon 3, 6 and 7 give icon 4,
        // and 8 gives icon 5. Zero, negative and above-eight counts match no case and return null,
        // so callers must handle a missing drawable.
        switch (signCount) {
            case 1:
            case 2:
                drawable =  AppContext.getContext().getDrawable(R.drawable.icon_sign_coin_1);
                break;
            case 3:
                drawable =  AppContext.getContext().getDrawable(R.drawable.icon_sign_coin_2);
                break;
            case 4:
            case 5:
                drawable =  AppContext.getContext().getDrawable(R.drawable.icon_sign_coin_3);
                break;
            case 6:
            case 7:
                drawable =  AppContext.getContext().getDrawable(R.drawable.icon_sign_coin_4);
                break;
            case 8:
                drawable =  AppContext.getContext().getDrawable(R.drawable.icon_sign_coin_5);
                break;
        }
        return drawable;
    }
}
