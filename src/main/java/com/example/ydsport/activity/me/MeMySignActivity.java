/*
 * Lists action entries in a pull list and submits a sign request for the entry the user taps.
 * onCreate builds the loading dialog and the m=24 request URL before calling initViews and
 * loadData. The dialog must exist first because loadData shows it before starting SignListRequest
 * on a new thread. parseActionData turns a JSON array string into ActionDataDto objects. A tap
 * records the chosen entry's id and positions, sets the application flag, and starts
 * SignSubmitRequest on another thread.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ActionDataAdapter;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeMySignActivity extends YDBaseActivity implements AdapterView.OnItemClickListener {

    List<ActionMySignDto> mySignList;
    /**
     * Created at construction and handed to the adapter by reference; onItemClick indexes into
     * this same list.
     */
    List<ActionDataDto> actionDataList = new ArrayList();
    PullListView listView;
    ActionDataAdapter adapter;
    private LinearLayout backLayout;
    String requestUrl;
    Activity activity;
    Application_ttd app;
    RollProgressDialog loadingDialog;
    String selectedId;
    int selectedPosition, rawPosition;

    Handler handler = new SignListHandler(this);

    /**
     * Returns a new list each call. If the string is not a JSON array, the result is empty. If an
     * element lacks one of the eight keys, the result holds only the items parsed before it,
     * because the exception ends the loop.
     */
    public List<ActionDataDto> parseActionData(String sinfo) {
        List<ActionDataDto> data = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(sinfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                ActionDataDto item = new ActionDataDto();
                JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
                item.setId(jsonObject.getString("Id"));
                item.setName(jsonObject.getString("Name"));
                item.setCreatedDate(jsonObject.getString("CreatedDate"));
                item.setDescription(jsonObject.getString("Description"));
                item.setTypeId(jsonObject.getString("TypeId"));
                item.setTypeName(jsonObject.getString("TypeName"));
                item.setUrl(jsonObject.getString("Url"));
                item.setBannerImgUrl(jsonObject.getString("BannerImgUrl"));
                data.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new SignBackListener(this));
        listView = (PullListView) findViewById(R.id.pullListView1);
        adapter = new ActionDataAdapter(MeMySignActivity.this, actionDataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void loadData() {
        // loadingDialog must already exist here; onCreate creates it before calling this.
        loadingDialog.show();
        new Thread(new SignListRequest(this)).start();
    }

    public void submitSign() {
        new Thread(new SignSubmitRequest(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_mysign);
        Application_ttd.getInstance().addActivity(this);
        activity = this;
        loadingDialog = new RollProgressDialog(activity);
        app = Application_ttd.getInstance();
        // Built before loadData runs so that the request started there can use it.
        requestUrl = AppConfig.baseUrl + "/match/Match.ashx?" + "m=24";
        LogUtils.printDebug("++++++++++Me+++++++++++++" + requestUrl);
        this.initViews();
        this.loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        app.flag = "1";
        // PullListView positions count header rows, so the header count is subtracted; with one
        // header, tapping the first data row gives position 1 and list index 0. rawPosition keeps
        // the unadjusted value.
        selectedId = actionDataList.get(position - listView.getHeaderViewsCount()).getId();
        selectedPosition = position - listView.getHeaderViewsCount();
        rawPosition = position;
        submitSign();
    }

    /**
     * These field initializers run when the instance is constructed, like the one above, even
     * though they appear after the methods; resultHandler is public.
     */
    Handler dataHandler = new SignDataHandler(this);
    public Handler resultHandler = new SignResultHandler(this);

}
