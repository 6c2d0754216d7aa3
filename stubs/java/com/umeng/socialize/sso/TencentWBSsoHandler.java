/*
 * Stand-in for Umeng share's TencentWBSsoHandler.
 */
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {
}
