/*
 * Static fields hold drawable resource ids, so a menu icon can be looked up by field name.
 */
package com.example.ydsport;

/**
 * 列表菜单的图标, 按 xml 列表里 imageId 的名字取
 */
public class ImageResources {
	public static int pengyouquan5 = R.drawable.pengyouquan5;
	public static int shake_space = R.drawable.shake_space;
	public static int zan4 = R.drawable.zan4;
	public static int huhuan = R.drawable.huhuan;
	public static int videoicon = R.drawable.videoicon;
}
