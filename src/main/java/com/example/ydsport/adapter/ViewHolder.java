package com.example.ydsport.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ydsport.view.NoScrollGridView;

/**
 * Caches the child views of one feed row so a recycled row skips the lookups. It has only fields,
 * all package-visible, filled in by the code that inflates the row.
 */
class ViewHolder {
	final FriendCircleAdapter adapter;
	protected ImageView headImage; // 头像
	protected TextView nameText; // 名字
	protected ImageView commentIcon;// 评论框
	protected LinearLayout commentLayout; // 评论框
	protected TextView timeText; // 时间
	protected TextView praiseText; // 点赞时间显示
	protected TextView contentText; // 内容
	protected NoScrollGridView photoGrid; // 照片列表
	protected LinearLayout praiseListLayout; // 赞列表
	protected LinearLayout praiseLayout; // 点赞列表
	protected RelativeLayout footerLayout; // 评论列表
	protected TextView commentText; // 评论显示
	protected TextView replyText; // 回复显示
	protected ImageView photoImage; // 图像信息显示
	protected LinearLayout proofLayout; // 作证
	protected ImageView deleteImage; // 删除键
	protected TextView dateText; // 发布日期
	protected TextView monthText; // 发布月份
	protected TextView dayText; // 发布日期
	protected ImageView proofIcon; // 作证按钮
	protected TextView countText; // 次数
	protected RelativeLayout moreLayout; // 点击阅读更多
	protected TextView moreText; // 全文
	protected FrameLayout frame; // 头像帧
	protected LinearLayout proveLine; // 作证分隔线
	protected TextView extraLabel; // 额外标签
	protected TextView extraText; // 额外信息
	protected TextView footerLabel; // 评论发布标签
	protected TextView footerText; // 评论发布内容

	ViewHolder(FriendCircleAdapter adapter) {
		this.adapter = adapter;
	}
}
