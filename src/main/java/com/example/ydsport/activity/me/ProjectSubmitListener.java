/*
 * Submit button on MeCheckProjectAddTActivity that turns the per-event counters into game entries
 * and a server request. For each event type not marked disabled, it appends as many placeholder
 * GameCheckDto items to selectedGames as its counter says. For each of those it also adds a
 * numeric event code to a comma-separated id list and a placeholder alias to a matching
 * description list. Both lists, with scheduleId, go through requestData to the m=27 endpoint.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.bean.GameCheckDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.CipherUtils;

class ProjectSubmitListener implements View.OnClickListener {
    final MeCheckProjectAddTActivity activity;

    ProjectSubmitListener(MeCheckProjectAddTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String itemids = "";
        String itemdesc = "";
        System.out.println("------------" + this.activity.menSinglesDisabled + "----" + this.activity.menDoublesDisabled + "--------" + this.activity.womenSinglesDisabled + "------" + this.activity.womenDoublesDisabled);
        // A disabled event contributes nothing however high its counter is. An enabled one
        // contributes exactly its count, which the minus buttons never lower below 1.
        if (!this.activity.menSinglesDisabled) {
            for (int i = 0; i < this.activity.menSinglesCount; i++) {
                GameCheckDto info = new GameCheckDto();
                info.setGamestyle("男子单打");
                // Every new entry starts with the placeholder alias and flag true, so its position
                // in itemids matches its position in itemdesc.
                info.setGamename("添加别名");
                info.setFlag(true);
                this.activity.selectedGames.add(info);
                // Event codes are 1 for men's singles, 3 for men's doubles, 2 for women's singles,
                // 4 for women's doubles and 5 for mixed team; every code is followed by a comma.
                itemids = String.valueOf(itemids) + "1" + ",";
                itemdesc = String.valueOf(itemdesc) + "添加别名" + ",";
            }
        }
        if (!this.activity.menDoublesDisabled) {
            for (int i = 0; i < this.activity.menDoublesCount; i++) {
                GameCheckDto info = new GameCheckDto();
                info.setGamestyle("男子双打");
                info.setGamename("添加别名");
                info.setFlag(true);
                this.activity.selectedGames.add(info);
                itemids = String.valueOf(itemids) + "3" + ",";
                itemdesc = String.valueOf(itemdesc) + "添加别名" + ",";
            }
        }
        if (!this.activity.womenSinglesDisabled) {
            for (int i = 0; i < this.activity.womenSinglesCount; i++) {
                GameCheckDto info = new GameCheckDto();
                info.setGamestyle("女子单打");
                info.setGamename("添加别名");
                info.setFlag(true);
                this.activity.selectedGames.add(info);
                itemids = String.valueOf(itemids) + "2" + ",";
                itemdesc = String.valueOf(itemdesc) + "添加别名" + ",";
            }
        }
        if (!this.activity.womenDoublesDisabled) {
            for (int i = 0; i < this.activity.womenDoublesCount; i++) {
                GameCheckDto info = new GameCheckDto();
                info.setGamestyle("女子双打");
                info.setGamename("添加别名");
                info.setFlag(true);
                this.activity.selectedGames.add(info);
                itemids = String.valueOf(itemids) + "4" + ",";
                itemdesc = String.valueOf(itemdesc) + "添加别名" + ",";
            }
        }
        if (!this.activity.mixedDisabled) {
            for (int i = 0; i < this.activity.mixedCount; i++) {
                GameCheckDto info = new GameCheckDto();
                info.setGamestyle("混合团体");
                info.setGamename("添加别名");
                info.setFlag(true);
                this.activity.selectedGames.add(info);
                itemids = String.valueOf(itemids) + "5" + ",";
                itemdesc = String.valueOf(itemdesc) + "添加别名" + ",";
            }
        }
        // Example: men's singles 2 and women's singles 1, with the rest disabled, give itemids
        // "1,1,2," and three comma-followed placeholders, each passed through trimTrailingComma
        // before being appended.
        String url = String.valueOf(AppConfig.baseUrl) + "/Match/Professional.ashx?m=27" + "&schedu_id=" + this.activity.scheduleId + "&item_Ids=" + CipherUtils.trimTrailingComma(itemids) + "&item_desc=" + CipherUtils.trimTrailingComma(itemdesc);
        this.activity.requestData(url);
    }
}
