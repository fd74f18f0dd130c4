/*
 * Screen for creating a team from a name and an optional logo. Tapping the logo area opens an
 * action sheet with two items. onActivityResult handles request 5001, which reads the image from
 * ActivityUtil.photoUri, and request 5002, which reads it from the returned data URI. Both send
 * the image path to CropImgAct under request 5003. The 5003 result gives a path that uploadLogo
 * previews and uploads on a background thread. submitTeam checks the name and starts
 * TeamCreateRequest on its own thread; both requests share the lazily created loading dialog.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.cf.CropImgAct;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.utils.ActionSheetDialog;
import com.example.ydsport.utils.ActivityUtil;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建团队页面
 * 
 */
public class MeMyTeamCreateAct extends YDBaseActivity {

    // 通用信息
    Activity activity;

    // 视图元素
    private LinearLayout backLayout;
    private ImageView logoImage;
    EditText teamNameEdit;
    private RelativeLayout logoLayout;
    private Button submitButton;

    private ArrayList<FunItem> menuItems;

    // 数据
    RollProgressDialog loadingDialog;
    /**
     * Upload endpoint for the logo; teamUrl below is the base for the team request.
     */
    String uploadUrl = AppConfig.baseUrl + "/SportResult/img_upload.ashx?m=2";
    String logoPath = "";
    String teamUrl = AppConfig.baseUrl + "/Match/Team.ashx?";
    /**
     * -1 until uploadLogo starts an upload, which sets it to 0.
     */
    int uploadState = -1;

    Handler handler = new TeamCreateHandler(this);

    /*
     * 初始化公用方法
     */
    private void initAll() {
        initActivity();
        initMenu();
        initViews();
        initBlank();
    }

    private void uploadLogo(String path) {
        // Uploads only when the file decodes as a bitmap; otherwise setLogoImage has already shown
        // a toast and nothing is sent.
        if (setLogoImage(logoImage, path)) {
            if (loadingDialog == null) {
                loadingDialog = new RollProgressDialog(activity);
            }
            loadingDialog.show();
            uploadState = 0;
            new Thread(new TeamLogoUploadRequest(this, path)).start();
        }
    }

    private boolean setLogoImage(ImageView cropView, String path) {
        // The view is made visible even when decoding fails.
        cropView.setVisibility(View.VISIBLE);
        boolean flag = false;
        // The first decode only tests whether the file is readable as an image at 100 by 100; a
        // second decode produces the bitmap that is shown.
        if (BitmapUtil.decodeBitmap(path, 100, 100) == null) {
            Toast.makeText(activity, "文件格式不支持", Toast.LENGTH_SHORT).show();
        } else {
            cropView.setImageBitmap(BitmapUtil.decodeBitmap(path, 100, 100));
            flag = true;
        }
        return flag;
    }

    private void initActivity() {
        activity = this;
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new TeamCreateBackListener(this));
        logoImage = (ImageView) findViewById(R.id.iv_team_logo);
        teamNameEdit = (EditText) findViewById(R.id.tv_all_name);
        logoLayout = (RelativeLayout) findViewById(R.id.rl_team_logo);
        logoLayout.setOnClickListener(new TeamLogoClickListener(this));
        submitButton = (Button) findViewById(R.id.bt_qd);
        submitButton.setOnClickListener(new TeamCreateSubmitListener(this));

    }

    private void initBlank() {
    }

    /**
     * List order sets the order of the action sheet entries.
     */
    private void initMenu() {
        menuItems = new ArrayList();
        FunItem item1 = new FunItem("照相", new TakePhotoListener(this));
        menuItems.add(item1);
        FunItem item2 = new FunItem("从相册获取 ", new PickPhotoListener(this));
        menuItems.add(item2);
    }

    final void submitTeam() {

        // A blank name only shows a toast; no dialog or request is started.
        if (StringUtils.isBlank(teamNameEdit.getText().toString())) {
            Toast.makeText(activity, "请输入代表队名字", Toast.LENGTH_SHORT).show();
        } else {
            if (loadingDialog == null) {
                loadingDialog = new RollProgressDialog(activity);
            }
            loadingDialog.show();

            new Thread(new TeamCreateRequest(this)).start();

        }
    }

    final void showPhotoMenu() {
        ActionSheetDialog dialog = new ActionSheetDialog(activity, menuItems);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of 0 deletes the file at the path behind ActivityUtil.photoUri, whatever
        // the request code was.
        if (resultCode == 0) {// 取消
            FileUploader.deleteRecursively(new File(BitmapUtil.getFilePath(ActivityUtil.photoUri, activity)));
        } else {

            switch (requestCode) {
            case 5001:
                // If photoUri is null nothing happens, so no crop screen opens.
                if (ActivityUtil.photoUri != null) {
                    Intent intento = new Intent(activity, CropImgAct.class);
                    intento.putExtra("imgPath", BitmapUtil.getFilePath(ActivityUtil.photoUri, activity));
                    // Every crop request asks for the output name "logo.jpg".
                    intento.putExtra("fileName", "logo.jpg");
                    startActivityForResult(intento, 5003);
                }
                break;
            case 5002:
                if (intent != null && intent.getData() != null) {
                    Intent i = new Intent(activity, CropImgAct.class);
                    i.putExtra("imgPath", BitmapUtil.getFilePath(intent.getData(), activity));
                    i.putExtra("fileName", "logo.jpg");
                    startActivityForResult(i, 5003);
                }
                break;
            case 5003:
                // The crop result must carry extras with a "fileName" entry; that value is used as
                // the path of the image to preview and upload.
                Bundle extras = intent.getExtras();
                String path = extras.getString("fileName");
                uploadLogo(path);
                break;

            default:
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_myteam_crerate_act);
        Application_ttd.getInstance().addActivity(this);
        initAll();
    }

}
