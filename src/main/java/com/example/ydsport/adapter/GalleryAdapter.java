/*
 * Builds gallery item views that each show one drawable resource from a list of resource ids.
 * Views are recycled through a GalleryViewHolder kept as the view tag. It extends no adapter
 * class, so callers invoke getCount and getView directly.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ydsport.R;

import java.util.List;

public class GalleryAdapter {
	private LayoutInflater inflater;
	private List<Integer> imageIds;

	public GalleryAdapter(Context context, List<Integer> imageIds) {
		this.inflater = LayoutInflater.from(context);
		this.imageIds = imageIds;
	}

	public int getCount() {
		return imageIds.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;
		// On first use the item layout is inflated against parent without attaching it, and its
		// ImageView is cached in the tag. A recycled view only returns its holder.
		if (convertView == null) {
			holder=new GalleryViewHolder(this);
			convertView = inflater.inflate(R.layout.me_my_group_gallery_item,
					parent, false);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.id_index_gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder =(GalleryViewHolder)convertView.getTag();
		}

		// position indexes imageIds directly, so it must be below getCount().
		holder.imageView.setImageResource(imageIds.get(position));
		return convertView;
	}


}
