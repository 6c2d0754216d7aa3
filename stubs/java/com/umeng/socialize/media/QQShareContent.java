/*
 * Stand-in for Umeng share's QQShareContent: the content shared to QQ.
 */
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
