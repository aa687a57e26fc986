package pet.view;

/**
 * PetViewHost registers these through addListener and removeListener.
 */
public interface AnimationController {
    /**
     * 开启动画
     */
    void start();

    /**
     * 暂停动画
     */
    void pause();

    /**
     * 恢复动画
     */
    void resume();

    /**
     * 停止动画
     */
    void stop();

    /**
     * 是否已结束（finish、fallback 或 stop 之后）
     */
    boolean isFinished();
}
