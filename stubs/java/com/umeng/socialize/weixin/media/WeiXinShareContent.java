/*
 * Stand-in for Umeng share's WeiXinShareContent: the content shared to 微信.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
