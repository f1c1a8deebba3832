package com.selmeren.activity;

/** The resource ids of the app's layouts, menus, strings and styles, by resource type. */
public final class R {

    /**
     * Each constant is the resource ID of one layout file, in the form 0xPPTTEEEE: package 0x7f (the
     * app), type 0x03 (layout), then an entry index that runs 0x0000 to 0x006c in name order. These
     * are compile-time constants, so they are copied into every class that uses them. Change one here
     * and the layout tables go out of step with it.
     */
    public static final class layout {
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

    /**
     * Type byte 0x0c marks menu resources. This class has a single entry, the index 0x0000 menu named
     * main.
     */
    public static final class menu {
        public static final int main = 0x7f0c0000;
    }

    /**
     * Type byte 0x07 marks strings. Unlike the layout IDs, these entry numbers do not follow the name
     * order. For example, the pull_to_refresh labels hold 0x0000 to 0x0005 while abc_action_mode_done
     * is 0x0006, so the numbering cannot be inferred from the names.
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 0x7f070007;
        public static final int abc_action_bar_up_description = 0x7f070008;
        public static final int abc_action_menu_overflow_description = 0x7f070009;
        public static final int abc_action_mode_done = 0x7f070006;
        public static final int abc_activity_chooser_view_see_all = 0x7f070010;
        public static final int abc_activitychooserview_choose_application = 0x7f07000f;
        public static final int abc_searchview_description_clear = 0x7f07000c;
        public static final int abc_searchview_description_query = 0x7f07000b;
        public static final int abc_searchview_description_search = 0x7f07000a;
        public static final int abc_searchview_description_submit = 0x7f07000d;
        public static final int abc_searchview_description_voice = 0x7f07000e;
        public static final int abc_shareactionprovider_share_with = 0x7f070012;
        public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
        /**
         * The app's own strings come after all the library ones, from 0x0013 (app_name) to 0x0016
         * (no_data). An ID is fixed only as long as nothing ahead of it in the table is added or
         * removed.
         */
        public static final int action_settings = 0x7f070015;
        public static final int app_name = 0x7f070013;
        public static final int hello_world = 0x7f070014;
        public static final int no_data = 0x7f070016;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f070004;
        /**
         * The three pull-down labels and the three pull-from-bottom labels form parallel pull, release
         * and refreshing sets. Their numbers are pull 0x0000 and 0x0003, release 0x0001 and 0x0004,
         * refreshing 0x0002 and 0x0005, so a set is not a contiguous run by name.
         */
        public static final int pull_to_refresh_pull_label = 0x7f070000;
        public static final int pull_to_refresh_refreshing_label = 0x7f070002;
        public static final int pull_to_refresh_release_label = 0x7f070001;
    }

    /**
     * Type byte 0x0b marks styles. Entries run from 0x0000 to 0x0090 with no gaps, but the numbering
     * follows table order, not the alphabetical order of the fields. The largest index belongs to
     * roomRatingBar, which sits before tab_rb_style at 0x008f.
     */
    public static final class style {
        /**
         * AppBaseTheme (0x008b) and AppTheme (0x008c) come right after the last library theme entry,
         * Theme_Base_AppCompat_Light_DialogWhenLarge_Base at 0x008a. Inserting library styles
         * therefore renumbers all of the app styles.
         */
        public static final int AppBaseTheme = 0x7f0b008b;
        public static final int AppTheme = 0x7f0b008c;
        /**
         * The dots in style names such as TextAppearance.AppCompat.Base.CompactMenu.Dialog become
         * underscores in the field names. Two styles whose names differ only by a dot versus an
         * underscore would collide on the same field.
         */
        public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f0b0063;
        public static final int TextAppearance_AppCompat_Base_SearchResult = 0x7f0b006d;
        public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f0b006f;
        public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f0b006e;
        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f0b0069;
        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f0b006a;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f0b0070;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f0b0072;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f0b0071;
        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f0b006b;
        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f0b006c;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0b0035;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0b0034;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0b0030;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0b0031;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0b0033;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0b0032;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0b001a;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0b0006;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0b0008;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0b0005;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0b0007;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0b001e;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0b0020;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0b001d;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0b001f;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f0b0054;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f0b0056;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f0b0058;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f0b0055;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f0b0057;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f0b0051;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f0b0053;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f0b0050;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f0b0052;
        public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f0b0061;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0b0021;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0b002e;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0b002f;
        public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f0b0062;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0b0028;
        /**
         * Theme_AppCompat, Theme_AppCompat_Light and Theme_AppCompat_Light_DarkActionBar are
         * consecutive (0x0077 to 0x0079), yet their Base variants lie elsewhere (0x0080 to 0x0082).
         * Relate them by name, not by neighbouring numbers.
         */
        public static final int Theme_AppCompat = 0x7f0b0077;
        public static final int Theme_AppCompat_Base_CompactMenu = 0x7f0b0083;
        public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0b0084;
        public static final int Theme_AppCompat_CompactMenu = 0x7f0b007c;
        public static final int Theme_AppCompat_CompactMenu_Dialog = 0x7f0b007d;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0b007a;
        public static final int Theme_AppCompat_Light = 0x7f0b0078;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0b0079;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0b007b;
        public static final int Theme_Base = 0x7f0b007e;
        public static final int Theme_Base_AppCompat = 0x7f0b0080;
        public static final int Theme_Base_AppCompat_DialogWhenLarge = 0x7f0b0085;
        public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 0x7f0b0089;
        public static final int Theme_Base_AppCompat_Dialog_FixedSize = 0x7f0b0087;
        public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 0x7f0b0088;
        public static final int Theme_Base_AppCompat_Light = 0x7f0b0081;
        public static final int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0b0082;
        public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 0x7f0b0086;
        public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 0x7f0b008a;
        public static final int Theme_Base_Light = 0x7f0b007f;
        /**
         * Widget styles take the lowest indexes, from 0x0000, even though they sort last by name. This
         * is why the numbers here cannot be read off the field order.
         */
        public static final int Widget_AppCompat_ActionBar = 0x7f0b0000;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0b0002;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0b0011;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0b0017;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0b0014;
        public static final int Widget_AppCompat_ActionButton = 0x7f0b000b;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0b000d;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0b000f;
        public static final int Widget_AppCompat_ActionMode = 0x7f0b001b;
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f0b0038;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0b0036;
        public static final int Widget_AppCompat_Base_ActionBar = 0x7f0b003a;
        public static final int Widget_AppCompat_Base_ActionBar_Solid = 0x7f0b003c;
        public static final int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f0b0045;
        public static final int Widget_AppCompat_Base_ActionBar_TabText = 0x7f0b004b;
        public static final int Widget_AppCompat_Base_ActionBar_TabView = 0x7f0b0048;
        public static final int Widget_AppCompat_Base_ActionButton = 0x7f0b003f;
        public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f0b0041;
        public static final int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f0b0043;
        public static final int Widget_AppCompat_Base_ActionMode = 0x7f0b004e;
        public static final int Widget_AppCompat_Base_ActivityChooserView = 0x7f0b0075;
        public static final int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f0b0073;
        public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f0b005d;
        public static final int Widget_AppCompat_Base_ListPopupWindow = 0x7f0b0065;
        public static final int Widget_AppCompat_Base_ListView_DropDown = 0x7f0b005f;
        public static final int Widget_AppCompat_Base_ListView_Menu = 0x7f0b0064;
        public static final int Widget_AppCompat_Base_PopupMenu = 0x7f0b0067;
        public static final int Widget_AppCompat_Base_ProgressBar = 0x7f0b005a;
        public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f0b0059;
        public static final int Widget_AppCompat_Base_Spinner = 0x7f0b005b;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0b0024;
        /**
         * Most Light styles sit just after their dark counterpart. For example,
         * Widget_AppCompat_ActionBar is 0x0000 and Widget_AppCompat_Light_ActionBar is 0x0001, and
         * ActionButton is 0x000b while its Light form is 0x000c. The pairing is a product of table
         * order, not a rule callers should rely on.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f0b0001;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0b0003;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0b0004;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0b0012;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0b0013;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0b0018;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0b0019;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0b0015;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0b0016;
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f0b000c;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0b000e;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0b0010;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0b001c;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0b0039;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0b0037;
        public static final int Widget_AppCompat_Light_Base_ActionBar = 0x7f0b003b;
        public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f0b003d;
        public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f0b003e;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f0b0046;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f0b0047;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f0b004c;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f0b004d;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f0b0049;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f0b004a;
        public static final int Widget_AppCompat_Light_Base_ActionButton = 0x7f0b0040;
        public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f0b0042;
        public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f0b0044;
        public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f0b004f;
        public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f0b0076;
        public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f0b0074;
        public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f0b005e;
        public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 0x7f0b0066;
        public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f0b0060;
        public static final int Widget_AppCompat_Light_Base_PopupMenu = 0x7f0b0068;
        public static final int Widget_AppCompat_Light_Base_Spinner = 0x7f0b005c;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0b0025;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0b002a;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0b0027;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0b002c;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0b0023;
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f0b0029;
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f0b0026;
        public static final int Widget_AppCompat_ListView_Menu = 0x7f0b002d;
        public static final int Widget_AppCompat_PopupMenu = 0x7f0b002b;
        public static final int Widget_AppCompat_ProgressBar = 0x7f0b000a;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0b0009;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0b0022;
        /**
         * dialog, progress_dialog, tab_rb_style and roomRatingBar are the app's own styles, numbered
         * 0x008d to 0x0090 after the themes. Their lowercase names are kept as given, since each field
         * must match its style name exactly.
         */
        public static final int dialog = 0x7f0b008d;
        public static final int progress_dialog = 0x7f0b008e;
        public static final int roomRatingBar = 0x7f0b0090;
        public static final int tab_rb_style = 0x7f0b008f;
    }
}
