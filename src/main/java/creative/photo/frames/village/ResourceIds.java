/*
 * Exposes string resource identifiers under a second name: each public static final int copies the
 * value of the same-named field of R.string, so code can use ResourceIds.x wherever it would use
 * R.string.x. The values are ids, not text; the text comes from passing an id to a resource lookup
 * such as Context.getString.
 */
package creative.photo.frames.village;

/**
 * Final, so it cannot be subclassed; it holds only constants and the default constructor.
 */
public final class ResourceIds {
    /**
     * The entries are sorted by name in character order, where capitals come before lower-case
     * letters, which is why the upper-case names come first; a new entry keeps its place by
     * following that order.
     */
    public static final int BANNER_AD_PUB_ID = R.string.BANNER_AD_PUB_ID;
    /**
     * Each name must match an existing string resource exactly; renaming or removing the resource
     * stops this line from compiling.
     */
    public static final int BANNER_TYPE = R.string.BANNER_TYPE;
    public static final int INTERSTIAL_ID = R.string.INTERSTIAL_ID;
    public static final int REWARDED_AD_UNIT_ID = R.string.REWARDED_AD_UNIT_ID;
    public static final int REWARDED_APP_ID = R.string.REWARDED_APP_ID;
    /**
     * The abc_ entries mirror resources with that prefix one to one; a resource with that prefix
     * is reachable through this class only if it has its own line here.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    /**
     * The font family entries are string ids like every other entry here, not typeface objects.
     */
    public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;
    public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;
    public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;
    public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;
    public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;
    public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;
    public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;
    public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;
    public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;
    public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
    public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;
    public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * Refers to the same resource entry as R.string.app_name, so both names always resolve to the
     * same text.
     */
    public static final int app_name = R.string.app_name;
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    /**
     * The message and error entries are looked up like the rest; this class adds no formatting,
     * fallback text or checks.
     */
    public static final int cancelled = R.string.cancelled;
    public static final int character_counter_pattern = R.string.character_counter_pattern;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int creation_main_title = R.string.creation_main_title;
    public static final int crop_image_activity_title = R.string.crop_image_activity_title;
    public static final int crop_image_menu_crop = R.string.crop_image_menu_crop;
    public static final int crop_image_menu_rotate_left = R.string.crop_image_menu_rotate_left;
    public static final int crop_image_menu_rotate_right = R.string.crop_image_menu_rotate_right;
    public static final int effect_parameter_bundle_name = R.string.effect_parameter_bundle_name;
    public static final int enter_text = R.string.enter_text;
    public static final int error = R.string.error;
    public static final int error_img_not_found = R.string.error_img_not_found;
    public static final int error_not_applied = R.string.error_not_applied;
    public static final int error_space = R.string.error_space;
    public static final int error_went_wrong = R.string.error_went_wrong;
    public static final int hint_addtext = R.string.hint_addtext;
    public static final int loading_apps = R.string.loading_apps;
    public static final int msg_not_saved = R.string.msg_not_saved;
    public static final int msg_not_setwallpaper = R.string.msg_not_setwallpaper;
    public static final int msg_not_shared = R.string.msg_not_shared;
    public static final int msg_save_image = R.string.msg_save_image;
    public static final int msg_set_wallpaper = R.string.msg_set_wallpaper;
    public static final int native_confirmationtitle = R.string.native_confirmationtitle;
    public static final int native_confirmmessage = R.string.native_confirmmessage;
    public static final int native_deletemessage = R.string.native_deletemessage;
    public static final int native_savemessage = R.string.native_savemessage;
    public static final int native_unlocktitle = R.string.native_unlocktitle;
    public static final int native_wallpapermessage = R.string.native_wallpapermessage;
    public static final int no_image_saved = R.string.no_image_saved;
    public static final int opacity = R.string.opacity;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    /**
     * The path_password entries are also string ids, read through the same lookup as the other
     * entries.
     */
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    public static final int permission_not_granted = R.string.permission_not_granted;
    public static final int pick_image_intent_chooser_title = R.string.pick_image_intent_chooser_title;
    public static final int privacy_policy = R.string.privacy_policy;
    /**
     * Holds the id of a string, not an address; the address is the text that the lookup returns.
     */
    public static final int privacy_url = R.string.privacy_url;
    public static final int recommended_apps = R.string.recommended_apps;
    public static final int runtime_msg = R.string.runtime_msg;
    public static final int runtime_permission_msg = R.string.runtime_permission_msg;
    public static final int s1 = R.string.s1;
    public static final int s2 = R.string.s2;
    public static final int s3 = R.string.s3;
    public static final int s4 = R.string.s4;
    public static final int s5 = R.string.s5;
    public static final int s6 = R.string.s6;
    public static final int s7 = R.string.s7;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int selected_count = R.string.selected_count;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * Last entry; the class has no array or count of its constants, so code cannot loop over them
     * without reflection.
     */
    public static final int success = R.string.success;
}
