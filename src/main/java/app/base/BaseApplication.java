/*
 * Runs shared startup in onCreate: common initialization, an RxJava error handler that prints
 * uncaught errors, then app info and StringDecryptor configuration from the subclass's token, id,
 * version and channel. After configuration it passes the AppStateHelper result to
 * setPrivacyGranted, and also to setMainProcess when StringDecryptor is enabled. Subclasses supply
 * the abstract getters and setters.
 */
package app.base;

import android.app.Application;
import android.util.Log;

import app.common.CommonInitializer;

import appinfo.AppInfoConfig;

import core.StringDecryptor;

import state.AppStateHelper;

public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonInitializer.init(this, isDebugMode());
        // 打印未处理的错误
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        initConfig();
        setPrivacyGranted(AppStateHelper.check(this));
        if (StringDecryptor.isEnabled()) {
            setMainProcess(AppStateHelper.check(this));
        }
    }

    /**
     * 初始化参数
     */
    public final void initConfig() {
        AppInfoConfig.configure(getToken(), getAppId(), getVersionCode());
        StringDecryptor.init(getChannel(), AppInfoConfig.getAppKey(this), AppInfoConfig.getAppSecret(this), AppInfoConfig.getAppSalt(this));
        // Channel 2 turns on StringDecryptor debug mode; other channels leave it unchanged.
        if (getChannel() == 2) {
            StringDecryptor.setDebugMode(true);
        }
        Log.e("Nimbus", StringDecryptor.getSdkName() + ", " +
                StringDecryptor.getSdkVersion() + ", " +
                StringDecryptor.getSdkBuild());
    }

    public abstract boolean isDebugMode();

    public abstract int getChannel();

    public abstract int getAppId();

    public abstract String getToken();

    public abstract int getVersionCode();

    public abstract void setMainProcess(boolean isMain);

    public abstract void setPrivacyGranted(boolean isGranted);
}
