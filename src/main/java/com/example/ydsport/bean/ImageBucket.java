/*
 * count starts at 0 and is not kept in step with images.
 */
package com.example.ydsport.bean;

import java.util.List;

// 相册（一个图片文件夹）
public class ImageBucket {
	public int count = 0;
	public String name;
	public List<ImageItem> images;
}
