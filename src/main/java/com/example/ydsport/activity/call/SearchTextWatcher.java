/*
 * Reloads the match list when the search field is emptied. Only onTextChanged acts; the other two
 * callbacks are empty.
 */
package com.example.ydsport.activity.call;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.LogUtils;

class SearchTextWatcher implements TextWatcher {
    final ActionActivity activity;

    SearchTextWatcher(ActionActivity actionActivity) {
        this.activity = actionActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing or editing non-empty text starts no search here.
        if (s.length() == 0) {
            activity.searchKeyword = "";
            // Example: for a city with id 12 the path ends in "/match/Match.ashx?m=10&kw=&cid=12",
            // with an empty keyword.
            activity.searchPath = new StringBuilder(String.valueOf(AppConfig.baseUrl)).append("/match/Match.ashx?").append("m=10").append("&kw=").append("&cid=").append(activity.city.getId()).toString();
            LogUtils.printDebug("---------searchPath---------------------------" + activity.searchPath);
            LogUtils.printDebug("========searchpath==========" + activity.searchPath);
            // Called after searchKeyword is reset, so the reload no longer filters by the old
            // keyword.
            activity.loadActions();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
