package app.api;

/**
 * 用于通知道具数量的变化
 */
public class PropsResult extends PropsChangeSet {

}
