/*
 * Shows message items as rows with one text line and an optional avatar image. On first inflation
 * getView saves the message view's original left margin and height as an int[] tag on that view.
 * For each bind it shows the content, or the title when the content is null, empty or the text
 * "null". It then either hides the avatar and pins the text to fixed layout values, or shows the
 * avatar, restores the saved values and passes the URL to ImageLoader2.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfLstMsgItemDto;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;

import java.util.List;

public class CfMsgAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CfLstMsgItemDto> items;
    
    public CfMsgAdapter2(Context context, List<CfLstMsgItemDto> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CfMsgViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cf_friend_personitem_item, null);
            viewHolder = new CfMsgViewHolder(this);
            viewHolder.messageView = (TextView) convertView.findViewById(R.id.tv_cf_message);
            LinearLayout.LayoutParams olayoutParams = (LinearLayout.LayoutParams) viewHolder.messageView.getLayoutParams();
            // The tag is written once per inflated row, before any bind changes the params.
            // Without it, the image branch could not undo the fixed 10 and 80 that an earlier bind
            // wrote into the same recycled row.
            viewHolder.messageView.setTag(new int[]{olayoutParams.leftMargin, olayoutParams.height});
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_cf_personimage);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (CfMsgViewHolder) convertView.getTag();// 还原缓存
        }   
        if(items.get(position).getContent()==null||items.get(position).getContent().equals("")||items.get(position).getContent().equals("null")) {
        	viewHolder.messageView.setText(items.get(position).getTitle());
        }
        else {
        	viewHolder.messageView.setText(items.get(position).getContent());

        }

        
        // Uses the same three-way empty test as the content, so null, an empty string and the text
        // "null" all mean there is no image.
        if(items.get(position).getImgUrl()==null||items.get(position).getImgUrl().equals("")||items.get(position).getImgUrl().equals("null")){
        	viewHolder.avatarView.setVisibility(View.GONE);
        	LinearLayout.LayoutParams flayoutParams = (LinearLayout.LayoutParams) viewHolder.messageView.getLayoutParams();
        	// LayoutParams margins and heights are raw pixels, so these are 10 px and 80 px, not
        	// dp.
        	flayoutParams.leftMargin=10;
        	flayoutParams.height=80;
        	viewHolder.messageView.setLayoutParams(flayoutParams);
        }else{
        	LogUtils.printDebug("-------------imgurl----------------"+items.get(position).getImgUrl());

        	viewHolder.avatarView.setVisibility(View.VISIBLE);
        	int[] original = (int[]) viewHolder.messageView.getTag();
        	LinearLayout.LayoutParams ilayoutParams = (LinearLayout.LayoutParams) viewHolder.messageView.getLayoutParams();
        	ilayoutParams.leftMargin=original[0];
        	ilayoutParams.height=original[1];
        	viewHolder.messageView.setLayoutParams(ilayoutParams);
        	ImageLoader2.displayImage(viewHolder.avatarView,items.get(position).getImgUrl());
        }
        return convertView;
    }
}
