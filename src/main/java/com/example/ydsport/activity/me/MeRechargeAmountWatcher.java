/*
 * Limits the recharge amount typed into amountEdit on each change. It allows two decimal places,
 * turns a bare "." into "0.", and collapses a leading zero followed by a digit to "0". It caps the
 * whole part at four digits by setting a new LengthFilter. The filter is replaced on each pass, so
 * the last branch that matches sets the limit.
 */
package com.example.ydsport.activity.me;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

class MeRechargeAmountWatcher implements TextWatcher {
	final MeRechargeActivity activity;

	MeRechargeAmountWatcher(MeRechargeActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The cap is the dot index plus three. For "12." the dot is at 2, so the cap is 5 and
		// "12.34" is the longest value allowed.
		if (s.toString().contains(".")) {
			this.activity.amountEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							s.toString().indexOf(".") + 3) });
			// Text pasted past the cap is trimmed. "12.345" has 6 - 1 - 2 = 3 decimals, so it
			// becomes "12.34" with the cursor at the end.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3);
				this.activity.amountEdit.setText(s);
				this.activity.amountEdit.setSelection(s.length());
			}
		}
		// substring(0) is the whole trimmed text. A lone "." becomes "0.", with a cap of 4 so only
		// "0.xx" fits.
		if (s.toString().trim().substring(0).equals(".")) {
			this.activity.amountEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							4) });
			s = "0" + s;
			this.activity.amountEdit.setText(s);
			this.activity.amountEdit.setSelection(2);
		}

		// "05" collapses to "0", while "0.5" passes because its second character is the dot.
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1
				&& !s.toString().substring(1, 2).equals(".")) {
			this.activity.amountEdit.setText(s.subSequence(0, 1));
			this.activity.amountEdit.setSelection(1);
		} else {
			if (s.length() == 4) {
				// For "123." the dot is at index 3, so the cap grows to 6 and allows "123.45".
				if (new StringBuilder(String.valueOf(s.toString().toCharArray()[3]))
						.toString().contains(".")) {
					this.activity.amountEdit
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									6) });
				} else if (String.valueOf(s.toString()
						.toCharArray()[2]).contains(".")) {
					this.activity.amountEdit
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									5) });
				}

			}
			// Four digits with no dot, such as "1234", fix the cap at 4, so no fifth digit or dot
			// can be added.
			if ((s.length() == 4) && (!s.toString().contains("."))) {
				this.activity.amountEdit
						.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								4) });
			}
		}
	}
}
