/*
 * Watches the per-group promotion count on the grouping-plan screen. It shows that count and the
 * total, which is the count times the group count of the checked format, and enables confirm only
 * when both are positive.
 */
package com.example.ydsport.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 晋级人数输入：算出晋级总数，可确认时打开确认按钮
 */
class PromotionTextWatcher implements TextWatcher {
	final MeMatchChooseGroupingPlanAct activity;

	PromotionTextWatcher(MeMatchChooseGroupingPlanAct activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int num = 0;
		try {
			num = Integer.parseInt(s.toString().trim());
		} catch (NumberFormatException e) {
			num = 0;
		}
		// 每组晋级人数，以及晋级总人数
		int groups = 0;
		// If more than one format is checked, the last one wins; if none is checked, groups stays
		// 0.
		for (int i = 0; activity.groupFormats != null && i < activity.groupFormats.size(); i++) {
			if (activity.groupFormats.get(i).isIfChecked()) {
				groups = activity.groupFormats.get(i).getGroupCount();
			}
		}
		activity.num1Text.setText(num + "");
		// Example: 2 per group with a 4-group format shows 8.
		activity.num2Text.setText(num * groups + "");
		activity.confirmButton.setEnabled(num > 0 && groups > 0);
	}
}
