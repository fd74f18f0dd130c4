// Stand-in for the Tencent QQ SDK (not served by any registry): the callback of sign-in, user info and share.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
