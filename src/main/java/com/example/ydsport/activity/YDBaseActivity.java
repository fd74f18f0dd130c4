package com.example.ydsport.activity;

import android.app.Activity;

/**
 * 所有界面的基类
 */
public class YDBaseActivity extends Activity {
}
