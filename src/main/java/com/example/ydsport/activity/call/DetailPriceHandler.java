/*
 * Handles the price/detail response on the sign-up page. It stores the Detail list, total price
 * and OrderDate on the activity and sets the pay button's state from them. When pageIndex is 1 and
 * the total is non-zero, it then opens the project detail page. RefreshReceiver sets pageIndex to
 * 1, and this handler clears it afterwards, so the page opens once per trigger.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名价格/详情响应处理：刷新总价与付款按钮状态，必要时打开项目详情页
 */
class DetailPriceHandler extends Handler {
    final ActionDisActivity activity;

    DetailPriceHandler(ActionDisActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed first so it closes whatever the outcome; the null/empty branch
		// dismisses it again.
		activity.loadingDialog.dismissDialog();
		System.out.println("---zuihou-----kkkkkkkkkkkkkkkkkkkkk-------"+activity.pageIndex);
		String request = (String) msg.obj;
		Gson gson=new Gson();
		   System.out.println("------------------request---"+request);
		   // A null or empty response skips all parsing and leaves the previous state unchanged.
		   if(request!=null&&!request.equals("")){
			 
				   try {
					JSONObject jobj = new JSONObject(request);

				      // Any RtCode other than 1 leaves fields and the button untouched.
				      if(jobj.getInt("RtCode")==1){
						
						 // Gson uses DetailPriceTypeToken to build a List<ActionDetilDto> from the
						 // Detail string; detailList is later passed as an extra by this handler
						 // and by SignListHandler.
						 activity.detailList= gson.fromJson(jobj.getString("Detail"), new DetailPriceTypeToken(this).getType());
						 activity.moneyView.setText(jobj.getString("TotalPrice")+"元");
						
						 //	总金额与收费项
						double prices=jobj.getDouble("TotalPrice");
						  JSONArray j=jobj.getJSONArray("Detail");
						  
						  //	主要记录总金额
						activity.contentText=prices +"";
						// contentText now holds the total as a double string, e.g. 25 becomes
						// "25.0".
						System.out.println("------priiiiice------"+activity.contentText);
						// enrollMessage keeps OrderDate for the extras built here and in
						// SignListHandler.
						activity.enrollMessage=jobj.getString("OrderDate");
						System.out.println("------------OrderDate---"+activity.enrollMessage);
					    //	没有选择任何项目的时候，此按钮不可点击
						if(prices==0){
							// A zero total with no detail rows disables the button and greys it
							// out. A zero total that still has rows stays enabled with the
							// confirm-order text.
							if(j.length()==0){
								activity.payButton.setEnabled(false);
								activity.payButton.setBackgroundResource(R.drawable.graybg);
								activity.payButton.setText("付款");
							}else{
								activity.payButton.setEnabled(true);
								activity.payButton.setBackgroundResource(R.drawable.greeanbg);
								activity.payButton.setText("确认订单");
							}
						}else{
							// A non-zero total enables the button but leaves its current text as
							// it was.
							activity.payButton.setEnabled(true);
							activity.payButton.setBackgroundResource(R.drawable.greeanbg);
						}

						//	pageIndex 为 1 且金额不为 0 时打开项目详情页
					   if(activity.pageIndex==1&&prices!=0){
						   // Extras carry empty OrderNum and TradeNo, because no order exists yet
						   // at this point.
						   Intent intent =new Intent(activity, ActionProjectDetailActivity.class);
					
							Bundle bundle=new Bundle();
							//	总金额
							bundle.putString("money", prices+"");
							//	赛事名称
							bundle.putString("pname", activity.actionData.getName());
					        bundle.putString("names", activity.searchText);
							//	订单详情集合
							bundle.putSerializable("actionDetilDto", (Serializable)activity.detailList);
							bundle.putSerializable("item", activity.actionData);
							//	订单编号
						    bundle.putString("OrderNum", "");		
							//	第三方订单号
						    bundle.putString("TradeNo", "");
							//	总金额
						    bundle.putString("price", activity.contentText);
						    //	创建时间
						    bundle.putString("OrderDate", activity.enrollMessage);
						    //	已报名列表
						    bundle.putSerializable("actionMySignDto", (Serializable)activity.mySignList);
						    
							intent.putExtras(bundle);
							activity.startActivity(intent);
							// Resetting pageIndex stops later price responses from opening the
							// detail page again.
							activity.pageIndex=0;
					   }
			    	  }
					
				} catch (JSONException e) {
					e.printStackTrace();
					
				}
	             
		   }else{
			   activity.loadingDialog.dismissDialog();
		   }
		   }

	}
