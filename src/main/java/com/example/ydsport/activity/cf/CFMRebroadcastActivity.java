/*
 * Lets the user forward a post with their own comment. bindViews reads the record id and the
 * CfMain object from the extras and shows a thumbnail. It rebuilds the chain of earlier forwards
 * as @name:content|| segments with highlighted names, and quotes the name or the description by
 * typeId. Tapping the confirm view builds an m=19 request URL holding the id and the encoded
 * comment, then sends it on a new thread through SubmitThread, with canSubmit blocking repeat
 * taps.
 */
package com.example.ydsport.activity.cf;

import android.os.Bundle;
import java.net.URLEncoder;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.EmoticonSpanFactory;
import com.example.ydsport.utils.ImageLoader2;

public class CFMRebroadcastActivity extends YDBaseActivity implements View.OnClickListener {
	/** 返回按钮 */
	private LinearLayout backLayout;
	/** 确定按钮 */
	private LinearLayout sureLayout;
	/** 转发内容编辑框 */
	EditText contentEdit;
	/** 照片缩略图 */
	private ImageView callIcon;
	/** 转发链名称 */
	private TextView callNameView;
	/** 原内容 */
	private TextView callContentView;
	private String recordId;
	private CfMainDto mainDto;
	/**
	 * Grows across the loop in bindViews; it stays empty only when the forward list is empty,
	 * since every entry adds at least an @ sign.
	 */
	private String forwardChain = "";
	
	/** 防止重复提交 */
	boolean canSubmit = true;
	
	
	public void bindViews(){
		contentEdit = (EditText)findViewById(R.id.et_cf_rebro);
		sureLayout = (LinearLayout)findViewById(R.id.sure);
		
		callIcon = (ImageView)findViewById(R.id.iv_call_action);
		callNameView = (TextView)findViewById(R.id.tv_call_name);
		callContentView = (TextView)findViewById(R.id.tv_call_content);
		
		
		backLayout = (LinearLayout)findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new RebroadcastBackListener(this));
		
		
		sureLayout.setOnClickListener(this);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			recordId = bundle.getString("id");
			mainDto = (CfMainDto) bundle.getSerializable("CfMain");
			
			System.out.println("------------name-----" + mainDto.getName());
			System.out.println("-----------------des---------" + mainDto.getDescription());
		}
		
		// Uses the first attached image when there is one, otherwise the author's avatar.
		if (mainDto.getImgs().length == 0) {
			ImageLoader2.displayImage(callIcon, mainDto.getCfUserDto().getPicurl());
		} else {
			ImageLoader2.displayImage(callIcon, mainDto.getImgs()[0]);
		}
		
		
		// A first entry that is not the root is labelled with the post author's name and replaces
		// the view's text; later entries use their own user name and are appended. With a first
		// entry whose content is hi from author Tom, followed by a root entry by Ann, the chain
		// becomes @Tom:hi||@Ann.
		for (int i = 0; i < mainDto.getCflstForwardContentDto().size(); i++) {
			if (!mainDto.getCflstForwardContentDto().get(i).isIsRoot()) {
				if (i == 0) {
					forwardChain = forwardChain + ("@" + mainDto.getCfUserDto().getName()) + ":" + mainDto.getCflstForwardContentDto().get(i).getContent() + "||";
					
					callNameView.setText(EmoticonSpanFactory.buildSpan(CFMRebroadcastActivity.this, forwardChain , "@" + mainDto.getCfUserDto().getName()));
				} else {
					forwardChain = forwardChain +  ( "@" + mainDto.getCflstForwardContentDto().get(i).getUserNameUserName()) + ":" +mainDto.getCflstForwardContentDto().get(i).getContent() + "||";
					
					callNameView.append(EmoticonSpanFactory.buildSpan(CFMRebroadcastActivity.this, "@" + mainDto.getCflstForwardContentDto().get(i).getUserNameUserName() + ":" + 
							mainDto.getCflstForwardContentDto().get(i).getContent() + "||", "@" + mainDto.getCflstForwardContentDto().get(i).getUserNameUserName()));
				}
			} else if (mainDto.getCflstForwardContentDto().get(i).isIsRoot()){
				// A root entry adds only its user's name, with no content or separator.
				forwardChain = forwardChain + "@" +  mainDto.getCflstForwardContentDto().get(i).getUserNameUserName();
				
				callNameView.append(EmoticonSpanFactory.buildSpan(CFMRebroadcastActivity.this, "@"+mainDto.getCflstForwardContentDto().get(i).getUserNameUserName(), "@"+ mainDto.getCflstForwardContentDto().get(i).getUserNameUserName() ));
			}
		}
		
		// Without any forward entries, only the author's name is shown.
		if (forwardChain.equals("")) {
			
			callNameView.setText(EmoticonSpanFactory.buildSpan(CFMRebroadcastActivity.this, "@" + mainDto.getCfUserDto().getName() , "@" +mainDto.getCfUserDto().getName()));
		}
		
		int type = mainDto.getTypeId();
		
		// Types 0, 2 and 99 quote the name and 1 and 3 the description; any other type leaves the
		// layout's own text.
		if (type == 0 || type == 99) {
			callContentView.setText(mainDto.getName());
		} else if (type == 1) {
			callContentView.setText(mainDto.getDescription());
		} else if (type == 2) {
			callContentView.setText(mainDto.getName());
		} else if (type == 3) {
			callContentView.setText(mainDto.getDescription());
		}
	}

	public Handler handler = new RebroadcastHandler(this);
	
	/**
	 * Starts a fresh thread on every call; the guard against repeat taps is in onClick.
	 */
	public void postContent(String url) {
		new Thread (new SubmitThread(this, url)).start();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cfrebroad);
		bindViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			if(canSubmit){
				canSubmit = false;
				// The typed text is URL-encoded as UTF-8 into the query.
				String url = AppConfig.baseUrl + "/sportresult/sportresult.ashx?m=19&Id=" + recordId +
						"&Content=" + URLEncoder.encode(contentEdit.getText().toString());
				postContent(url);
			}
			break;
		default:
			break;
		}
	}

}
