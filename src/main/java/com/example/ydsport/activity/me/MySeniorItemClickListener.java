/*
 * Opens CfWebViewActivity for a tapped senior row. It passes the row's id as "id", the screen's
 * rankName as "name", and that row's user name and score rank joined by "-" as "content".
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.activity.cf.CfWebViewActivity;
import com.example.ydsport.bean.MeSeniorList;

class MySeniorItemClickListener implements AdapterView.OnItemClickListener {
    final MeMySeniorActivity seniorAct;

    MySeniorItemClickListener(MeMySeniorActivity seniorAct) {
        this.seniorAct = seniorAct;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        Intent intent = new Intent(seniorAct, CfWebViewActivity.class);
        Bundle bundle = new Bundle();
        // Subtracting getHeaderViewsCount turns the list position into an index into seniorItems;
        // with one header, position 1 reads the first item.
        bundle.putInt("id", ((MeSeniorList) seniorAct.seniorItems.get(
                position - seniorAct.listView.getHeaderViewsCount())).getId());
        bundle.putString("name", seniorAct.rankName);
        bundle.putString("content", ((MeSeniorList) seniorAct.seniorItems.get(
                position - seniorAct.listView.getHeaderViewsCount())).getUserName()
                + "-"
                + ((MeSeniorList) seniorAct.seniorItems.get(
                        position - seniorAct.listView.getHeaderViewsCount())).getScoreRank());
        intent.putExtras(bundle);
        seniorAct.startActivity(intent);

    }
}
