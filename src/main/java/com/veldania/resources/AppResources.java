/*
 * Holds integer identifiers and nothing else: eight nested classes, named after resource kinds
 * such as strings, layouts, view ids and drawables, declare public static final int fields with
 * literal values. There are no methods and no instance fields, so callers read a value by its
 * qualified name, such as AppResources.StringRes.app_name, and pass the number on. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it; a changed
 * number reaches a caller only after that caller is recompiled. Each nested class keeps its
 * numbers in a band of its own, and source order does not follow numeric order.
 */
package com.veldania.resources;

/**
 * Serves only as a namespace: the nested classes are static, so reading a constant never needs an
 * AppResources object. Some field names appear in two nested classes with different numbers, so a
 * call site must qualify by the nested class, and static-importing two such classes at once makes
 * the shared names ambiguous.
 */
public final class AppResources {
	
		/**
		 * String identifiers, all in the 2131099xxx band. Entries are grouped by name prefix, not
		 * sorted by value: UMUpdateCheck sits at the very end at 2131099688, yet it is numerically
		 * the next value after umeng_common_start_patch_notification at 2131099687.
		 */
		public static final class StringRes {
			/**
			 * These thirteen names run without gaps from 2131099661 to 2131099673, one step per
			 * line in source order. A new entry given a number already held by another field here
			 * would make both names yield the same value.
			 */
			public static final int UMAppUpdate = 2131099661;
			public static final int UMBreak_Network = 2131099662;
			public static final int UMDialog_InstallAPK = 2131099663;
			public static final int UMGprsCondition = 2131099664;
			public static final int UMIgnore = 2131099665;
			public static final int UMNewVersion = 2131099666;
			public static final int UMNotNow = 2131099667;
			public static final int UMTargetSize = 2131099668;
			public static final int UMToast_IsUpdating = 2131099669;
			public static final int UMUpdateContent = 2131099670;
			public static final int UMUpdateNow = 2131099671;
			public static final int UMUpdateSize = 2131099672;
			public static final int UMUpdateTitle = 2131099673;

			/**
			 * After the 2131099688 held by UMUpdateCheck, the values jump to 2131099697 here. The
			 * numbers are therefore not positions in this class, and one constant cannot be
			 * derived from another by adding an offset.
			 */
			public static final int app_name = 2131099697;

			/**
			 * Holds the only StringRes value between 2131099698 and 2131099748; app_name at
			 * 2131099697 is the nearest value below it.
			 */
			public static final int com_facebook_loading = 2131099701;

			/**
			 * These four labels take consecutive values from 2131099749 to 2131099752, and their
			 * values rise in the same order as the names sort alphabetically.
			 */
			public static final int pull_to_refresh_pull_label = 2131099749;
			public static final int pull_to_refresh_refreshing_label = 2131099750;
			public static final int pull_to_refresh_release_label = 2131099751;
			public static final int pull_to_refresh_tap_label = 2131099752;

			/**
			 * Stands alone at 2131099772: the pull_to_refresh labels end at 2131099752, and the
			 * next value in this class is 2131099778, so no neighbouring number belongs to a
			 * StringRes field.
			 */
			public static final int tb_munion_tip_download_prefix = 2131099772;

			/**
			 * Fourteen consecutive values, 2131099674 through 2131099687. They pick up exactly
			 * where UMUpdateTitle at 2131099673 leaves off, even though the two groups are
			 * separated in the source.
			 */
			public static final int umeng_common_action_cancel = 2131099674;
			public static final int umeng_common_action_continue = 2131099675;
			public static final int umeng_common_action_info_exist = 2131099676;
			public static final int umeng_common_action_pause = 2131099677;
			public static final int umeng_common_download_failed = 2131099678;
			public static final int umeng_common_download_finish = 2131099679;
			public static final int umeng_common_download_notification_prefix = 2131099680;
			public static final int umeng_common_info_interrupt = 2131099681;
			public static final int umeng_common_network_break_alert = 2131099682;
			public static final int umeng_common_patch_finish = 2131099683;
			public static final int umeng_common_pause_notification_prefix = 2131099684;
			public static final int umeng_common_silent_download_finish = 2131099685;
			public static final int umeng_common_start_download_notification = 2131099686;
			public static final int umeng_common_start_patch_notification = 2131099687;

			/**
			 * Together with umeng_common_icon further down at 2131099778, this entry at 2131099779
			 * sits directly below the umeng_socialize block that starts at 2131099780, so these
			 * groups form one unbroken run from 2131099778 to 2131099833.
			 */
			public static final int umeng_example_home_btn_plus = 2131099779;

			/**
			 * Fifty-four entries whose values rise by one per line, from 2131099780 to 2131099833.
			 * Only inside this block does a value equal 2131099780 plus the entry's zero-based
			 * position. For example, umeng_socialize_send is at position 14, so its value is
			 * 2131099780 + 14 = 2131099794. The pattern stops at the block's edges.
			 */
			public static final int umeng_socialize_back = 2131099780;
			public static final int umeng_socialize_cancel_btn_str = 2131099781;
			public static final int umeng_socialize_comment = 2131099782;
			public static final int umeng_socialize_comment_detail = 2131099783;
			public static final int umeng_socialize_content_hint = 2131099784;
			public static final int umeng_socialize_friends = 2131099785;
			public static final int umeng_socialize_img_des = 2131099786;
			public static final int umeng_socialize_login = 2131099787;
			public static final int umeng_socialize_login_qq = 2131099788;
			public static final int umeng_socialize_msg_hor = 2131099789;
			public static final int umeng_socialize_msg_min = 2131099790;
			public static final int umeng_socialize_msg_sec = 2131099791;
			public static final int umeng_socialize_near_At = 2131099792;
			public static final int umeng_socialize_network_break_alert = 2131099793;
			public static final int umeng_socialize_send = 2131099794;
			public static final int umeng_socialize_send_btn_str = 2131099795;
			public static final int umeng_socialize_share = 2131099796;
			public static final int umeng_socialize_share_content = 2131099797;
			public static final int umeng_socialize_text_add_custom_platform = 2131099798;
			public static final int umeng_socialize_text_authorize = 2131099799;
			public static final int umeng_socialize_text_choose_account = 2131099800;
			public static final int umeng_socialize_text_comment_hint = 2131099801;
			public static final int umeng_socialize_text_douban_key = 2131099802;
			public static final int umeng_socialize_text_friend_list = 2131099803;
			public static final int umeng_socialize_text_loading_message = 2131099804;
			public static final int umeng_socialize_text_login_fail = 2131099805;
			public static final int umeng_socialize_text_qq_key = 2131099806;
			public static final int umeng_socialize_text_qq_zone_key = 2131099807;
			public static final int umeng_socialize_text_renren_key = 2131099808;
			public static final int umeng_socialize_text_sina_key = 2131099809;
			public static final int umeng_socialize_text_tencent_key = 2131099810;
			public static final int umeng_socialize_text_tencent_no_connection = 2131099811;
			public static final int umeng_socialize_text_tencent_no_install = 2131099812;
			public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131099813;
			public static final int umeng_socialize_text_tencent_version_no_match = 2131099814;
			public static final int umeng_socialize_text_ucenter = 2131099815;
			public static final int umeng_socialize_text_unauthorize = 2131099816;
			public static final int umeng_socialize_text_visitor = 2131099817;
			public static final int umeng_socialize_text_waitting = 2131099818;
			public static final int umeng_socialize_text_waitting_message = 2131099819;
			public static final int umeng_socialize_text_waitting_qq = 2131099820;
			public static final int umeng_socialize_text_waitting_qzone = 2131099821;
			public static final int umeng_socialize_text_waitting_redirect = 2131099822;
			public static final int umeng_socialize_text_waitting_share = 2131099823;
			public static final int umeng_socialize_text_waitting_weixin = 2131099824;
			public static final int umeng_socialize_text_waitting_weixin_circle = 2131099825;
			public static final int umeng_socialize_text_waitting_yixin = 2131099826;
			public static final int umeng_socialize_text_waitting_yixin_circle = 2131099827;
			public static final int umeng_socialize_text_weixin_circle_key = 2131099828;
			public static final int umeng_socialize_text_weixin_key = 2131099829;
			public static final int umeng_socialize_tip_blacklist = 2131099830;
			public static final int umeng_socialize_tip_loginfailed = 2131099831;
			public static final int umeng_socialize_ucenter_login_title_guide = 2131099832;
			public static final int umeng_socialize_ucenter_login_title_platform = 2131099833;

			/**
			 * Although it is placed apart from the other umeng_common strings, its value of
			 * 2131099778 belongs to the run that ends at 2131099833, not to the group from
			 * 2131099674 to 2131099687.
			 */
			public static final int umeng_common_icon= 2131099778;

			/**
			 * Numerically follows umeng_common_start_patch_notification at 2131099687 directly.
			 * Its position at the end of the class has no bearing on its value.
			 */
			public static final int UMUpdateCheck = 2131099688;
		}

		/**
		 * Layout identifiers in the 2130903xxx band. The two tb_munion entries take 2130903162 and
		 * 2130903163, then the values skip to 2130903170, so no field here has a value from
		 * 2130903164 to 2130903169.
		 */
		public static final class LayoutRes {
			/**
			 * These two adjacent values are the lowest in LayoutRes and the only ones below
			 * 2130903170.
			 */
			public static final int tb_munion_aditem = 2130903162;
			public static final int tb_munion_adview = 2130903163;

			/**
			 * From here to the end of the class, the values rise by one per line in source order:
			 * twenty-two entries from 2130903170 to 2130903191.
			 */
			public static final int umeng_bak_at_list = 2130903170;
			public static final int umeng_bak_at_list_item = 2130903171;
			public static final int umeng_bak_platform_item_simple = 2130903172;
			public static final int umeng_bak_platform_selector_dialog = 2130903173;
			public static final int umeng_common_download_notification = 2130903174;
			public static final int umeng_socialize_at_item = 2130903175;
			public static final int umeng_socialize_at_overlay = 2130903176;
			public static final int umeng_socialize_at_view = 2130903177;
			public static final int umeng_socialize_base_alert_dialog = 2130903178;
			public static final int umeng_socialize_base_alert_dialog_button = 2130903179;
			public static final int umeng_socialize_bind_select_dialog = 2130903180;
			public static final int umeng_socialize_composer_header = 2130903181;
			public static final int umeng_socialize_failed_load_page = 2130903182;
			public static final int umeng_socialize_full_alert_dialog = 2130903183;
			public static final int umeng_socialize_full_alert_dialog_item = 2130903184;
			public static final int umeng_socialize_full_curtain = 2130903185;
			public static final int umeng_socialize_oauth_dialog = 2130903186;
			public static final int umeng_socialize_post_share = 2130903187;
			public static final int umeng_socialize_shareboard_item = 2130903188;
			public static final int umeng_socialize_simple_spinner_item = 2130903189;
			public static final int umeng_socialize_titile_bar = 2130903190;

			/**
			 * The highest layout value, 2130903191, one above umeng_socialize_titile_bar at
			 * 2130903190, despite the blank line that separates them.
			 */
			public static final int umeng_update_dialog = 2130903191;
		}
		
		/**
		 * View identifiers, all in the 2131558xxx band. Source order here is far from numeric
		 * order: header is 2131558870, yet listView, listed right after it, is 2131558856. Values
		 * must therefore be looked up by name, never by position.
		 */
		public static final class IdRes {
			public static final int ad_image = 2131558819;

			public static final int header = 2131558870;
			public static final int listView = 2131558856;

			/**
			 * loading (2131558823), status_msg (2131558822), progress_frame (2131558821),
			 * promoter_frame (2131558820) and ad_image (2131558819) form a run of five consecutive
			 * values spread over separate lines of this class.
			 */
			public static final int loading = 2131558823;
			public static final int progress_bar_parent = 2131558881;
			public static final int progress_frame = 2131558821;
			public static final int promoter_frame = 2131558820;

			public static final int search_text = 2131558855;
			public static final int section = 2131558853;
			public static final int slideBar = 2131558857;
			public static final int status_msg = 2131558822;
			/**
			 * At 2131558484, title lies far below every other IdRes value, which otherwise start
			 * at 2131558819 with ad_image.
			 */
			public static final int title = 2131558484;

			/**
			 * The eight umeng_common view ids cover 2131558845 to 2131558852 without gaps, but not
			 * in the order written. By value, icon_view is lowest, followed by controller,
			 * continue, cancel, notification, title, progress_text and progress_bar.
			 */
			public static final int umeng_common_icon_view = 2131558845;
			public static final int umeng_common_notification = 2131558849;
			public static final int umeng_common_notification_controller = 2131558846;
			public static final int umeng_common_progress_bar = 2131558852;
			public static final int umeng_common_progress_text = 2131558851;
			public static final int umeng_common_title = 2131558850;
			public static final int umeng_common_rich_notification_cancel = 2131558848;
			public static final int umeng_common_rich_notification_continue = 2131558847;

			/**
			 * The socialize ids are scattered across 2131558831 to 2131558906.
			 * umeng_socialize_follow_check (2131558879) and umeng_socialize_location_ic
			 * (2131558887) reuse names that DrawableRes also declares with different values, so
			 * only the nested class name tells them apart.
			 */
			public static final int umeng_socialize_alert_body = 2131558860;
			public static final int umeng_socialize_alert_button = 2131558862;
			public static final int umeng_socialize_alert_footer = 2131558861;
			public static final int umeng_socialize_avatar_imv = 2131558836;
			public static final int umeng_socialize_bind_cancel = 2131558869;

			public static final int umeng_socialize_bind_douban = 2131558867;
			public static final int umeng_socialize_bind_no_tip = 2131558868;

			public static final int umeng_socialize_bind_qzone = 2131558863;
			public static final int umeng_socialize_bind_renren = 2131558866;
			public static final int umeng_socialize_bind_sina = 2131558865;
			public static final int umeng_socialize_bind_tel = 2131558864;
			public static final int umeng_socialize_first_area = 2131558873;
			public static final int umeng_socialize_first_area_title = 2131558872;
			public static final int umeng_socialize_follow = 2131558878;
			public static final int umeng_socialize_follow_check = 2131558879;
			public static final int umeng_socialize_follow_layout = 2131558885;

			public static final int umeng_socialize_full_alert_dialog_divider = 2131558876;
			public static final int umeng_socialize_full_alert_dialog_item_icon = 2131558838;
			public static final int umeng_socialize_full_alert_dialog_item_status = 2131558840;
			public static final int umeng_socialize_full_alert_dialog_item_text = 2131558839;
			public static final int umeng_socialize_line_serach = 2131558854;
			public static final int umeng_socialize_list_fds = 2131558833;

			public static final int umeng_socialize_list_fds_root = 2131558835;
			public static final int umeng_socialize_list_progress = 2131558834;
			public static final int umeng_socialize_list_recently_fds_root = 2131558832;
			public static final int umeng_socialize_location_ic = 2131558887;
			public static final int umeng_socialize_location_progressbar = 2131558888;
			public static final int umeng_socialize_platforms_lv = 2131558843;
			public static final int umeng_socialize_platforms_lv_second = 2131558844;
			public static final int umeng_socialize_post_fetch_image = 2131558895;
			public static final int umeng_socialize_progress = 2131558858;
			public static final int umeng_socialize_second_area = 2131558875;
			public static final int umeng_socialize_second_area_title = 2131558874;
			public static final int umeng_socialize_share_at = 2131558889;
			public static final int umeng_socialize_share_bottom_area = 2131558884;
			public static final int umeng_socialize_share_edittext = 2131558893;
			public static final int umeng_socialize_share_info = 2131558842;
			public static final int umeng_socialize_share_location = 2131558886;
			public static final int umeng_socialize_share_previewImg = 2131558890;
			public static final int umeng_socialize_share_previewImg_progressbar = 2131558892;
			public static final int umeng_socialize_share_previewImg_remove = 2131558891;
			public static final int umeng_socialize_share_root = 2131558882;
			public static final int umeng_socialize_share_titlebar = 2131558883;
			public static final int umeng_socialize_share_word_num = 2131558894;
			public static final int umeng_socialize_shareboard_image = 2131558896;
			public static final int umeng_socialize_shareboard_pltform_name = 2131558897;
			public static final int umeng_socialize_spinner_img = 2131558898;
			public static final int umeng_socialize_spinner_txt = 2131558899;
			public static final int umeng_socialize_switcher = 2131558831;
			public static final int umeng_socialize_text_view = 2131558837;
			public static final int umeng_socialize_tipinfo = 2131558859;
			public static final int umeng_socialize_title = 2131558841;
			public static final int umeng_socialize_title_bar_leftBt = 2131558900;
			public static final int umeng_socialize_title_bar_middleTv = 2131558901;
			public static final int umeng_socialize_title_bar_middle_tab = 2131558902;
			public static final int umeng_socialize_title_bar_rightBt = 2131558905;
			public static final int umeng_socialize_title_bar_rightBt_progress = 2131558906;
			public static final int umeng_socialize_title_middle_left = 2131558903;
			public static final int umeng_socialize_title_middle_right = 2131558904;
			public static final int umeng_socialize_titlebar = 2131558877;

			/**
			 * The update dialog ids run in source order from 2131558907 to 2131558914, one per
			 * line, and they hold the highest values in IdRes.
			 */
			public static final int umeng_update_frame = 2131558907;
			public static final int umeng_update_wifi_indicator = 2131558908;
			public static final int umeng_update_id_close = 2131558909;

			public static final int umeng_update_content = 2131558910;
			public static final int umeng_update_id_check = 2131558911;
			public static final int umeng_update_id_ok = 2131558912;
			public static final int umeng_update_id_cancel = 2131558913;
			public static final int umeng_update_id_ignore = 2131558914;
			
			/**
			 * Listed last but valued in the middle of the class. umeng_xp_ScrollView at 2131558871
			 * sits between header (2131558870) and umeng_socialize_first_area_title (2131558872).
			 * webView at 2131558880 follows umeng_socialize_follow_check (2131558879).
			 */
			public static final int umeng_xp_ScrollView = 2131558871;
			public static final int webView = 2131558880;
		}
		
		/**
		 * Drawable identifiers in the 2130837xxx band, grouped by prefix with gaps between groups.
		 * ic_launcher is at 2130837618 and the tb_munion pair at 2130837742 and 2130837743. After
		 * that comes one unbroken run from 2130837753 to 2130837858, covering the umeng_common
		 * gradients, the umeng_socialize entries and the umeng_update entries.
		 */
		public static final class DrawableRes {
			/**
			 * The only drawable value below 2130837742; the next value used in this class is the
			 * one held by tb_munion_icon.
			 */
			public static final int ic_launcher = 2130837618;

			public static final int tb_munion_icon = 2130837742;
			public static final int tb_munion_item_selector = 2130837743;

			public static final int umeng_common_gradient_green = 2130837753;
			public static final int umeng_common_gradient_orange = 2130837754;
			public static final int umeng_common_gradient_red = 2130837755;

			/**
			 * Eighty-two entries, with values from 2130837756 through 2130837837, one step per
			 * line. umeng_socialize_follow_check here (2130837778) and umeng_socialize_location_ic
			 * (2130837784) share names with IdRes fields that hold different values.
			 */
			public static final int umeng_socialize_action_back = 2130837756;
			public static final int umeng_socialize_action_back_normal = 2130837757;
			public static final int umeng_socialize_action_back_selected = 2130837758;
			public static final int umeng_socialize_at_button = 2130837759;
			public static final int umeng_socialize_at_normal = 2130837760;
			public static final int umeng_socialize_at_selected = 2130837761;
			public static final int umeng_socialize_bind_bg = 2130837762;
			public static final int umeng_socialize_button_blue = 2130837763;
			public static final int umeng_socialize_button_grey = 2130837764;
			public static final int umeng_socialize_button_grey_blue = 2130837765;
			public static final int umeng_socialize_button_login = 2130837766;
			public static final int umeng_socialize_button_login_normal = 2130837767;
			public static final int umeng_socialize_button_login_pressed = 2130837768;
			public static final int umeng_socialize_button_red = 2130837769;
			public static final int umeng_socialize_button_red_blue = 2130837770;
			public static final int umeng_socialize_button_white = 2130837771;
			public static final int umeng_socialize_button_white_blue = 2130837772;
			public static final int umeng_socialize_default_avatar = 2130837773;
			public static final int umeng_socialize_douban_off = 2130837774;
			public static final int umeng_socialize_douban_on = 2130837775;
			public static final int umeng_socialize_facebook = 2130837776;
			public static final int umeng_socialize_fetch_image = 2130837777;
			public static final int umeng_socialize_follow_check = 2130837778;
			public static final int umeng_socialize_follow_off = 2130837779;
			public static final int umeng_socialize_follow_on = 2130837780;
			public static final int umeng_socialize_google = 2130837781;
			public static final int umeng_socialize_light_bar_bg = 2130837782;
			public static final int umeng_socialize_light_bar_bg_pad = 2130837783;
			public static final int umeng_socialize_location_ic = 2130837784;
			public static final int umeng_socialize_location_off = 2130837785;
			public static final int umeng_socialize_location_on = 2130837786;
			public static final int umeng_socialize_nav_bar_bg = 2130837787;
			public static final int umeng_socialize_nav_bar_bg_pad = 2130837788;
			public static final int umeng_socialize_oauth_check = 2130837789;
			public static final int umeng_socialize_oauth_check_off = 2130837790;
			public static final int umeng_socialize_oauth_check_on = 2130837791;
			public static final int umeng_socialize_qq_off = 2130837792;
			public static final int umeng_socialize_qq_on = 2130837793;
			public static final int umeng_socialize_qzone_off = 2130837794;
			public static final int umeng_socialize_qzone_on = 2130837795;
			public static final int umeng_socialize_refersh = 2130837796;
			public static final int umeng_socialize_renren_off = 2130837797;
			public static final int umeng_socialize_renren_on = 2130837798;
			public static final int umeng_socialize_search_icon = 2130837799;
			public static final int umeng_socialize_shape_solid_black = 2130837800;
			public static final int umeng_socialize_shape_solid_grey = 2130837801;
			public static final int umeng_socialize_share_music = 2130837802;
			public static final int umeng_socialize_share_pic = 2130837803;
			public static final int umeng_socialize_share_to_button = 2130837804;
			public static final int umeng_socialize_share_transparent_corner = 2130837805;
			public static final int umeng_socialize_share_video = 2130837806;
			public static final int umeng_socialize_shareboard_item_background = 2130837807;
			public static final int umeng_socialize_sidebar_normal = 2130837808;
			public static final int umeng_socialize_sidebar_selected = 2130837809;
			public static final int umeng_socialize_sidebar_selector = 2130837810;
			public static final int umeng_socialize_sina_off = 2130837811;
			public static final int umeng_socialize_sina_on = 2130837812;
			public static final int umeng_socialize_title_back_bt = 2130837813;
			public static final int umeng_socialize_title_back_bt_normal = 2130837814;
			public static final int umeng_socialize_title_back_bt_selected = 2130837815;
			public static final int umeng_socialize_title_right_bt = 2130837816;
			public static final int umeng_socialize_title_right_bt_normal = 2130837817;
			public static final int umeng_socialize_title_right_bt_selected = 2130837818;
			public static final int umeng_socialize_title_tab_button_left = 2130837819;
			public static final int umeng_socialize_title_tab_button_right = 2130837820;
			public static final int umeng_socialize_title_tab_left_normal = 2130837821;
			public static final int umeng_socialize_title_tab_left_pressed = 2130837822;
			public static final int umeng_socialize_title_tab_right_normal = 2130837823;
			public static final int umeng_socialize_title_tab_right_pressed = 2130837824;
			public static final int umeng_socialize_twitter = 2130837825;
			public static final int umeng_socialize_tx_off = 2130837826;
			public static final int umeng_socialize_tx_on = 2130837827;
			public static final int umeng_socialize_wechat = 2130837828;
			public static final int umeng_socialize_wechat_gray = 2130837829;
			public static final int umeng_socialize_window_shadow_pad = 2130837830;
			public static final int umeng_socialize_wxcircle = 2130837831;
			public static final int umeng_socialize_wxcircle_gray = 2130837832;
			public static final int umeng_socialize_x_button = 2130837833;
			public static final int umeng_socialize_yixin = 2130837834;
			public static final int umeng_socialize_yixin_circle = 2130837835;
			public static final int umeng_socialize_yixin_circle_gray = 2130837836;
			public static final int umeng_socialize_yixin_gray = 2130837837;

			/**
			 * Twenty-one entries from 2130837838 to 2130837858, with no gap. The blank line before
			 * umeng_update_button_check_selector does not mark a jump in value, since that entry
			 * continues at 2130837848, straight after 2130837847.
			 */
			public static final int umeng_update_btn_check_off_focused_holo_light = 2130837838;
			public static final int umeng_update_btn_check_off_holo_light = 2130837839;
			public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837840;
			public static final int umeng_update_btn_check_on_focused_holo_light = 2130837841;
			public static final int umeng_update_btn_check_on_holo_light = 2130837842;
			public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837843;
			public static final int umeng_update_button_cancel_bg_focused = 2130837844;
			public static final int umeng_update_button_cancel_bg_normal = 2130837845;
			public static final int umeng_update_button_cancel_bg_selector = 2130837846;
			public static final int umeng_update_button_cancel_bg_tap = 2130837847;

			public static final int umeng_update_button_check_selector = 2130837848;
			public static final int umeng_update_button_close_bg_selector = 2130837849;
			public static final int umeng_update_button_ok_bg_focused = 2130837850;
			public static final int umeng_update_button_ok_bg_normal = 2130837851;
			public static final int umeng_update_button_ok_bg_selector = 2130837852;
			public static final int umeng_update_button_ok_bg_tap = 2130837853;
			public static final int umeng_update_close_bg_normal = 2130837854;
			public static final int umeng_update_close_bg_tap = 2130837855;
			public static final int umeng_update_dialog_bg = 2130837856;
			public static final int umeng_update_title_bg = 2130837857;
			public static final int umeng_update_wifi_disable = 2130837858;
		}
		
		/**
		 * Dimension identifiers. alphabet_size is at 2131165251, then the two pad window sizes
		 * take 2131165265 and 2131165266, with height before width both in source order and in
		 * value.
		 */
		public static final class DimenRes {
			public static final int alphabet_size = 2131165251;

			public static final int umeng_socialize_pad_window_height = 2131165265;
			public static final int umeng_socialize_pad_window_width = 2131165266;
		}

		/**
		 * Color identifiers in the 2131492xxx band. tb_munion_item_force is 2131492950, no field
		 * here uses 2131492951, and the thirteen umeng_socialize colors run from 2131492952 to
		 * 2131492964.
		 */
		public static final class ColorRes {
			public static final int tb_munion_item_force = 2131492950;

			public static final int umeng_socialize_color_group = 2131492952;
			public static final int umeng_socialize_comments_bg = 2131492953;
			/**
			 * This name also appears in StyleRes, where it is 2131231048. Check which nested class
			 * a call site names before assuming which of the two numbers it receives.
			 */
			public static final int umeng_socialize_divider = 2131492954;
			public static final int umeng_socialize_edit_bg = 2131492955;
			public static final int umeng_socialize_grid_divider_line = 2131492956;
			public static final int umeng_socialize_list_item_bgcolor = 2131492957;
			public static final int umeng_socialize_list_item_textcolor = 2131492958;
			public static final int umeng_socialize_text_friends_list = 2131492959;
			public static final int umeng_socialize_text_share_content = 2131492960;
			public static final int umeng_socialize_text_time = 2131492961;
			public static final int umeng_socialize_text_title = 2131492962;
			public static final int umeng_socialize_text_ucenter = 2131492963;
			public static final int umeng_socialize_ucenter_bg = 2131492964;
		}

		/**
		 * Animation identifiers: six consecutive values from 2130968591 to 2130968596 in source
		 * order, with the fades first, then the shareboard pair, then the bottom slides.
		 */
		public static final class AnimRes {
			public static final int umeng_socialize_fade_in = 2130968591;
			public static final int umeng_socialize_fade_out = 2130968592;
			public static final int umeng_socialize_shareboard_animation_in = 2130968593;
			public static final int umeng_socialize_shareboard_animation_out = 2130968594;
			public static final int umeng_socialize_slide_in_from_bottom = 2130968595;
			public static final int umeng_socialize_slide_out_from_bottom = 2130968596;
		}
		
		/**
		 * Style identifiers. The two Theme_ entries take 2131230963 and 2131230964, then the
		 * values jump to a run from 2131231043 to 2131231053 for the eleven umeng_socialize
		 * styles.
		 */
		public static final class StyleRes {
			public static final int Theme_UMDefault = 2131230963;
			public static final int Theme_UMDialog = 2131230964;

			public static final int umeng_socialize_action_bar_item_im = 2131231043;
			public static final int umeng_socialize_action_bar_item_tv = 2131231044;
			public static final int umeng_socialize_action_bar_itemlayout = 2131231045;
			public static final int umeng_socialize_dialog_anim_fade = 2131231046;
			public static final int umeng_socialize_dialog_animations = 2131231047;
			/**
			 * Shares its name with the ColorRes field of the same name but holds 2131231048 rather
			 * than 2131492954, so the two are not interchangeable.
			 */
			public static final int umeng_socialize_divider = 2131231048;
			public static final int umeng_socialize_edit_padding = 2131231049;
			public static final int umeng_socialize_list_item = 2131231050;
			public static final int umeng_socialize_popup_dialog = 2131231051;
			public static final int umeng_socialize_popup_dialog_anim = 2131231052;
			public static final int umeng_socialize_shareboard_animation= 2131231053;
		}
	}
