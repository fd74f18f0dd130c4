/*
 * Caches one chat row's logo, name, content, notice frame, count, time and message-number views,
 * plus a back reference to the ChatListAdapter that built it.
 */
package com.example.ydsport.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.ydsport.view.CircularImage;

class ChatItemHolder {
	protected CircularImage logo;/* 左侧联系人logo */
	protected TextView talkName;/* 左侧联系人姓名 */
	protected TextView content;/*左侧消息内容 */
	protected FrameLayout frame;/*左侧通知布局*/
	protected TextView count;/*左侧消息条数*/
	protected TextView time;//消息时间
	TextView msgNum;
	final ChatListAdapter adapter;
	ChatItemHolder(ChatListAdapter _adapter){
		adapter = _adapter;
	}
}
