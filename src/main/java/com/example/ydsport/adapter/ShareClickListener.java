/*
 * Shares a won gift to WeChat through WeChatShareHelper. The title is fixed, the description names
 * the gift, the image is the gift's URL, and the link carries the gift id as a query parameter.
 * The adapter's activity and parentView are passed to the helper as its host.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.wxapi.WeChatShareHelper;

class ShareClickListener implements View.OnClickListener {
    private final int position;
    final GiftListAdapter adapter;

    ShareClickListener(GiftListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        WeChatShareHelper weChatShareHelper = new WeChatShareHelper(
                adapter.activity,
                adapter.parentView,
                "【示例体育】中大奖",
                "我在示例体育参加活动获得奖品："
                        + adapter.gifts.get(position).getName()
                        + "，你也快来参加吧",
                adapter.gifts.get(position).getUrl(),
                "http://m.share-host.example/share/award.aspx?id="
                        + adapter.gifts.get(position)
                                .getId());
        weChatShareHelper.share();

    }
}
