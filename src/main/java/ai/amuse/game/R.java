package ai.amuse.game;

public final class R {

	private R() {
	}

	public static final class anim {
		public static final int dialog_enter_anim = 0x7f010018;
		public static final int dialog_exit_anim = 0x7f010019;

		private anim() {
		}
	}

	public static final class color {
		public static final int baseColor = 0x7f050020;
		public static final int black = 0x7f050021;
		public static final int blue_00c6be = 0x7f050022;
		public static final int blue_5584f7 = 0x7f050023;
		public static final int gray_80 = 0x7f050054;
		public static final int gray_a5a5a5 = 0x7f050055;
		public static final int gray_ddd = 0x7f050056;
		public static final int gray_e6e6e6 = 0x7f050057;
		public static final int gray_eee = 0x7f050058;
		public static final int tg_underLine = 0x7f05007e;
		public static final int translucent_black_05 = 0x7f050081;
		public static final int translucent_black_10 = 0x7f050082;
		public static final int translucent_black_15 = 0x7f050083;
		public static final int translucent_black_20 = 0x7f050084;
		public static final int translucent_black_25 = 0x7f050085;
		public static final int translucent_black_30 = 0x7f050086;
		public static final int translucent_black_35 = 0x7f050087;
		public static final int translucent_black_40 = 0x7f050088;
		public static final int translucent_black_45 = 0x7f050089;
		public static final int translucent_black_50 = 0x7f05008a;
		public static final int translucent_black_55 = 0x7f05008b;
		public static final int translucent_black_60 = 0x7f05008c;
		public static final int translucent_black_65 = 0x7f05008d;
		public static final int translucent_black_70 = 0x7f05008e;
		public static final int translucent_black_75 = 0x7f05008f;
		public static final int translucent_black_80 = 0x7f050090;
		public static final int translucent_black_90 = 0x7f050091;
		public static final int translucent_black_95 = 0x7f050092;
		public static final int translucent_white_05 = 0x7f050093;
		public static final int translucent_white_10 = 0x7f050094;
		public static final int translucent_white_15 = 0x7f050095;
		public static final int translucent_white_20 = 0x7f050096;
		public static final int translucent_white_25 = 0x7f050097;
		public static final int translucent_white_30 = 0x7f050098;
		public static final int translucent_white_35 = 0x7f050099;
		public static final int translucent_white_40 = 0x7f05009a;
		public static final int translucent_white_45 = 0x7f05009b;
		public static final int translucent_white_50 = 0x7f05009c;
		public static final int translucent_white_55 = 0x7f05009d;
		public static final int translucent_white_60 = 0x7f05009e;
		public static final int translucent_white_65 = 0x7f05009f;
		public static final int translucent_white_70 = 0x7f0500a0;
		public static final int translucent_white_75 = 0x7f0500a1;
		public static final int translucent_white_80 = 0x7f0500a2;
		public static final int translucent_white_90 = 0x7f0500a3;
		public static final int translucent_white_95 = 0x7f0500a4;
		public static final int white = 0x7f0500a6;
		public static final int yellow_ff8901 = 0x7f0500a7;
		public static final int yellow_ffb330 = 0x7f0500a8;

		private color() {
		}
	}

	public static final class drawable {
		public static final int bg_border_radius_18_blue = 0x7f070056;
		public static final int bg_border_radius_18_yellow = 0x7f070057;
		public static final int bg_border_radius_blue = 0x7f070058;
		public static final int bg_btn_confirm = 0x7f070059;
		public static final int bg_btn_link = 0x7f07005a;
		public static final int bg_btn_register = 0x7f07005b;
		public static final int bg_circle_36_ff8901 = 0x7f07005c;
		public static final int bg_circle_36_white = 0x7f07005d;
		public static final int bg_radius_20_blue_00c6be = 0x7f07005e;
		public static final int bg_radius_21_gray_a5a5a5 = 0x7f07005f;
		public static final int bg_radius_21_white = 0x7f070060;
		public static final int bg_radius_4_blue = 0x7f070061;
		public static final int bg_radius_4_gray_ddd = 0x7f070062;
		public static final int bg_radius_4_gray_e6e6e6 = 0x7f070063;
		public static final int bg_radius_4_gray_eee = 0x7f070064;
		public static final int bg_radius_4_white = 0x7f070065;
		public static final int progressbar_loading = 0x7f0700a3;
		public static final int tg_bg_agreemnet = 0x7f0700a4;
		public static final int tg_btn_agreemnet = 0x7f0700a5;
		public static final int tg_btn_disable = 0x7f0700a6;
		public static final int tg_btn_enable = 0x7f0700a7;
		public static final int tg_btn_submit = 0x7f0700a8;
		public static final int tg_list_item_divider = 0x7f0700a9;
		public static final int tg_progressbar = 0x7f0700aa;
		public static final int tg_radio_button_style = 0x7f0700ab;
		public static final int tg_radio_checked_style = 0x7f0700ac;
		public static final int tg_radio_unchecked_style = 0x7f0700ad;
		public static final int tg_shape_line = 0x7f0700ae;

		private drawable() {
		}
	}

	public static final class id {
		public static final int bt_accept;
		public static final int bt_submit;
		public static final int btn_cancel;
		public static final int btn_confirm;
		public static final int btn_goto;
		public static final int btn_guest_ok;
		public static final int btn_has_login;
		public static final int btn_link_account;
		public static final int btn_login;
		public static final int btn_login_cancel;
		public static final int btn_login_confirm;
		public static final int btn_ok;
		public static final int btn_register;
		public static final int btn_register_cancel;
		public static final int btn_register_confirm;
		public static final int et_account;
		public static final int et_confirm_pwd;
		public static final int et_login_account;
		public static final int et_login_pwd;
		public static final int et_pwd;
		public static final int et_register_account;
		public static final int et_register_pwd;
		public static final int et_register_pwd_confirm;
		public static final int et_verification_code;
		public static final int iv_email_sign_up;
		public static final int iv_google;
		public static final int iv_icon;
		public static final int iv_quick_sign_up;
		public static final int layout_custom_login;
		public static final int layout_first_login;
		public static final int layout_has_login;
		public static final int layout_register;
		public static final int layout_root;
		public static final int ll_agreement;
		public static final int ll_all;
		public static final int ll_pay;
		public static final int lv_payment_method;
		public static final int proBar;
		public static final int prograssBar;
		public static final int tag_0;
		public static final int tag_1;
		public static final int tv_account;
		public static final int tv_cancel;
		public static final int tv_check_pwd;
		public static final int tv_content;
		public static final int tv_copy;
		public static final int tv_enter_game;
		public static final int tv_forget_password;
		public static final int tv_google_login;
		public static final int tv_guest_content;
		public static final int tv_guest_login;
		public static final int tv_guest_title;
		public static final int tv_guide_title;
		public static final int tv_install_app;
		public static final int tv_login_type;
		public static final int tv_migration_code;
		public static final int tv_msg;
		public static final int tv_password;
		public static final int tv_pay_method;
		public static final int tv_pwd;
		public static final int tv_switch_account;
		public static final int tv_title;
		public static final int tv_title_account;
		public static final int tv_title_how_works;
		public static final int tv_title_password;
		public static final int tv_title_register;
		public static final int tv_title_warning;
		public static final int tv_to_login;
		public static final int tv_to_register;
		public static final int web;
		public static final int webview;

		static {
			bt_accept = 0x7f08004d;
			bt_submit = 0x7f08004e;
			btn_cancel = 0x7f08004f;
			btn_confirm = 0x7f080050;
			btn_goto = 0x7f080051;
			btn_guest_ok = 0x7f080052;
			btn_has_login = 0x7f080053;
			btn_link_account = 0x7f080054;
			btn_login = 0x7f080055;
			btn_login_cancel = 0x7f080056;
			btn_login_confirm = 0x7f080057;
			btn_ok = 0x7f080058;
			btn_register = 0x7f080059;
			btn_register_cancel = 0x7f08005a;
			btn_register_confirm = 0x7f08005b;
			et_account = 0x7f080081;
			et_confirm_pwd = 0x7f080082;
			et_login_account = 0x7f080083;
			et_login_pwd = 0x7f080084;
			et_pwd = 0x7f080085;
			et_register_account = 0x7f080086;
			et_register_pwd = 0x7f080087;
			et_register_pwd_confirm = 0x7f080088;
			et_verification_code = 0x7f080089;
			iv_email_sign_up = 0x7f08009c;
			iv_google = 0x7f08009d;
			iv_icon = 0x7f08009e;
			iv_quick_sign_up = 0x7f08009f;
			layout_custom_login = 0x7f0800a1;
			layout_first_login = 0x7f0800a2;
			layout_has_login = 0x7f0800a3;
			layout_register = 0x7f0800a4;
			layout_root = 0x7f0800a5;
			ll_agreement = 0x7f0800ac;
			ll_all = 0x7f0800ad;
			ll_pay = 0x7f0800ae;
			lv_payment_method = 0x7f0800af;
			proBar = 0x7f0800c0;
			prograssBar = 0x7f0800c1;
			tag_0 = 0x7f0800e9;
			tag_1 = 0x7f0800ea;
			tv_account = 0x7f080102;
			tv_cancel = 0x7f080103;
			tv_check_pwd = 0x7f080104;
			tv_content = 0x7f080105;
			tv_copy = 0x7f080106;
			tv_enter_game = 0x7f080107;
			tv_forget_password = 0x7f080108;
			tv_google_login = 0x7f080109;
			tv_guest_content = 0x7f08010a;
			tv_guest_login = 0x7f08010b;
			tv_guest_title = 0x7f08010c;
			tv_guide_title = 0x7f08010d;
			tv_install_app = 0x7f08010e;
			tv_login_type = 0x7f08010f;
			tv_migration_code = 0x7f080110;
			tv_msg = 0x7f080111;
			tv_password = 0x7f080112;
			tv_pay_method = 0x7f080113;
			tv_pwd = 0x7f080114;
			tv_switch_account = 0x7f080115;
			tv_title = 0x7f080116;
			tv_title_account = 0x7f080117;
			tv_title_how_works = 0x7f080118;
			tv_title_password = 0x7f080119;
			tv_title_register = 0x7f08011a;
			tv_title_warning = 0x7f08011b;
			tv_to_login = 0x7f08011c;
			tv_to_register = 0x7f08011d;
			web = 0x7f080129;
			webview = 0x7f08012a;
		}

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_game_login;
		public static final int activity_game_login_blue;
		public static final int activity_game_login_v2;
		public static final int activity_migration_code;
		public static final int activity_user_guide;
		public static final int dialog_cashier_item;
		public static final int dialog_quick_register_info;
		public static final int layout_email_sign_up;
		public static final int layout_link_account;
		public static final int layout_login;
		public static final int tg_activity_agreement;
		public static final int tg_activity_cashier;
		public static final int tg_activity_topay;
		public static final int tg_activity_web_login;
		public static final int tg_cashier_item;
		public static final int tg_dialog_check_password;
		public static final int tg_dialog_check_password_blue;
		public static final int tg_dialog_guest_bind;
		public static final int tg_dialog_loading;
		public static final int tg_dialog_switch_account;
		public static final int tg_dialog_switch_account_blue;

		static {
			activity_game_login = 0x7f0b001c;
			activity_game_login_blue = 0x7f0b001d;
			activity_game_login_v2 = 0x7f0b001e;
			activity_migration_code = 0x7f0b001f;
			activity_user_guide = 0x7f0b0020;
			dialog_cashier_item = 0x7f0b0029;
			dialog_quick_register_info = 0x7f0b002a;
			layout_email_sign_up = 0x7f0b002b;
			layout_link_account = 0x7f0b002c;
			layout_login = 0x7f0b002d;
			tg_activity_agreement = 0x7f0b0041;
			tg_activity_cashier = 0x7f0b0042;
			tg_activity_topay = 0x7f0b0043;
			tg_activity_web_login = 0x7f0b0044;
			tg_cashier_item = 0x7f0b0045;
			tg_dialog_check_password = 0x7f0b0046;
			tg_dialog_check_password_blue = 0x7f0b0047;
			tg_dialog_guest_bind = 0x7f0b0048;
			tg_dialog_loading = 0x7f0b0049;
			tg_dialog_switch_account = 0x7f0b004a;
			tg_dialog_switch_account_blue = 0x7f0b004b;
		}

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int bg_btn_blue = 0x7f0c0002;
		public static final int bg_btn_link_purple = 0x7f0c0003;
		public static final int bg_btn_login = 0x7f0c0004;
		public static final int bg_btn_yellow = 0x7f0c0005;
		public static final int bg_ic_switch_account = 0x7f0c0006;
		public static final int btn_register_blue = 0x7f0c0007;
		public static final int ic_head_custom;
		public static final int ic_head_google;
		public static final int ic_head_guest;
		public static final int ic_launcher;
		public static final int ic_loading = 0x7f0c000c;
		public static final int tg_google_pay;
		public static final int tg_ic_email = 0x7f0c000e;
		public static final int tg_ic_google = 0x7f0c000f;
		public static final int tg_ic_guest = 0x7f0c0010;
		public static final int tg_ic_migration_code = 0x7f0c0011;
		public static final int tg_ic_pay_atm_ibanking;
		public static final int tg_ic_pay_momo;
		public static final int tg_ic_pay_more;
		public static final int tg_ic_quick = 0x7f0c0015;
		public static final int tg_payby;
		public static final int tg_paypal = 0x7f0c0017;
		public static final int tg_pix;
		public static final int tg_razer_gold;
		public static final int tg_xsolla;

		static {
			ic_head_custom = 0x7f0c0008;
			ic_head_google = 0x7f0c0009;
			ic_head_guest = 0x7f0c000a;
			ic_launcher = 0x7f0c000b;
			tg_google_pay = 0x7f0c000d;
			tg_ic_pay_atm_ibanking = 0x7f0c0012;
			tg_ic_pay_momo = 0x7f0c0013;
			tg_ic_pay_more = 0x7f0c0014;
			tg_payby = 0x7f0c0016;
			tg_pix = 0x7f0c0018;
			tg_razer_gold = 0x7f0c0019;
			tg_xsolla = 0x7f0c001a;
		}

		private mipmap() {
		}
	}

	public static final class string {
		public static final int account_has_been_used;
		public static final int auto_migration;
		public static final int cancel = 0x7f0e0023;
		public static final int check_password;
		public static final int click_here_to_sign_up;
		public static final int copy;
		public static final int enter_the_game;
		public static final int failed_5_times;
		public static final int google_account;
		public static final int greetings_trainer;
		public static final int guest_account;
		public static final int how_it_works;
		public static final int how_it_works_1;
		public static final int how_it_works_2;
		public static final int how_it_works_3;
		public static final int how_it_works_4;
		public static final int how_it_works_5;
		public static final int how_it_works_6;
		public static final int install_live_app;
		public static final int kindly_complete;
		public static final int link_succeed;
		public static final int login_successful;
		public static final int login_to_an_existed_account;
		public static final int migration_code;
		public static final int passcode_not_match;
		public static final int register_succeed = 0x7f0e006f;
		public static final int tg_OK;
		public static final int tg_Register_Now;
		public static final int tg_account;
		public static final int tg_cancel = 0x7f0e0075;
		public static final int tg_confirm = 0x7f0e0076;
		public static final int tg_email_sign_up = 0x7f0e0077;
		public static final int tg_forget_password;
		public static final int tg_google;
		public static final int tg_google_pay;
		public static final int tg_goto = 0x7f0e007b;
		public static final int tg_guest;
		public static final int tg_hint_confirm_password;
		public static final int tg_hint_enter_account;
		public static final int tg_hint_login_password;
		public static final int tg_hint_register_account;
		public static final int tg_hint_register_password;
		public static final int tg_ibanking;
		public static final int tg_link_account;
		public static final int tg_login = 0x7f0e0084;
		public static final int tg_momo;
		public static final int tg_note;
		public static final int tg_password;
		public static final int tg_payBy;
		public static final int tg_payment_method;
		public static final int tg_pix;
		public static final int tg_quick_sign_up = 0x7f0e008b;
		public static final int tg_razer_gold;
		public static final int tg_register;
		public static final int tg_sign_up = 0x7f0e008e;
		public static final int tg_soopay = 0x7f0e008f;
		public static final int tg_switch_account;
		public static final int tg_tips;
		public static final int tg_xsolla;
		public static final int tips_screenshot;
		public static final int tips_wrong_password;
		public static final int title_account_id;
		public static final int title_account_information;
		public static final int title_password;
		public static final int title_switch_account;
		public static final int warning;
		public static final int warning_text_1;
		public static final int warning_text_2;
		public static final int warning_text_3;
		public static final int warning_text_4;
		public static final int wrong_account_or_passcode;
		public static final int xing_hao;

		static {
			account_has_been_used = 0x7f0e0020;
			auto_migration = 0x7f0e0022;
			check_password = 0x7f0e0024;
			click_here_to_sign_up = 0x7f0e0025;
			copy = 0x7f0e004f;
			enter_the_game = 0x7f0e0051;
			failed_5_times = 0x7f0e0054;
			google_account = 0x7f0e0059;
			greetings_trainer = 0x7f0e005e;
			guest_account = 0x7f0e005f;
			how_it_works = 0x7f0e0060;
			how_it_works_1 = 0x7f0e0061;
			how_it_works_2 = 0x7f0e0062;
			how_it_works_3 = 0x7f0e0063;
			how_it_works_4 = 0x7f0e0064;
			how_it_works_5 = 0x7f0e0065;
			how_it_works_6 = 0x7f0e0066;
			install_live_app = 0x7f0e0067;
			kindly_complete = 0x7f0e0068;
			link_succeed = 0x7f0e0069;
			login_successful = 0x7f0e006a;
			login_to_an_existed_account = 0x7f0e006b;
			migration_code = 0x7f0e006c;
			passcode_not_match = 0x7f0e006d;
			tg_OK = 0x7f0e0072;
			tg_Register_Now = 0x7f0e0073;
			tg_account = 0x7f0e0074;
			tg_forget_password = 0x7f0e0078;
			tg_google = 0x7f0e0079;
			tg_google_pay = 0x7f0e007a;
			tg_guest = 0x7f0e007c;
			tg_hint_confirm_password = 0x7f0e007d;
			tg_hint_enter_account = 0x7f0e007e;
			tg_hint_login_password = 0x7f0e007f;
			tg_hint_register_account = 0x7f0e0080;
			tg_hint_register_password = 0x7f0e0081;
			tg_ibanking = 0x7f0e0082;
			tg_link_account = 0x7f0e0083;
			tg_momo = 0x7f0e0085;
			tg_note = 0x7f0e0086;
			tg_password = 0x7f0e0087;
			tg_payBy = 0x7f0e0088;
			tg_payment_method = 0x7f0e0089;
			tg_pix = 0x7f0e008a;
			tg_razer_gold = 0x7f0e008c;
			tg_register = 0x7f0e008d;
			tg_switch_account = 0x7f0e0090;
			tg_tips = 0x7f0e0091;
			tg_xsolla = 0x7f0e0092;
			tips_screenshot = 0x7f0e0093;
			tips_wrong_password = 0x7f0e0094;
			title_account_id = 0x7f0e0095;
			title_account_information = 0x7f0e0096;
			title_password = 0x7f0e0097;
			title_switch_account = 0x7f0e0098;
			warning = 0x7f0e0099;
			warning_text_1 = 0x7f0e009a;
			warning_text_2 = 0x7f0e009b;
			warning_text_3 = 0x7f0e009c;
			warning_text_4 = 0x7f0e009d;
			wrong_account_or_passcode = 0x7f0e009e;
			xing_hao = 0x7f0e009f;
		}

		private string() {
		}
	}

	public static final class style {
		public static final int DialogNoTitle;
		public static final int LoginTheme = 0x7f0f00a7;
		public static final int dialog_style;
		public static final int progressStyle = 0x7f0f0175;

		static {
			DialogNoTitle = 0x7f0f00a6;
			dialog_style = 0x7f0f0174;
		}

		private style() {
		}
	}
}
