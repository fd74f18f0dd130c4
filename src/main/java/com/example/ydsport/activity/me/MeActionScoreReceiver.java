/*
 * Reacts to three broadcasts on the action-score screen. app reloads scores for the current phase.
 * style recolours round indicators relative to roundNum. ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT
 * switches to phase 2, selects the second tab and loads round 1. Every load shows the loading
 * dialog before calling loadData.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class MeActionScoreReceiver extends BroadcastReceiver {
    MeActionScoreReceiver(final MeMyActionScoreActivity activity) {
        this.activity=activity;
    }

    final MeMyActionScoreActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("app")) {
            // currentStep resets to 1 before each reload triggered by app.
            activity.currentStep=1;
            // If phaseStep is neither 1 nor 2, api stays empty and loadData receives the empty
            // string.
            String api ="";
            if(Application_ttd.getInstance().phaseStep==1){
                // The phase 1 query names only the event item. Phase 2 adds round_num, so roundNum
                // 3 ends the URL with &phase_step=2&round_num=3.
                api=AppConfig.baseUrl + activity.apiPath + "m=11" + "&event_item_id=" + activity.eventItemId
                        + "&phase_step=1";
            }else if((Application_ttd.getInstance().phaseStep==2)){
                api=AppConfig.baseUrl+activity.apiPath+"m=11"+"&event_item_id="+activity.eventItemId
                        +"&phase_step=2"+"&round_num="+activity.roundNum;
            }

            activity.loadingDialog.showDialog("");
            activity.loadData(api);
        } else if (intent.getAction().equals("style")) {
            // Child i stands for round i+1, and its indicator ImageView is index 1 of its first
            // inner layout. With roundNum 3, rounds 1 and 2 get hyd, rounds 4 and up get hy, and
            // round 3 is left unchanged.
            for (int i = 0; i < activity.stepContainer.getChildCount(); i++) {
                if(i+1==activity.roundNum){
                }else if(i+1<activity.roundNum){
                    ((ImageView)((LinearLayout) ((LinearLayout)activity. stepContainer.getChildAt(i)).getChildAt(0)).getChildAt(1)).setImageDrawable(activity.getResources().getDrawable(R.drawable.hyd));
                }else if(i+1>activity.roundNum){
                    ((ImageView)((LinearLayout) ((LinearLayout)activity. stepContainer.getChildAt(i)).getChildAt(0)).getChildAt(1)).setImageDrawable(activity.getResources().getDrawable(R.drawable.hy));
                }
            }

        }else if(intent.getAction().equals("ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT")){
            // phaseStep is stored on the shared application instance, so later app broadcasts
            // build phase-2 requests.
            Application_ttd.getInstance().phaseStep=2;
            // Tab one turns transparent with white text and tab two gets the highlighted
            // background, matching viewPager page 1.
            activity.tabOneLayout.setBackgroundResource(R.color.transparent);
            activity.tabOneText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.tabTwoLayout.setBackgroundResource(R.drawable.loginbackground);
            activity.tabTwoText.setTextColor(activity.getResources().getColor(R.color.color_333333));
            activity. viewPager.setCurrentItem(1);

            // round_num is fixed at 1 here rather than taken from roundNum.
            String api = AppConfig.baseUrl + activity. apiPath + "m=11" + "&event_item_id=" + activity.eventItemId
                    + "&phase_step=2"+"&round_num=1";
            activity.loadingDialog.showDialog("");
            activity.loadData(api);
        }
    }
}
