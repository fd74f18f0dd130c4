/*
 * Fills the nearby detail screen from a user detail JSON response: it dismisses the loading
 * dialog, parses the body with Gson into a LoginMessageDto, shows the age, and loads up to five
 * photos into the five photo views.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.LoginMessageDto;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.StringUtils;
import com.google.gson.Gson;

class DetailInfoHandler extends Handler {
    final NearbyDetailAct activity;

    DetailInfoHandler(NearbyDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed first so that the dialog closes even when the response is empty and nothing
        // else is shown.
        activity.loadingDialog.dismissDialog();
        String response = (String) msg.obj;
        System.out.println("-------------------rsponse--"+response);
        Gson gson = new Gson();
        // An empty or null response leaves the age text and the photos as they were.
        if (StringUtils.isNotEmpty(response)) {
            LoginMessageDto friendDto = gson.fromJson(response,LoginMessageDto.class);
            activity.timeView.setText(friendDto.getAge() + " 岁");
            int length = friendDto.getImages().length;
            String[] images= friendDto.getImages();
            // The image count picks how many views are filled, in order: 3 images fill photoView1
            // to photoView3 and leave the other two alone, 7 images fill all five and ignore the
            // last two, and 0 images fill none.
            if (length == 1){
                // Every URL has its double quote characters removed before loading, so a value
                // wrapped in quotes loads as the bare URL.
                ImageLoader2.displayImage(activity.photoView1, images[0].replaceAll("\"",""));
            }else if (length == 2){
                ImageLoader2.displayImage(activity.photoView1, images[0].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView2, images[1].replaceAll("\"",""));
            }else if (length == 3){
                ImageLoader2.displayImage(activity.photoView1, images[0].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView2, images[1].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView3, images[2].replaceAll("\"",""));
            }else if (length == 4){
                ImageLoader2.displayImage(activity.photoView1, images[0].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView2, images[1].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView3, images[2].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView4, images[3].replaceAll("\"",""));
            }else if (length == 5||length > 5){
                ImageLoader2.displayImage(activity.photoView1, images[0].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView2, images[1].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView3, images[2].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView4, images[3].replaceAll("\"",""));
                ImageLoader2.displayImage(activity.photoView5, images[4].replaceAll("\"",""));
            }
        }
    }
}
