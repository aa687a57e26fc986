package com.prisavia.shimeji;

/**
 * Binding variable ids of the app module. The values match the names in
 * DataBinderMapperImpl.InnerBrLookup and the literals the generated *BindingImpl classes compare
 * in setVariable and pass to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;
  public static final int agreeClick = 1;
  public static final int appName = 2;
  public static final int bean = 3;
  public static final int bgImage = 4;
  public static final int browserViewModel = 5;
  public static final int changeFaceViewModel = 6;
  public static final int chatDetailViewModel = 7;
  public static final int chatItem = 8;
  public static final int chatViewModel = 9;
  public static final int checkClick = 10;
  public static final int choiceBodyViewModel = 11;
  public static final int closeClick = 12;
  public static final int coin = 13;
  public static final int complainViewModel = 14;
  public static final int content = 15;
  public static final int disagreeClick = 16;
  public static final int diyBodyBean = 17;
  public static final int funDesc = 18;
  public static final int functionDesc = 19;
  public static final int groupBean = 20;
  public static final int headCropViewModel = 21;
  public static final int icon = 22;
  public static final int image = 23;
  public static final int imagePickerViewModel = 24;
  public static final int index = 25;
  public static final int isCheck = 26;
  public static final int isSelected = 27;
  public static final int isTodaySign = 28;
  public static final int itemClick = 29;
  public static final int knowClick = 30;
  public static final int leftWord = 31;
  public static final int locked = 32;
  public static final int loginViewModel = 33;
  public static final int mewCoinNumber = 34;
  public static final int mineViewModel = 35;
  public static final int name = 36;
  public static final int onCancelClick = 37;
  public static final int onClose = 38;
  public static final int onCloseClickListener = 39;
  public static final int onConfirmClick = 40;
  public static final int onGetCoinClick = 41;
  public static final int onGoFinishClick = 42;
  public static final int onItemClick = 43;
  public static final int onItemClickListener = 44;
  public static final int onItemSelectedListener = 45;
  public static final int onReceiveClick = 46;
  public static final int openClick = 47;
  public static final int petAvatarClick = 48;
  public static final int petBean = 49;
  public static final int petCallClick = 50;
  public static final int petChatClick = 51;
  public static final int petConversationViewModel = 52;
  public static final int petDetailViewModel = 53;
  public static final int petReCallClick = 54;
  public static final int progressItem = 55;
  public static final int rightWord = 56;
  public static final int selectBean = 57;
  public static final int selected = 58;
  public static final int shakeBean = 59;
  public static final int shakeViewModel = 60;
  public static final int showAITag = 61;
  public static final int showCoinInsufficient = 62;
  public static final int signBean = 63;
  public static final int signViewModel = 64;
  public static final int squareViewModel = 65;
  public static final int stepSelected = 66;
  public static final int stepTitle = 67;
  public static final int stepUnSelect = 68;
  public static final int suggestionViewModel = 69;
  public static final int taskBean = 70;
  public static final int taskTitleBean = 71;
  public static final int taskViewModel = 72;
  public static final int title = 73;
  public static final int uploadExplainViewModel = 74;
}
