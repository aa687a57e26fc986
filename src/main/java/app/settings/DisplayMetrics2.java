/*
 * Reads width and height once as ints from the options. The defaults are the real screen size, and
 * ScreenUtils is queried even when the keys are present, because each default is evaluated before
 * getInt runs.
 */
package app.settings;

import java.util.Map;

import app.util.ScreenUtils;
import decoding.StringDecoder;

/**
 * 描述：屏幕尺寸基础设置，默认取真实屏幕宽高
 */
public class DisplayMetrics2 extends BaseSettings {

    public final int width;
    public final int height;

    public DisplayMetrics2(Map<String, Object> optionsMap) {
        super(optionsMap);
        this.width = getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), ScreenUtils.getRealScreenWidth());
        this.height = getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), ScreenUtils.getRealScreenHeight());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
