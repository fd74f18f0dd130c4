/*
 * Reloads the senior ranking when an option is chosen in one of the sub-filter spinners. position
 * says which seniorList group this spinner belongs to, and p is the chosen option within that
 * group.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.MeSeniorDto;
import com.example.ydsport.bean.lstSubInfoDto;
import com.example.ydsport.utils.AppConfig;

class MySeniorSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MeMySeniorActivity seniorAct;
    private final int position;

    MySeniorSpinnerListener(MeMySeniorActivity seniorAct, int position) {
        this.seniorAct = seniorAct;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int p,
            long id) {
        seniorAct.loadingDialog.showDialog("加载中...");
        seniorAct.extraQuery = ((lstSubInfoDto) ((MeSeniorDto) seniorAct.seniorList.get(position))
                .getLstSubInfoDto().get(p)).getValue();
        // extraQuery is joined straight after rankCode with no separator, so the option value
        // becomes part of the code parameter unless it starts with its own '&'.
        seniorAct.requestUrl = AppConfig.baseUrl
                + "/SportResult/sportresult.ashx?m=17&code="
                + seniorAct.rankCode + seniorAct.extraQuery + "&stype="
                + seniorAct.sportType;
        seniorAct.fetchData(seniorAct.requestUrl);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
