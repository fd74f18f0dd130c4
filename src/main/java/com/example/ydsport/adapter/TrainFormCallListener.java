/*
 * On a click, shows the seller phone number of the form at the stored position in a long Toast,
 * then starts an ACTION_CALL intent for that number through the adapter's context.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class TrainFormCallListener implements View.OnClickListener {
	private final int position;
	final TrainFormAdapter adapter;

	TrainFormCallListener(TrainFormAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		Toast.makeText(this.adapter.context, this.adapter.forms.get(
				this.position).getSellerPhoneNum(), Toast.LENGTH_LONG).show();
		// The URI is "tel:" plus the number, e.g. "tel:123"; ACTION_CALL places the call directly
		// and on Android needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:"
						+ this.adapter.forms.get(this.position)
								.getSellerPhoneNum()));
		this.adapter.context.startActivity(intent);
	}
}
