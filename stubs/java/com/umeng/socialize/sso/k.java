/*
 * Stand-in for Umeng share's TencentWBSsoHandler (obfuscated name k).
 */
package com.umeng.socialize.sso;

public class k extends UMSsoHandler {
}
