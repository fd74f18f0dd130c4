/*
 * Reads the match form from MeMyActionActivity and starts saving it with saveMatchAsync. The
 * submit row is made unclickable first. Anonymous matches (onlyPlayerFlag 0) that include item
 * code 8 are rejected with a toast and the row is re-enabled. Otherwise currentUrl is set from the
 * same flag before the save call.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.CipherUtils;

class SubmitMatchClickListener
  implements View.OnClickListener
{
  final MeMyActionActivity activity;

  SubmitMatchClickListener(MeMyActionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Blocks repeated taps while this submit is handled; only the rejection path below turns it
    // back on.
    this.activity.rlMySu.setClickable(false);

    // Hides the soft keyboard only when a focused view with a window token exists, as in
    // ShowWheelPickerClickListener.
    if ((this.activity.inputMethodManager.isActive()) && (this.activity.getCurrentFocus() != null) &&
      (this.activity.getCurrentFocus().getWindowToken() != null)) {
      this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
    }
    System.out.println("------------------" + this.activity.projectContainer.getChildCount());

    // Stores in cityName an m=1 MatchLite query URL built from the same form values that are
    // passed to saveMatchAsync below.
    this.activity.cityName = (AppConfig.baseUrl + "/Match/MatchLite.ashx?m=1" + "&name=" + this.activity.gameNameEdit.getText().toString() + "&desc=" + "&begindate=" + this.activity.startTimeText.getText().toString() + "&enddate=" + this.activity.endTimeText.getText().toString() + "&is_apply_score=" + this.activity.stateFlag + "&fee=" + this.activity.moneyEdit.getText().toString() + "&itemids=" + CipherUtils.trimTrailingComma(this.activity.gameTypeCodes) + "&item_desc=" + CipherUtils.trimTrailingComma(this.activity.gameNameList) + "&is_only_player=" + this.activity.onlyPlayerFlag);

    if (this.activity.onlyPlayerFlag == 0) {
      // contains tests the joined code string, so any code whose text includes 8, such as 18, also
      // triggers the rejection.
      if (this.activity.gameTypeCodes.contains("8")) {
        Toast.makeText(this.activity, "暂不支持匿名赛事团体项目", Toast.LENGTH_LONG).show();
        this.activity.rlMySu.setClickable(true);
        return;
      }
      // onlyPlayerFlag 0 selects matchLiteUrl; any other value selects professionalUrl.
      this.activity.currentUrl = this.activity.matchLiteUrl;
    } else {
      this.activity.currentUrl = this.activity.professionalUrl;
    }

    // The last two arguments are endTimeStr and startTimeStr, filled by CodeReceiver from the
    // place and code extras; spaces are stripped from the phone text, and both flags are passed as
    // strings.
    if (this.activity.onlyPlayerFlag == 0)
      this.activity.saveMatchAsync(this.activity.gameNameEdit.getText().toString(), "", this.activity.startTimeText.getText().toString(), this.activity.endTimeText.getText().toString(), this.activity.stateFlag + "", this.activity.moneyEdit.getText().toString(), CipherUtils.trimTrailingComma(this.activity.gameTypeCodes), CipherUtils.trimTrailingComma(this.activity.gameNameList), this.activity.onlyPlayerFlag + "", this.activity.gameNameStr, this.activity.enrolStartText.getText().toString(), this.activity.enrolEndText.getText().toString(), this.activity.matchType, this.activity.matchId, this.activity.gamePhone.getText().toString().replaceAll(" ", ""), this.activity.endTimeStr, this.activity.startTimeStr);
    else {
      this.activity.saveMatchAsync(this.activity.gameNameEdit.getText().toString(), "", this.activity.startTimeText.getText().toString(), this.activity.endTimeText.getText().toString(), this.activity.stateFlag + "", this.activity.moneyEdit.getText().toString(), CipherUtils.trimTrailingComma(this.activity.gameTypeCodes), CipherUtils.trimTrailingComma(this.activity.gameNameList), this.activity.onlyPlayerFlag + "", this.activity.gameNameStr, this.activity.enrolStartText.getText().toString(), this.activity.enrolEndText.getText().toString(), this.activity.matchType, this.activity.matchId, this.activity.gamePhone.getText().toString().replaceAll(" ", ""), this.activity.endTimeStr, this.activity.startTimeStr);
    }
  }
}
