/*
 * Turns a list of IM chat messages into list rows. Each row is laid out as sent by the current
 * user or by the peer, by comparing app.userId with the sender id, and as text (type 0), voice
 * (type 1) or image (type 2). For text, the adapter first pads or trims certain characters so that
 * bracketed emoticon codes line up with the four-character entries of allFaceLabels. A scan then
 * marks each match, and a render pass replaces each mark with an EmoticonSpanFactory span in the
 * order the matches were found. Rows are recycled through a HomeViewHolder kept in the view tag,
 * so every getView call resets visibility, backgrounds and listeners. The constructor also sets
 * the shared AudioManager's route and system volume from app.vibrateMode.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.nearby.BitmapCache;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DateUtils;
import com.example.ydsport.utils.EmoticonSpanFactory;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.view.CircularImage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
	/**
	 * Package-private, like app and messages, so classes in this package that receive the adapter
	 * can read it. It is passed to EmoticonSpanFactory when building spans.
	 */
	Context context;

	private LayoutInflater inflater;
	
	/**
	 * Application singleton that getView reads for userId, avatarUrl and chatUserLogo, and that
	 * the constructor reads for vibrateMode.
	 */
	Application_ttd app;
	
	/**
	 * Held by reference; list order is display order, and the time header compares each entry with
	 * the one before it.
	 */
	List<IM> messages;
	
	private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	
	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	
	/**
	 * Parallel to faceLabels: index i here is the drawable for label i there. This group covers
	 * entries 0 to 20 of allFaceLabels.
	 */
	int faceIds[] = { R.drawable.face0, R.drawable.face1, R.drawable.face2,
			R.drawable.face3, R.drawable.face4, R.drawable.face5,
			R.drawable.face6, R.drawable.face7, R.drawable.face8,
			R.drawable.face9, R.drawable.face10, R.drawable.face11,
			R.drawable.face12, R.drawable.face13, R.drawable.face14,
			R.drawable.face15, R.drawable.face16, R.drawable.face18,
			R.drawable.face19, R.drawable.face20, R.drawable.face21};
	
	/**
	 * One-character names carry a trailing space inside the brackets, so every label is exactly
	 * four chars, the width that substring(i, i+4) compares against.
	 */
	String faceLabels[] = { "[惊讶]", "[撇嘴]", "[色咪]", "[发呆]", "[得意]", "[流泪]",
			"[害羞]", "[闭嘴]", "[睡 ]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]",
			"[微笑]", "[难过]", "[酷 ]", "[抓狂]", "[吐 ]", "[偷笑]", "[可爱]" };
	
	/**
	 * Same labels as faceLabels without the padding space.
	 */
	String faceLabelsNoSpace[] = { "[惊讶]", "[撇嘴]", "[色咪]", "[发呆]", "[得意]", "[流泪]",
			"[害羞]", "[闭嘴]", "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]",
			"[微笑]", "[难过]", "[酷]", "[抓狂]", "[吐]", "[偷笑]", "[可爱]" };
	
	/**
	 * Group 2, reached from allFaceLabels indexes 21 to 41 through j-21.
	 */
	int faceIds2[] = { R.drawable.face23, R.drawable.face24, R.drawable.face25,
			R.drawable.face26, R.drawable.face27, R.drawable.face28,
			R.drawable.face29, R.drawable.face30, R.drawable.face31,
			R.drawable.face32, R.drawable.face33, R.drawable.face34,
			R.drawable.face35, R.drawable.face36, R.drawable.face37,
			R.drawable.face38, R.drawable.face39, R.drawable.face46,
			R.drawable.face49, R.drawable.face53, R.drawable.face54 };
	
	String faceLabels2[] = {"[傲慢]", "[饥饿]", "[困 ]", "[惊恐]", "[流汗]", "[憨笑]",
			"[大兵]", "[奋斗]", "[咒骂]", "[疑问]", "[嘘 ]", "[晕 ]", "[折磨]", "[衰 ]",
			"[骷髅]", "[敲打]", "[再见]", "[猪头]", "[拥抱]", "[蛋糕]", "[闪电]" };
	
	String faceLabelsNoSpace2[] = {"[傲慢]", "[饥饿]", "[困]", "[惊恐]", "[流汗]", "[憨笑]",
			"[大兵]", "[奋斗]", "[咒骂]", "[疑问]", "[嘘]", "[晕]", "[折磨]", "[衰]",
			"[骷髅]", "[敲打]", "[再见]", "[猪头]", "[拥抱]", "[蛋糕]", "[闪电]" };
	
	/**
	 * Group 3, reached from allFaceLabels indexes 42 to 62 through j-42.
	 */
	int faceIds3[] = { R.drawable.face56, R.drawable.face57, R.drawable.face59,
			R.drawable.face60, R.drawable.face61, R.drawable.face63,
			R.drawable.face64, R.drawable.face66, R.drawable.face67,
			R.drawable.face69, R.drawable.face74, R.drawable.face75,
			R.drawable.face76, R.drawable.face13, R.drawable.face77,
			R.drawable.face78, R.drawable.face79, R.drawable.face89,
			R.drawable.face96, R.drawable.face97, R.drawable.face98 };
	
	String faceLabels3[] = { "[刀 ]", "[足球]", "[便便]", "[咖啡]", "[饭 ]", "[玫瑰]",
			"[凋谢]", "[爱心]", "[心碎]", "[礼物]", "[太阳]", "[月亮]", "[强 ]", "[呲牙]",
			"[弱 ]", "[握手]", "[胜利]", "[西瓜]", "[冷汗]", "[擦汗]", "[抠鼻]" };
	
	String faceLabelsNoSpace3[] = { "[刀]", "[足球]", "[便便]", "[咖啡]", "[饭]", "[玫瑰]",
			"[凋谢]", "[爱心]", "[心碎]", "[礼物]", "[太阳]", "[月亮]", "[强]", "[呲牙]",
			"[弱]", "[握手]", "[胜利]", "[西瓜]", "[冷汗]", "[擦汗]", "[抠鼻]" };
	
	/**
	 * Group 4 holds 28 entries, reached from allFaceLabels indexes 63 to 90 through j-63.
	 */
	int faceIds4[] = { R.drawable.face99, R.drawable.face100, R.drawable.face101,
			R.drawable.face102, R.drawable.face103, R.drawable.face104,
			R.drawable.face105, R.drawable.face106, R.drawable.face107,
			R.drawable.face108, R.drawable.face109, R.drawable.face110,
			R.drawable.face111, R.drawable.face112, R.drawable.face113,
			R.drawable.face114, R.drawable.face115, R.drawable.face116,
			R.drawable.face117, R.drawable.face118, R.drawable.face119,
			R.drawable.face120, R.drawable.face121, R.drawable.face122,
			R.drawable.face123, R.drawable.face124, R.drawable.face22,
			R.drawable.face55, };
	
	String faceLabels4[] = { "[鼓掌]", "[糗大]", "[坏笑]", "[左哼]", "[右哼]", "[哈欠]",
			"[鄙视]", "[委屈]", "[快哭]", "[阴险]", "[亲亲]", "[吓 ]", "[可怜]", "[菜刀]",
			"[啤酒]", "[篮球]", "[乒乓]", "[示爱]", "[瓢虫]", "[抱拳]", "[勾引]", "[拳头]",
			"[差劲]", "[爱你]", "[NO]", "[OK]", "[白眼]", "[炸弹]" };
	
	String faceLabelsNoSpace4[] = { "[鼓掌]", "[糗大]", "[坏笑]", "[左哼]", "[右哼]", "[哈欠]",
			"[鄙视]", "[委屈]", "[快哭]", "[阴险]", "[亲亲]", "[吓]", "[可怜]", "[菜刀]",
			"[啤酒]", "[篮球]", "[乒乓]", "[示爱]", "[瓢虫]", "[抱拳]", "[勾引]", "[拳头]",
			"[差劲]", "[爱你]", "[NO]", "[OK]", "[白眼]", "[炸弹]" };
	
	/**
	 * The four padded label arrays joined in order. Group arrays must keep the same order and
	 * lengths, or a match picks the wrong drawable. For example, j = 25 falls in group 2 and
	 * selects faceIds2[4] and faceLabels2[4].
	 */
	String allFaceLabels[] = { "[惊讶]", "[撇嘴]", "[色咪]", "[发呆]", "[得意]", "[流泪]",
			"[害羞]", "[闭嘴]", "[睡 ]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]",
			"[微笑]", "[难过]", "[酷 ]", "[抓狂]", "[吐 ]", "[偷笑]", "[可爱]", "[傲慢]",
			"[饥饿]", "[困 ]", "[惊恐]", "[流汗]", "[憨笑]", "[大兵]", "[奋斗]", "[咒骂]",
			"[疑问]", "[嘘 ]", "[晕 ]", "[折磨]", "[衰 ]", "[骷髅]", "[敲打]", "[再见]",
			"[猪头]", "[拥抱]", "[蛋糕]", "[闪电]", "[刀 ]", "[足球]", "[便便]", "[咖啡]",
			"[饭 ]", "[玫瑰]", "[凋谢]", "[爱心]", "[心碎]", "[礼物]", "[太阳]", "[月亮]",
			"[强 ]", "[呲牙]", "[弱 ]", "[握手]", "[胜利]", "[西瓜]", "[冷汗]", "[擦汗]",
			"[抠鼻]", "[鼓掌]", "[糗大]", "[坏笑]", "[左哼]", "[右哼]", "[哈欠]", "[鄙视]",
			"[委屈]", "[快哭]", "[阴险]", "[亲亲]", "[吓 ]", "[可怜]", "[菜刀]", "[啤酒]",
			"[篮球]", "[乒乓]", "[示爱]", "[瓢虫]", "[抱拳]", "[勾引]", "[拳头]", "[差劲]",
			"[爱你]", "[NO]", "[OK]", "[白眼]", "[炸弹]" };
	
	/**
	 * Drawable ids of emoticons found in the current own text message, in match order. Cleared at
	 * the start of each own text row and consumed by index during the same getView call.
	 */
	private List<Integer> selfPictureIds = new ArrayList<Integer>();
	/**
	 * Peer-side counterpart of selfPictureIds, filled and consumed the same way for peer text
	 * rows.
	 */
	private List<Integer> otherPictureIds = new ArrayList<Integer>();
	/**
	 * Labels kept in step with selfPictureIds, so both lists share index k during rendering.
	 */
	private List<String> selfPictureLabels = new ArrayList<String>();
	private List<String> otherPictureLabels = new ArrayList<String>();
	
	private AudioManager audioManager;
	private SensorManager sensorManager;
	private Sensor proximitySensor;

	/**
	 * Besides storing its arguments, this changes audioManager state that is global to the device,
	 * at the moment the adapter is built.
	 */
	public ChatMessageAdapter(Context paramContext, List<IM> messages,AudioManager audioManager, SensorManager sensorManager, Sensor proximitySensor) {
		
		this.context = paramContext;

		this.inflater = LayoutInflater.from(paramContext);

		this.messages = messages;
		
		app=Application_ttd.getInstance();
		
		this.audioManager=audioManager;
		this.sensorManager=sensorManager;
		this.proximitySensor=proximitySensor;
		
		// Both branches raise the system stream to its maximum volume. "off" keeps normal mode;
		// any other value turns the speakerphone off and switches to communication mode.
		// vibrateMode must not be null, or equals throws.
		if(app.vibrateMode.equals("off")){
			 audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), AudioManager.FLAG_PLAY_SOUND);  
			  System.out.println("------------app.talkon.equals off---------------------");
			  audioManager.setMode(AudioManager.MODE_NORMAL);  
		}else{
			 audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM),AudioManager.FLAG_PLAY_SOUND);  
			 audioManager.setSpeakerphoneOn(false); // 关闭扬声器  
			 // 设置成听筒模式  
			 audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);  
			 System.out.println("------------app.talkon.equals on---------------------");
				 
		}
		
		
	}

	@Override
	public int getCount() {
		
		// Reads the size live, so list changes appear after notifyDataSetChanged.
		int j = this.messages.size();

		return j;
	}

	@Override
	public Object getItem(int paramInt) {
		
		IM message = this.messages.get(paramInt);

		return message;
	}

	@Override
	public long getItemId(int paramInt) {

		// The id is the position, so ids shift when messages are inserted before a row.
		return paramInt;
		
	}

	@Override
	public View getView(final int position, View contentView,
			ViewGroup paramViewGroup) {
		
		HomeViewHolder holder = null; 
		
		// Inflate and look up views only for a new row; a recycled row gets its holder back from
		// the tag.
		if (contentView == null) { 
		contentView = this.inflater.inflate(R.layout.nearimitemlist, null); 
		holder = new HomeViewHolder(this);
		holder.titleText = ((TextView) contentView.findViewById(R.id.user));
		holder.subtitleText = ((TextView) contentView.findViewById(R.id.an));   
		holder.avatarImage = ((CircularImage) contentView.findViewById(R.id.iv_user));
		holder.coverImage = ((CircularImage) contentView.findViewById(R.id.iv_an));
		holder.firstRow = (LinearLayout) contentView.findViewById(R.id.linear1);
		holder.secondRow = (LinearLayout) contentView.findViewById(R.id.linear2);
		holder.iconTwo = (ImageView) contentView.findViewById(R.id.iv_photo_left); 
		holder.iconOne = (ImageView) contentView.findViewById(R.id.iv_photo_right);  
		holder.countText = ((TextView) contentView.findViewById(R.id.tv_time));
		holder.thirdRow=(LinearLayout) contentView.findViewById(R.id.linear3);
		holder.fourthRow=(LinearLayout) contentView.findViewById(R.id.linear4);
		holder.scrollOne=(HorizontalScrollView) contentView.findViewById(R.id.hs3); 
		holder.scrollTwo=(HorizontalScrollView) contentView.findViewById(R.id.hs4);
		
		// Storing the holder in the tag is what lets the else branch skip the findViewById
		// lookups.
		contentView.setTag(holder); 
		}else {
			holder = (HomeViewHolder) contentView.getTag(); 
		}  
 		
		// Loaded before the sender split because both own and peer image rows show it. BitmapCache
		// keys it by the chat id as a string.
		Bitmap bitmap=null;
		
		if(messages.get(position).getChatMessageTyped()==2){
			
			 bitmap=BitmapCache.getInstance().loadBitmap(messages.get(position).getChatId()+"",messages.get(position).getImage());
			 
		}
		
		// 自己发送的消息
		if (app.userId.equals(messages.get(position).getSenderUserId()+"")) {
			
			// Own row: every peer-side and own-side view is set explicitly, because a recycled row
			// may still show the state of a previous message.
			holder.iconTwo.setVisibility(View.GONE);
			holder.iconOne.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.titleText.setVisibility(View.VISIBLE);
			holder.avatarImage.setVisibility(View.GONE);
			holder.coverImage.setVisibility(View.VISIBLE);
			holder.firstRow.setVisibility(View.GONE);
			holder.fourthRow.setVisibility(View.GONE);
			holder.scrollTwo.setVisibility(View.GONE);
			holder.thirdRow.setVisibility(View.GONE);
			holder.scrollOne.setVisibility(View.GONE);
			holder.secondRow.setVisibility(View.VISIBLE);
			
			
			// chatMessageTyped=0表示为文字消息
			if (messages.get(position).getChatMessageTyped()==0) {
				
				// Reset the bubble background and drop any voice listener a recycled row may
				// carry.
				holder.titleText.setBackgroundResource(R.drawable.dialog_box1);  
				holder.titleText.setOnClickListener(null);
				holder.iconOne.setVisibility(View.GONE);
				
				String msg=messages.get(position).getMessage();  
						
				// The shared lists and the row are cleared here, so matches from an earlier row
				// cannot leak into this one.
				selfPictureIds.clear(); 
				selfPictureLabels.clear();
				holder.thirdRow.removeAllViews();
 
				
				// Normalisation: each pair below first strips a space after the character and then
				// adds one after every occurrence, leaving exactly one space. For example, "[睡]"
				// and "[睡 ]" both become "[睡 ]", matching the padded label.
				if(msg.contains("色咪咪")){
					msg=msg.replaceAll("色咪咪", "色咪");
				}
				
				if(msg.contains("睡 ")){
					msg=msg.replaceAll("睡 ", "睡");
				}
				
				// After the previous step removed every "睡 ", this condition is the same as just
				// containing the character.
				if(msg.contains("睡")&&!msg.contains("睡 ")){
					
					msg=msg.replaceAll("睡", "睡 ");
				}
				
				if(msg.contains("酷 ")){
					msg=msg.replaceAll("酷 ", "酷");
				}
				
				// Padding hits every occurrence, not only those inside brackets, so "好酷啊" becomes
				// "好酷 啊". The spaces are removed again after the scan.
				if(msg.contains("酷")){
					msg=msg.replaceAll("酷", "酷 ");
				}	
				
				if(msg.contains("吐 ")){
					msg=msg.replaceAll("吐 ", "吐");
				}

				if(msg.contains("吐")){
					msg=msg.replaceAll("吐", "吐 ");
				}
				
				if(msg.contains("困 ")){
					msg=msg.replaceAll("困 ", "困");
				}
				
				if(msg.contains("困")){
					msg=msg.replaceAll("困", "困 ");
				}

				
				if(msg.contains("嘘 ")){
					msg=msg.replaceAll("嘘 ", "嘘");
				}
				
				if(msg.contains("嘘")){
					msg=msg.replaceAll("嘘", "嘘 ");
				}
				
				if(msg.contains("晕 ")){
					msg=msg.replaceAll("晕 ", "晕");
				}
				
				if(msg.contains("晕")){
					msg=msg.replaceAll("晕", "晕 ");
				}
				
				if(msg.contains("衰 ")){
					msg=msg.replaceAll("衰 ", "衰");
				}
				
				if(msg.contains("衰")){
					msg=msg.replaceAll("衰", "衰 ");
				}
				
				if(msg.contains("刀 ")){
					msg=msg.replaceAll("刀 ", "刀");
				}
				
				// This padding also turns "菜刀" into "菜刀 ". The later "菜刀 " step undoes that, so it
				// must keep running after this one.
				if(msg.contains("刀")){
					msg=msg.replaceAll("刀", "刀 ");
				}
				
				if(msg.contains("饭 ")){
					msg=msg.replaceAll("饭 ", "饭");
				}
				
				if(msg.contains("饭")){
					msg=msg.replaceAll("饭", "饭 ");
				}
				
				if(msg.contains("强 ")){
					msg=msg.replaceAll("强 ", "强");
				}
				
				if(msg.contains("强")){
					msg=msg.replaceAll("强", "强 ");
				}
				
				if(msg.contains("弱 ")){
					msg=msg.replaceAll("弱 ", "弱");
				}
				
				if(msg.contains("弱")){
					msg=msg.replaceAll("弱", "弱 ");
				}
				
				if(msg.contains("菜刀 ")){
					msg=msg.replaceAll("菜刀 ", "菜刀");
				}
				
				// These steps shorten longer variants to the two-character names in the label
				// arrays; for example "[糗大了]" becomes "[糗大]".
				if(msg.contains("糗大了")){
					msg=msg.replaceAll("糗大了", "糗大");
				}
				
				if(msg.contains("左哼哼")){
					msg=msg.replaceAll("左哼哼", "左哼");
				}
				
				if(msg.contains("右哼哼")){
					msg=msg.replaceAll("右哼哼", "右哼");
				} 
				
				if(msg.contains("快哭了")){
					msg=msg.replaceAll("快哭了", "快哭");
				}
				
				if(msg.contains("吓 ")){
					msg=msg.replaceAll("吓 ", "吓");
				}
				
				if(msg.contains("吓")){
					msg=msg.replaceAll("吓", "吓 ");
				}

				// Scan: i stops at length-4, so i+4 never passes the end. For each position, every
				// label is compared with the four chars starting there.
				char msgs[]=msg.toCharArray();
				for (int i = 0; i  <msgs.length-3; i++) {
					
					for (int j = 0; j <allFaceLabels.length; j++) {
						if(msg.substring(i, i+4).equals(allFaceLabels[j])){
							// Picks the group by index offset. For example, j = 50 is in 42 to 62
							// and selects faceIds3[8].
							if ((j>=0&&j<=19)||j==20) {
								selfPictureIds.add(faceIds[j]);
								selfPictureLabels.add(faceLabels[j]);
							}else if(j==21||(j>21&&j<41)||j==41){
								selfPictureIds.add(faceIds2[j-21]);
								selfPictureLabels.add(faceLabels2[j-21]);
							}else if(j==42||(j>42&&j<62)||j==62){
								selfPictureIds.add(faceIds3[j-42]);
								selfPictureLabels.add(faceLabels3[j-42]);
							}else if(j==63||(j>63&&j<91)||j==91){
								selfPictureIds.add(faceIds4[j-63]);
								selfPictureLabels.add(faceLabels4[j-63]);
							}
							System.out.println("-------------------zpoule--");
							// Overwrites the two inner chars, so "[微笑]" and "[睡 ]" both become "[&
							// ]". The same four chars cannot match a label again.
							msgs[i+1]='&';
							msgs[i+2]=' ';
							msg="";
							// Rebuilds msg from the marked array, so later substring calls see the
							// marks.
							for (int z = 0; z < msgs.length; z++) {
								msg+=msgs[z];
							}
						}
					}
				} 
				
				// Removing spaces collapses "[& ]" to "[&]", the shape the render pass looks for.
				// It also drops the padding spaces and every other space in the text.
				msg=msg.replaceAll(" ", "");   
				LogUtils.printDebug("----------message--------"+msg);
				
				// If at least one emoticon was found, render char by char; otherwise show the
				// stored text as is.
				if(selfPictureIds.size()!=0){
					
					// Cleared first because the render pass only appends.
					holder.titleText.setText("");
					
					holder.secondRow.setVisibility(View.VISIBLE);
					holder.thirdRow.setVisibility(View.GONE);
					holder.scrollOne.setVisibility(View.GONE);
					holder.titleText.setVisibility(View.VISIBLE);

					// k-th "[&]" gets the k-th id and label, since the scan added them in
					// left-to-right order.
					int k=0;
					
					char ch[]=msg.toCharArray();
					for (int i = 0; i < ch.length; i++) {
						
						// Only positions with two chars after them can start a "[&]" triple.
						if(i<ch.length-2){
							if((ch[i]+"").equals("[")&&(ch[i+1]+"").equals("&")&&(ch[i+2]+"").equals("]")){
								
								holder.titleText.append(EmoticonSpanFactory.createEmoticonSpan(context,selfPictureIds.get(k),selfPictureLabels.get(k)));
								k++;
							}else{
								
								// A char is appended only when neither it nor a neighbour is '&'.
								// This skips the marker's '&' and ']' after the span. For "hi[&]":
								// 'h' and 'i' are appended, '[' becomes the span, '&' is skipped,
								// and ']' is skipped by the last-char check.
								if(i>0){
									if(!(ch[i]+"").equals("&")&&!(ch[i-1]+"").equals("&")&&!(ch[i+1]+"").equals("&")){
										
										holder.titleText.append(ch[i]+"");
										
									}
								}else{
									// The first char has no left neighbour, so only the right one
									// is checked.
									if(!(ch[i+1]+"").equals("&")){
										
										holder.titleText.append(ch[i]+"");
									}
								}
								
								
							}
						}else{
							// The last char has no right neighbour; the second-to-last char checks
							// both sides.
							if(i==ch.length-1){
								if(!(ch[i-1]+"").equals("&")){

									holder.titleText.append(ch[i]+"");
								}
							}else{
							
								if(!(ch[i]+"").equals("&")&&!(ch[i-1]+"").equals("&")&&!(ch[i+1]+"").equals("&")){
								
									holder.titleText.append(ch[i]+"");
								}
							}
						}
					}
					
				}else{
					
					holder.secondRow.setVisibility(View.VISIBLE);
					holder.thirdRow.setVisibility(View.GONE);
					holder.scrollOne.setVisibility(View.GONE);

					// Uses the original message, so the padding from normalisation never shows in
					// plain rows.
					holder.titleText.setText(messages.get(position).getMessage()+"");
				}
				

			}else if(messages.get(position).getChatMessageTyped()==2){
				// Own image: hide the text bubble and show the bitmap loaded before the sender
				// split.
				holder.secondRow.setVisibility(View.GONE);
				holder.thirdRow.setVisibility(View.GONE);
				holder.scrollOne.setVisibility(View.GONE); 
				holder.iconOne.setVisibility(View.VISIBLE);
				try{
					holder.iconOne.setImageBitmap(bitmap);
					}
					catch(Exception e){
				 
					}	
				 
			}else if(messages.get(position).getChatMessageTyped()==1){
				
				// Own voice: empty text on a voice-bubble background. The click is handled by
				// LeftVoiceClickListener bound to this position.
				holder.thirdRow.setVisibility(View.GONE);
				holder.scrollOne.setVisibility(View.GONE);
				holder.secondRow.setVisibility(View.VISIBLE);
				holder.iconOne.setVisibility(View.GONE);
				
				// Clearing the text removes anything a recycled row was showing.
				holder.titleText.setText("");
				holder.titleText.setBackgroundResource(R.drawable.dialog_b);
				
				holder.titleText.setOnClickListener(new LeftVoiceClickListener(this, position)); 
				
			}
			
			// Every own row shows the same avatar from the application singleton.
			ImageLoader2.displayImage(holder.coverImage, Application_ttd.getInstance().avatarUrl);

			
		} else 
		if(!app.userId.equals(messages.get(position).getSenderUserId()+"")){	
			
			// Peer row: mirrors the own-row reset, using the left-hand views.
			holder.iconTwo.setVisibility(View.GONE);
			holder.iconOne.setVisibility(View.GONE);
			holder.titleText.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.VISIBLE);
			holder.avatarImage.setVisibility(View.VISIBLE);
			holder.coverImage.setVisibility(View.GONE);
			holder.firstRow.setVisibility(View.VISIBLE);
			holder.fourthRow.setVisibility(View.GONE);
			holder.scrollTwo.setVisibility(View.GONE);
			holder.secondRow.setVisibility(View.GONE);
			holder.thirdRow.setVisibility(View.GONE);
			holder.scrollOne.setVisibility(View.GONE);
			if (messages.get(position).getChatMessageTyped()==0) {   
				
				// Resets background and listener for recycled rows, as in the own branch.
				holder.subtitleText.setBackgroundResource(R.drawable.dialog_box2);
				holder.subtitleText.setOnClickListener(null);
				holder.firstRow.setVisibility(View.VISIBLE);
				holder.iconTwo.setVisibility(View.GONE);
				
				String msg=messages.get(position).getMessage();
				
				// Same normalise, scan and render steps as the own branch, using the peer lists
				// and subtitleText.
				otherPictureIds.clear();
				otherPictureLabels.clear();
				holder.fourthRow.removeAllViews();

				if(msg.contains("色咪咪")){
					msg=msg.replaceAll("色咪咪", "色咪");
				}
				
				if(msg.contains("睡 ")){
					msg=msg.replaceAll("睡 ", "睡");
				}
				
				// Unconditional here; after the strip step above, it gives the same result as the
				// own branch's guarded form.
				if(msg.contains("睡")){
					msg=msg.replaceAll("睡", "睡 ");
				}
				
				if(msg.contains("酷 ")){
					msg=msg.replaceAll("酷 ", "酷");
				}
				
				if(msg.contains("酷")){
					msg=msg.replaceAll("酷", "酷 ");
				}	
				
				if(msg.contains("吐 ")){
					msg=msg.replaceAll("吐 ", "吐");
				}

				if(msg.contains("吐")){
					msg=msg.replaceAll("吐", "吐 ");
				}
				
				if(msg.contains("困 ")){
					msg=msg.replaceAll("困 ", "困");
				}
				
				if(msg.contains("困")){
					msg=msg.replaceAll("困", "困 ");
				}

				
				if(msg.contains("嘘 ")){
					msg=msg.replaceAll("嘘 ", "嘘");
				}
				
				if(msg.contains("嘘")){
					msg=msg.replaceAll("嘘", "嘘 ");
				}
				
				if(msg.contains("晕 ")){
					msg=msg.replaceAll("晕 ", "晕");
				}
				
				if(msg.contains("晕")){
					msg=msg.replaceAll("晕", "晕 ");
				}
				
				if(msg.contains("衰 ")){
					msg=msg.replaceAll("衰 ", "衰");
				}
				
				if(msg.contains("衰")){
					msg=msg.replaceAll("衰", "衰 ");
				}
				
				if(msg.contains("刀 ")){
					msg=msg.replaceAll("刀 ", "刀");
				}
				
				if(msg.contains("刀")){
					msg=msg.replaceAll("刀", "刀 ");
				}
				
				if(msg.contains("饭 ")){
					msg=msg.replaceAll("饭 ", "饭");
				}
				
				if(msg.contains("饭")){
					msg=msg.replaceAll("饭", "饭 ");
				}
				
				if(msg.contains("强 ")){
					msg=msg.replaceAll("强 ", "强");
				}
				
				if(msg.contains("强")){
					msg=msg.replaceAll("强", "强 ");
				}
				
				if(msg.contains("弱 ")){
					msg=msg.replaceAll("弱 ", "弱");
				}
				
				if(msg.contains("弱")){
					msg=msg.replaceAll("弱", "弱 ");
				}
				
				if(msg.contains("菜刀 ")){
					msg=msg.replaceAll("菜刀 ", "菜刀");
				}
				
				if(msg.contains("糗大了")){
					msg=msg.replaceAll("糗大了", "糗大");
				}
				
				if(msg.contains("左哼哼")){
					msg=msg.replaceAll("左哼哼", "左哼");
				}
				
				if(msg.contains("右哼哼")){
					msg=msg.replaceAll("右哼哼", "右哼");
				} 
				
				if(msg.contains("快哭了")){
					msg=msg.replaceAll("快哭了", "快哭");
				}
				
				if(msg.contains("吓 ")){
					msg=msg.replaceAll("吓 ", "吓");
				}
				
				if(msg.contains("吓")){
					msg=msg.replaceAll("吓", "吓 ");
				}

				// Peer-side scan; marks matches exactly as in the own branch.
				char msgs[]=msg.toCharArray();
				for (int i = 0; i  <msgs.length-3; i++) {
					
					for (int j = 0; j <allFaceLabels.length; j++) {
						if(msg.substring(i, i+4).equals(allFaceLabels[j])){
							if ((j>=0&&j<=19)||j==20) {
								otherPictureIds.add(faceIds[j]);
								otherPictureLabels.add(faceLabels[j]);
							}else if(j==21||(j>21&&j<41)||j==41){
								otherPictureIds.add(faceIds2[j-21]);
								otherPictureLabels.add(faceLabels2[j-21]);
							}else if(j==42||(j>42&&j<62)||j==62){
								otherPictureIds.add(faceIds3[j-42]);
								otherPictureLabels.add(faceLabels3[j-42]);
							}else if(j==63||(j>63&&j<91)||j==91){
								otherPictureIds.add(faceIds4[j-63]);
								otherPictureLabels.add(faceLabels4[j-63]);
							}
							System.out.println("-------------------zpoule--");
							msgs[i+1]='&';
							msgs[i+2]=' ';
							msg="";
							for (int z = 0; z < msgs.length; z++) {
								msg+=msgs[z];
							}
						}
					}
				} 
				
				msg=msg.replaceAll(" ", "");   
				LogUtils.printDebug("----------message--------"+msg);
				
				// Peer-side render of "[&]" marks into spans, same rules as for own text.
				if(otherPictureIds.size()!=0){
					
					holder.subtitleText.setText("");
					
					holder.firstRow.setVisibility(View.VISIBLE);
					holder.fourthRow.setVisibility(View.GONE);
					holder.scrollTwo.setVisibility(View.GONE);
					holder.titleText.setVisibility(View.GONE);

					int k=0;
					char ch[]=msg.toCharArray();
					// Same boundary checks as the own render loop.
					for (int i = 0; i < ch.length ; i++) {
						if(i<ch.length-2){
							if((ch[i]+"").equals("[")&&(ch[i+1]+"").equals("&")&&(ch[i+2]+"").equals("]")){
								
								holder.subtitleText.append(EmoticonSpanFactory.createEmoticonSpan(context,otherPictureIds.get(k),otherPictureLabels.get(k)));
								k++;
							}else{
								
								if(i>0){
									if(!(ch[i]+"").equals("&")&&!(ch[i-1]+"").equals("&")&&!(ch[i+1]+"").equals("&")){
										
										holder.subtitleText.append(ch[i]+"");
									}
								}else{
									if(!(ch[i+1]+"").equals("&")){
										
										holder.subtitleText.append(ch[i]+"");
									}
								}
							}
						}else{
							if(i==ch.length-1){
								
								if(!(ch[i-1]+"").equals("&")){
									
									holder.subtitleText.append(ch[i]+"");
								}
							}else{
								if(!(ch[i]+"").equals("&")&&!(ch[i-1]+"").equals("&")&&!(ch[i+1]+"").equals("&")){
									
									holder.subtitleText.append(ch[i]+"");
								}
							}
						}
					}
					
				}else{
					holder.firstRow.setVisibility(View.VISIBLE);
					holder.fourthRow.setVisibility(View.GONE);
					holder.scrollTwo.setVisibility(View.GONE);
					// A message equal to this fixed text is shown as a different fixed text; all
					// other messages are shown unchanged.
					if(messages.get(position).getMessage().equals("你们已经是好友了")){
						holder.subtitleText.setText("你好");
					}else{
						holder.subtitleText.setText(messages.get(position).getMessage()+"");
					}
					
				}   

			}
			else if(messages.get(position).getChatMessageTyped()==2){
				// Peer image: hide the text row and show the bitmap loaded before the sender
				// split.
				holder.subtitleText.setBackgroundResource(R.drawable.dialog_box2);
				holder.firstRow.setVisibility(View.GONE);
				holder.fourthRow.setVisibility(View.GONE);
				holder.scrollTwo.setVisibility(View.GONE);
				holder.iconTwo.setVisibility(View.VISIBLE);
  
				try{
					holder.iconTwo.setImageBitmap(bitmap);
					}
					catch(Exception e){
				 }
				 
				}else if(messages.get(position).getChatMessageTyped()==1){
					// Peer voice uses RightVoiceClickListener and the dialog_ba background.
					holder.firstRow.setVisibility(View.VISIBLE);
					holder.scrollTwo.setVisibility(View.GONE);
					holder.iconTwo.setVisibility(View.GONE);
					
					holder.subtitleText.setText("");
					holder.subtitleText.setBackgroundResource(R.drawable.dialog_ba);   
					
					holder.subtitleText.setOnClickListener(new RightVoiceClickListener(this, position)); 
 
				}
				// Every peer row shows the same logo, chatUserLogo, from the singleton.
				ImageLoader2.displayImage(holder.avatarImage, Application_ttd.getInstance().chatUserLogo);
		 }
		
		// Rebound on every call whatever the type, so a recycled row never keeps a listener for an
		// old position.
		holder.iconTwo.setOnClickListener(new ImageClickListener(this,position));
		holder.iconOne.setOnClickListener(new ImagePreviewListener(this,position));
		
		// Time header: the first row always shows its time; later rows show it only after a gap
		// from the previous message.
		if(position!=0){
			String tiem1=messages.get(position).getTime();
			String time2=messages.get(position-1).getTime();
			Date d1=DateUtils.parseDate(tiem1);  
			Date d2=DateUtils.parseDate(time2);
			
			long t1=DateUtils.toMillis(d1);
			long t2=DateUtils.toMillis(d2);
			//按与上一条消息时间差的分钟数决定是否显示时间
			Calendar cal=Calendar.getInstance(); 
			// The whole gap in minutes decides this. A gap of more than one minute shows the time.
			cal.setTimeInMillis(t1-t2);
			// Integer division counts whole minutes. A gap of 119 s gives 1, so the time is
			// hidden; 120 s gives 2, so it is shown.
			if((t1-t2)/60000>1){
				holder.countText.setVisibility(View.VISIBLE); 
				holder.countText.setText(messages.get(position).getTime());
			}else{
				holder.countText.setVisibility(View.GONE);
			}
				
		}else{
			holder.countText.setVisibility(View.VISIBLE);
			holder.countText.setText(messages.get(position).getTime());
		}
		
		// Avatar listeners are rebound each call for the same reason as the image listeners; only
		// the peer avatar's listener gets the position.
		holder.avatarImage.setOnClickListener(new PersonClickListener2(this,position));
		holder.coverImage.setOnClickListener(new SelfPersonClickListener(this));
		
		return contentView;	
 
	}
	

}
