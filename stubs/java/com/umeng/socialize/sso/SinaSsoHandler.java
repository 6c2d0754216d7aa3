/*
 * Stand-in for Umeng share's SinaSsoHandler.
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
