/* Stand-in for Xiaomi's game center: the result of MiCommplatform.miUniPay. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
