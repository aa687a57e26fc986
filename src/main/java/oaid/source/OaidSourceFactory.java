package oaid.source;

/**
 * OAID 数据源工厂类，用于创建 OaidSource 的实现类实例。
 */
public final class OaidSourceFactory {

    /**
     * 根据策略代码创建对应的 OaidSource 实例。
     *
     * @param code 策略代码，1 表示门控数据源，2 表示基础数据源
     * @return 对应的 OaidSource 实例
     * @throws IllegalArgumentException 如果策略代码不存在
     */
    public static OaidSource create(int code) {
        switch (code) {
            case 1:
                return GatedOaidSource.getInstance();
            case 2:
                return BasicOaidSource.getInstance();
            default:
                throw new IllegalArgumentException(
                        "Unsupported strategy code(" + code + ")."
                );
        }
    }
}
