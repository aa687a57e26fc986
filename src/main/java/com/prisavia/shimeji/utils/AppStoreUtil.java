package com.prisavia.shimeji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.ActivityTracker;
import app.util.AppContext;

public class AppStoreUtil
{
    public static final String XIAOMI_MARKET = "com.xiaomi.market";
    public static final String OPPO_MARKET = "com.oppo.market";
    public static final String HEYTAP_MARKET = "com.heytap.market";
    public static final String HUAWEI_MARKET = "com.huawei.appmarket";
    public static final String BBK_STORE = "com.bbk.appstore";
    public static final String HONOR_MARKET = "com.hihonor.appmarket";
    public static final String TENCENT_STORE = "com.tencent.android.qqdownloader";
    public static final String LENOVO_STORE = "com.lenovo.leos.appstore";
    public static final String QIHOO_STORE = "com.qihoo.appstore";
    public static final String MEIZU_STORE = "com.meizu.mstore";
    public static final String YANDEX_STORE = "com.yandex.store";
    public static final String COOLAPK_MARKET = "com.coolapk.market";
    public static final String AMAZON_STORE = "com.amazon.venezia";
    public static final String WANDOUJIA_STORE = "com.wandoujia.phoenix2";
    public static final String ONEPLUS_STORE = "com.oneplus.appstore";
    public static final String PANDA_SPACE = "com.dragon.android.pandaspace";
    public static final String GOAPK_MARKET = "com.goapk.market";
    public static final String SAMSUNG_STORE = "com.sec.android.app.samsungapps";
    public static final String SONY_STORE = "com.sonyericsson.playnow";
    public static final String BAIDU_STORE = "com.baidu.appsearch";
    public static final String GOOGLE_PLAY = "com.android.vending";

    /**
     * The order sets priority: getInstalledMarkets keeps this order, so an installed store earlier
     * in the array is tried before one later in it.
     */
    public static final String[] ALL_MARKETS = new String[]{
            HUAWEI_MARKET,
            OPPO_MARKET,
            HEYTAP_MARKET,
            BBK_STORE,
            HONOR_MARKET,
            XIAOMI_MARKET,
            TENCENT_STORE,
            MEIZU_STORE,
            LENOVO_STORE,
            QIHOO_STORE,
            GOOGLE_PLAY,
            AMAZON_STORE,
            SAMSUNG_STORE,
            YANDEX_STORE,
            BAIDU_STORE,
            ONEPLUS_STORE,
            SONY_STORE,
            PANDA_SPACE,
            COOLAPK_MARKET,
            GOAPK_MARKET,
            WANDOUJIA_STORE
    };

    /**
     * packageName is the app whose page is opened, not a store; returns true as soon as one intent
     * starts.
     */
    public static boolean switchToStore(String packageName)
    {
        // Prefers the current activity so the store opens in its task; with the application
        // context instead, startIntent adds FLAG_ACTIVITY_NEW_TASK.
        Context context = ActivityTracker.getCurrentActivity();
        if (context == null) {
            context = AppContext.getContext();
        }

        List<String> installMarkets = getInstalledMarkets();
        // With none of the listed stores installed, returns false directly, without trying
        // openMarketFallback.
        if (installMarkets.isEmpty()) {
            return false;
        }

        for (String pkg : installMarkets) {
            List<Intent> intentList = buildIntentsForPackage(pkg, packageName);
            if (intentList == null || intentList.isEmpty()) {
                continue;
            }

            for (Intent intent : intentList) {
                if (intent == null) {
                    continue;
                }
                // A failure such as ActivityNotFoundException, thrown when the pinned store can't
                // resolve the URI, is swallowed so the next intent, and then the next store, gets
                // a turn.
                try {
                    startIntent(context, intent);
                    return true;
                } catch (Exception ignored) {
                }
            }
        }

        // Reached only when every candidate of every installed store threw.
        return openMarketFallback(context, packageName);
    }

    public static boolean openMarketFallback(Context context, String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        try {
            startIntent(context, intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it can't find, which is how absent
     * stores are filtered out; the result may be empty but is never null.
     */
    public static List<String> getInstalledMarkets()
    {
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        ArrayList<String> marketApps = new ArrayList<>();

        for (String marketPackage : ALL_MARKETS) {
            try {
                packageManager.getPackageInfo(marketPackage, PackageManager.GET_ACTIVITIES);
                marketApps.add(marketPackage);
            } catch (PackageManager.NameNotFoundException e) {
                //no-op
            }
        }

        return marketApps;
    }

    public static List<Intent> buildIntentsForPackage(String pkg, String appPackageName)
    {
        switch (pkg) {
            case HUAWEI_MARKET:
                return buildHuaweiIntents(pkg, appPackageName);
            case OPPO_MARKET:
            case HEYTAP_MARKET:
            case ONEPLUS_STORE:
                return buildOapsCommentIntents(pkg, appPackageName);
            case BBK_STORE:
                return buildBbkIntents(pkg, appPackageName);
            case HONOR_MARKET:
                return buildHonorIntents(pkg, appPackageName);
            case XIAOMI_MARKET:
                return buildMiMarketIntents(pkg, appPackageName);
            case MEIZU_STORE:
                return buildMstoreIntents(pkg, appPackageName);
            case SAMSUNG_STORE:
                return buildSamsungIntents(pkg, appPackageName);
            case TENCENT_STORE:
                return buildTencentIntents(pkg, appPackageName);
            case GOAPK_MARKET:
                return buildAnzhiIntents(pkg, appPackageName);
            default:
                String marketPkg = "market://details?id=" + appPackageName;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
                intent.setPackage(pkg);
                return Collections.singletonList(intent);
        }
    }

    public static List<Intent> buildHuaweiIntents(
            String packageName,
            String appPackageName
    )
    {
        Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
        intent.setPackage(packageName);
        intent.putExtra("APP_PACKAGENAME", appPackageName);
        Intent intent2 = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("appmarket://details?id=" + appPackageName)
        );
        intent2.setPackage(packageName);
        return Arrays.asList(intent, intent2);
    }

    public static List<Intent> buildBbkIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = String.format("market://details?id=%s&th_name=need_comment", appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent.setPackage(packageName);
        return Collections.singletonList(intent);
    }

    /**
     * Shared by three store packages through buildIntentsForPackage; opens the developer comment
     * path of the oaps scheme for appPackageName.
     */
    public static List<Intent> buildOapsCommentIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = "oaps://mk/developer/comment?pkg=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent.setPackage(packageName);
        return Collections.singletonList(intent);
    }

    public static List<Intent> buildHonorIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = "honormarket://details?id=" + appPackageName;
        Intent honorIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        honorIntent.setPackage(packageName);
        List<Intent> huaweiIntents = buildHuaweiIntents(HUAWEI_MARKET, appPackageName);
        ArrayList<Intent> intents = new ArrayList<>();
        intents.add(honorIntent);
        intents.addAll(huaweiIntents);
        return intents;
    }

    public static List<Intent> buildMiMarketIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = "mimarket://comments?id=" + appPackageName;
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent1.setPackage(packageName);
        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent2.setPackage(packageName);
        marketPkg = "mimarket://details?id=" + appPackageName;
        Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent3.setPackage(packageName);
        Intent intent4 = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appPackageName)
        );
        intent4.setPackage(packageName);
        Intent intent5 = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://comments?id=" + appPackageName)
        );
        intent5.setPackage(packageName);
        return Arrays.asList(intent1, intent2, intent3, intent4, intent5);
    }

    /**
     * A single intent in this store's own details format, with the app package in the package_name
     * query parameter.
     */
    public static List<Intent> buildMstoreIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = "mstore://details?package_name=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent.setPackage(packageName);
        return Collections.singletonList(intent);
    }

    /**
     * The app package is appended as a path segment of the ProductDetail URI rather than as a
     * query parameter.
     */
    public static List<Intent> buildSamsungIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = "samsungapps://ProductDetail/" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent.setPackage(packageName);
        return Collections.singletonList(intent);
    }

    public static List<Intent> buildTencentIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = "tmast://appdetails?pname=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent.setPackage(packageName);
        return Collections.singletonList(intent);
    }

    public static List<Intent> buildAnzhiIntents(
            String packageName,
            String appPackageName
    )
    {
        String marketPkg = "anzhimarket://details?id=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkg));
        intent.setPackage(packageName);
        return Collections.singletonList(intent);
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case. It is set on the caller's intent object itself, since
     * newIntent is the same reference. Failures from startActivity propagate to the caller, which
     * uses them to move on to the next candidate.
     */
    public static void startIntent(@NonNull Context context, @NonNull Intent intent) throws Exception
    {
        Intent newIntent = intent;
        if (!(context instanceof Activity)) {
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(newIntent);
    }
}
