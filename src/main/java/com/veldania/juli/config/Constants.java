/*
 * Shared constants: integer codes for ad format, layout position and upload result, plus lowercase
 * string tags for ad and app events. Formats start at 0 but layouts start at 1, so 0 is not a
 * layout value.
 */
package com.veldania.juli.config;

public class Constants {
	/**
	 * banner广告
	 */
	public static final int BANNER_FORMAT = 0;
	/**
	 * 开屏广告
	 */
	public static final int SPLASH_FORMAT = 1;
	/**
	 * 位置：上
	 */
	public static final int LAYOUT_TOP = 1;
	/**
	 * 位置：下
	 */
	public static final int LAYOUT_BOTTOM = 2;
	/**
	 * 位置：中
	 */
	public static final int LAYOUT_CENTER = 3;
	/**
	 * 打开APP
	 */
	public static final String OPEN_APP = "openapp";
	/**
	 * 关闭APP
	 */
	public static final String CLOSE_APP = "closeapp";

	/**
	 * 展示广告
	 */
	public static final String AD_SHOW = "adshow";

	/**
	 * 获取广告
	 */
	public static final String AD_GET = "adget";
	/**
	 * 显示广告栏
	 */
	public static final String SHOW_TOOLBAR = "show_toolbar";

	/**
	 * 下载
	 */
	public static final String AD_DOWNLOAD = "addownload";

	/**
	 * Short event tag, not a URL; ApiUrls.AD_CLICK, which has the same name, is the full endpoint.
	 */
	public static final String AD_CLICK = "adclick";

	/**
	 * Event tag for a flush, kept apart from the ApiUrls.AD_FLUSH endpoint of the same name.
	 */
	public static final String AD_FLUSH = "adflush";
	/**
	 * 上传正常
	 */
	public static final int UPLOAD_NORMAL = 1;
	/**
	 * 上传错误
	 */
	public static final int UPLOAD_ERROR = 2;


	/**
	 * Static nested class, so it can be referenced without a Constants instance; its only field is
	 * private to it.
	 */
	public static final class UrlHolder {
		private static String cachedUrl;
	}
}
