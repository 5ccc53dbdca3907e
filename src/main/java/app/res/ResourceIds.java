/*
 * Integer constants that name string resources, from action bar and search view texts to the app
 * name and the tedpermission labels. Because they are static final primitives, Java inlines them
 * into every class that reads them. A changed value therefore takes effect only once those callers
 * are recompiled.
 */
package app.res;

/**
 * String resource identifiers.
 */
public final class ResourceIds {

    public static final int abc_action_bar_home_description = 2131623936;

    public static final int abc_action_bar_up_description = 2131623937;

    public static final int abc_action_menu_overflow_description = 2131623938;

    public static final int abc_action_mode_done = 2131623939;

    public static final int abc_activity_chooser_view_see_all = 2131623940;

    public static final int abc_activitychooserview_choose_application = 2131623941;

    public static final int abc_capital_off = 2131623942;

    public static final int abc_capital_on = 2131623943;

    /**
     * The values skip here and again at search_menu_title and
     * status_bar_notification_info_overflow. They do not form one continuous run, so none can be
     * worked out from its neighbour.
     */
    public static final int abc_search_hint = 2131623954;

    public static final int abc_searchview_description_clear = 2131623955;

    public static final int abc_searchview_description_query = 2131623956;

    public static final int abc_searchview_description_search = 2131623957;

    public static final int abc_searchview_description_submit = 2131623958;

    public static final int abc_searchview_description_voice = 2131623959;

    public static final int abc_shareactionprovider_share_with = 2131623960;

    public static final int abc_shareactionprovider_share_with_application = 2131623961;

    public static final int abc_toolbar_collapse_description = 2131623962;

    public static final int app_name = 2131623963;

    public static final int search_menu_title = 2131624078;

    public static final int status_bar_notification_info_overflow = 2131624091;

    public static final int tedpermission_close = 2131624092;

    public static final int tedpermission_confirm = 2131624093;

    public static final int tedpermission_setting = 2131624094;
}
