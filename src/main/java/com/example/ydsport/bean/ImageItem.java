/*
 * Public mutable fields with no accessors; isSelected starts false until set.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

// 相册中的一张图片
public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
