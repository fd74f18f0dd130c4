/*
 * Binds each ActionDataDto in the shared actions list to a list row that shows name, description,
 * enroll date, a selection icon and a sign-up button whose label and enabled state are chosen from
 * the app's rtCode and the item's canEnroll, MPCId and hasPaid values. The three handlers are
 * created once in the constructor and share this adapter with the background tasks started by
 * startLoad and startUrlLoad, which each run on a fresh thread. Row and button clicks go to
 * ItemClickListener and ActionClickListener, which receive this adapter and the row position.
 * getView also records the last bound position in selectedPosition and sets needsRefresh on every
 * bind.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.utils.StringUtils;

import java.util.List;

public class ActionDisAdapter extends BaseAdapter {
    /**
     * Set to true in the constructor and again on every getView call.
     */
    boolean needsRefresh;
    Handler loadHandler;
    Handler signHandler;
    Handler teamHandler;
    Context context;
    /**
     * Package-private like most fields here so the listener, handler and task classes in this
     * package can read and write them through their adapter reference.
     */
    String pendingUrl;
    ActionDataDto sourceAction;
    /**
     * Final reference to the caller's list; getCount, getItem and getView all read it directly, so
     * changes to that list show up on the next bind.
     */
    final List<ActionDataDto> actions;
    private LayoutInflater inflater;
    Application_ttd app;
    ProgressDialogHelper helper;
    String tag;
    /**
     * Holds the position of the row most recently passed to getView, whatever row that was.
     */
    int selectedPosition;

    public ActionDisAdapter(Context context, List<ActionDataDto> actions, ActionDataDto sourceAction, String tag) {

        needsRefresh = true;
        // Each handler is built with this adapter, so messages it handles can reach the adapter's
        // fields.
        loadHandler = new SignUpHandler(this);
        signHandler = new SignupResultHandler(this);
        teamHandler = new EnrollResultHandler(this);
        this.context = context;
        // The shared application object; getView reads its rtCode on every bind.
        app = Application_ttd.getInstance();
        inflater = LayoutInflater.from(context);
        this.actions = actions;
        this.sourceAction = sourceAction;
        this.tag = tag;
        helper = new ProgressDialogHelper(context);
    }

    /**
     * Starts a new thread per call running ActionLoadTask with this adapter and funcId; calling it
     * twice runs two loads at once.
     */
    public void startLoad(int funcId) {
        new Thread(new ActionLoadTask(this, funcId)).start();
    }

    /**
     * Same pattern as startLoad, passing the URL and row position to ActionBucketLoadTask on its
     * own thread.
     */
    public void startUrlLoad(String url, int position) {
        new Thread(new ActionBucketLoadTask(this, url, position)).start();
    }

    public int getCount() {
        return actions.size();
    }

    public Object getItem(int position) {
        return actions.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        selectedPosition = position;
        needsRefresh = true;
        ItemHolder holder;


        // Views are inflated and looked up only for a new row; recycled rows reuse the ItemHolder
        // stored in the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.call_actiondis_listitem, null);

            holder = new ItemHolder(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_calldis_Name);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_call_Description);
            holder.actionButton = (Button) convertView.findViewById(R.id.btn_call_sign);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_eDate);
            holder.firstRow = (LinearLayout) convertView.findViewById(R.id.iv_ischose);
            holder.secondRow = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }


        // A new listener per bind carries this row's position, since a recycled view would
        // otherwise keep the position of the item it last showed.
        holder.firstRow.setOnClickListener(new ItemClickListener(this,
                position));

        // flag picks the selected or normal icon; canEnroll below then decides whether that icon
        // is visible at all.
        if (actions.get(position).isFlag()) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.sel));
        } else {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.sel_normal));
        }


        if (actions.get(position).isCanEnroll()) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.secondRow.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.secondRow.setBackgroundColor(context.getResources().getColor(R.color.gray7));
        }

        holder.nameView.setText(actions.get(position).getName());
        holder.dateView.setText(actions.get(position).getDescription().replaceAll(" ", ""));
        // The enroll date row shows only when the value is non-empty and not the literal text
        // "null"; otherwise the row is removed with GONE.
        if (!StringUtils.isEmpty(actions.get(position).getEnrollDate()) && actions.get(position).getEnrollDate() != null && !actions.get(position).getEnrollDate().equals("null")) {

            holder.countView.setVisibility(View.VISIBLE);

            holder.countView.setText(new StringBuilder("已报名时间  ").append(actions.get(position).getEnrollDate()).toString());
        } else {
            holder.countView.setVisibility(View.GONE);
        }

        // Nothing in this block runs when rtCode is empty, so the button keeps the text,
        // background and enabled state it already had from the layout or from its previous
        // binding.
        if (!StringUtils.isEmpty(app.rtCode)) {


            // The two tests together pass only for a positive code: "3" enters, "0" and "-1" go to
            // the else branch; a non-numeric rtCode makes Integer.parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(app.rtCode) >= 0 && Integer.parseInt(app.rtCode) != 0) {


                // For items that cannot be enrolled, MPCId and hasPaid pick one of several
                // disabled or cancel states; if hasPaid is neither 0 nor 1 and MPCId is not
                // negative, the button stays disabled and gray with its previous text.
                if (!actions.get(position).isCanEnroll()) {
                    LogUtils.printDebug("ttttttttt" + actions.get(position).isCanEnroll());
                    //判断是否可报名
                    holder.actionButton.setEnabled(false);
                    holder.actionButton.setBackgroundResource(R.drawable.graybg);

                    // True only for a negative MPCId, e.g. "-2" gives "不可报"; "0" and positive ids
                    // fall through to the hasPaid checks.
                    if (Integer.parseInt(actions.get(position).getMPCId()) <= 0 && Integer.parseInt(actions.get(position).getMPCId()) != 0) {
                        holder.actionButton.setText("不可报");
                        holder.actionButton.setEnabled(false);
                    } else if (actions.get(position).getHasPaid() == 0) {

                        // With hasPaid 0, MPCId 0 gives a disabled "代报" button, while a positive
                        // MPCId such as "7" gives an enabled green "取消" button.
                        if (Integer.parseInt(actions.get(position).getMPCId()) == 0) {
                            holder.actionButton.setText("代报");
                            holder.actionButton.setBackgroundResource(R.drawable.graybg);
                            holder.actionButton.setEnabled(false);
                        } else {
                            //显示取消，可以取消
                            holder.actionButton.setText("取消");
                            holder.actionButton.setBackgroundResource(R.drawable.greeanbg);
                            holder.actionButton.setEnabled(true);

                        }

                    } else if (actions.get(position).getHasPaid() == 1) {
                        holder.actionButton.setText("已报");
                        holder.actionButton.setBackgroundResource(R.drawable.graybg);
                        holder.actionButton.setEnabled(false);

                    }
                } else {
                    // Enrollable items always get an enabled green "报名" button, regardless of
                    // MPCId or hasPaid.
                    holder.actionButton.setEnabled(true);
                    holder.actionButton.setBackgroundResource(R.drawable.greeanbg);
                    holder.actionButton.setText("报名");

                    LogUtils.printDebug("ttttttttt" + actions.get(position).isCanEnroll());
                }

            } else {
                LogUtils.printDebug("------------app.RtCode----------------" + app.rtCode);
                holder.actionButton.setEnabled(false);
                holder.actionButton.setText("不可报");
                holder.actionButton.setBackgroundResource(R.drawable.graybg);   //disabled
            }


        }

        // Set on every bind so the click handler gets the current position, as with the row
        // listener above.
        holder.actionButton.setOnClickListener(new ActionClickListener(
                this, position));
        return convertView;
    }
}
