package adapter.windmill;

/**
 * Windmill适配器构建配置
 */
public final class BuildConfig {
    /**
     * 调试模式开关
     */
    public static final boolean DEBUG = false;
    
    /**
     * 应用ID
     */
    public static final String APPLICATION_ID = "com.prisavia.mediation.tobid";
    
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
