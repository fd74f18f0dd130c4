/*
 * Applies, on the handler's thread, the results that the worker runnables of
 * RegistraGetCameraPhotoAct post. Code 1001 starts the card photo upload and fills the name and
 * identity card fields from the recognised text. Code 1002 is the server's check of those details:
 * it either toasts the server message or, on success, decides the next step from pictureState.
 * Codes 1003 and 1004 only record the upload's token or its failure. Because 1002 can be handled
 * while the upload is still pending, pictureState is what links the check to the upload.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Handles results from the text recognition, upload, and info-check callbacks. */
class CameraPhotoResultHandler extends Handler {
    final RegistraGetCameraPhotoAct activity;

    CameraPhotoResultHandler(RegistraGetCameraPhotoAct activity) {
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
                // The upload starts before the reply is parsed, so it runs even when the
                // recognition reply is not valid JSON.
                this.activity.uploadPhoto();
                String res = (String) msg.obj;
                try {
                    jsonObject = new JSONObject(res);
                    // The bottom layout with the editable fields is shown only once the reply
                    // parses. Missing keys fill the fields with empty strings.
                    this.activity.bottomLayout.setVisibility(View.VISIBLE);
                    this.activity.nameEdit.setText(jsonObject.optString("name"));
                    this.activity.identityCardEdit.setText(jsonObject.optString("number"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1002:
                String response = (String) msg.obj;
                try {
                    jsonObject = new JSONObject(response);
                    // optInt gives 0 for a missing or non-numeric RtCode, and 0 falls through to
                    // the silent return below.
                    int code = jsonObject.optInt("RtCode");
                    String message = jsonObject.optString("Msg");
                    if (code == -1) {
                        Toast.makeText(this.activity.activity, message, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (code == 1) {
                        Intent intent;
                        // State 1 means case 1003 has stored a photo token. The extras are read
                        // from the activity's name and identityCard fields, not from the edit
                        // boxes that case 1001 filled.
                        if (this.activity.pictureState == 1) {
                            intent = new Intent(this.activity.activity, RegistrationAthleteNew.class);
                            LogUtils.printDebug("-------RegistrationAthleteNew--------");
                            intent.putExtra("name", this.activity.name);
                            intent.putExtra("card_num", this.activity.identityCard);
                            intent.putExtra("is_reg_self", this.activity.isRegSelf);
                            intent.putExtra("uriZm", this.activity.photoToken);
                            this.activity.startActivity(intent);
                            return;
                        } else if (this.activity.pictureState == 0) {
                            Toast.makeText(this.activity.activity, "正在上传身份证图片，请稍等", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Any other state, such as -1 after a failed upload, starts the upload
                            // again. When that upload succeeds, case 1003 only stores the token,
                            // so the user has to submit again to move on.
                            this.activity.uploadPhoto();
                            return;
                        }
                    } else {
                        // Codes other than -1 and 1, including a missing RtCode, are dropped
                        // without any feedback.
                        return;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1003:
                // Only the token is recorded here. Moving to the next screen happens when a later
                // successful 1002 finds this state.
                this.activity.pictureState = 1;
                this.activity.photoToken = (String) msg.obj;
                return;
            case 1004:
                // The failure is recorded without a message, so the next successful check starts
                // the upload again.
                this.activity.pictureState = -1;
                return;
            default:
                return;
        }
    }
}
