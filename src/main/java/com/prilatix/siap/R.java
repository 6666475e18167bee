package com.prilatix.siap;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int background_grey=0x7f05001f;

    public static final int black=0x7f050022;

    public static final int colorAccent=0x7f050031;

    public static final int colorPrimary=0x7f050032;

    public static final int colorPrimaryDark=0x7f050033;

    public static final int contentTextColor=0x7f05003f;

    public static final int grey=0x7f05006e;

    public static final int ic_launcher_background=0x7f050071;

    public static final int lighter_gray=0x7f050072;

    public static final int orange=0x7f050303;

    public static final int purple=0x7f05030c;

    public static final int purple_200=0x7f05030d;

    public static final int purple_500=0x7f05030e;

    public static final int purple_700=0x7f05030f;

    public static final int red=0x7f050310;

    public static final int teal_200=0x7f05031d;

    public static final int teal_300=0x7f05031e;

    public static final int teal_700=0x7f05031f;

    public static final int transparent=0x7f050322;

    public static final int white=0x7f050323;

    public static final int whiteTextColor=0x7f050324;

    public static final int yellow=0x7f050325;
  }

  public static final class drawable {
    private drawable() {}

    public static final int background_menu=0x7f070082;

    public static final int background_page=0x7f070083;

    public static final int background_splash=0x7f070084;

    public static final int bg_dialog=0x7f070085;

    public static final int bottomsheet_bg=0x7f070086;

    public static final int btn_bg_accent=0x7f070087;

    public static final int btn_bg_primary=0x7f070088;

    public static final int button_circle=0x7f070091;

    public static final int button_rounded=0x7f070092;

    public static final int circular_progressbar=0x7f070093;

    public static final int corner_background=0x7f0700a7;

    public static final int edit_text_rounded=0x7f0700ad;

    public static final int edit_text_rounded_new=0x7f0700ae;

    public static final int et_bg_rounded=0x7f0700af;

    public static final int house=0x7f0700b2;

    public static final int ic_arrow_mini_down=0x7f0700b4;

    public static final int ic_arrow_mini_up=0x7f0700b5;

    public static final int ic_back=0x7f0700b6;

    public static final int ic_back_white=0x7f0700b7;

    public static final int ic_camera=0x7f0700be;

    public static final int ic_camera_capture=0x7f0700bf;

    public static final int ic_camera_capture_normal=0x7f0700c0;

    public static final int ic_camera_capture_pressed=0x7f0700c1;

    public static final int ic_catat_mandiri=0x7f0700c2;

    public static final int ic_cater=0x7f0700c3;

    public static final int ic_chat=0x7f0700c4;

    public static final int ic_chat_new=0x7f0700c5;

    public static final int ic_check=0x7f0700c6;

    public static final int ic_check_circle=0x7f0700c7;

    public static final int ic_close_white=0x7f0700ca;

    public static final int ic_credit_card=0x7f0700cb;

    public static final int ic_cs=0x7f0700cc;

    public static final int ic_email=0x7f0700cd;

    public static final int ic_flash_auto=0x7f0700ce;

    public static final int ic_flash_off=0x7f0700cf;

    public static final int ic_flash_on=0x7f0700d0;

    public static final int ic_flashlight_on=0x7f0700d1;

    public static final int ic_hide_eye=0x7f0700d2;

    public static final int ic_history_record_meter=0x7f0700d3;

    public static final int ic_home=0x7f0700d4;

    public static final int ic_hr_line=0x7f0700d5;

    public static final int ic_info=0x7f0700d6;

    public static final int ic_info_new=0x7f0700d7;

    public static final int ic_launcher_foreground=0x7f0700d9;

    public static final int ic_line_header_home=0x7f0700da;

    public static final int ic_location=0x7f0700db;

    public static final int ic_location_off=0x7f0700dc;

    public static final int ic_location_on=0x7f0700dd;

    public static final int ic_lock=0x7f0700de;

    public static final int ic_logout=0x7f0700df;

    public static final int ic_message=0x7f0700e3;

    public static final int ic_meter=0x7f0700e4;

    public static final int ic_money=0x7f0700e5;

    public static final int ic_money2=0x7f0700e6;

    public static final int ic_no_image=0x7f0700eb;

    public static final int ic_ok=0x7f0700ec;

    public static final int ic_open_photo=0x7f0700ed;

    public static final int ic_password=0x7f0700ee;

    public static final int ic_payment=0x7f0700ef;

    public static final int ic_person=0x7f0700f0;

    public static final int ic_person_white=0x7f0700f1;

    public static final int ic_phone=0x7f0700f2;

    public static final int ic_profile=0x7f0700f3;

    public static final int ic_record=0x7f0700f4;

    public static final int ic_refresh=0x7f0700f5;

    public static final int ic_report=0x7f0700f6;

    public static final int ic_search=0x7f0700f7;

    public static final int ic_send=0x7f0700f9;

    public static final int ic_setting_new=0x7f0700fa;

    public static final int ic_settings=0x7f0700fb;

    public static final int ic_show_eye=0x7f0700fc;

    public static final int ic_stand_meter=0x7f0700fd;

    public static final int ic_tagihan=0x7f0700fe;

    public static final int ic_time=0x7f0700ff;

    public static final int ic_undo=0x7f070100;

    public static final int ic_water=0x7f070101;

    public static final int image_not_available=0x7f070102;

    public static final int logo_pdam=0x7f070104;

    public static final int logo_siap=0x7f070105;

    public static final int reports_header_bk=0x7f07014e;

    public static final int selected_circle_indicator=0x7f07014f;

    public static final int siap_logo=0x7f070150;

    public static final int siap_logo_white=0x7f070151;

    public static final int unselected_circle_indicator=0x7f070155;
  }

  public static final class font {
    private font() {}

    public static final int caveat=0x7f080000;

    public static final int montserratbold=0x7f080001;

    public static final int montserratregular=0x7f080002;

    public static final int montserratsemibold=0x7f080003;
  }

  public static final class id {
    private id() {}

    public static final int base_panel=0x7f09005a;

    public static final int btn_back=0x7f090065;

    public static final int btn_cancel=0x7f090066;

    public static final int btn_change_password=0x7f090067;

    public static final int btn_close=0x7f090068;

    public static final int btn_close_house_photo=0x7f090069;

    public static final int btn_close_meter_record_photo=0x7f09006a;

    public static final int btn_flash=0x7f09006b;

    public static final int btn_forgot_password=0x7f09006c;

    public static final int btn_image_capture=0x7f09006d;

    public static final int btn_login=0x7f09006e;

    public static final int btn_process=0x7f09006f;

    public static final int btn_recapture_image=0x7f090070;

    public static final int btn_register=0x7f090071;

    public static final int btn_reset=0x7f090072;

    public static final int btn_retry=0x7f090073;

    public static final int btn_save_image=0x7f090074;

    public static final int btn_send=0x7f090075;

    public static final int btn_submit=0x7f090076;

    public static final int btn_take_photo=0x7f090077;

    public static final int btn_view_photo=0x7f090078;

    public static final int check_remember_me=0x7f090086;

    public static final int circle_indicator=0x7f09008b;

    public static final int et_customer_id=0x7f0900cf;

    public static final int et_new_password=0x7f0900d0;

    public static final int et_old_password=0x7f0900d1;

    public static final int et_password=0x7f0900d2;

    public static final int et_phone=0x7f0900d3;

    public static final int et_retype_new_password=0x7f0900d4;

    public static final int et_stand_meter=0x7f0900d5;

    public static final int et_username=0x7f0900d6;

    public static final int full_screen_view_container=0x7f0900ed;

    public static final int headerLayout=0x7f0900f8;

    public static final int header_title=0x7f0900f9;

    public static final int image=0x7f090107;

    public static final int imageView=0x7f090108;

    public static final int img_crop_house=0x7f090109;

    public static final int img_file=0x7f09010a;

    public static final int img_full_house=0x7f09010b;

    public static final int img_house=0x7f09010c;

    public static final int img_meter_record_photo=0x7f09010d;

    public static final int img_preview=0x7f09010e;

    public static final int img_result_meter=0x7f09010f;

    public static final int img_show_new_password=0x7f090110;

    public static final int img_show_old_password=0x7f090111;

    public static final int img_show_password=0x7f090112;

    public static final int img_user=0x7f090113;

    public static final int iv_customer=0x7f09011d;

    public static final int iv_info=0x7f09011e;

    public static final int iv_menu=0x7f09011f;

    public static final int iv_stand=0x7f090120;

    public static final int linear_layout_bottom=0x7f09012c;

    public static final int linear_layout_image_meter=0x7f09012d;

    public static final int linear_layout_location=0x7f09012e;

    public static final int ll_file=0x7f090131;

    public static final int menu_change_password=0x7f09014c;

    public static final int menu_info=0x7f09014d;

    public static final int menu_logout=0x7f09014e;

    public static final int nestedScrollView=0x7f090178;

    public static final int panel_invoice=0x7f090199;

    public static final int panel_photo=0x7f09019a;

    public static final int panel_preview=0x7f09019b;

    public static final int panel_total=0x7f09019c;

    public static final int panel_view=0x7f09019d;

    public static final int progress_bar=0x7f0901ae;

    public static final int progressbar=0x7f0901b1;

    public static final int rv_customer=0x7f0901bd;

    public static final int rv_info=0x7f0901be;

    public static final int rv_invoice=0x7f0901bf;

    public static final int rv_menu=0x7f0901c0;

    public static final int rv_meter_record=0x7f0901c1;

    public static final int search_view=0x7f0901d5;

    public static final int swipeRefreshLayout=0x7f090200;

    public static final int topPanel=0x7f090225;

    public static final int top_panel=0x7f090226;

    public static final int tv_address=0x7f090233;

    public static final int tv_address_full_page=0x7f090234;

    public static final int tv_admin=0x7f090235;

    public static final int tv_bill=0x7f090236;

    public static final int tv_close=0x7f090237;

    public static final int tv_customer_id=0x7f090238;

    public static final int tv_customer_id_full_page=0x7f090239;

    public static final int tv_customer_name=0x7f09023a;

    public static final int tv_date=0x7f09023b;

    public static final int tv_description=0x7f09023c;

    public static final int tv_detail_invoice=0x7f09023d;

    public static final int tv_email=0x7f09023e;

    public static final int tv_fee_meter=0x7f09023f;

    public static final int tv_forgot_password=0x7f090240;

    public static final int tv_headline=0x7f090241;

    public static final int tv_information=0x7f090242;

    public static final int tv_instruction=0x7f090243;

    public static final int tv_location=0x7f090244;

    public static final int tv_login=0x7f090245;

    public static final int tv_menu=0x7f090246;

    public static final int tv_meter_record=0x7f090247;

    public static final int tv_month_year=0x7f090248;

    public static final int tv_name=0x7f090249;

    public static final int tv_name_full_page=0x7f09024a;

    public static final int tv_phone=0x7f09024b;

    public static final int tv_region=0x7f09024c;

    public static final int tv_region_name=0x7f09024d;

    public static final int tv_show_hide=0x7f09024e;

    public static final int tv_stand_meter=0x7f09024f;

    public static final int tv_status=0x7f090250;

    public static final int tv_subtitle=0x7f090251;

    public static final int tv_title=0x7f090252;

    public static final int tv_total=0x7f090253;

    public static final int tv_total_invoice=0x7f090254;

    public static final int tv_total_month=0x7f090255;

    public static final int tv_type_full_page=0x7f090256;

    public static final int tv_use_water=0x7f090257;

    public static final int tv_welcome=0x7f090258;

    public static final int view_finder=0x7f090260;

    public static final int view_pager=0x7f090262;

    public static final int youtube_player=0x7f090274;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_camera=0x7f0c001c;

    public static final int activity_cater=0x7f0c001d;

    public static final int activity_change_password=0x7f0c001e;

    public static final int activity_customer=0x7f0c001f;

    public static final int activity_customer_cater=0x7f0c0020;

    public static final int activity_forgot_password=0x7f0c0021;

    public static final int activity_home=0x7f0c0022;

    public static final int activity_info=0x7f0c0023;

    public static final int activity_info_detail=0x7f0c0024;

    public static final int activity_invoice=0x7f0c0025;

    public static final int activity_login=0x7f0c0026;

    public static final int activity_profile=0x7f0c0027;

    public static final int activity_register=0x7f0c0028;

    public static final int activity_setting=0x7f0c0029;

    public static final int activity_splash_screen=0x7f0c002a;

    public static final int bottom_sheet_meter_record=0x7f0c002b;

    public static final int customer_adapter=0x7f0c002d;

    public static final int dialog_change_password=0x7f0c003d;

    public static final int dialog_image=0x7f0c003e;

    public static final int dialog_meter_record_photo=0x7f0c003f;

    public static final int dialog_one_button=0x7f0c0040;

    public static final int dialog_yes_no=0x7f0c0041;

    public static final int image_item=0x7f0c0042;

    public static final int info_adapter=0x7f0c0045;

    public static final int invoice_adapter=0x7f0c0046;

    public static final int item_menu=0x7f0c0047;

    public static final int load_state_view=0x7f0c0048;

    public static final int meter_record_adapter=0x7f0c005c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=0x7f0e0000;

    public static final int ic_launcher_round=0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f11001c;

    public static final int default_web_client_id=0x7f110041;

    public static final int detail=0x7f110042;

    public static final int gcm_defaultSenderId=0x7f110049;

    public static final int google_api_key=0x7f11004a;

    public static final int google_app_id=0x7f11004b;

    public static final int google_crash_reporting_api_key=0x7f11004c;

    public static final int google_storage_bucket=0x7f11004d;

    public static final int project_id=0x7f1100ba;

    public static final int version=0x7f1100c2;
  }

  public static final class style {
    private style() {}

    public static final int SearchViewStyle=0x7f120155;

    public static final int Theme_PdamSiap=0x7f120275;

    public static final int Theme_PdamSiap_ActionBar_Transparent=0x7f120276;

    public static final int reportsCardStyle=0x7f120469;

    public static final int roundedImageView=0x7f12046a;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules=0x7f140000;

    public static final int data_extraction_rules=0x7f140001;

    public static final int network_security_config=0x7f140002;
  }
}
