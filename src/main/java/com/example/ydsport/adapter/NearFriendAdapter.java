/*
 * List adapter for nearby friends. Each row loads the avatar from the header URL through
 * ImageLoader2, shows a display name built from name, memo and property, and shows the signature.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.view.CircularImage;

import java.util.List;

public class NearFriendAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private Activity activity;
    /**
     * Used directly and must be non-null, since getCount calls size on it.
     */
    private List<NbLstMsgDto> items;
    private LayoutInflater inflater;

    public NearFriendAdapter(Activity activity, List<NbLstMsgDto> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearFriendViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.add_near_friend_item, null);
            holder = new NearFriendViewHolder(this);
            holder.avatar = (CircularImage) convertView
                    .findViewById(R.id.iv_call_action);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_call_name);
            holder.signView = (TextView) convertView
                    .findViewById(R.id.tv_call_data);
            convertView.setTag(holder);
        } else {
            holder = (NearFriendViewHolder) convertView.getTag();
        }
        // The avatar is requested on each bind, so a recycled row is pointed at the current item's
        // image.
        String item1 = items.get(position).getHeaderUrl();
        ImageLoader2.displayImage(holder.avatar, item1);

        // Memo and property must be non-null, since equals is called on them, and exactly one of
        // the four cases below applies. The name alone shows when memo is empty; name-memo when
        // only memo is set; name-memo(property) when both are set. Example: name "A", memo "B",
        // property "C" gives "A-B(C)".
        if ((items.get(position).getMemo().equals(""))&&(items.get(position).getProperty()).equals("")) {
            holder.nameView.setText(items.get(position).getName());
        }

        if ((!items.get(position).getMemo().equals("")) && items.get(position).getProperty().equals("")) {
            holder.nameView.setText(items.get(position).getName() + "-" + items.get(position).getMemo());
        }

        if ((!items.get(position).getMemo().equals("")) && !items.get(position).getProperty().equals("")){
            holder.nameView.setText(items.get(position).getName() + "-" + items.get(position).getMemo() +"("+ items.get(position).getProperty()+")");
        }
         // A property without a memo is not shown; only the name appears.
         if ((items.get(position).getMemo().equals(""))&&!(items.get(position).getProperty()).equals("")) {
            holder.nameView.setText(items.get(position).getName());
        }
        holder.signView.setText((items.get(position).getSign()));
        return convertView;
    }
}
