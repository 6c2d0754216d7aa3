/*
 * Stand-in for Umeng share's SinaSsoHandler (obfuscated name i).
 */
package com.umeng.socialize.sso;

public class i extends UMSsoHandler {
}
