/*
 * Adapts a list of ActionMySignDto sign-up records to rows that show project, name, time and
 * status text. For each row it sets the cancel button's text, background and enabled state from
 * HasPaid and EnrollStatusId. It also holds one ActionTeamItemDto, which parseTeam fills from a
 * team JSON object. loadTeam and parseTeamAsync each start a new thread running ActionRequestTask
 * or StringRequestTask with this adapter. Two handlers are built with this adapter when it is
 * created, and every row's button listeners get the adapter and the row position.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.bean.ActionTeamItemDto;
import com.example.ydsport.bean.Player;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallActionSignAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * The caller's list is kept by reference, not copied, so getCount and getView always read its
	 * current contents.
	 */
	final List<ActionMySignDto> signs;
	/**
	 * Overwritten by every getView call, so after several rows are drawn it only holds the most
	 * recently bound position.
	 */
	private int position;
	ActionTeamItemDto teamItem;
	List<Player> players;
	private Application_ttd appState;
	public CallActionSignAdapter(Context context, 
			List<ActionMySignDto> myActionSigns2) {
		this.context = context;
		appState  = Application_ttd.getInstance();
		inflater = LayoutInflater.from(context);
		signs = myActionSigns2;
		teamItem = new ActionTeamItemDto();
		players = new ArrayList<Player>();
		// teamItem and the field players share one list, so parseTeam's clear and add calls change
		// what players refers to as well.
		teamItem.setListPlayer(players);
	}
	/**
	 * Each call starts its own thread; calling it twice runs two requests at once.
	 */
	public void loadTeam(int teamId){
		new Thread(new ActionRequestTask(this, teamId)).start();
	}
	
	public void parseTeamAsync(String json){
		new Thread(new StringRequestTask(this, json)).start();
	}
	String pendingText;
	
	/**
	 * The player list is cleared before parsing, so a failed parse never leaves the old players
	 * behind. Any missing key or wrong type throws JSONException, which is printed and ends the
	 * method. Fields set before the failing key keep their new values. Example: if "Players" is
	 * absent, all team fields are updated but the list stays empty.
	 */
	public void parseTeam(String json){
		teamItem.getListPlayer().clear();
		try {
			JSONObject root = new JSONObject(json);
			teamItem.setTeamId(root.getInt("TeamId"));
			teamItem.setAllowPay(root.getInt("AllowPay"));
			teamItem.setCreatedDate(root.getString("CreatedDate"));
			teamItem.setEnrollStatus(root.getString("EnrollStatus"));
			teamItem.setEnrollStatusId(root.getInt("EnrollStatusId"));
			teamItem.setGameEvtItemId(root.getInt("GameEvtItemId"));
			teamItem.setHasPaid(root.getInt("HasPaid"));
			teamItem.setMatchId(root.getInt("MatchId"));
			teamItem.setMGEId(root.getInt("MGEId"));
			teamItem.setMGEName(root.getString("MGEName"));
			teamItem.setMGName(root.getString("MGName"));
			teamItem.setMPCId(root.getInt("MPCId"));
			teamItem.setPCName(root.getString("PCName"));
			teamItem.setTotalPrice(root.getString("TotalPrice"));
			teamItem.setDescription(root.getString("Description"));
			teamItem.setCoach(root.getString("Coach"));
			teamItem.setCoachPhoneNum(root.getString("CoachPhoneNum"));
			teamItem.setLeader(root.getString("Leader"));
			teamItem.setLeaderPhoneNum(root.getString("LeaderPhoneNum"));
			
			
			// This local array shadows the players field inside the loop.
			JSONArray players = root.getJSONArray("Players");
			JSONObject o = null;
			// Players are appended in array order; one element missing a key such as "Url" stops
			// the loop, keeping only the players added before it.
			for(int i = 0; i < players.length(); i ++){
				o = players.getJSONObject(i);
				Player p = new Player();
				p.setCreatedDate(o.getString("CreatedDate"));
				p.setDescription(o.getString("Description"));
				p.setId(o.getInt("Id"));
				p.setName(o.getString("Name"));
				p.setTypeId(o.getInt("TypeId"));
				p.setTypeName(o.getString("TypeName"));
				p.setUrl(o.getString("Url"));
				teamItem.getListPlayer().add(p);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	Handler refreshHandler = new CancelEnrollHandler(this);
	Handler timeoutHandler = new TeamInfoHandler(this);
	@Override
	public int getCount() {
		return signs.size();
	}

	@Override
	public Object getItem(int position) {
		return signs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id names a slot in the list, not a particular record.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		this.position = position;
		ActionSignHolder holder;
		// The row is inflated and its views looked up only for a new row; a recycled row reuses
		// the holder stored in its tag.
		if (convertView == null) {
			holder = new ActionSignHolder(this);
			convertView = inflater.inflate(R.layout.call_action_mysignitems,
					null);
			
			holder.project = (TextView) convertView
					.findViewById(R.id.tv_sign_project);
			holder.name = (TextView) convertView.findViewById(R.id.tv_sign_name);
			holder.time = (TextView) convertView.findViewById(R.id.tv_sign_time);
			holder.signOut = (Button) convertView.findViewById(R.id.tv_sign_out);
			holder.state = (TextView) convertView.findViewById(R.id.tv_sign_state);
			holder.statusReal = (TextView) convertView.findViewById(R.id.tv_sign_statereal);
			holder.longLayout = (LinearLayout) convertView.findViewById(R.id.ll_long);
			holder.register = (Button) convertView.findViewById(R.id.tv_sign_regis);

			
			convertView.setTag(holder);
		} else {
			holder = (ActionSignHolder) convertView.getTag();
			
		}
		// MGName and MGEName are joined with no separator.
		holder.project.setText(signs.get(position).getMGName()+signs.get(position).getMGEName());
		holder.name.setText(signs.get(position).getPCName());
		holder.time.setText(signs.get(position).getCreatedDate());
		
		
		// The branches below compare HasPaid as a string: "1" shows "已付款" in green, "2" shows
		// "无需付款" in red, and any other value, for example "0", shows "未付款" in red. In each branch,
		// EnrollStatusId "4" makes the button gray and disabled, and any other value makes it
		// green and enabled.
		holder.statusReal.setText(signs.get(position).getEnrollStatus());
		/*先判断是否付款了*/
		if(signs.get(position).getHasPaid().equals("1"))
		{
			/*判断是否取消，已取消的按钮置灰不可用*/
			if(signs.get(position).getEnrollStatusId().equals("4"))
			{
				holder.signOut.setText("已取消");
				holder.signOut.setBackgroundResource(R.drawable.graybg);
				holder.signOut.setEnabled(false);
				LogUtils.printDebug("__________zou_____________");
			}else{
				holder.signOut.setText("取消");
				holder.signOut.setBackgroundResource(R.drawable.greeanbg);
				holder.signOut.setEnabled(true);
			}

			holder.state.setText("已付款");
			holder.state.setTextColor(context.getResources().getColor(R.color.green1));
			// Sets the same background and enabled state as the check just above, again keyed on
			// status "4".
			if(signs.get(position).getEnrollStatusId().equals("4"))
			
			{	
				holder.signOut.setBackgroundResource(R.drawable.graybg);
				holder.signOut.setEnabled(false);
			}else{
				holder.signOut.setBackgroundResource(R.drawable.greeanbg);
				holder.signOut.setEnabled(true);
			}
		}else if(signs.get(position).getHasPaid().equals("2"))
		{
			if(signs.get(position).getEnrollStatusId().equals("4"))
			{
				holder.signOut.setText("已取消");
				holder.signOut.setBackgroundResource(R.drawable.graybg);		
				holder.signOut.setEnabled(false);
				LogUtils.printDebug("__________zou_____________");
			}else{
				holder.signOut.setText("取消");
				holder.signOut.setBackgroundResource(R.drawable.greeanbg);	
				holder.signOut.setEnabled(true);
			}
			holder.state.setText("无需付款");
			holder.state.setTextColor(context.getResources().getColor(R.color.red));
			System.out.println("-------------未付款 red-----------------------------");
		}
		else
		{
			if(signs.get(position).getEnrollStatusId().equals("4"))
			{
				holder.signOut.setText("已取消");
				holder.signOut.setBackgroundResource(R.drawable.graybg);		
				holder.signOut.setEnabled(false);
				LogUtils.printDebug("__________zou_____________");
			}else{
				holder.signOut.setText("取消");
				holder.signOut.setBackgroundResource(R.drawable.greeanbg);	
				holder.signOut.setEnabled(true);
			}
		
			holder.state.setText("未付款");
			holder.state.setTextColor(context.getResources().getColor(R.color.red));
			System.out.println("-------------未付款 red-----------------------------");
		}
		/*修改报名的情况*/
		
		if (signs.get(position).getGameEvtItemId() == 6
				|| signs.get(position).getGameEvtItemId() == 7
				|| signs.get(position).getGameEvtItemId() == 8) {

			// For GameEvtItemId 6, 7 or 8, every branch here sets register to GONE. For other ids
			// getView leaves its visibility alone, so it stays as the layout or a recycled row
			// left it.
			if (signs.get(position).getEnrollStatus().equals("取消")) {	
				holder.register.setVisibility(View.GONE);
			}else if(signs.get(position).getEnrollStatus().equals("通过"))
			{
				holder.register.setVisibility(View.GONE);
			}else{
				if (signs.get(position).getMGEName().contains("(代报)")) {
					holder.register.setVisibility(View.GONE);
				} else {
					holder.register.setVisibility(View.GONE);
				}
				if (signs.get(position).getHasPaid().equals("0")) {
					holder.register.setVisibility(View.GONE);
				} else {
					holder.register.setVisibility(View.GONE);
				}
			}
			
		}
		// New listeners are made on every bind so they carry this row's position, not one from a
		// recycled row.
		holder.signOut.setOnClickListener(new SignItemClickListener(this, position));
		/*编辑设置*/
		holder.register.setOnClickListener(new EditTeamClickListener(this, position));
		return convertView;
	}
	
}
