/*
 * Callback with a success and a failure notification, neither taking arguments.
 */
package com.example.ydsport.activity.nearby;

public interface NearbyCallback {

	public void onSuccess();
	
	public void onFailure();
}
