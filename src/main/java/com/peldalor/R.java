package com.peldalor;

public final class R {
	private R() {}

	public static final class color {
		public static int black = 2131034145;
		public static int purple_200 = 2131034882;
		public static int purple_500 = 2131034883;
		public static int purple_700 = 2131034884;
		public static int teal_200 = 2131034897;
		public static int teal_700 = 2131034898;
		public static int white = 2131034901;

		private color() {}
	}

	public static final class drawable {
		public static int circle_red = 2131165316;
		public static int ic_amazon = 2131165343;
		public static int ic_chatgpt = 2131165345;
		public static int ic_facebook = 2131165348;
		public static int ic_flipkart = 2131165349;
		public static int ic_github = 2131165350;
		public static int ic_gmail = 2131165351;
		public static int ic_google = 2131165352;
		public static int ic_googlemaps = 2131165353;
		public static int ic_googlepay = 2131165354;
		public static int ic_googlephotos = 2131165355;
		public static int ic_hotstar = 2131165356;
		public static int ic_instagram = 2131165357;
		public static int ic_launcher_background = 2131165359;
		public static int ic_launcher_foreground = 2131165360;
		public static int ic_linkedin = 2131165361;
		public static int ic_netflix = 2131165369;
		public static int ic_paytm = 2131165370;
		public static int ic_phonepe = 2131165371;
		public static int ic_pinterest = 2131165372;
		public static int ic_reddit = 2131165373;
		public static int ic_snapchat = 2131165375;
		public static int ic_swiggy = 2131165376;
		public static int ic_telegram = 2131165377;
		public static int ic_whatsapp = 2131165378;
		public static int ic_youtube = 2131165379;
		public static int ic_zomato = 2131165380;
		public static int tab_badge_bg = 2131165452;

		private drawable() {}
	}

	public static final class id {
		public static int ad_body = 2131230790;
		public static int ad_call_to_action = 2131230791;
		public static int ad_headline = 2131230792;
		public static int bannerAd = 2131230812;
		public static int bannerAdView = 2131230813;
		public static int bookmarks = 2131230820;
		public static int clear_data = 2131230848;
		public static int closeTab = 2131230853;
		public static int downloads = 2131230895;
		public static int history = 2131230949;
		public static int my_toolbar = 2131231043;
		public static int nativeAdContainer = 2131231044;
		public static int native_ad_view = 2131231045;
		public static int new_tab = 2131231056;
		public static int progressBar = 2131231102;
		public static int searchBox = 2131231128;
		public static int tabButton = 2131231183;
		public static int tabCount = 2131231184;
		public static int viewPager = 2131231237;
		public static int webView = 2131231246;

		private id() {}
	}

	public static final class layout {
		public static int activity_main = 2131427356;
		public static int fragment_home = 2131427376;
		public static int fragment_web_tab = 2131427377;
		public static int logback = 2131427378;
		public static int native_ad_layout = 2131427430;
		public static int tab_item = 2131427441;

		private layout() {}
	}

	public static final class menu {
		public static int menu_main = 2131558400;

		private menu() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131623936;
		public static int ic_launcher_foreground = 2131623937;
		public static int ic_launcher_round = 2131623938;

		private mipmap() {}
	}

	public static final class string {
		public static int app_name = 2131755036;

		private string() {}
	}

	public static final class style {
		public static int CustomPopupMenu = 2131820834;
		public static int Theme_WBrowser = 2131821171;

		private style() {}
	}

	public static final class xml {
		public static int backup_rules = 2131951616;
		public static int data_extraction_rules = 2131951617;

		private xml() {}
	}
}
