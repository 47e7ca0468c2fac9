/* Stand-in for Xiaomi's game center: the answer of MiCommplatform.miAppExit. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
	void onExit(int code);
}
