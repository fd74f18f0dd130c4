/*
 * Lazily created singleton that queries the media store and groups the images into albums by
 * folder name. init must run before getImageBuckets, since the query goes through the stored
 * resolver. The result is cached, and later calls reuse it unless refresh is true.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.example.ydsport.bean.ImageBucket;
import com.example.ydsport.bean.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 从媒体库读出本机图片，按所在文件夹分成相册。
 */
public class ImageSelector {
	private static ImageSelector instance;
	private ContentResolver resolver;
	/**
	 * Insertion-ordered, so albums keep the order in which their first image was seen.
	 */
	private final LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean loaded = false;

	public static ImageSelector getInstance() {
		if (instance == null) {
			instance = new ImageSelector();
		}
		return instance;
	}

	public void init(Activity activity) {
		if (resolver == null) {
			resolver = activity.getContentResolver();
		}
	}

	/** refresh 为 true 时重新读媒体库，否则沿用上次的结果 */
	public List<ImageBucket> getImageBuckets(boolean refresh) {
		if (refresh || !loaded) {
			buckets.clear();
			String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
			Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
					MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String name = cursor.getString(2);
					// Keyed by display name, so folders that share a name merge into one album.
					ImageBucket bucket = buckets.get(name);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.name = name;
						bucket.images = new ArrayList<ImageItem>();
						buckets.put(name, bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = cursor.getString(0);
					item.imagePath = cursor.getString(1);
					// The full image path doubles as the thumbnail path.
					item.thumbnailPath = item.imagePath;
					bucket.images.add(item);
					bucket.count++;
				}
				cursor.close();
			}
			loaded = true;
		}
		// A new list on each call, but it holds the same cached album objects.
		return new ArrayList<ImageBucket>(buckets.values());
	}
}
