package com.example.ydsport.activity.cf;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页与聊天页共用的选图状态：选中图片的路径、已解码的缩略图，以及已解码的张数。
 */
public class CFSharedState {
	/** 选中图片的本地路径，最多9张 */
	public static ArrayList<String> selectedImagePaths = new ArrayList<String>();
	/** 与 selectedImagePaths 同序的缩略图 */
	public static List<Bitmap> selectedItems = new ArrayList<Bitmap>();
	/** 已解码为缩略图的路径数 */
	public static int processedCount = 0;
}
