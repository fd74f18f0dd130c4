/*
 * Receives results that worker threads post for RegistraGetCameraPhotoActNew and applies them on
 * the handler's thread by updating the activity's shared fields. Code 1001 carries recognised
 * text, from which the name and number are stored. Code 1003 carries the uploaded card photo's
 * token and opens RegistrationAthleteNew2 with the stored name, number and token. Code 1004 marks
 * the upload as failed and shows a toast. The waiting dialog is dismissed for every message,
 * including codes that are not handled.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CameraPhotoNewResultHandler extends Handler {
    final RegistraGetCameraPhotoActNew activity;

    CameraPhotoNewResultHandler(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The null and isShowing checks let a message arrive before the dialog exists, or after it
        // was closed, without failing.
        if (this.activity.waitDialog != null && this.activity.waitDialog.isShowing()) {
            this.activity.waitDialog.dismiss();
        }
        JSONObject jsonObject;
        switch (msg.what) {
            case 1001:
                String res = (String) msg.obj;
                try {
                    jsonObject = new JSONObject(res);
                    // optString returns an empty string for a missing key, so a reply without name
                    // or number clears the stored values. Malformed JSON leaves them unchanged.
                    this.activity.name = jsonObject.optString("name");
                    this.activity.identityCard = jsonObject.optString("number");
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            // The extras use whatever name and identity card the activity holds at this moment. If
            // no 1001 reply was stored first, the next screen gets the older or default values.
            case 1003:
                this.activity.pictureState = 1;
                this.activity.photoToken = (String) msg.obj;
                Intent intent = new Intent(this.activity.activity, RegistrationAthleteNew2.class);
                LogUtils.printDebug("-------RegistrationAthleteNew--------");
                intent.putExtra("name", this.activity.name);
                intent.putExtra("card_num", this.activity.identityCard);
                intent.putExtra("is_reg_self", this.activity.isRegSelf);
                intent.putExtra("uriZm", this.activity.photoToken);
                this.activity.startActivity(intent);
                return;
            case 1004:
                // -1 marks a failed upload. The upload runnable sets 0 while it runs, and 1003
                // sets 1 on success.
                this.activity.pictureState = -1;
                Toast.makeText(this.activity.activity, "身份证上传失败，请重新上传，或者重新选择照片", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
