/*
 * Stand-in for Umeng share's UMediaObject: what a share carries (an image or a platform's content).
 */
package com.umeng.socialize.media;

public interface UMediaObject {
}
