package com.example.ydsport.activity.cf;

/**
 * 选图适配器的回调标记接口。
 */
public interface ImageSelectCallback {
}
