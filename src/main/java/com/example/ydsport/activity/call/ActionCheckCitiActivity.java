/*
 * Shows the cities for a match and returns the tapped one to the caller. onCreate registers the
 * activity with the Application_ttd instance, wires the views and starts CityLoadTask on a new
 * thread. parseCities turns an m=16 response into ActionCityDto items. A tap stores the city id on
 * the Application_ttd instance and finishes with result code 100.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ActionCityAdapter;
import com.example.ydsport.bean.ActionCityDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionCheckCitiActivity extends YDBaseActivity implements AdapterView.OnItemClickListener {
    Handler handler = new ActionCheckCitiHandler(this);

    /**
     * Built once when the class is initialized, from the value baseUrl has at that moment.
     */
    static final String cityUrl = AppConfig.baseUrl + "/match/Match.ashx?"
            + "m=16";
    /**
     * onItemClick indexes this list by the tapped position, so before any tap it must be set and
     * in the same order as the shown rows.
     */
    List<ActionCityDto> cityList;
    ActionCityAdapter cityAdapter;
    ListView cityListView;
    private Application_ttd app;

    /**
     * Copies seven string fields of each "Data" entry into a new ActionCityDto. A JSONException
     * stops parsing and returns what was read, e.g. two cities if the third entry lacks "Url". A
     * non-JSON response gives an empty list, never null.
     */
    public List<ActionCityDto> parseCities(String response) {
        List<ActionCityDto> cities = new ArrayList<ActionCityDto>();
        try {
            JSONObject result = new JSONObject(response);
            JSONArray dataArray = result.getJSONArray("Data");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                ActionCityDto city = new ActionCityDto();
                city.setCreatedDate(dataObject.getString("CreatedDate"));
                city.setDescription(dataObject.getString("Description"));
                city.setName(dataObject.getString("Name"));
                city.setTypeId(dataObject.getString("TypeId"));
                city.setTypeName(dataObject.getString("TypeName"));
                city.setUrl(dataObject.getString("Url"));
                city.setId(dataObject.getString("Id"));
                cities.add(city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cities;
    }


    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED with no city.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public void initViews() {
        LinearLayout imgBackLayout = (LinearLayout) findViewById(R.id.commonListBak);
        imgBackLayout.setOnClickListener(new ActionCheckCitiBackListener(this));
        cityListView = (ListView) findViewById(R.id.lv_action_city);
        cityListView.setOnItemClickListener(this);
    }

    public void loadCities() {
        new Thread(new CityLoadTask(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.call_action_city);
        app = Application_ttd.getInstance();
        initViews();
        loadCities();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is kept on the shared Application_ttd instance as well as returned in the result.
        app.cityId = cityList.get(position).getId();
        LogUtils.printDebug("++++++++CID++++++++++" + app.cityId);
        Intent intent = new Intent(this, ActionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listActionCityDto", cityList.get(position));
        intent.putExtras(bundle);
        setResult(100, intent);
        finish();
    }

}
