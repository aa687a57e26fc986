package app.api;

/*
* 用于通知道具变化
* */

public class ChangeSetResponse extends PropsChangeSet{

}
