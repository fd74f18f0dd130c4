/*
 * Binds a list of CfMainDto feed posts to list rows, showing each post's forward chain, praise
 * names, proof (作证) names, comments, photo grid and text for its type. getView reuses rows through
 * a ViewHolder and resets each view for the post at that position, choosing what to show from the
 * post's typeId and status. Clicks go to small listener classes that receive this adapter and the
 * row position. requestPrise and requestCancel run a fetch on a new thread. PraiseHandler applies
 * the praise results it receives to dataList and then broadcasts a refresh.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto2;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ClickSpan;
import com.example.ydsport.utils.DensityUtil;
import com.example.ydsport.utils.EmoticonSpanFactory;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.utils.TextStyleUtil;
import com.example.ydsport.view.ActionPopup;
import com.example.ydsport.view.NoScrollGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendCircleAdapter extends BaseAdapter {
	boolean enabled = true;
	
	/**
	 * The handler is created while the adapter is constructed, so it is tied to the looper of the
	 * constructing thread, and its messages run on that thread.
	 */
	Handler praiseHandler = new PraiseHandler(this);
	
	
	int itemCount;
	private LayoutInflater inflater;

	Context context;
	
	List<CfMainDto> dataList;

	Handler sendHandler =new ProveResultHandler(this);
	
	/**
	 * The application singleton, whose userId and userName stand for the current user in the
	 * praise, proof and ownership checks.
	 */
	Application_ttd app ;

	/**
	 * Overwritten each time a row with photos is bound, so it only holds the adapter of the last
	 * such row.
	 */
	PhotoGridAdapter gridAdapter;

	/**
	 * Not used for layout here; PraiseHandler copies it into the refresh broadcast as the isMain
	 * extra.
	 */
	boolean isMain;
	
	public FriendCircleAdapter(Context context, List<CfMainDto> dataList,boolean isMain) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The list is kept by reference, not copied, so PraiseHandler's changes to a post's praise
		// list appear the next time that row is bound.
		this.dataList = dataList;
		app= Application_ttd.getInstance();
		this.isMain = isMain;
	}


	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds or recycles one row and resets its views for the post at position. A recycled row
	 * still shows its previous post, so each step below must set text and visibility explicitly.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// On first use of a row, the layout is inflated once and each child is cached in a
		// ViewHolder stored as the row's tag, so later binds skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cf_friend_circle_item, null);
			holder = new ViewHolder(this);
			holder.headImage = (ImageView) convertView
					.findViewById(R.id.iv_cf_image);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_cf_name);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_cf_content);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_cf_creattime);
			holder.praiseText = (TextView) convertView
					.findViewById(R.id.tv_share_names);
			holder.praiseListLayout = (LinearLayout)convertView.findViewById(R.id.ll_cf_allcom);
			holder.photoImage = (ImageView) convertView.findViewById(R.id.iv_cf_prise);
			holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_cf_prise);
			holder.photoGrid = (NoScrollGridView) convertView.findViewById(R.id.gridView);
			holder.commentText = (TextView) convertView.findViewById(R.id.tv_cf_lst);
			holder.replyText = (TextView) convertView.findViewById(R.id.tv_cf_detailed);
			holder.deleteImage = (ImageView) convertView.findViewById(R.id.iv_cf_tv);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_cf_tuwen);
			holder.commentIcon = (ImageView) convertView.findViewById(R.id.iv_cf_player);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.line);
			holder.monthText = (TextView) convertView.findViewById(R.id.tv_del);
			holder.dayText = (TextView) convertView.findViewById(R.id.tv_cf_ranking);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_cf_otherranking);
			holder.proofLayout = (LinearLayout) convertView.findViewById(R.id.cf_main_ll);
			holder.proofIcon = (ImageView) convertView.findViewById(R.id.iv_cf_logo);
			holder.moreLayout = (RelativeLayout) convertView.findViewById(R.id.rl_cf_prove);
			holder.moreText = (TextView) convertView.findViewById(R.id.tv_prove_names);
			holder.proveLine = (LinearLayout) convertView.findViewById(R.id.liness);
			holder.frame = (FrameLayout) convertView.findViewById(R.id.frame);
			holder.extraText = (TextView) convertView.findViewById(R.id.tv_cf_tuwen1);
			holder.extraLabel=  (TextView) convertView.findViewById(R.id.tv_cf_tuwen2);


			holder.footerText = (TextView) convertView.findViewById(R.id.tv_prove);
			holder.footerLabel = (TextView) convertView.findViewById(R.id.tv_cf_url);

			
			convertView.setTag(holder);
		} else {
			// For a recycled row, the tag holds the same holder, whose views still show the
			// previous post until they are reset below.
			holder = (ViewHolder) convertView.getTag();
		}
		//文本内容长按点击
		bindLongClick(holder.timeText, dataList.get(position));
		// Each text view gets a new long-press listener carrying this row's post, replacing the
		// one a recycled row still held.
		bindLongClick(holder.dateText, dataList.get(position));
		bindLongClick(holder.extraText, dataList.get(position));
		bindLongClick(holder.extraLabel, dataList.get(position));
		//普通状态文本点击事件
		bindSendStatus(holder.contentText, dataList.get(position));
		// contentText gets the send status or time and monthText gets the delete action; both
		// depend only on getStatus().
		bindResend(holder.monthText, dataList.get(position));

		/*-------------转发状态------------*/
		String content="";
		// Walks the forward chain. content builds a plain-text copy that is later only tested for
		// emptiness; commentText gets the same pieces with the @name parts as spans; rootStatus
		// keeps the root entry's own text. Example: for entries A("hi"), B("ok") and root
		// R("orig"), content becomes "hi||@B:ok||@R", commentText shows the same text, and
		// rootStatus is "orig".
		String rootStatus="";
		// Cleared first so that a recycled row does not keep the previous post's chain, since
		// later entries are appended.
		holder.commentText.setText("");
		for (int j = 0; j< dataList.get(position).getCflstForwardContentDto().size();j++) {
			if(!dataList.get(position).getCflstForwardContentDto().get(j).isIsRoot()){

				// Only a non-root entry at index 0 replaces the text. A non-root entry at any
				// later index is appended after its sender's @name, which is shown as a span.
				if(j == 0 ){
				    //首个被转发人
					content += dataList.get(position).getCflstForwardContentDto().get(j).getContent()+"||";
					holder.commentText.setText(content);
				}else {
				    //其他转发人
					content += "@"+ dataList.get(position).getCflstForwardContentDto().get(j).getUserNameUserName()+":"+dataList.get(position).getCflstForwardContentDto().get(j).getContent()+"||";

					holder.commentText.append(EmoticonSpanFactory.buildSpan(context,"@"+dataList.get(position).getCflstForwardContentDto().get(j).getUserNameUserName()+":"+dataList.get(position).getCflstForwardContentDto().get(j).getContent()+"||", "@"+dataList.get(position).getCflstForwardContentDto().get(j).getUserNameUserName()));


				}

			}else {
				if(dataList.get(position).getCflstForwardContentDto().get(j).isIsRoot()){

                    //根
					content += "@"+ dataList.get(position).getCflstForwardContentDto().get(j).getUserNameUserName();

					holder.commentText.append(EmoticonSpanFactory.buildSpan(context,"@"+dataList.get(position).getCflstForwardContentDto().get(j).getUserNameUserName(), "@"+dataList.get(position).getCflstForwardContentDto().get(j).getUserNameUserName()));

					dataList.get(position).getCflstForwardContentDto().get(j).getUserNameUserName();
                    rootStatus = dataList.get(position).getCflstForwardContentDto().get(j).getContent();

				}
			}
			
		}
		if(!content.equals("")){
			
		}
	
		if(content.equals("")){
			// With no forward entries the chain view is hidden, and the typeId branches below show
			// the post's own fields instead of rootStatus.
			holder.commentText.setVisibility(View.GONE);
		}else{
			holder.commentText.setVisibility(View.VISIBLE);
		}
		
		/*-------------点赞状态------------*/
		StringBuffer pst = new StringBuffer();
		// The praise line starts with the praise icon span and two spaces. Each praiser's name
		// follows with a trailing comma, as a clickable span whose listener gets the row position
		// and the praise index j.
		holder.praiseText.setText(EmoticonSpanFactory.buildIconSpan(context,R.drawable.zan4));
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.praiseText.getLayoutParams();
		layoutParams.bottomMargin = 5;
		holder.praiseText.setLayoutParams(layoutParams);
		
		holder.praiseText.append("  ") ;
		
		for (int j = 0; j< dataList.get(position).getCfSNSDataDto().getCfPriseDto().size();j++) {
			// pst ends up as "name1,name2," with a trailing comma, the form in which
			// showPraiseMenu searches for the current user's name.
			pst.append(dataList.get(position).getCfSNSDataDto().getCfPriseDto().get(j).getUserName()).append(",");
			holder.praiseText.append(EmoticonSpanFactory.buildSpan(context, dataList.get(position).getCfSNSDataDto().getCfPriseDto().get(j).getUserName()+",", dataList.get(position).getCfSNSDataDto().getCfPriseDto().get(j).getUserName(),new ClickSpan(new PriseUserClickListener(this,position,j))));
			// Link clicks on the spans need LinkMovementMethod, which is set here only when at
			// least one praiser exists.
			holder.praiseText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		// pst1 collects the proof names the same way pst collects praisers. Every name adds a
		// comma, so pst1 is empty exactly when the post has no proofs.
		String pst1 ="";
		
		/*-------------作证状态------------*/
		if(dataList.get(position).getCfSNSDataDto().getCfProofDto().size() != 0){
			StringBuffer st = new StringBuffer();
			boolean falg = true;
			for(int k = 0; k < dataList.get(position).getCfSNSDataDto().getCfProofDto().size();k++){
				// The label is first chosen by id: 取消作证 if any proof belongs to app.userId,
				// otherwise 作证.
				if(dataList.get(position).getCfSNSDataDto().getCfProofDto().get(k).getUserId().equals(app.userId)){
					falg = false;
				}
				
				st.append(dataList.get(position).getCfSNSDataDto().getCfProofDto().get(k).getUserName()).append(",");
				LogUtils.printDebug("---------------pst-------------------"+st.toString());
			}
			pst1 = st.toString();
			
			if(falg){
				holder.footerText.setText("作证");
			}else{
				holder.footerText.setText("取消作证");
			}
		}else{
			pst1 = "";
		}
		
		
		/**判断作证以及作证列表是否显示*/
		if(!pst1.equals("")){
			// pst1 is non-empty whenever proofs exist, so this name check on app.userName sets the
			// label that stays for those posts. A false result from IdListUtils.isAbsent gives
			// 取消作证.
			boolean contain = IdListUtils.isAbsent(pst1, app.userName);
			if(!contain){
				holder.footerText.setText("取消作证");
			}else{
				holder.footerText.setText("作证");
			}
			holder.moreLayout.setVisibility(View.VISIBLE);
			holder.proveLine.setVisibility(View.VISIBLE);
		}else{
			// With no proofs the label is 作证, and moreLayout and proveLine are hidden.
			holder.footerText.setText("作证");
			holder.moreLayout.setVisibility(View.GONE);
			holder.proveLine.setVisibility(View.GONE);
		}
		
		
		
		
	/*******************************根据typeId类型进行Ui显示******************************/
		if(!pst.toString().equals("")){
			// The praise footer and the comment block are shown only when the post has at least
			// one praiser.
			holder.footerLayout.setVisibility(View.VISIBLE);
			holder.commentLayout.setVisibility(View.VISIBLE);
		}else{
			holder.footerLayout.setVisibility(View.GONE);
			holder.commentLayout.setVisibility(View.GONE);
		}
		
		holder.nameText.setText(dataList.get(position).getCfUserDto().getName());
		// Each typeId branch sets every view it controls. A typeId other than 0, 1, 2, 3 or 99
		// leaves those views as the recycled row last had them.
		if(dataList.get(position).getTypeId() == 1){
			// Type 1 shows only dateText: the forwarded root's text when content is non-empty,
			// otherwise the post description.
			holder.footerLabel.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.GONE);
			holder.extraText.setVisibility(View.GONE);
			holder.extraLabel.setVisibility(View.GONE);
			holder.proofIcon.setVisibility(View.GONE);
			holder.proofLayout.setVisibility(View.GONE);
			holder.countText.setVisibility(View.GONE);
			holder.commentIcon.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.dateText.setVisibility(View.VISIBLE);
		    holder.deleteImage.setVisibility(View.GONE);
			holder.frame.setVisibility(View.GONE);
			holder.dayText.setVisibility(View.GONE);


			if(!content.equals("")){

				holder.dateText.setText(rootStatus);
			}else{
				holder.dateText.setText(dataList.get(position).getDescription());
			}
			holder.replyText.setVisibility(View.GONE);
		}else if(dataList.get(position).getTypeId() == 3){
			// Type 3 shows timeText on two lines, the root text or post name above the
			// description, and makes replyText visible.
			holder.footerLabel.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.GONE);
			holder.extraText.setVisibility(View.GONE);
			holder.extraLabel.setVisibility(View.GONE);
			holder.proofIcon.setVisibility(View.GONE);
			holder.proofLayout.setVisibility(View.GONE);
			holder.countText.setVisibility(View.GONE);
			holder.commentIcon.setVisibility(View.GONE);
			holder.dateText.setVisibility(View.GONE);
		    holder.deleteImage.setVisibility(View.GONE);
			holder.frame.setVisibility(View.GONE);
			holder.dayText.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.VISIBLE);

			if(!content.equals("")){

				holder.timeText.setText(rootStatus + '\n' + dataList.get(position).getDescription());
			}else{
				holder.timeText.setText(dataList.get(position).getName()+'\n'+dataList.get(position).getDescription());
			}

			holder.replyText.setVisibility(View.VISIBLE);
		}else if(dataList.get(position).getTypeId() == 0){
			// Type 0 works like type 1 but falls back to the post name instead of the description.
			holder.footerLabel.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.GONE);
			holder.extraText.setVisibility(View.GONE);
			holder.extraLabel.setVisibility(View.GONE);
			holder.proofIcon.setVisibility(View.GONE);
			holder.proofLayout.setVisibility(View.GONE);
			holder.countText.setVisibility(View.GONE);
			holder.commentIcon.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.dateText.setVisibility(View.VISIBLE);
		    holder.deleteImage.setVisibility(View.GONE);
			holder.frame.setVisibility(View.GONE);
			holder.dayText.setVisibility(View.GONE);


			if(!content.equals("")){

				holder.dateText.setText(rootStatus);
			}else{
				holder.dateText.setText(dataList.get(position).getName());
			}
			holder.replyText.setVisibility(View.GONE);
		}else if(dataList.get(position).getTypeId() == 99){
			// Type 99 shows a ranking. The proof button is hidden on the user's own post, found by
			// comparing app.userId with the poster's id as a string.
			holder.footerLabel.setVisibility(View.GONE);
			if(app.userId.equals(dataList.get(position).getCfUserDto().getUserId()+"")){
				holder.footerText.setVisibility(View.GONE);
			}else{
				holder.footerText.setVisibility(View.VISIBLE);
			}
			holder.extraText.setVisibility(View.VISIBLE);
			holder.extraLabel.setVisibility(View.VISIBLE);
			holder.proofIcon.setVisibility(View.VISIBLE);
			holder.commentIcon.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.dateText.setVisibility(View.VISIBLE);
		    holder.deleteImage.setVisibility(View.GONE);
			holder.frame.setVisibility(View.GONE);
			if(!content.equals("")){
				holder.proofLayout.setVisibility(View.VISIBLE);
				// A forwarded post shows its rank in countText inside proofLayout, and any other
				// post shows it in dayText. A rank of "99999" hides that view, though its text is
				// still set.
				if(dataList.get(position).getScoreRank().equals("99999")){
					holder.countText.setVisibility(View.GONE);
				}else{
					holder.countText.setVisibility(View.VISIBLE);
				}
				holder.dayText.setVisibility(View.GONE);
				holder.countText.setText("第" + dataList.get(position).getScoreRank() + "名");
			}else{
				holder.proofLayout.setVisibility(View.GONE);
				if(dataList.get(position).getScoreRank().equals("99999")){
					holder.dayText.setVisibility(View.GONE);
				}else{
					holder.dayText.setVisibility(View.VISIBLE);
				}
				holder.countText.setVisibility(View.GONE);
				holder.dayText.setText("第" + dataList.get(position).getScoreRank() + "名");
			}
			// Both branches set the same score text and description; only extraLabel differs,
			// taking rootStatus for a forwarded post.
			if(content.equals("")){
				
				holder.dateText.setText(dataList.get(position).getScoreDescription());
				holder.extraText.setText(dataList.get(position).getDescription());
				holder.extraLabel.setText(dataList.get(position).getName());
			}else{
				//转发表来时
				holder.dateText.setText(dataList.get(position).getScoreDescription());
				holder.extraText.setText(dataList.get(position).getDescription());
				holder.extraLabel.setText(rootStatus);
			}
			holder.replyText.setVisibility(View.GONE);
			// The category logo goes into proofIcon; this is the only branch that loads it.
			ImageLoader2.displayImage(holder.proofIcon, dataList.get(position).getCategoryLogo());
		}else if(dataList.get(position).getTypeId() == 2){
			// Type 2 shows the frame with deleteImage, loading its image address from
			// getDescription(), and also shows commentIcon and timeText.
			holder.footerLabel.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.GONE);
			holder.extraText.setVisibility(View.GONE);
			holder.extraLabel.setVisibility(View.GONE);
			holder.proofIcon.setVisibility(View.GONE);
			holder.proofLayout.setVisibility(View.GONE);
			holder.countText.setVisibility(View.GONE);
			holder.dayText.setVisibility(View.GONE);
			holder.commentIcon.setVisibility(View.VISIBLE);
			holder.dateText.setVisibility(View.GONE);
		    holder.deleteImage.setVisibility(View.VISIBLE);
			holder.frame.setVisibility(View.VISIBLE);
			holder.timeText.setVisibility(View.VISIBLE);
			ImageLoader2.displayImage(holder.deleteImage, dataList.get(position).getDescription());
			//转发内容显示
			if(!content.equals("")){

				// timeText shows the root text of a forwarded post, or otherwise the post name.
				holder.timeText.setText(rootStatus);
			}else{
				holder.timeText.setText(dataList.get(position).getName());
			}
			holder.replyText.setVisibility(View.GONE);
		}
		
		holder.moreText.setText("作证： "+pst1);
		
		// getView runs only for a valid position, so dataList is non-empty here and the comment
		// rows are always rebuilt.
		if(dataList.size() > 0){
			holder.praiseListLayout.setVisibility(View.VISIBLE);
			// Old comment rows are removed first; otherwise a recycled row would keep the previous
			// post's comments above this one's.
			holder.praiseListLayout.removeAllViews();
			
			for(int y = 0; y < dataList.get(position).getCfSNSDataDto().getCfCommentDto().size(); y++){
				LinearLayout noScrollListView = new LinearLayout(context);
				noScrollListView.setOrientation(LinearLayout.HORIZONTAL);
				TextView textView = new TextView(context);
				textView.setTextSize(14);
				
				TextStyleUtil.applyStyle(context,textView,dataList.get(position).getCfSNSDataDto().getCfCommentDto().get(y).getName());
				textView.setBackgroundResource(R.drawable.select_tv);
				// Each comment reads "user: text". Only the "user: " prefix is a clickable span,
				// whose listener gets the row position and the comment index y.
				textView.setText(EmoticonSpanFactory.buildSpan(context,dataList.get(position).getCfSNSDataDto().getCfCommentDto().get(y).getUserName()+": "+dataList.get(position).getCfSNSDataDto().getCfCommentDto().get(y).getName(),dataList.get(position).getCfSNSDataDto().getCfCommentDto().get(y).getUserName()+": ",new ClickSpan(new CommentUserClickListener(this,position,y))));  
				textView.setMovementMethod(LinkMovementMethod.getInstance());
				noScrollListView.addView(textView);
				holder.praiseListLayout.addView(noScrollListView);
			}
			
		}else{
			holder.praiseListLayout.setVisibility(View.GONE);
		}
		
		ImageLoader2.displayImage(holder.headImage, dataList.get(position).getCfUserDto().getPicurl());
		
		// getId() must parse as a long; otherwise this debug line throws NumberFormatException and
		// the row cannot be bound.
		LogUtils.printDebug("----Long-----" + Long.parseLong( dataList.get(position).getId()));
		// The two comparisons together mean status == 0. Only posted items get the enabled icon
		// and the praise/comment popup; any other status gets the disabled icon and its click
		// listener removed.
		if(dataList.get(position).getStatus() >= 0 && dataList.get(position).getStatus() <= 0){
			holder.photoImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coment_pressed));
			showPraiseMenu(holder.photoImage,position,position,pst.toString());
		}else {
			holder.photoImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coment_can_not_pressed));
			holder.photoImage.setOnClickListener(null);
		}
		
			// Grid layout depends on image count: 4 images use 2 columns, 1 image uses 1 column
			// and a height of 320px, any other count uses 3 columns and wraps its height. Right margins of 260, 300 and
			// 90 px narrow the grid. getImgs() must not be null for types 1, 3 and 99.
			if((holder.photoGrid !=null && dataList.get(position).getTypeId() == 1) ||(dataList.get(position).getTypeId() == 3) ||(dataList.get(position).getTypeId() == 99) ){
			if(dataList.get(position).getImgs().length == 4){
				holder.photoGrid.setNumColumns(2);
				LinearLayout.LayoutParams params = null;
				params = (LinearLayout.LayoutParams) holder.photoGrid.getLayoutParams();
				params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params.setMargins(0,0,260,0);
				holder.photoGrid.setLayoutParams(params);
			}else if(dataList.get(position).getImgs().length == 1){
				holder.photoGrid.setNumColumns(1);
				LinearLayout.LayoutParams params = null;
				params = (LinearLayout.LayoutParams) holder.photoGrid.getLayoutParams();
				params.height = 320;
				params.setMargins(0,0,300,0);
				holder.photoGrid.setLayoutParams(params);
			}else{
				holder.photoGrid.setNumColumns(3);
				LinearLayout.LayoutParams params = null;
				params = (LinearLayout.LayoutParams) holder.photoGrid.getLayoutParams();
				params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params.setMargins(0,0,90,0);
				holder.photoGrid.setLayoutParams(params);
			}
			// A new PhotoGridAdapter is built on every bind from the post's image array, replacing
			// the grid's previous adapter.
			gridAdapter = new PhotoGridAdapter(context,dataList.get(position).getImgs());
			holder.photoGrid.setVisibility(View.VISIBLE);
			holder.photoGrid.setAdapter(gridAdapter);
		}else{
			// Posts of type 0, 2 or any other typeId take this branch.
			holder.photoGrid.setVisibility(View.GONE);
		}


		// Click listeners are rebuilt with the current position on every bind, so a recycled row
		// acts on its new post.
		holder.headImage.setOnClickListener(new MainUserClickListener(this, position));
		holder.replyText.setOnClickListener(new OpenWebViewListener(this, position));
		holder.deleteImage.setOnClickListener(new OpenWebViewAltListener(this, position));


		// The final label, 作证 or 取消作证, is read back and handed to ProofToggleListener, so this
		// step must come after all the label choices above.
		String proveNames = holder.footerText.getText().toString() ;
		holder.footerText.setOnClickListener(new ProofToggleListener(this, proveNames, position));
		

		return convertView;
	}
/*****************************利用popwindow实现弹出*******************************/

	public void showPraiseMenu(ImageView bt_prise,int i,int position,String str) {
		// Builds a 160×35 dp popup with two items, praise or cancel first and comment second, then
		// sets the icon's click to PopupShowListener with the chosen flag and position. The name
		// check wraps both sides in commas. For str "Li,Wang," and user Wang, ",Li,Wang," contains
		// ",Wang,", so flag is 1 and the first item is 取消; a praiser named XWang would not match.
		final ActionPopup popup = new ActionPopup(context,
				DensityUtil.dipToPx(context, 160.0F),
				DensityUtil.dipToPx(context, 35.0F));
		popup.show();
		ActionDataDto2 dto1;
		int flag = 0;
		LogUtils.printDebug("-----------st---------"+str+        ",--------------"+app.userName);
		if(!("," + str).contains("," + app.userName + ",")){

			dto1 = new ActionDataDto2(context, "赞", R.drawable.circle_praise);
			LogUtils.printDebug("---------------赞--------------------");
			flag = 0;
			popup.addItem(dto1);
			popup.addItem(new ActionDataDto2(context, "评论", R.drawable.circle_comment));
		}else{
			dto1 = new ActionDataDto2(context, "取消", R.drawable.circle_praise);
			flag = 1;
			popup.addItem(dto1);
			popup.addItem(new ActionDataDto2(context, "评论", R.drawable.circle_comment));
			LogUtils.printDebug("---------------取消--------------------");
		}
		bt_prise.setOnClickListener(new PopupShowListener(this, bt_prise, popup, flag, position));
	}


	//文本长按点击事件
	public void bindLongClick(TextView cfTv, CfMainDto cfMainDto) {
		// The listener keeps the text view and the post it was created with, so it must be rebound
		// whenever the row shows a new post.
		cfTv.setOnLongClickListener(new LongPressListener(this, cfTv, cfMainDto));
	}
	 
	public void requestPrise(final String url,final int i,final int flag) {
		// Each call starts its own thread with the url, row index i and flag, and returns at once.
		new Thread(new UrlFetchToHandlerI(this, url, i, flag)).start();
	}
	
	public void requestCancel(final String url, final int i, final int flag) {
		new Thread(new UrlFetchToHandlerJ(this, url, i, flag)).start();
	}

	public void setData(List<CfMainDto> dataList2) {
		// Only swaps the list reference; the list shows the new data once notifyDataSetChanged is
		// called.
		dataList = dataList2;
	}


	//文本点击重发事件
	public void bindSendStatus(TextView cfTvCreatetime,CfMainDto list) {
		// A null post leaves the view as it was. The click listener is cleared first, so after
		// recycling only a failed post keeps the resend action.
		if(list != null){
			cfTvCreatetime.setOnClickListener(null);
			// A status below zero shows the red failure prompt, and a tap resends through
			// ResendFeedListener.
			if(list.getStatus() < 0){
				cfTvCreatetime.setVisibility(View.VISIBLE);
				  //发布出错（字体颜色）
				cfTvCreatetime.setText(list.getMsMsg());
				cfTvCreatetime.setText("发送失败，点击重新发送");
				cfTvCreatetime.setTextColor(context.getResources().getColor(R.color.red));
				cfTvCreatetime.setOnClickListener(new ResendFeedListener(this, list, cfTvCreatetime));
				
			}else if(list.getStatus() == 0){
				// Status zero shows the created date. If that is empty, the id is formatted as
				// epoch milliseconds in the device's default time zone, and a non-numeric id
				// throws NumberFormatException.
				cfTvCreatetime.setVisibility(View.VISIBLE);
				cfTvCreatetime.setTextColor(context.getResources().getColor(R.color.tv_friend_time));
				  //发布成功的时间点（字体颜色）
				if(StringUtils.isEmpty(list.getCreatedDate())){
					long parseLong = Long.parseLong(list.getId());
					cfTvCreatetime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(parseLong)));
				}else{
					cfTvCreatetime.setText(list.getCreatedDate());
				}
				
			}else{
				cfTvCreatetime.setVisibility(View.VISIBLE);
				cfTvCreatetime.setText("正在发送。。。");
				cfTvCreatetime.setTextColor(context.getResources().getColor(R.color.blue));
			}
		}
	}

	//删除按钮显示
	public void bindResend(TextView cfDel,CfMainDto list) {
		// The delete view is shown for any post whose status is not zero and hidden for posted
		// ones; a null post leaves it unchanged.
		if(list != null){
			if(list.getStatus() != 0){
				cfDel.setVisibility(View.VISIBLE);
				cfDel.setOnClickListener(new DeleteFeedListener(this, list));
			}else{
				cfDel.setVisibility(View.GONE);
			}
		}
	}

}
