package com.example.ydsport.activity.me;
public class MeMyActionActivity extends android.app.Activity {}
