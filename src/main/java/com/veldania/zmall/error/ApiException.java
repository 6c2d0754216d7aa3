/*
 * A Volley error for API failures that can be built from a plain message, from a Head whose
 * message it reuses, or from a raw network response.
 */
package com.veldania.zmall.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.veldania.zmall.bean.Head;

public class ApiException extends VolleyError {

	public ApiException(String exceptionMessage) {
		super(exceptionMessage);
	}

	public ApiException(Head head) {
		super(head.getMessage());
		this.head = head;
	}

	private Head head;

	public ApiException(NetworkResponse response) {
		super(response);
	}

	/**
	 * Returns null unless the exception was built from a Head.
	 */
	public Head getHead() {
		return head;
	}

}
