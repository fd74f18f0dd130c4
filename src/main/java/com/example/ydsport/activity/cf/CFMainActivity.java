package com.example.ydsport.activity.cf;
public class CFMainActivity extends android.app.Activity {}
