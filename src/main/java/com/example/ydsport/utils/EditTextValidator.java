package com.example.ydsport.utils;

import android.widget.EditText;

public class EditTextValidator {

	/**
	 * 输入框里有非空白的文字
	 */
	public static boolean isNotEmpty(EditText editText) {
		// Trimming first means input made only of spaces counts as empty.
		return editText.getText().toString().trim().length() > 0;
	}
}
