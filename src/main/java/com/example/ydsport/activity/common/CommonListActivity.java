/*
 * Base screen for menu lists. During onCreate it reads item entries from an XML resource, shows
 * them through CommonListAdapter in common_list, and routes taps to the subclass's onItemClick.
 */
package com.example.ydsport.activity.common;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.CommonListAdapter;
import com.example.ydsport.bean.PrpMListItemDto;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单列表界面: 子类在 onCreate 里先设 xmlResId (xml 列表资源, 每个 item 有 actionName、imageId、value、count), 再处理 onItemClick
 */
public abstract class CommonListActivity extends YDBaseActivity implements AdapterView.OnItemClickListener {
	protected int xmlResId;
	protected List<PrpMListItemDto> itemList = new ArrayList<PrpMListItemDto>();
	protected CommonListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		// Items are loaded before the adapter is built, so xmlResId must already hold a valid XML
		// resource id when this onCreate runs. A subclass therefore sets it before calling
		// super.onCreate.
		loadItems();
		ListView listView = (ListView) findViewById(R.id.common_list);
		adapter = new CommonListAdapter(this, itemList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void loadItems() {
		XmlResourceParser parser = getResources().getXml(xmlResId);
		try {
			// Walks parser events until END_DOCUMENT. Only start tags named "item" create entries,
			// in document order; tags with other names are skipped.
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
					PrpMListItemDto item = new PrpMListItemDto();
					item.setActionName(parser.getAttributeValue(null, "actionName"));
					item.setImageId(parser.getAttributeValue(null, "imageId"));
					item.setValue(parser.getAttributeValue(null, "value"));
					String count = parser.getAttributeValue(null, "count");
					// count is copied only when the attribute exists, so an item without it keeps
					// PrpMListItemDto's default.
					if (count != null) {
						item.setCount(count);
					}
					itemList.add(item);
				}
			}
		} catch (Exception e) {
			// A parse error is only logged; entries read before the error stay in itemList and are
			// still shown.
			e.printStackTrace();
		} finally {
			// The parser is closed whether or not parsing finished.
			parser.close();
		}
	}
}
