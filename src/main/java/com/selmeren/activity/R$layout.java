package com.selmeren.activity;

/**
 * Each constant is the resource ID of one layout file, in the form 0xPPTTEEEE: package 0x7f (the
 * app), type 0x03 (layout), then an entry index that runs 0x0000 to 0x006c in name order. These
 * are compile-time constants, so they are copied into every class that uses them. Change one here
 * and the layout tables go out of step with it.
 */
public final class R$layout {
    /**
     * The abc_ entries sit at indexes 0x0000 to 0x0017 only because they sort first by name.
     * Adding a layout whose name sorts earlier shifts every ID after it, so look layouts up by
     * name and never store the raw numbers.
     */
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_simple_decor = 0x7f030017;
    /**
     * App layouts begin here at 0x0018. The names keep their own spelling, such as activiy_city
     * and acyivity_traindate, because each must match its layout file name exactly.
     */
    public static final int activity_aboutus = 0x7f030018;
    public static final int activity_add = 0x7f030019;
    public static final int activity_addbank = 0x7f03001a;
    public static final int activity_addclass = 0x7f03001b;
    public static final int activity_addinfo = 0x7f03001c;
    public static final int activity_address_add = 0x7f03001d;
    public static final int activity_addresslist = 0x7f03001e;
    public static final int activity_addstu = 0x7f03001f;
    public static final int activity_admin = 0x7f030020;
    public static final int activity_admindingdan = 0x7f030021;
    public static final int activity_adviceback = 0x7f030022;
    public static final int activity_apply = 0x7f030023;
    public static final int activity_apprentice = 0x7f030024;
    public static final int activity_class1 = 0x7f030025;
    public static final int activity_class_admin = 0x7f030026;
    public static final int activity_coach_info_loadurl = 0x7f030027;
    public static final int activity_coachinfo = 0x7f030028;
    public static final int activity_date = 0x7f030029;
    public static final int activity_edit = 0x7f03002a;
    public static final int activity_guidepage = 0x7f03002b;
    public static final int activity_loadurl = 0x7f03002c;
    public static final int activity_login = 0x7f03002d;
    public static final int activity_lookinfo = 0x7f03002e;
    public static final int activity_mail = 0x7f03002f;
    public static final int activity_main = 0x7f030030;
    public static final int activity_myclass = 0x7f030031;
    public static final int activity_mywallet = 0x7f030032;
    public static final int activity_notify = 0x7f030033;
    public static final int activity_peixundizhi = 0x7f030034;
    public static final int activity_price = 0x7f030035;
    public static final int activity_rowsetting = 0x7f030036;
    public static final int activity_select = 0x7f030037;
    public static final int activity_select_address = 0x7f030038;
    public static final int activity_select_date = 0x7f030039;
    public static final int activity_select_sex = 0x7f03003a;
    public static final int activity_selectschool = 0x7f03003b;
    public static final int activity_setting = 0x7f03003c;
    public static final int activity_splash = 0x7f03003d;
    public static final int activity_statu = 0x7f03003e;
    public static final int activity_student = 0x7f03003f;
    public static final int activity_studentinfo = 0x7f030040;
    public static final int activity_through = 0x7f030041;
    public static final int activity_tixian = 0x7f030042;
    public static final int activity_yuyuedetail = 0x7f030043;
    public static final int activity_zhanghu = 0x7f030044;
    public static final int activiy_city = 0x7f030045;
    public static final int acyivity_traindate = 0x7f030046;
    public static final int add_student = 0x7f030047;
    public static final int addr_item = 0x7f030048;
    public static final int addstu_item = 0x7f030049;
    public static final int admin_item = 0x7f03004a;
    public static final int apprentice_item = 0x7f03004b;
    public static final int city_item = 0x7f03004c;
    public static final int common_loading_view = 0x7f03004d;
    public static final int dingdan_item = 0x7f03004e;
    public static final int dizhi_info = 0x7f03004f;
    public static final int include_layout_title = 0x7f030050;
    public static final int layout_slideshow = 0x7f030051;
    public static final int loading = 0x7f030052;
    public static final int location_item = 0x7f030053;
    public static final int mail_item = 0x7f030054;
    public static final int maplocation_activty = 0x7f030055;
    public static final int myclass_item = 0x7f030056;
    public static final int new_main = 0x7f030057;
    public static final int personcenter = 0x7f030058;
    public static final int popitem_time = 0x7f030059;
    public static final int progress = 0x7f03005a;
    public static final int progressbar = 0x7f03005b;
    public static final int pull_to_refresh_header_horizontal = 0x7f03005c;
    public static final int pull_to_refresh_header_vertical = 0x7f03005d;
    public static final int row_class_item = 0x7f03005e;
    public static final int showclass_windows = 0x7f03005f;
    public static final int showschool_windows = 0x7f030060;
    public static final int slide_view_merge = 0x7f030061;
    public static final int student_item = 0x7f030062;
    public static final int support_simple_spinner_dropdown_item = 0x7f030063;
    public static final int type_windows = 0x7f030064;
    public static final int user_info = 0x7f030065;
    public static final int user_photo = 0x7f030066;
    public static final int walletitem = 0x7f030067;
    public static final int window_class = 0x7f030068;
    public static final int windows_date = 0x7f030069;
    public static final int windows_sex = 0x7f03006a;
    public static final int windows_time = 0x7f03006b;
    public static final int yuyue_item = 0x7f03006c;
}
