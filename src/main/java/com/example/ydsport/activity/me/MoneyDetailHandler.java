/*
 * Fills the order-detail views of MeMyMoneyAll from one JSON response and loads the logo image. It
 * also stores matchId, logoUrl and matchName on the activity, where MoneyMatchClickListener reads
 * them. Each Data entry's Content is appended to the activity's contentBuilder to form the fee
 * text.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.example.ydsport.utils.ImageLoader2;

// 流水详情
class MoneyDetailHandler extends Handler {
    MoneyDetailHandler(final MeMyMoneyAll activity) {
        this.activity=activity;
    }

    final MeMyMoneyAll activity;

    @Override
    public void handleMessage(Message msg) {
        String JSON_RES = (String) msg.obj;
        try {

            // A null body leaves every view untouched.
            if (JSON_RES != null) {

                // getString throws on any missing key, so one absent field leaves every later view
                // unset; the exception is only logged.
                JSONObject jsonObject = new JSONObject(
                        JSON_RES);
                activity.matchId = jsonObject
                        .getString("MatchId");
                activity.orderNumView
                        .setText(jsonObject
                                .getString("OrderNum"));
                activity.payDateView
                        .setText(jsonObject
                                .getString("PayDataTime"));
                activity.payMoneyView
                        .setText(jsonObject
                                .getString("PayMoney"));
                activity.payWayView
                        .setText(jsonObject
                                .getString("PayWay"));
                // This text is replaced a few lines below by the combined fee text.
                activity.descriptionView
                        .setText(jsonObject
                                .getString("Description"));
                activity.payStatusView
                        .setText(jsonObject
                                .getString("PayStatus"));
                JSONArray jss = jsonObject
                        .getJSONArray("Data");
                // contentBuilder belongs to the activity and is not reset here, so a second
                // response appends its lines after the first one's.
                for (int i = 0; i < jss.length(); i++) {
                    String sd = jss.getJSONObject(i)
                            .getString("Content");
                    // Each item gets a leading newline. With Contents A and B the builder holds
                    // \nA\nB, and the text below ends with 报名费：\nA\nB.
                    activity.contentBuilder.append('\n').append(sd);
                }

                // The final description is 人头费： and the Description value, then a new line with
                // 报名费： followed by the Data contents.
                activity.descriptionView.setText(
                        "人头费："
                                + jsonObject
                                .getString("Description")
                                + "\n报名费："
                                + activity.contentBuilder);
                activity.matchDesView
                        .setText(jsonObject
                                .getString("MatchDes"));
                activity.matchNameView
                        .setText(jsonObject
                                .getString("MatchName"));
                // These values become the extras sent by MoneyMatchClickListener.
                activity.logoUrl = jsonObject
                        .getString("Logo");
                activity.matchName = jsonObject
                        .getString("MatchName");

                // The logo loads straight from the response's Logo URL.
                ImageLoader2.displayImage(activity.logoImageView,
                        jsonObject.getString("Logo"));
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
