package com.prisavia.shimeji;

public final class R {
  public static final class anim {
    public static final int slide_in_bottom=0x7f010056;
    public static final int slide_out_bottom=0x7f010057;
  }
  public static final class attr {
    /**  文字阴影半径 
     */
    public static final int TextViewX_ShadowRadius=0x7f030002;
    /**  边框颜色 
     */
    public static final int TextViewX_borderColor=0x7f030003;
    /**  边框宽度 
     */
    public static final int TextViewX_borderWidth=0x7f030004;
    /**  渐变结束颜色 
     */
    public static final int TextViewX_gradientEndColor=0x7f030005;
    /**  渐变开始颜色 
     */
    public static final int TextViewX_gradientStartColor=0x7f030006;
    /**  跑马灯效果 
     */
    public static final int TextViewX_marquee=0x7f030007;
    /**  阴影颜色 
     */
    public static final int TextViewX_shadowColor=0x7f030008;
    /**  阴影 Dx 
     */
    public static final int TextViewX_shadowDx=0x7f030009;
    /**  阴影 Dy 
     */
    public static final int TextViewX_shadowDy=0x7f03000a;
    /**  Target aspect ratio width. 
     */
    public static final int ucrop_aspect_ratio_x=0x7f0305eb;
    /**  Target aspect ratio height. 
     */
    public static final int ucrop_aspect_ratio_y=0x7f0305ec;
    /**  This attribute applies to UCropImageView only. 
     */
    public static final int ucrop_circle_dimmed_layer=0x7f0305ed;
    /**  Color of dimmed area (area, that will not be included in cropped image). 
     */
    public static final int ucrop_dimmed_color=0x7f0305ee;
    /**  Color of the rectangle line, that frames cropping area. 
     */
    public static final int ucrop_frame_color=0x7f0305ef;
    /**  Thickness of the crop frame line. 
     */
    public static final int ucrop_frame_stroke_size=0x7f0305f0;
    /**  This attribute applies to UCropView only. 
     */
    public static final int ucrop_grid_color=0x7f0305f1;
    /**  Invisible columns count. 
     */
    public static final int ucrop_grid_column_count=0x7f0305f2;
    /**  Invisible rows count. 
     */
    public static final int ucrop_grid_row_count=0x7f0305f3;
    /**  Thickness of the grid lines (rows and columns). 
     */
    public static final int ucrop_grid_stroke_size=0x7f0305f4;
    /**  This attribute applies to UCropView only. 
     */
    public static final int ucrop_show_frame=0x7f0305f5;
    /**  This attribute applies to UCropView only. 
     */
    public static final int ucrop_show_grid=0x7f0305f6;
    /**  If set to true, shows oval crop frame, that fits inside rectangular frame. 
 This attribute applies to UCropView only. 
     */
    public static final int ucrop_show_oval_crop_frame=0x7f0305f7;
  }
  public static final class color {
    public static final int colorClickPrimary=0x7f050056;
    public static final int colorPrimary=0x7f050057;
    public static final int colorPrimaryVariant=0x7f050058;
    /**  text color 
     */
    public static final int colorTxtPrimary=0x7f050059;
    public static final int colorTxtPrimaryVariant=0x7f05005a;
    public static final int common_disable_txt=0x7f05005b;
    public static final int diy_tag_selected_color=0x7f050086;
    public static final int main_tab_name_text_color=0x7f05024d;
    public static final int selector_main_tab_name=0x7f0503a4;
    public static final int transparent=0x7f0503b0;
  }
  public static final class dimen {
    public static final int app_common_page_horizontal_padding=0x7f060077;
    public static final int app_status_bar_height=0x7f060078;
    public static final int app_tab_layout_height=0x7f060079;
  }
  public static final class drawable {
    public static final int animation_loading=0x7f070077;
    public static final int bg_account_deprecate_btn=0x7f070161;
    public static final int bg_card_radius_8=0x7f070162;
    public static final int bg_change_face_container=0x7f070163;
    public static final int bg_change_face_preview_bubble=0x7f070164;
    /**  正方形 seek bar 背景
     */
    public static final int bg_change_face_seek_bar=0x7f070165;
    public static final int bg_character_name=0x7f070166;
    public static final int bg_chat_detail_prompt=0x7f070167;
    public static final int bg_chat_detail_user_send=0x7f070168;
    public static final int bg_chat_header=0x7f070169;
    public static final int bg_chat_list_item=0x7f07016a;
    public static final int bg_chat_pet_content_container=0x7f07016b;
    public static final int bg_chat_pet_detail_pet_content=0x7f07016c;
    public static final int bg_chat_pet_item=0x7f07016d;
    public static final int bg_chat_pet_item_avatar=0x7f07016e;
    public static final int bg_chat_pet_using=0x7f07016f;
    public static final int bg_chat_print=0x7f070170;
    public static final int bg_chat_send=0x7f070171;
    public static final int bg_chat_status_btn=0x7f070172;
    public static final int bg_choice_body=0x7f070173;
    public static final int bg_common_btn=0x7f070174;
    public static final int bg_common_circle_white=0x7f070175;
    public static final int bg_common_disenable_btn=0x7f070176;
    public static final int bg_common_fillet=0x7f070177;
    public static final int bg_complain_print=0x7f070178;
    /**  公共弹窗
     */
    public static final int bg_dialog_common=0x7f070179;
    public static final int bg_dialog_float_container=0x7f07017a;
    public static final int bg_dialog_know=0x7f07017b;
    public static final int bg_diy_label_selected=0x7f07017c;
    public static final int bg_diy_label_unselect=0x7f07017d;
    public static final int bg_et_shake_input=0x7f07017e;
    public static final int bg_list_item_pet=0x7f07017f;
    public static final int bg_list_item_pet_lock=0x7f070180;
    /**  ----------------------------- 登录
     */
    public static final int bg_login_agree_check_box=0x7f070181;
    public static final int bg_login_et=0x7f070182;
    public static final int bg_login_privacy_agree=0x7f070183;
    public static final int bg_login_privacy_disagree=0x7f070184;
    public static final int bg_mew_small=0x7f070185;
    public static final int bg_mine_function=0x7f070186;
    public static final int bg_mine_login_out=0x7f070187;
    public static final int bg_not_sign_special_day=0x7f070188;
    public static final int bg_pet_bubble_reply=0x7f070189;
    /**  对话页随机发送文字背景
     */
    public static final int bg_pet_conversation_random_txt=0x7f07018a;
    public static final int bg_pet_detail_introduce=0x7f07018b;
    public static final int bg_pet_detail_label=0x7f07018c;
    public static final int bg_pet_detail_lock=0x7f07018d;
    public static final int bg_pet_detail_preview=0x7f07018e;
    public static final int bg_pet_detail_upload_user=0x7f07018f;
    public static final int bg_pet_input=0x7f070190;
    public static final int bg_pet_input_send=0x7f070191;
    /**  震一震
     */
    public static final int bg_shake_container=0x7f070194;
    public static final int bg_shake_example=0x7f070195;
    public static final int bg_shake_generate=0x7f070196;
    public static final int bg_shake_unlock_popup=0x7f070197;
    public static final int bg_shake_unlocked=0x7f070198;
    public static final int bg_sign_container=0x7f070199;
    public static final int bg_sign_header=0x7f07019a;
    public static final int bg_sign_special_day=0x7f07019b;
    public static final int bg_sign_status_not_sign=0x7f07019c;
    public static final int bg_sign_status_prepare_sign=0x7f07019d;
    public static final int bg_sign_success=0x7f07019e;
    public static final int bg_square_card=0x7f07019f;
    public static final int bg_square_change_face=0x7f0701a0;
    public static final int bg_square_magic_expression=0x7f0701a1;
    public static final int bg_tab_header=0x7f0701a2;
    public static final int bg_task_card=0x7f0701a3;
    public static final int bg_task_condition_progress=0x7f0701a4;
    public static final int bg_task_finished=0x7f0701a5;
    public static final int bg_task_receive=0x7f0701a6;
    /**  转场
     */
    public static final int bg_theme_splash=0x7f0701a7;
    /**  解锁
     */
    public static final int bg_unlock_layer=0x7f0701a8;
    public static final int bg_upload=0x7f0701a9;
    public static final int bg_upload_explain_container=0x7f0701aa;
    public static final int cat01_0=0x7f0701b3;
    public static final int cat01_1=0x7f0701b4;
    public static final int cat01_10=0x7f0701b5;
    public static final int cat01_11=0x7f0701b6;
    public static final int cat01_2=0x7f0701b7;
    public static final int cat01_3=0x7f0701b8;
    public static final int cat01_4=0x7f0701b9;
    public static final int cat01_5=0x7f0701ba;
    public static final int cat01_6=0x7f0701bb;
    public static final int cat01_7=0x7f0701bc;
    public static final int cat01_8=0x7f0701bd;
    public static final int cat01_9=0x7f0701be;
    public static final int cat02_0=0x7f0701bf;
    public static final int cat02_1=0x7f0701c0;
    public static final int cat02_10=0x7f0701c1;
    public static final int cat02_11=0x7f0701c2;
    public static final int cat02_2=0x7f0701c3;
    public static final int cat02_3=0x7f0701c4;
    public static final int cat02_4=0x7f0701c5;
    public static final int cat02_5=0x7f0701c6;
    public static final int cat02_6=0x7f0701c7;
    public static final int cat02_7=0x7f0701c8;
    public static final int cat02_8=0x7f0701c9;
    public static final int cat02_9=0x7f0701ca;
    public static final int cat_0=0x7f0701cb;
    public static final int cat_1=0x7f0701cc;
    public static final int cat_10=0x7f0701cd;
    public static final int cat_11=0x7f0701ce;
    public static final int cat_2=0x7f0701cf;
    public static final int cat_3=0x7f0701d0;
    public static final int cat_4=0x7f0701d1;
    public static final int cat_5=0x7f0701d2;
    public static final int cat_6=0x7f0701d3;
    public static final int cat_7=0x7f0701d4;
    public static final int cat_8=0x7f0701d5;
    public static final int cat_9=0x7f0701d6;
    /**  宠物形象光标（对话框）
     */
    public static final int cursor_conversation_drawable=0x7f0701d7;
    /**  宠物形象光标
     */
    public static final int cursor_drawable=0x7f0701d8;
    public static final int dialog_loading_bg=0x7f0701de;
    public static final int dialog_task_receive_bg=0x7f0701df;
    public static final int divider_pet_detail=0x7f0701e0;
    public static final int dog_0=0x7f0701e1;
    public static final int dog_1=0x7f0701e2;
    public static final int dog_10=0x7f0701e3;
    public static final int dog_11=0x7f0701e4;
    public static final int dog_2=0x7f0701e5;
    public static final int dog_3=0x7f0701e6;
    public static final int dog_4=0x7f0701e7;
    public static final int dog_5=0x7f0701e8;
    public static final int dog_6=0x7f0701e9;
    public static final int dog_7=0x7f0701ea;
    public static final int dog_8=0x7f0701eb;
    public static final int dog_9=0x7f0701ec;
    public static final int head_rect=0x7f0701f2;
    /**  箭头 
     */
    public static final int icon_back=0x7f070201;
    public static final int icon_change_face_arrow=0x7f070202;
    public static final int icon_change_face_body_box=0x7f070203;
    public static final int icon_change_face_step1_selected=0x7f070204;
    public static final int icon_change_face_step2_selected=0x7f070205;
    public static final int icon_change_face_step2_un_select=0x7f070206;
    public static final int icon_change_face_step3_selected=0x7f070207;
    public static final int icon_change_face_step3_un_select=0x7f070208;
    public static final int icon_change_face_step_thumb=0x7f070209;
    public static final int icon_chat_header_logo=0x7f07020a;
    public static final int icon_chat_pet_coin_insufficient=0x7f07020b;
    public static final int icon_chat_prompt=0x7f07020c;
    public static final int icon_chat_prompt_refresh=0x7f07020d;
    public static final int icon_chat_send=0x7f07020e;
    public static final int icon_checkbox_selected=0x7f07020f;
    public static final int icon_checkbox_un_select=0x7f070210;
    public static final int icon_choice_local_image=0x7f070211;
    public static final int icon_coin_close=0x7f070212;
    public static final int icon_coin_insufficient=0x7f070213;
    public static final int icon_coin_receive=0x7f070214;
    /**  对话页随机发送文字
     */
    public static final int icon_conversation_random_txt=0x7f070215;
    public static final int icon_dialog_coin=0x7f070216;
    /**  diy形象
     */
    public static final int icon_diy_character=0x7f070217;
    public static final int icon_diy_label_selected=0x7f070218;
    public static final int icon_diy_tag=0x7f070219;
    /**  我的注销账户图标
     */
    public static final int icon_fun_cancel_account=0x7f07021a;
    /**  我的检查更新图标
     */
    public static final int icon_fun_check_for_updates=0x7f07021b;
    /**  我的投诉举报图标
     */
    public static final int icon_fun_complaint_and_report=0x7f07021c;
    /**  我的好评图标
     */
    public static final int icon_fun_favourable_comment=0x7f07021d;
    /**  我的加入QQ群图标
     */
    public static final int icon_fun_join_qq=0x7f07021e;
    /**  我的儿童及未成年人隐私保护声明图标
     */
    public static final int icon_fun_kid_privacy=0x7f07021f;
    /**  我的模型备案号图标
     */
    public static final int icon_fun_model_record_number=0x7f070220;
    /**  我的意见与建议图标
     */
    public static final int icon_fun_opinion_suggestion=0x7f070221;
    /**  我的宠物上传图标
     */
    public static final int icon_fun_pet_upload=0x7f070222;
    /**  我的隐私协议图标
     */
    public static final int icon_fun_privacy_policy=0x7f070223;
    /**  我的用户协议图标
     */
    public static final int icon_fun_user_agreement=0x7f070224;
    public static final int icon_image_picker_close=0x7f070225;
    public static final int icon_image_picker_empty=0x7f070226;
    public static final int icon_image_picker_selected=0x7f070227;
    public static final int icon_image_picker_unselected=0x7f070228;
    public static final int icon_img_crop_close=0x7f070229;
    public static final int icon_login_check_box_checked=0x7f07022a;
    public static final int icon_login_check_box_unchecked=0x7f07022b;
    public static final int icon_login_close=0x7f07022c;
    public static final int icon_login_header=0x7f07022d;
    public static final int icon_lovers_swing_close=0x7f07022e;
    public static final int icon_magic_selected=0x7f07022f;
    /**  主页 tab 图标
     */
    public static final int icon_main_tab_chat=0x7f070230;
    public static final int icon_main_tab_chat_selected=0x7f070231;
    public static final int icon_main_tab_mine_selected=0x7f070232;
    public static final int icon_main_tab_square=0x7f070233;
    public static final int icon_main_tab_square_selected=0x7f070234;
    public static final int icon_main_tab_task=0x7f070235;
    public static final int icon_main_tab_task_selected=0x7f070236;
    public static final int icon_mew_coin_middle=0x7f070237;
    public static final int icon_mew_coin_small=0x7f070238;
    public static final int icon_mian_tab_mine=0x7f070239;
    /**  签到
     */
    public static final int icon_mine_fun_sign=0x7f07023a;
    public static final int icon_mine_fun_task=0x7f07023b;
    public static final int icon_mine_header=0x7f07023c;
    public static final int icon_mine_login=0x7f07023d;
    /**  登录箭头
     */
    public static final int icon_mine_login_arrow=0x7f07023e;
    public static final int icon_mine_no_login=0x7f07023f;
    /**  未登录箭头
     */
    public static final int icon_mine_no_login_arrow=0x7f070240;
    public static final int icon_model_record_number=0x7f070241;
    public static final int icon_pet_detail_lock=0x7f070242;
    public static final int icon_pet_input_send=0x7f070243;
    public static final int icon_pet_lock=0x7f070244;
    public static final int icon_pet_menu_chat=0x7f070245;
    public static final int icon_pet_menu_go_home=0x7f070246;
    public static final int icon_pet_menu_other=0x7f070247;
    public static final int icon_shake_example=0x7f070248;
    /**  签到广告图标
     */
    public static final int icon_sign_ad=0x7f070249;
    public static final int icon_sign_close=0x7f07024a;
    public static final int icon_sign_coin_1=0x7f07024b;
    public static final int icon_sign_coin_2=0x7f07024c;
    public static final int icon_sign_coin_3=0x7f07024d;
    public static final int icon_sign_coin_4=0x7f07024e;
    public static final int icon_sign_coin_5=0x7f07024f;
    public static final int icon_sign_success=0x7f070250;
    public static final int icon_splash_logo=0x7f070251;
    /**  广场更改脸图标
     */
    public static final int icon_square_change_face=0x7f070252;
    public static final int icon_square_header_bg=0x7f070253;
    /**  广场魔法表情包图标
     */
    public static final int icon_square_magic_expression=0x7f070254;
    /**  广场签到图标
     */
    public static final int icon_square_sign_in=0x7f070255;
    /**  任务 logo
     */
    public static final int icon_task_header_logo=0x7f070256;
    public static final int icon_upload_explain_logo=0x7f070257;
    public static final int img_chat_no_pet_empty=0x7f070258;
    /**  diy 生成结果标签
     */
    public static final int img_choice_hatch_result_title=0x7f070259;
    public static final int img_coin_insufficient=0x7f07025a;
    public static final int img_dialog_coin_header=0x7f07025b;
    /**  diy 生成失败图标
     */
    public static final int img_diy_pet_result=0x7f07025c;
    public static final int img_sign_btn_left_decorate=0x7f07025d;
    /**  签到按钮装饰
     */
    public static final int img_sign_btn_right_decorate=0x7f07025e;
    /**  签到每日任务标题
     */
    public static final int img_sign_daily_tasks=0x7f07025f;
    public static final int img_sign_task_special_not_signed=0x7f070260;
    public static final int img_sign_task_special_prepare_sign=0x7f070261;
    public static final int loading_1=0x7f07033e;
    public static final int loading_2=0x7f07033f;
    /**  气泡框（底部）
     */
    public static final int pet_bottom_bubble=0x7f07042e;
    /**  气泡框（左）
     */
    public static final int pet_left_bubble=0x7f07042f;
    /**  气泡框（右）
     */
    public static final int pet_right_bubble=0x7f070430;
    /**  气泡框（顶部）
     */
    public static final int pet_top_bubble=0x7f070431;
    public static final int selector_icon_main_tab_chat=0x7f07047e;
    public static final int selector_icon_main_tab_mine=0x7f07047f;
    public static final int selector_icon_main_tab_square=0x7f070480;
    public static final int selector_icon_main_tab_task=0x7f070481;
    public static final int shape_pet_detail_load_bg=0x7f070482;
    public static final int square_tab_indicator=0x7f070499;
  }
  public static final class id {
    /**  AD
     */
    public static final int ad_container=0x7f08004d;
    public static final int appbar=0x7f080167;
    /**  browser
     */
    public static final int browser_header=0x7f080188;
    public static final int browser_web_view=0x7f080189;
    /**  mew coin
     */
    public static final int btn_coin_insufficient=0x7f08018b;
    public static final int chat_content_container=0x7f0801a1;
    public static final int chat_content_list=0x7f0801a2;
    public static final int chat_et=0x7f0801a3;
    public static final int chat_history_divider=0x7f0801a4;
    public static final int chat_pet_answer_tag=0x7f0801a5;
    public static final int chat_pet_avatar=0x7f0801a6;
    public static final int chat_pet_content_container=0x7f0801a7;
    public static final int chat_pet_name=0x7f0801a8;
    public static final int chat_toolbar=0x7f0801a9;
    public static final int common_loading_bg=0x7f0801b7;
    public static final int common_loading_progress=0x7f0801b8;
    public static final int common_loading_text=0x7f0801b9;
    /**  dialog
     */
    public static final int dialog_bg=0x7f0801df;
    public static final int dialog_know=0x7f0801e1;
    public static final int dialog_tips_content=0x7f0801e2;
    public static final int dialog_tips_title=0x7f0801e3;
    public static final int divider=0x7f0801eb;
    public static final int et_code=0x7f080209;
    public static final int et_left_input=0x7f08020a;
    public static final int et_name=0x7f08020b;
    public static final int et_phone=0x7f08020c;
    public static final int et_right_input=0x7f08020d;
    public static final int et_suggestion=0x7f08020e;
    public static final int fl_shake_btn=0x7f08021d;
    public static final int fl_sign_tasks=0x7f08021e;
    public static final int fl_task_btn=0x7f08021f;
    public static final int flex_layout_character=0x7f080221;
    public static final int flex_layout_tag=0x7f080222;
    public static final int flexboxLayout=0x7f080224;
    public static final int gesture_crop_view=0x7f08022b;
    public static final int head_layout=0x7f08023c;
    public static final int head_rect_view=0x7f08023d;
    public static final int image_picker_empty=0x7f08024c;
    /**  image picker
     */
    public static final int image_picker_list=0x7f08024d;
    public static final int image_picker_refresh=0x7f08024e;
    public static final int image_picker_selected_count=0x7f08024f;
    public static final int image_picker_toolbar=0x7f080250;
    public static final int img_ad=0x7f080251;
    public static final int img_sign_daily_tasks=0x7f080252;
    public static final int iv_cancel=0x7f080261;
    public static final int iv_choice_body=0x7f080262;
    public static final int iv_choice_hatch_result=0x7f080263;
    public static final int iv_choice_hatch_result_title=0x7f080264;
    public static final int iv_choice_local_image=0x7f080265;
    public static final int iv_coin=0x7f080266;
    public static final int iv_coin_bg=0x7f080267;
    public static final int iv_diy_body=0x7f080269;
    /**  弹窗
     */
    public static final int iv_float_permission_manager=0x7f08026a;
    public static final int iv_load=0x7f08026b;
    public static final int iv_lock=0x7f08026c;
    public static final int iv_login_header=0x7f08026d;
    public static final int iv_logo=0x7f08026e;
    public static final int iv_magic=0x7f08026f;
    public static final int iv_mine_avatar=0x7f080270;
    public static final int iv_mine_coin=0x7f080271;
    public static final int iv_mine_header=0x7f080272;
    public static final int iv_mine_sign=0x7f080273;
    public static final int iv_mine_task=0x7f080274;
    /**  模型备案号
     */
    public static final int iv_model_record_number_logo=0x7f080275;
    public static final int iv_no_login_arrow=0x7f080276;
    public static final int iv_no_pet=0x7f080277;
    public static final int iv_pet=0x7f080278;
    public static final int iv_pet_bg=0x7f080279;
    public static final int iv_pet_coin=0x7f08027a;
    public static final int iv_pet_detail_introduce=0x7f08027b;
    public static final int iv_pet_menu_chat=0x7f08027c;
    public static final int iv_pet_menu_home=0x7f08027d;
    public static final int iv_pet_menu_other=0x7f08027e;
    public static final int iv_pet_thumb=0x7f08027f;
    public static final int iv_preview=0x7f080280;
    public static final int iv_shake_close=0x7f080282;
    public static final int iv_shake_resource=0x7f080283;
    public static final int iv_shake_unlock=0x7f080284;
    public static final int iv_shake_unlock_popup=0x7f080285;
    public static final int iv_square_banner=0x7f080286;
    public static final int iv_step=0x7f080287;
    public static final int iv_task=0x7f080288;
    public static final int iv_upload_explain_logo=0x7f080289;
    public static final int layout_ad=0x7f0804f7;
    public static final int layout_btn=0x7f0804f8;
    public static final int layout_change_face=0x7f0804f9;
    /**  常用功能标题
     */
    public static final int layout_commonly_used_fun=0x7f0804fa;
    /**  广场魔法表情包
     */
    public static final int layout_magic_expression=0x7f0804fb;
    /**  更多服务标题
     */
    public static final int layout_more_services_fun=0x7f0804fc;
    public static final int layout_pet_bottom=0x7f0804fd;
    public static final int layout_pet_load=0x7f0804fe;
    public static final int layout_privacy_btn=0x7f0804ff;
    public static final int layout_root=0x7f080500;
    public static final int ll_coin_insufficient=0x7f08050c;
    public static final int ll_container=0x7f08050d;
    public static final int ll_mine_login_out=0x7f08050f;
    public static final int ll_progress=0x7f080510;
    public static final int ll_root=0x7f080511;
    /**  签到
     */
    public static final int ll_sign_count=0x7f080512;
    public static final int ll_task_condition=0x7f080513;
    /**  checkbox
     */
    public static final int ll_tips_check=0x7f080514;
    public static final int login_agree_check_box=0x7f080515;
    public static final int login_agree_text=0x7f080516;
    public static final int main_tab_layout=0x7f080519;
    public static final int main_view_pager=0x7f08051a;
    public static final int mew_coin_view=0x7f080606;
    public static final int pet_bubble_reply=0x7f080652;
    public static final int pet_bubble_text=0x7f080653;
    public static final int pet_container=0x7f080654;
    /**  对话框
     */
    public static final int pet_conversation_container=0x7f080655;
    public static final int pet_conversation_prompt=0x7f080656;
    public static final int pet_input=0x7f080657;
    public static final int pet_input_send=0x7f080658;
    public static final int pet_scroll_view=0x7f080659;
    /**  loading
     */
    public static final int progress_bar=0x7f080662;
    public static final int rv_choice_list=0x7f080727;
    /**  震一震
     */
    public static final int rv_shake=0x7f080728;
    /**  宠物列表
     */
    public static final int ry_pet_list=0x7f080729;
    public static final int sapce1=0x7f08072b;
    public static final int sapce2=0x7f08072c;
    public static final int sapce3=0x7f08072d;
    public static final int scroll_introduce=0x7f080737;
    public static final int shake_toolbar=0x7f080755;
    public static final int shake_view=0x7f080756;
    public static final int sign_header=0x7f0807a1;
    public static final int sign_header_space=0x7f0807a2;
    /**  smart refresh
     */
    public static final int smart_refresh_header=0x7f0807a7;
    public static final int smart_refresh_layout=0x7f0807a8;
    public static final int space=0x7f0807af;
    public static final int space1=0x7f0807b0;
    public static final int space2=0x7f0807b1;
    public static final int space3=0x7f0807b2;
    public static final int space4=0x7f0807b3;
    public static final int space5=0x7f0807b4;
    public static final int space_0=0x7f0807b5;
    public static final int space_1=0x7f0807b6;
    public static final int space_2=0x7f0807b7;
    public static final int space_3=0x7f0807b8;
    public static final int space_4=0x7f0807b9;
    public static final int space_5=0x7f0807ba;
    public static final int space_6=0x7f0807bb;
    public static final int space_7=0x7f0807bc;
    public static final int space_bottom=0x7f0807bf;
    /**  签到成功弹框
     */
    public static final int space_coin=0x7f0807c0;
    public static final int space_container=0x7f0807c1;
    public static final int space_header=0x7f0807c3;
    public static final int space_header_bottom=0x7f0807c4;
    public static final int space_logo=0x7f0807c5;
    /**  common
     */
    public static final int space_status_bar=0x7f0807c6;
    public static final int space_top=0x7f0807c7;
    public static final int splash_ad_container=0x7f0807ca;
    public static final int square_banner=0x7f0807d5;
    public static final int square_icon=0x7f0807d6;
    public static final int square_tab_layout=0x7f0807d7;
    public static final int square_toolbar=0x7f0807d8;
    public static final int square_view_pager=0x7f0807d9;
    public static final int srl_load_more=0x7f0807e2;
    public static final int step_progress_bar=0x7f0807eb;
    /**  DiyCharacterFragment
     */
    public static final int step_view_pager=0x7f0807ec;
    public static final int tab_icon=0x7f0807f3;
    public static final int tab_text=0x7f0807f4;
    public static final int task_condition=0x7f080802;
    public static final int task_condition_bg=0x7f080803;
    public static final int task_name=0x7f080804;
    public static final int task_recycler_view=0x7f080805;
    /**  工具
     */
    public static final int tool_bar=0x7f080855;
    public static final int toolbar=0x7f080856;
    public static final int tv_bubble=0x7f08087c;
    public static final int tv_character=0x7f08087d;
    public static final int tv_character_max=0x7f08087e;
    public static final int tv_choice_hatch_result=0x7f08087f;
    public static final int tv_choice_local_image=0x7f080880;
    public static final int tv_coin=0x7f080881;
    public static final int tv_coin_tip=0x7f080882;
    public static final int tv_commonly_used_fun=0x7f080883;
    public static final int tv_content=0x7f080884;
    /**  diy 宠物形象解锁
     */
    public static final int tv_diy_unlock=0x7f080885;
    public static final int tv_et_limit=0x7f080887;
    public static final int tv_first_login_reward=0x7f080888;
    public static final int tv_float_permission_close=0x7f080889;
    public static final int tv_float_permission_manager=0x7f08088a;
    public static final int tv_float_permission_open=0x7f08088b;
    /**  更多服务
     */
    public static final int tv_fun_more_services=0x7f08088c;
    public static final int tv_label=0x7f08088e;
    /**  最后一句对话
     */
    public static final int tv_last_chat_txt=0x7f08088f;
    public static final int tv_last_step=0x7f080890;
    public static final int tv_last_time=0x7f080891;
    public static final int tv_left_word=0x7f080892;
    public static final int tv_login_agreement=0x7f080893;
    public static final int tv_mine_coin=0x7f080894;
    public static final int tv_mine_name=0x7f080895;
    public static final int tv_model_desc=0x7f080896;
    public static final int tv_model_record_number_title=0x7f080897;
    public static final int tv_name=0x7f080898;
    public static final int tv_no_pet_tip1=0x7f080899;
    public static final int tv_no_pet_tip2=0x7f08089a;
    public static final int tv_pet_name=0x7f08089d;
    /**  权限引导
     */
    public static final int tv_picker_permission_denied_btn=0x7f08089e;
    public static final int tv_picker_permission_denied_text=0x7f08089f;
    /**  弹窗
     */
    public static final int tv_privacy_content=0x7f0808a0;
    public static final int tv_privacy_title=0x7f0808a1;
    public static final int tv_receive=0x7f0808a2;
    /**  备案号
     */
    public static final int tv_record_number=0x7f0808a3;
    public static final int tv_right_word=0x7f0808a4;
    public static final int tv_shake_generate=0x7f0808a5;
    /**  震一震
     */
    public static final int tv_shake_generate_unlocked=0x7f0808a6;
    /**  immediate-unlock
     */
    public static final int tv_shake_unlock=0x7f0808a7;
    public static final int tv_shake_unlock_price=0x7f0808a8;
    public static final int tv_shake_unlocked=0x7f0808a9;
    /**  签到，随机震一震
     */
    public static final int tv_sign=0x7f0808aa;
    public static final int tv_sign_day=0x7f0808ab;
    public static final int tv_sign_signed=0x7f0808ac;
    public static final int tv_sign_signed_count=0x7f0808ad;
    public static final int tv_status_btn=0x7f0808ae;
    public static final int tv_tag=0x7f0808af;
    /**  最多几个标签
     */
    public static final int tv_tag_max=0x7f0808b0;
    public static final int tv_task_coin=0x7f0808b1;
    public static final int tv_task_title=0x7f0808b2;
    /**  提示
     */
    public static final int tv_tips=0x7f0808b3;
    public static final int tv_title=0x7f0808b4;
    public static final int tv_to_fun=0x7f0808b5;
    public static final int tv_toast_content=0x7f0808b6;
    public static final int tv_upload_explain_content=0x7f0808b7;
    public static final int tv_upload_explain_title=0x7f0808b8;
    /**  验证码
     */
    public static final int tv_verification_code_desc=0x7f0808b9;
    public static final int tv_verification_code_title=0x7f0808ba;
    public static final int tv_wait_message=0x7f0808bb;
    public static final int v_bg=0x7f0808c1;
    public static final int v_bottom=0x7f0808c2;
    public static final int v_box=0x7f0808c3;
    public static final int v_container=0x7f0808c4;
    public static final int v_divider=0x7f0808c5;
    public static final int v_float_container=0x7f0808c6;
    /**  设置
     */
    public static final int v_float_permission_manager=0x7f0808c7;
    public static final int v_header_container=0x7f0808c8;
    public static final int v_line=0x7f0808c9;
    public static final int v_lock=0x7f0808ca;
    public static final int v_mine_login=0x7f0808cb;
    public static final int v_mine_sign=0x7f0808cc;
    public static final int v_mine_task=0x7f0808cd;
    public static final int v_pet_thumb_lock=0x7f0808ce;
    /**  发送按钮背景
     */
    public static final int v_send_bg=0x7f0808cf;
    public static final int v_shake_bg=0x7f0808d0;
    public static final int v_shake_btn=0x7f0808d1;
    public static final int v_sign=0x7f0808d2;
    public static final int v_toolbar_divider=0x7f0808d3;
    public static final int view_shake=0x7f0808da;
  }
  public static final class layout {
    public static final int activity_browser=0x7f0b001c;
    public static final int activity_change_face=0x7f0b001d;
    public static final int activity_complain=0x7f0b001e;
    public static final int activity_head_crop=0x7f0b001f;
    public static final int activity_image_picker=0x7f0b0020;
    public static final int activity_login=0x7f0b0021;
    public static final int activity_main=0x7f0b0022;
    /**  模型备案号界面
     */
    public static final int activity_model_record_number=0x7f0b0023;
    public static final int activity_pet_chat_detail=0x7f0b0024;
    public static final int activity_pet_conversation=0x7f0b0025;
    public static final int activity_pet_detail=0x7f0b0026;
    /**  震一震
     */
    public static final int activity_shake=0x7f0b0027;
    /**  签到
     */
    public static final int activity_sign=0x7f0b0028;
    public static final int activity_spalsh=0x7f0b0029;
    public static final int activity_suggestion=0x7f0b002a;
    /**  说明页
     */
    public static final int activity_upload_explain=0x7f0b002b;
    /**  广告加载
     */
    public static final int dialog_ad_loading=0x7f0b00b5;
    public static final int dialog_agreement=0x7f0b00b6;
    public static final int dialog_chat_detail_tips=0x7f0b00b7;
    public static final int dialog_coin_insufficient=0x7f0b00b8;
    public static final int dialog_coin_receive=0x7f0b00b9;
    public static final int dialog_common_loading=0x7f0b00ba;
    public static final int dialog_float_permission=0x7f0b00bb;
    public static final int dialog_image_enlarge=0x7f0b00bc;
    /**  图库
     */
    public static final int dialog_image_permission_tip=0x7f0b00bd;
    public static final int dialog_login_privacy=0x7f0b00be;
    public static final int dialog_user_deprecate=0x7f0b00bf;
    public static final int fragment_chat=0x7f0b00c1;
    /**  自定义默认图
     */
    public static final int fragment_choice_body=0x7f0b00c2;
    /**  性别选择
     */
    public static final int fragment_choice_character=0x7f0b00c3;
    /**  自定义结果
     */
    public static final int fragment_choice_hatch_result=0x7f0b00c4;
    public static final int fragment_mine=0x7f0b00c5;
    /**  广场
     */
    public static final int fragment_square=0x7f0b00c6;
    /**  广场宠物列表
     */
    public static final int fragment_square_pet_list=0x7f0b00c7;
    /**  任务
     */
    public static final int fragment_task=0x7f0b00c8;
    public static final int item_change_face_arrow=0x7f0b00c9;
    public static final int item_change_face_step=0x7f0b00ca;
    public static final int item_chat_pet_detail_pet_content=0x7f0b00cb;
    /**  用户对话
     */
    public static final int item_chat_pet_detail_user_content=0x7f0b00cc;
    /**  聊天主页宠物列表
     */
    public static final int item_chat_pet_list=0x7f0b00cd;
    /**  自定义默认形象
     */
    public static final int item_choice_body=0x7f0b00ce;
    /**  自定义默认形象标题
     */
    public static final int item_choice_body_title=0x7f0b00cf;
    /**  自定义标签
     */
    public static final int item_diy_label=0x7f0b00d0;
    public static final int item_image_picker=0x7f0b00d1;
    public static final int item_main_tab_layout=0x7f0b00d2;
    /**  常用功能项
     */
    public static final int item_mine_commonly_used=0x7f0b00d3;
    /**  震一震
     */
    public static final int item_shake_view=0x7f0b00d4;
    /**  签到任务视图
     */
    public static final int item_sign_task=0x7f0b00d5;
    /**  签到特殊日任务视图
     */
    public static final int item_sign_task_special=0x7f0b00d6;
    /**  魔法表情包
     */
    public static final int item_square_magic_banner=0x7f0b00d7;
    /**  广场宠物列表
     */
    public static final int item_square_pet_list=0x7f0b00d8;
    public static final int item_square_tab_view=0x7f0b00d9;
    public static final int item_suqare_img_banner=0x7f0b00da;
    /**  任务条件
     */
    public static final int item_task_condition=0x7f0b00db;
    /**  标题
     */
    public static final int item_task_title=0x7f0b00dc;
    public static final int layout_float_pet_shake=0x7f0b0182;
    /**  对话
     */
    public static final int layout_pet_bubble=0x7f0b0183;
    /**  聊天输入框
     */
    public static final int layout_pet_input=0x7f0b0184;
    /**  宠物菜单
     */
    public static final int layout_pet_menu=0x7f0b0185;
    public static final int layout_shake=0x7f0b0186;
    public static final int layout_square_header_card=0x7f0b0187;
    public static final int layout_toolbar_coin=0x7f0b0188;
    /**  日常任务完成
     */
    public static final int task_toast_success=0x7f0b022f;
  }
  public static final class mipmap {
    public static final int ic_launcher=0x7f0d0000;
    public static final int ic_launcher_round=0x7f0d0001;
  }
  public static final class string {
    public static final int account_deprecate_cancel=0x7f10001b;
    public static final int account_deprecate_confirm=0x7f10001c;
    public static final int account_deprecate_content=0x7f10001d;
    public static final int account_deprecate_success=0x7f10001e;
    public static final int account_deprecate_title=0x7f10001f;
    /**  登录
     */
    public static final int account_no_login=0x7f100020;
    public static final int ad_load_fail=0x7f100021;
    public static final int app_name=0x7f1000b7;
    /**  模型备案
     */
    public static final int app_record_number=0x7f1000b8;
    /**  选择本地图片按钮内容
     */
    public static final int change_face_choice_local_img=0x7f1000c4;
    /**  下一步
     */
    public static final int change_face_next_step=0x7f1000c5;
    /**  步骤条
     */
    public static final int change_face_step1=0x7f1000c6;
    public static final int change_face_step2=0x7f1000c7;
    public static final int change_face_step3=0x7f1000c8;
    /**  标题
     */
    public static final int change_face_title=0x7f1000c9;
    public static final int character_select_max=0x7f1000cd;
    public static final int chat_go_buy_pet=0x7f1000ce;
    /**  对话记录内容提示, %1$s 宠物名称, %2$d 天数量
     */
    public static final int chat_history_print_hint=0x7f1000cf;
    /**  没有宠物提示 1
     */
    public static final int chat_no_pet_tip1=0x7f1000d0;
    /**  没有宠物提示 2
     */
    public static final int chat_no_pet_tip2=0x7f1000d1;
    public static final int chat_pet_answer_tag=0x7f1000d2;
    public static final int chat_pet_coin_insufficient=0x7f1000d3;
    /**  加载更多
     */
    public static final int chat_pet_load_more=0x7f1000d4;
    public static final int chat_pet_no_login=0x7f1000d5;
    public static final int chat_pet_status_call=0x7f1000d6;
    /**  当前宠物
     */
    public static final int chat_pet_status_recall=0x7f1000d7;
    public static final int chat_pet_status_using=0x7f1000d8;
    public static final int choice_body_title=0x7f1000d9;
    public static final int coin=0x7f1000db;
    public static final int coin_insufficient_btn=0x7f1000dc;
    /**  网络异常，请稍后重试
     */
    public static final int coin_insufficient_error=0x7f1000dd;
    /**  喵币不足提示
     */
    public static final int coin_insufficient_tips=0x7f1000de;
    /**  喵币领取
     */
    public static final int coin_receive_btn=0x7f1000df;
    public static final int complain_hint=0x7f1000e0;
    public static final int complain_title=0x7f1000e1;
    /**  复制成功
     */
    public static final int copy_success=0x7f1000e2;
    /**  剪切头像
     */
    public static final int crop_head_fail=0x7f1000e3;
    /**  对话弹窗标题
     */
    public static final int dialog_chat_history_tips=0x7f1000e5;
    /**  对话弹窗提示文字
     */
    public static final int dialog_chat_history_tips_check=0x7f1000e6;
    public static final int dialog_privacy_and_exit=0x7f1000e7;
    public static final int dialog_privacy_content=0x7f1000e8;
    public static final int dialog_privacy_title=0x7f1000e9;
    /**  通用弹窗
     */
    public static final int dialog_tips_title=0x7f1000ea;
    public static final int dialog_user_agreement=0x7f1000eb;
    public static final int diy_character_txt=0x7f1000ec;
    /**  正在解锁
     */
    public static final int diy_hatching_unlocking=0x7f1000ed;
    /**  生成结果页按钮
     */
    public static final int diy_last_step=0x7f1000ee;
    /**  请输入宠物名称
     */
    public static final int diy_name_txt=0x7f1000ef;
    public static final int diy_pet_config_lack=0x7f1000f0;
    public static final int diy_pet_min=0x7f1000f1;
    /**  宠物名称不能为空
     */
    public static final int diy_pet_name_empty=0x7f1000f2;
    /**  作为你的专属宠物，为他想一个名字吧
     */
    public static final int diy_pet_name_hint=0x7f1000f3;
    /**  请选择性别
     */
    public static final int diy_pet_please_select_pet=0x7f1000f4;
    public static final int diy_pet_tag_max=0x7f1000f5;
    public static final int diy_preview_error=0x7f1000f6;
    public static final int diy_result_btn=0x7f1000f7;
    public static final int diy_tag_txt=0x7f1000f8;
    public static final int exit_application_text=0x7f10010c;
    public static final int file_fetch_error=0x7f100117;
    public static final int float_permission_close=0x7f100118;
    public static final int float_permission_manager=0x7f100119;
    public static final int float_permission_open=0x7f10011a;
    /**  标题 %s 应用名称
     */
    public static final int float_permission_title=0x7f10011b;
    public static final int image_permission_desc=0x7f100121;
    public static final int image_permission_describe_title=0x7f100122;
    /**  确认
     */
    public static final int image_picker_confirm=0x7f100123;
    public static final int image_picker_empty=0x7f100124;
    public static final int image_picker_max_pick_image_count=0x7f100125;
    public static final int image_picker_permission_denied=0x7f100126;
    /**  权限引导按钮
     */
    public static final int image_picker_permission_denied_btn=0x7f100127;
    /**  完成
     */
    public static final int img_crop_done=0x7f100128;
    public static final int know=0x7f10012b;
    public static final int loading_txt=0x7f100150;
    /**  ----------------------------- 登录
     */
    public static final int login_agree_privacy_policy_text=0x7f100151;
    public static final int login_agree_text=0x7f100152;
    public static final int login_agree_user_terms_text=0x7f100153;
    public static final int login_code_hint=0x7f100154;
    public static final int login_failed_toast=0x7f100155;
    public static final int login_in=0x7f100156;
    public static final int login_phone_hint=0x7f100157;
    public static final int login_phone_num_error=0x7f100158;
    public static final int login_please_agree=0x7f100159;
    /**  登录-隐私弹窗
     */
    public static final int login_privacy_agree=0x7f10015a;
    public static final int login_privacy_all_content=0x7f10015b;
    public static final int login_privacy_disagree=0x7f10015c;
    public static final int login_privacy_title=0x7f10015d;
    public static final int login_request_code_countdown_format=0x7f10015e;
    public static final int login_request_code_frequently_toast=0x7f10015f;
    public static final int login_send_code=0x7f100160;
    public static final int login_success=0x7f100161;
    public static final int login_too_often_toast=0x7f100162;
    public static final int login_verification_code_desc=0x7f100163;
    public static final int login_verification_code_error_toast=0x7f100164;
    public static final int login_verification_code_request_failed_toast=0x7f100165;
    public static final int login_verification_code_request_success_toast=0x7f100166;
    public static final int login_verification_code_title=0x7f100167;
    public static final int main_pager_chat=0x7f10017d;
    public static final int main_pager_mine=0x7f10017e;
    public static final int main_pager_square=0x7f10017f;
    public static final int main_pager_task=0x7f100180;
    /**  首次登录奖励
     */
    public static final int mine_first_login_reward=0x7f1001c6;
    /**  我的注销账户
     */
    public static final int mine_fun_cancel_account=0x7f1001c7;
    /**  我的检查更新
     */
    public static final int mine_fun_check_for_updates=0x7f1001c8;
    /**  我的常用功能标题
     */
    public static final int mine_fun_commonly_used_title=0x7f1001c9;
    /**  我的投诉与举报
     */
    public static final int mine_fun_complaint_and_report=0x7f1001ca;
    /**  我的好评
     */
    public static final int mine_fun_favourable_comment=0x7f1001cb;
    /**  我的加入QQ群
     */
    public static final int mine_fun_join_qq=0x7f1001cc;
    /**  我的儿童及未成年人隐私保护声明
     */
    public static final int mine_fun_kid_privacy=0x7f1001cd;
    /**  我的模型备案号
     */
    public static final int mine_fun_model_record_number=0x7f1001ce;
    /**  更多服务
     */
    public static final int mine_fun_more_services=0x7f1001cf;
    /**  我的意见与建议
     */
    public static final int mine_fun_opinion_suggestion=0x7f1001d0;
    /**  我的宠物上传
     */
    public static final int mine_fun_pet_upload=0x7f1001d1;
    /**  我的隐私政策
     */
    public static final int mine_fun_privacy_policy=0x7f1001d2;
    public static final int mine_fun_sign=0x7f1001d3;
    /**  我的任务
     */
    public static final int mine_fun_task=0x7f1001d4;
    /**  我的用户协议
     */
    public static final int mine_fun_user_agreement=0x7f1001d5;
    /**  退出登录
     */
    public static final int mine_log_out=0x7f1001d6;
    /**  已登录
     */
    public static final int mine_logged=0x7f1001d7;
    public static final int mine_no_login_txt=0x7f1001d8;
    /**  模型备案内容
     */
    public static final int model_name=0x7f1001d9;
    /**  备案号
     */
    public static final int model_record_number=0x7f1001da;
    /**  模型备案号
     */
    public static final int model_record_number_title=0x7f1001db;
    /**  网络错误
     */
    public static final int net_error=0x7f10021a;
    /**  网络错误， %d 回调错误代码
     */
    public static final int net_error_message=0x7f10021b;
    /**  没有选中的图片
     */
    public static final int no_selected_photos_toast=0x7f10021c;
    public static final int pet_bubble_reply=0x7f100222;
    /**  购买成功
     */
    public static final int pet_buy_success=0x7f100223;
    /**  宠物标签
     */
    public static final int pet_character_tags=0x7f100224;
    public static final int pet_chat_generating_loading_toast=0x7f100225;
    /**  宠物详情作者
     */
    public static final int pet_detail_author=0x7f100226;
    public static final int pet_detail_error=0x7f100227;
    public static final int pet_detail_pet_load=0x7f100228;
    public static final int pet_detail_tags=0x7f100229;
    public static final int pet_have_obtained=0x7f10022a;
    public static final int pet_input_hint=0x7f10022b;
    public static final int pet_resource_load_error=0x7f10022c;
    public static final int pet_resource_loading=0x7f10022d;
    /**  通知栏显示宠物服务
     */
    public static final int pet_service_notification_content_format=0x7f10022e;
    public static final int pet_status_unlocked=0x7f10022f;
    /**  未使用
     */
    public static final int pet_status_unused=0x7f100230;
    /**  使用中
     */
    public static final int pet_status_using=0x7f100231;
    public static final int privacy_kid_policy=0x7f100232;
    public static final int qq_no_install=0x7f100233;
    public static final int shake_example=0x7f100250;
    public static final int shake_generate=0x7f100251;
    public static final int shake_generate_tips=0x7f100252;
    public static final int shake_left_word=0x7f100253;
    public static final int shake_right_word=0x7f100254;
    /**  震一震
     */
    public static final int shake_title=0x7f100255;
    public static final int shake_unlock_fun=0x7f100256;
    public static final int shake_unlock_success=0x7f100257;
    public static final int shake_unlocked=0x7f100258;
    public static final int sign_day=0x7f100266;
    /**  签到引导相关文字
     */
    public static final int sign_last_day_txt=0x7f100267;
    public static final int sign_sign=0x7f100268;
    /**  签到
     */
    public static final int sign_sign_day=0x7f100269;
    public static final int sign_signed=0x7f10026a;
    public static final int sign_success=0x7f10026b;
    public static final int sign_tips=0x7f10026c;
    public static final int sign_x=0x7f10026d;
    public static final int square_change_face=0x7f10026e;
    public static final int square_magic_expression=0x7f10026f;
    public static final int submit=0x7f100282;
    public static final int submit_success=0x7f100283;
    public static final int suggestion_hint=0x7f100284;
    /**  反馈
     */
    public static final int suggestion_title=0x7f100285;
    /**  喵币
     */
    public static final int task_coin=0x7f100286;
    public static final int task_daily_desc=0x7f100287;
    public static final int task_daily_title=0x7f100288;
    /**  已完成
     */
    public static final int task_finished=0x7f100289;
    /**  领取
     */
    public static final int task_receive=0x7f10028a;
    public static final int task_receive_desc=0x7f10028b;
    public static final int task_receive_fail=0x7f10028c;
    public static final int task_to_fun=0x7f10028d;
    /**  上传说明
     */
    public static final int upload_explain_copy=0x7f10033b;
    public static final int upload_explain_exempt=0x7f10033c;
    public static final int upload_explain_exempt_content=0x7f10033d;
    public static final int upload_explain_title=0x7f10033e;
  }
  public static final class style {
    public static final int Animation_CommonDialog=0x7f110006;
    public static final int BottomSheetActivityTheme=0x7f11011d;
    public static final int DialogActivityTheme=0x7f110123;
    public static final int PetConversationActivity=0x7f110148;
    public static final int Theme_Common_Dialog=0x7f11023b;
    public static final int Theme_Shimeji2024=0x7f11028f;
    /**  转场
     */
    public static final int Theme_Splash=0x7f110290;
    public static final int Tool_Bar_Title_Txt=0x7f110300;
    public static final int Toolbar_TitleText=0x7f110301;
    public static final int myToolbarNavigationButtonStyle=0x7f110499;
    public static final int tool_bar_style=0x7f1104aa;
  }
  public static final class styleable {
    /**
      @attr description
       Attributes that can be used with a TextViewX.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_ShadowRadius com.prisavia.shimeji:TextViewX_ShadowRadius}</code></td><td>文字阴影半径</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_borderColor com.prisavia.shimeji:TextViewX_borderColor}</code></td><td>边框颜色</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_borderWidth com.prisavia.shimeji:TextViewX_borderWidth}</code></td><td>边框宽度</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_gradientEndColor com.prisavia.shimeji:TextViewX_gradientEndColor}</code></td><td>渐变结束颜色</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_gradientStartColor com.prisavia.shimeji:TextViewX_gradientStartColor}</code></td><td>渐变开始颜色</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_marquee com.prisavia.shimeji:TextViewX_marquee}</code></td><td>跑马灯效果</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_shadowColor com.prisavia.shimeji:TextViewX_shadowColor}</code></td><td>阴影颜色</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_shadowDx com.prisavia.shimeji:TextViewX_shadowDx}</code></td><td>阴影 Dx</td></tr>
       <tr><td><code>{@link #TextViewX_TextViewX_shadowDy com.prisavia.shimeji:TextViewX_shadowDy}</code></td><td>阴影 Dy</td></tr>
       </table>
       @see #TextViewX_TextViewX_ShadowRadius
       @see #TextViewX_TextViewX_borderColor
       @see #TextViewX_TextViewX_borderWidth
       @see #TextViewX_TextViewX_gradientEndColor
       @see #TextViewX_TextViewX_gradientStartColor
       @see #TextViewX_TextViewX_marquee
       @see #TextViewX_TextViewX_shadowColor
       @see #TextViewX_TextViewX_shadowDx
       @see #TextViewX_TextViewX_shadowDy
     */
    public static final int[] TextViewX={
      0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
      0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009,
      0x7f03000a
    };
    /**
      <p>
      @attr description
      文字阴影半径
      
      @attr name com.prisavia.shimeji:TextViewX_ShadowRadius
    */
    public static final int TextViewX_TextViewX_ShadowRadius = 0;
    /**
      <p>
      @attr description
      边框颜色
      
      @attr name com.prisavia.shimeji:TextViewX_borderColor
    */
    public static final int TextViewX_TextViewX_borderColor = 1;
    /**
      <p>
      @attr description
      边框宽度
      
      @attr name com.prisavia.shimeji:TextViewX_borderWidth
    */
    public static final int TextViewX_TextViewX_borderWidth = 2;
    /**
      <p>
      @attr description
      渐变结束颜色
      
      @attr name com.prisavia.shimeji:TextViewX_gradientEndColor
    */
    public static final int TextViewX_TextViewX_gradientEndColor = 3;
    /**
      <p>
      @attr description
      渐变开始颜色
      
      @attr name com.prisavia.shimeji:TextViewX_gradientStartColor
    */
    public static final int TextViewX_TextViewX_gradientStartColor = 4;
    /**
      <p>
      @attr description
      跑马灯效果
      
      @attr name com.prisavia.shimeji:TextViewX_marquee
    */
    public static final int TextViewX_TextViewX_marquee = 5;
    /**
      <p>
      @attr description
      阴影颜色
      
      @attr name com.prisavia.shimeji:TextViewX_shadowColor
    */
    public static final int TextViewX_TextViewX_shadowColor = 6;
    /**
      <p>
      @attr description
      阴影 Dx
      
      @attr name com.prisavia.shimeji:TextViewX_shadowDx
    */
    public static final int TextViewX_TextViewX_shadowDx = 7;
    /**
      <p>
      @attr description
      阴影 Dy
      
      @attr name com.prisavia.shimeji:TextViewX_shadowDy
    */
    public static final int TextViewX_TextViewX_shadowDy = 8;
    /**  Attributes that can be used with a ucrop_UCropView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_aspect_ratio_x com.prisavia.shimeji:ucrop_aspect_ratio_x}</code></td><td> Target aspect ratio width. </td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_aspect_ratio_y com.prisavia.shimeji:ucrop_aspect_ratio_y}</code></td><td> Target aspect ratio height. </td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_circle_dimmed_layer com.prisavia.shimeji:ucrop_circle_dimmed_layer}</code></td><td> This attribute applies to UCropImageView only. </td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_dimmed_color com.prisavia.shimeji:ucrop_dimmed_color}</code></td><td> Color of dimmed area (area, that will not be included in cropped image).</td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_frame_color com.prisavia.shimeji:ucrop_frame_color}</code></td><td> Color of the rectangle line, that frames cropping area.</td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_frame_stroke_size com.prisavia.shimeji:ucrop_frame_stroke_size}</code></td><td> Thickness of the crop frame line.</td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_grid_color com.prisavia.shimeji:ucrop_grid_color}</code></td><td> This attribute applies to UCropView only. </td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_grid_column_count com.prisavia.shimeji:ucrop_grid_column_count}</code></td><td> Invisible columns count.</td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_grid_row_count com.prisavia.shimeji:ucrop_grid_row_count}</code></td><td> Invisible rows count.</td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_grid_stroke_size com.prisavia.shimeji:ucrop_grid_stroke_size}</code></td><td> Thickness of the grid lines (rows and columns).</td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_show_frame com.prisavia.shimeji:ucrop_show_frame}</code></td><td> This attribute applies to UCropView only. </td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_show_grid com.prisavia.shimeji:ucrop_show_grid}</code></td><td> This attribute applies to UCropView only. </td></tr>
       <tr><td><code>{@link #ucrop_UCropView_ucrop_show_oval_crop_frame com.prisavia.shimeji:ucrop_show_oval_crop_frame}</code></td><td> If set to true, shows oval crop frame, that fits inside rectangular frame.</td></tr>
       </table>
       @see #ucrop_UCropView_ucrop_aspect_ratio_x
       @see #ucrop_UCropView_ucrop_aspect_ratio_y
       @see #ucrop_UCropView_ucrop_circle_dimmed_layer
       @see #ucrop_UCropView_ucrop_dimmed_color
       @see #ucrop_UCropView_ucrop_frame_color
       @see #ucrop_UCropView_ucrop_frame_stroke_size
       @see #ucrop_UCropView_ucrop_grid_color
       @see #ucrop_UCropView_ucrop_grid_column_count
       @see #ucrop_UCropView_ucrop_grid_row_count
       @see #ucrop_UCropView_ucrop_grid_stroke_size
       @see #ucrop_UCropView_ucrop_show_frame
       @see #ucrop_UCropView_ucrop_show_grid
       @see #ucrop_UCropView_ucrop_show_oval_crop_frame
     */
    public static final int[] ucrop_UCropView = {
      0x7f0305eb, 0x7f0305ec, 0x7f0305ed, 0x7f0305ee,
      0x7f0305ef, 0x7f0305f0, 0x7f0305f1, 0x7f0305f2,
      0x7f0305f3, 0x7f0305f4, 0x7f0305f5, 0x7f0305f6,
      0x7f0305f7
    };
    /**
      <p>
      @attr description
       Target aspect ratio width. 
      @attr name com.prisavia.shimeji:ucrop_aspect_ratio_x
    */
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
    /**
      <p>
      @attr description
       Target aspect ratio height. 
      @attr name com.prisavia.shimeji:ucrop_aspect_ratio_y
    */
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
    /**
      <p>
      @attr description
       This attribute applies to UCropImageView only. 
      @attr name com.prisavia.shimeji:ucrop_circle_dimmed_layer
    */
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
    /**
      <p>
      @attr description
       Color of dimmed area (area, that will not be included in cropped image). 
      @attr name com.prisavia.shimeji:ucrop_dimmed_color
    */
    public static final int ucrop_UCropView_ucrop_dimmed_color = 3;
    /**
      <p>
      @attr description
       Color of the rectangle line, that frames cropping area. 
      @attr name com.prisavia.shimeji:ucrop_frame_color
    */
    public static final int ucrop_UCropView_ucrop_frame_color = 4;
    /**
      <p>
      @attr description
       Thickness of the crop frame line. 
      @attr name com.prisavia.shimeji:ucrop_frame_stroke_size
    */
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 5;
    /**
      <p>
      @attr description
       This attribute applies to UCropView only. 
      @attr name com.prisavia.shimeji:ucrop_grid_color
    */
    public static final int ucrop_UCropView_ucrop_grid_color = 6;
    /**
      <p>
      @attr description
       Invisible columns count. 
      @attr name com.prisavia.shimeji:ucrop_grid_column_count
    */
    public static final int ucrop_UCropView_ucrop_grid_column_count = 7;
    /**
      <p>
      @attr description
       Invisible rows count. 
      @attr name com.prisavia.shimeji:ucrop_grid_row_count
    */
    public static final int ucrop_UCropView_ucrop_grid_row_count = 8;
    /**
      <p>
      @attr description
       Thickness of the grid lines (rows and columns). 
      @attr name com.prisavia.shimeji:ucrop_grid_stroke_size
    */
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9;
    /**
      <p>
      @attr description
       This attribute applies to UCropView only. 
      @attr name com.prisavia.shimeji:ucrop_show_frame
    */
    public static final int ucrop_UCropView_ucrop_show_frame = 10;
    /**
      <p>
      @attr description
       This attribute applies to UCropView only. 
      @attr name com.prisavia.shimeji:ucrop_show_grid
    */
    public static final int ucrop_UCropView_ucrop_show_grid = 11;
    /**
      <p>
      @attr description
       If set to true, shows oval crop frame, that fits inside rectangular frame. 
 This attribute applies to UCropView only. 
      @attr name com.prisavia.shimeji:ucrop_show_oval_crop_frame
    */
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;
  }
  public static final class xml {
    public static final int backup_rules=0x7f130003;
    public static final int data_extraction_rules=0x7f130005;
    public static final int network_config=0x7f13000a;
  }
}
