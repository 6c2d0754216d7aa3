/*
 * Gson type token for Head; the constructor argument is not stored.
 */
package com.veldania.juli.request;

import com.google.gson.reflect.TypeToken;
import com.veldania.zmall.bean.Head;

final class HeadTypeToken extends TypeToken<Head> {
	private RequestUtils requestUtils;

	HeadTypeToken(RequestUtils requestUtils) {
	}
}
