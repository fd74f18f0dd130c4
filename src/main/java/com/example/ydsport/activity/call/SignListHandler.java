/*
 * Handles the signed-up list on the sign-up page. It rebuilds the comma-joined names of entries
 * whose status is not "4" and shows their count. Depending on loadMode, it then opens
 * ActionMySignActivity (2) or continues with buildMatchUrl and loadPayInfo (1). A null or empty
 * response only closes the loading dialog.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 已报名列表响应：统计有效报名项，并按 loadMode 打开已报名页面或重新加载
 */
class SignListHandler extends Handler {
    final ActionDisActivity activity;

    SignListHandler(ActionDisActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		String request = (String) msg.obj;
		System.out.println("----ggggg---------"+request);
		Gson gson=new Gson();
		
		if(request!=null&&!request.equals("")){
			activity.mySignList= gson.fromJson(request, new SignListTypeToken(this).getType());
			   // searchText is rebuilt from scratch; each kept name is followed by a comma, e.g.
			   // "A,B,". DetailPriceHandler later sends it as the "names" extra.
			   activity.searchText=  "";
			
			   //	已报名的项目数量
			   int count=0;
			      for(int i=0;i<activity.mySignList.size();i++){
			    	  // 状态为 4 的报名不计入
			    	  if(!activity.mySignList.get(i).getEnrollStatusId().equals("4")){
			    		  activity.searchText+= activity.mySignList.get(i).getMGEName() +",";
			    		  count++;
			    	  }
			
			      }
			      //	显示已报名的项目数量
			      activity.phoneText.setText( "已报名"+count+"项");
			      
			      //	loadMode 为 2 时打开 ActionMySignActivity，为 1 时重新加载
				if(activity.loadMode ==2){
					// The dialog is dismissed only on this branch; with loadMode 1 it stays open
					// during the follow-up calls.
					activity.loadingDialog.dismissDialog();
				       Intent intent =new Intent(activity, ActionMySignActivity.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("actionMySignDto", (Serializable)activity.mySignList);
					    bundle.putSerializable("ActionDataDto", activity.actionData);
						bundle.putSerializable("actionDetilDto", (Serializable)activity.detailList);
						//	订单编号
					    bundle.putString("OrderNum", "");		
						//	第三方订单号
					    bundle.putString("TradeNo", "");
						//	总金额
					    bundle.putString("price", activity.contentText);
					    //	创建时间
					    bundle.putString("OrderDate", activity.enrollMessage);
					    System.out.println("-------------ppppppppppp----"+activity.contentText);
						intent.putExtras(bundle);
						activity.startActivity(intent);
						
						// The current page is finished after the new one starts only when flag
						// equals "yibao".
						if (activity.flag.equals("yibao")){
							activity.finish();
						}
				}else if(activity.loadMode==1){
                 	// With loadMode 1, the follow-up calls run in this order: buildMatchUrl, then
                 	// loadPayInfo.
                 	activity.buildMatchUrl();
                 	activity.loadPayInfo();
				}

		}else{
			activity.loadingDialog.dismissDialog();
		}

		LogUtils.printDebug("--------mysign -----------"+ request);

	}

}
