/*
 * Caches the tag button of one TagAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.Button;

class TagHolder {
	protected Button tagButton;
    final TagAdapter adapter;


	TagHolder(TagAdapter tagAdapter) {
		this.adapter = tagAdapter;
	}

}
