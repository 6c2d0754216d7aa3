/*
 * Stand-in for Umeng share's SinaShareContent: the content shared to 新浪微博.
 */
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
