/*
 * Holds service endpoints as static strings, all built once when the class first loads. The static
 * block picks a host from currentEnv, then appends fixed paths to make the public ad and report
 * endpoints, and private page and account URL patterns with positional format slots such as %1$s.
 */
package com.veldania.juli.config;

/**
 *         URL路径维护类
 */
public final class ApiUrls {
		private static int retryLimit;
		private static int preEnv = 1; // 预生产环境
		private static int prodEnv = 2; // 生产环境
		private static String HOST; // 接口地址，由当前环境决定
		private static String userUrl; // 用户域账户地址
		private static String orderUrl;
		private static String INIT_URL="http://init.example/adapi/init"; // 初始化地址
		private static String scarebuyUrl; // 秒杀商品详情地址
		private static String registerUrl; // 注册地址（http）
		private static String updatePwdUrl; // 修改密码地址（http）
		private static String goodsUrl; // 商品地址
		private static String skuCheckUrl;
		private static String expressUrl; // 物流信息地址
		private static String shelfUrl;//货架地址
		private static String yuemallUrl;
		/**
		 * 环境配置为测试/预发/生产
		 */
		private static int currentEnv = prodEnv;

		/**
		 * These are blank finals, so the static block must assign each exactly once and they
		 * cannot change afterward.
		 */
		public static final String AD_SHOW;
		public static final String AD_CLICK;
		public static final String OPEN_APP;
		public static final String CLOSE_APP;
		public static final String AD_GET;
		public static final String AD_DOWNLOAD;
		public static final String AD_FLUSH;

		static {
				// Static fields initialize in text order before this block runs, so prodEnv and
				// then currentEnv already hold 2 here, and case 2 selects the production host.
				switch (currentEnv) {
						case 0:
								HOST = "http://api.test.example/";
								break;
						case 1:
								HOST = "http://api.pre.example/";
								break;
						case 2:
								HOST = "http://api.example/";
								break;
						// Any other value leaves HOST null, and each concatenation below would
						// then start with the text null.
						default: // 否则，不支持，或者返回null，或者加载出错，根据需求考虑
								break;
				}

				// Each endpoint is HOST followed by a path; with the production host, AD_SHOW is
				// that host plus report/adShow.
				AD_SHOW=HOST+"report/adShow";
				AD_CLICK=HOST+"report/adClick";
				OPEN_APP=HOST+"report/openApp";
				CLOSE_APP=HOST+"report/closeApp";
				AD_GET=HOST+"advertising/adget";
				AD_DOWNLOAD=HOST+"report/adDownload";
				AD_FLUSH=HOST+"advertising/adFlush";


				// These three bases are locals; they exist only to build the patterns below, whose
				// slots take the values named in each note.
				String PTMALL_URL = HOST + "ptmall//api/";
				String PTMALL_PAGE_URL = HOST + "/ptmall//page/";
				String PTMALL_SHELF_URL=HOST+"ptmall/yuemall/api/shelf/";

				// 商品详情(skuId)
				goodsUrl = PTMALL_PAGE_URL + "goods/%1$s";
				// 订单详情页物流信息(orderId)
				expressUrl = PTMALL_PAGE_URL + "/user/order/%1$s/express";
				// 秒杀商品详情(goodsId)
				scarebuyUrl = PTMALL_PAGE_URL + "/goods/scarebuy/%1$d";
				// 秒杀商品验证(skuId,num)
				skuCheckUrl = PTMALL_PAGE_URL + "user/scarebuy/check?skuId=%1$s&num=%2$d";

				// 注册(account,nick,type,validate,imei)
				registerUrl = userUrl + "d3api2/user/register3.1.groovy?account=%1$s&nick=%2$s&type=%3$s&validate=%4$s&imei=%5$s";
				// 更新密码(mobile,verifyNum,pwd)
				updatePwdUrl = userUrl
						+ "d3api2/user/updatePwd.groovy?vc=1&mobile=%1$s&verifyNum=%2$s&pwd=%3$s&eventType=2";


		}
}
