/*
 * Stand-in for Umeng share's CircleShareContent: the content shared to 微信朋友圈.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
