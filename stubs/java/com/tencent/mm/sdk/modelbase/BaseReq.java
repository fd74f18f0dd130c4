// Stand-in for the WeChat SDK (not served by any registry): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;

	public abstract int getType();

	/** The answer the stand-in WeChat gives to this request. */
	public abstract BaseResp answer();
}
