/*
 * Shows a ranking list for the rank code passed in the starting intent, with two tabs that switch
 * the sport type and request the list again. onCreate sets the layout, then initViews reads the
 * intent extras and binds the list to an adapter built on seniorItems. loadData then does one of
 * two things: if the intent carried no filter groups it requests the ranking on a background
 * thread; otherwise it builds one label-and-spinner row per filter group. parseSeniorList turns a
 * JSON array into MeSeniorList entries appended to seniorItems. Each tab click rebuilds the
 * request URL from rankCode, extraQuery and sportType before fetching.
 */
package com.example.ydsport.activity.me;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MeSeniorAdapter;
import com.example.ydsport.bean.MeSeniorDto;
import com.example.ydsport.bean.MeSeniorList;
import com.example.ydsport.bean.lstSubInfoDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeMySeniorActivity extends YDBaseActivity implements View.OnClickListener {

    /**
     * Rows shown by the list; the adapter holds this same list, and parseSeniorList appends to it
     * without clearing it first.
     */
    List<MeSeniorList> seniorItems;
    /**
     * Filter groups from the "senior" extra; each group's title labels a row and the content of
     * each of its sub-info entries becomes one spinner option.
     */
    List<MeSeniorDto> seniorList;
    private LinearLayout backLayout;
    private TextView titleText, tabZeroText, tabOneText;
    private LinearLayout tabZero, tabOne, containerLayout;
    String rankCode, rankName;
    /**
     * Starts at "0" to match tab zero, which is highlighted by the ll0 click; it is sent as the
     * stype query parameter.
     */
    String sportType = "0";
    String requestUrl;
    /**
     * Inserted between the code and stype parameters of every request URL; loadData sets it to the
     * empty string before the first request.
     */
    String extraQuery;
    // listview  adapter 
    PullListView listView;
    MeSeniorAdapter adapter;
    ProgressDialogHelper loadingDialog;

    Handler handler = new MySeniorHandler(this);

    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new MySeniorCloseListener(this));
        loadingDialog = new ProgressDialogHelper(MeMySeniorActivity.this);
        titleText = (TextView) findViewById(R.id.commonListTitle);
        listView = (PullListView) findViewById(R.id.pullListView1);
        tabZeroText = (TextView) findViewById(R.id.tv1);
        tabOneText = (TextView) findViewById(R.id.tv2);
        tabZero = (LinearLayout) findViewById(R.id.ll0);
        tabOne = (LinearLayout) findViewById(R.id.ll1);
        tabZero.setOnClickListener(this);
        tabOne.setOnClickListener(this);
        containerLayout = (LinearLayout) findViewById(R.id.me_senior);
        seniorList = new ArrayList();
        seniorItems = new ArrayList();
        // With no extras, seniorList stays the empty list created above and rankCode and rankName
        // stay null, so loadData takes the fetch path.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seniorList = (List<MeSeniorDto>) extras.getSerializable("senior");
            rankCode = extras.getString("code");
            rankName = extras.getString("name");
        }
        titleText.setText(rankName + "-" + "排行榜");
        // The adapter is given the seniorItems list itself, so rows appended later by
        // parseSeniorList are in the list it reads.
        adapter = new MeSeniorAdapter(MeMySeniorActivity.this, seniorItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MySeniorItemClickListener(this));

    }

    /**
     * 网路请求
     * 
     * @param url
     *            请求地址
     **/

    public void fetchData(final String url) {
        // Every call starts its own thread and nothing cancels earlier ones, so quick tab clicks
        // can have several requests running at once.
        new Thread(new MySeniorRequestRunnable(this, url)).start();

    }

    public void loadData() {

        // An empty filter list means fetch straight away; for example, rankCode "A" with sportType
        // "0" gives a URL ending in "sportresult.ashx?m=17&code=A&stype=0".
        if (seniorList.size() == 0) {
            loadingDialog.showDialog("加载中...");
            extraQuery = "";
            requestUrl = AppConfig.baseUrl + "/SportResult/sportresult.ashx?m=17" + "&code=" + rankCode + extraQuery
                    + "&stype=" + sportType;
            fetchData(requestUrl);
        } else {
            // One horizontal row per filter group; for example, two groups with three sub-items
            // each give two rows whose spinners offer three options each, in list order.
            for (int i = 0; i < seniorList.size(); i++) {
                LinearLayout layout = new LinearLayout(MeMySeniorActivity.this);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                TextView left = new TextView(MeMySeniorActivity.this);
                left.setText(seniorList.get(i).getTitle() + ":  ");
                Spinner spinner = new Spinner(MeMySeniorActivity.this);
                // MATCH_PARENT width lets the spinner take the rest of the row after the label.
                spinner.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT));
                List data_list = new ArrayList();
                data_list.clear();
                for (int j = 0; j < seniorList.get(i).getLstSubInfoDto().size(); j++) {
                    data_list.add(((lstSubInfoDto) seniorList.get(i).getLstSubInfoDto().get(j)).getContent());
                }
                ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(MeMySeniorActivity.this,
                        android.R.layout.simple_list_item_1, data_list);
                spinner.setAdapter(arr_adapter);
                // The group index i is handed to the listener so a selection can be tied to its
                // filter group.
                spinner.setOnItemSelectedListener(new MySeniorSpinnerListener(this, i));
                layout.addView(left);
                layout.addView(spinner);
                containerLayout.addView(layout);
            }
        }

    }

    /**
     * Each array element must have an int Id, a sportItem array of strings, and string fields
     * Distance, Face, IsCoach, IsFriend, LastLoginTime, ScoreRank, Sex, UserId and UserName. A
     * missing key or wrong type throws JSONException and stops the loop, so entries parsed before
     * the bad one stay in seniorItems.
     */
    public void parseSeniorList(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            LogUtils.printDebug("-------------jsonArray----------------" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MeSeniorList senior = new MeSeniorList();
                senior.setId(jsonObject.getInt("Id"));
                senior.setDistance(jsonObject.getString("Distance"));
                senior.setFace(jsonObject.getString("Face"));
                JSONArray icon = jsonObject.getJSONArray("sportItem");
                // Sized from sportItem, so an empty array gives a zero-length image array.
                String[] images = new String[icon.length()];
                for (int j = 0; j < icon.length(); j++) {
                    images[j] = icon.getString(j);
                }
                senior.setImages(images);
                senior.setIsCoach(jsonObject.getString("IsCoach"));
                senior.setIsFriend(jsonObject.getString("IsFriend"));
                senior.setLastLoginTime(jsonObject.getString("LastLoginTime"));
                senior.setScoreRank(jsonObject.getString("ScoreRank"));
                senior.setSex(jsonObject.getString("Sex"));
                senior.setUserId(jsonObject.getString("UserId"));
                senior.setUserName(jsonObject.getString("UserName"));
                seniorItems.add(senior);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The error path ends loading here, so the dialog is closed before the alert is shown.
            loadingDialog.dismissDialog();
            DialogUtil.showAlert(MeMySeniorActivity.this, getResources().getString(R.string.connectwarn),
                    getResources().getString(R.string.allright), new MySeniorCancelListener(this));
        }

    }

    @Override
    public void onClick(View v) {
        // Both tabs follow the same steps: show the dialog, color the clicked tab with gao and the
        // other black, set sportType, rebuild the URL and fetch. Other ids are ignored.
        switch (v.getId()) {
        case R.id.ll0:
            loadingDialog.showDialog("加载中...");
            tabZeroText.setTextColor(getResources().getColor(R.color.gao));
            tabOneText.setTextColor(getResources().getColor(R.color.black));
            sportType = "0";
            requestUrl = AppConfig.baseUrl + "/SportResult/sportresult.ashx?m=17" + "&code=" + rankCode + extraQuery
                    + "&stype=" + sportType;
            fetchData(requestUrl);
            break;
        case R.id.ll1:
            loadingDialog.showDialog("加载中...");
            tabOneText.setTextColor(getResources().getColor(R.color.gao));
            tabZeroText.setTextColor(getResources().getColor(R.color.black));
            sportType = "1";
            requestUrl = AppConfig.baseUrl + "/SportResult/sportresult.ashx?m=17" + "&code=" + rankCode + extraQuery
                    + "&stype=" + sportType;
            fetchData(requestUrl);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews because findViewById needs the layout.
        // initViews must run before loadData, which uses seniorList, loadingDialog and
        // containerLayout.
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.memysenior);

        this.initViews();
        this.loadData();
    }

}
