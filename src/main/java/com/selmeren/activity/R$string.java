package com.selmeren.activity;

/**
 * Type byte 0x07 marks strings. Unlike the layout IDs, these entry numbers do not follow the name
 * order. For example, the pull_to_refresh labels hold 0x0000 to 0x0005 while abc_action_mode_done
 * is 0x0006, so the numbering cannot be inferred from the names.
 */
public final class R$string {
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
