/*
 * Binds a list of ScheduleDto entries into score rows and starts the network step for rows with a
 * "轮空" side. getView hides a row whose two sides are both "轮空". Otherwise it sets the matchup
 * text, with a clickable span on one team name for some statuses. It also fills the score text
 * from the first meeting's game scores and picks an action label from the bye state and whether
 * scores exist. Taps on the label go to ScheduleItemClickListener, which may call
 * fetchScoreDetail. ScoreFetchTask then posts the reply through handler to ScheduleFlagHandler,
 * which updates the same schedules list.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MettingDto;
import com.example.ydsport.bean.ScheduleDto;
import com.example.ydsport.bean.ScoreDetailDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ClickSpan;
import com.example.ydsport.utils.EmoticonSpanFactory;

import java.util.List;

public class ScheduleListAdapter extends BaseAdapter {

    /**
     * Package-visible so the listeners, ScoreFetchTask and ScheduleFlagHandler can read and update
     * entries by row index; it is held by reference as passed in.
     */
    List<ScheduleDto> schedules;
    Context context;
    private LayoutInflater inflater;
    private int selectedPosition = 0;// 选中的位置

    /**
     * Created during field initialisation with no explicit Looper, so replies are delivered on the
     * looper of the thread that constructs the adapter. One handler serves every row, with
     * msg.what as the row index.
     */
    Handler handler =
            new ScheduleFlagHandler(this);// 处理晋级请求的返回结果

    public ScheduleListAdapter(Context context, List<ScheduleDto> schedules) {
        inflater = LayoutInflater.from(context);
        this.schedules = schedules;
        this.context = context;
    }

    /**
     * 在后台线程请求 url，结果交给 handler 处理
     */
    public void fetchScoreDetail(String url, int position) {
        // Each call starts a fresh thread, and position travels with the task so the reply updates
        // the right row.
        new Thread(new ScoreFetchTask(this, url, position)).start();
    }

    @Override
    public int getCount() {
        return schedules.size();
    }

    @Override
    public Object getItem(int position) {
        return schedules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ScheduleItemHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.action_score_items, null);
            holder = new ScheduleItemHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.scoreText = (TextView) convertView.findViewById(R.id.score);
            holder.actionText = (TextView) convertView.findViewById(R.id.action);
            // The action text's default colours are saved in its own tag, since the holder already
            // occupies convertView's tag. This lets a reused row be reset after being greyed out.
            holder.actionText.setTag(holder.actionText.getTextColors());
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ScheduleItemHolder) convertView.getTag();
        }

        if (schedules.get(position).getHomeCombineName().equals("轮空") && schedules.get(position).getAwayCombineName().equals("轮空"))//如果没有主客 都是 轮空隐藏没有用的无忧条目
        {
            // Only the inner layout is hidden; convertView is still returned, and no click
            // listener is set on this path.
            holder.layout.setVisibility(View.GONE);
        }
        else
        {
            holder.layout.setVisibility(View.VISIBLE);
            // Status 3 marks the away name and status 4 the home name, each with its own listener.
            // Status 99 marks the side with the higher score, and a tie shows plain text.
            if (schedules.get(position).getStatusId() == 3)
            {
                holder.nameText.setText(EmoticonSpanFactory.buildSpan(context,
                        schedules.get(position).getHomeCombineName() + " VS " + schedules.get(position).getAwayCombineName(),
                        schedules.get(position).getAwayCombineName(),
                        new ClickSpan(new HomeForfeitClickListener2(this))));
            }
            else if (schedules.get(position).getStatusId() == 4)
            {
                holder.nameText.setText(EmoticonSpanFactory.buildSpan(context,
                        schedules.get(position).getHomeCombineName() + " VS " + schedules.get(position).getAwayCombineName(),
                        schedules.get(position).getHomeCombineName(),
                        new ClickSpan(new AwayForfeitClickListener2(this))));
            }
            else if (schedules.get(position).getStatusId() == 99)
            {
                if (schedules.get(position).getHomeScore() > schedules.get(position).getAwayScore())
                {
                    holder.nameText.setText(EmoticonSpanFactory.buildSpan(context,
                            schedules.get(position).getHomeCombineName() + " VS " + schedules.get(position).getAwayCombineName(),
                            schedules.get(position).getHomeCombineName(),
                            new ClickSpan(new HomeWinClickListener2(this))));
                }
                else if (schedules.get(position).getHomeScore() < schedules.get(position).getAwayScore())
                {
                    holder.nameText.setText(EmoticonSpanFactory.buildSpan(context,
                            schedules.get(position).getHomeCombineName() + " VS " + schedules.get(position).getAwayCombineName(),
                            schedules.get(position).getAwayCombineName(),
                            new ClickSpan(new AwayWinClickListener2(this))));
                }
                else
                {
                    holder.nameText.setText(schedules.get(position).getHomeCombineName() + " VS " + schedules.get(position).getAwayCombineName());
                }
            }
            else if (schedules.get(position).getStatusId() == 0 || schedules.get(position).getStatusId() == 1)
            {

                holder.nameText.setText(schedules.get(position).getHomeCombineName() + " VS "
                        + schedules.get(position).getAwayCombineName());
            }
            else
            {

                holder.nameText.setText(schedules.get(position).getHomeCombineName() + " VS "
                        + schedules.get(position).getAwayCombineName());
            }

            String scores = "";
            // getListMettingDto must not return null, since size is called on it directly.
            List<MettingDto> listMettingDto = schedules.get(position).getListMettingDto();
            if (listMettingDto.size() != 0)
            {
                // Only the first meeting is read. Each game adds "home:away/", so games 21-15 and
                // 18-21 give "21:15/18:21/" with a trailing slash, and no meetings leave scores
                // empty.
                List<ScoreDetailDto> listScoreDetailDto = listMettingDto.get(0).getListScoreDetailDto();

                for (int j = 0; j < listScoreDetailDto.size(); j++)
                {

                    scores = scores + listScoreDetailDto.get(j).getHomeScore() + ":"
                            + listScoreDetailDto.get(j).getAwayScore() + "/";
                }
            }
            // Outside matchType 8, scoreText shows scores only for statuses 99, 3, 4 and 5; other statuses clear it. Status 3
            // appends 主弃, 4 appends 客弃 and 5 appends 全弃.
            if (Application_ttd.getInstance().matchType != 8)
            {
                if (schedules.get(position).getStatusId() == 99)
                {
                    holder.scoreText.setText(scores);
                }
                else if (schedules.get(position).getStatusId() == 3)
                {
                    holder.scoreText.setText(scores + "-" + "主弃");
                }
                else if (schedules.get(position).getStatusId() == 4)
                {
                    holder.scoreText.setText(scores + "-" + "客弃");
                }
                else if (schedules.get(position).getStatusId() == 5)
                {
                    holder.scoreText.setText(scores + "-" + "全弃");
                }
                else
                {
                    holder.scoreText.setText("");
                }
            }
            else
            {
                // Under matchType 8 the score comes from the schedule's own home and away totals,
                // not the meeting details; totals of 2 and 1 show "2:1".
                holder.scoreText.setText(schedules.get(position).getHomeScore() + ":" + schedules.get(position).getAwayScore());
            }

            // Restores the saved default colours before choosing a label, so the grey "已晋级" colour
            // of a recycled row does not carry over.
            holder.actionText.setTextColor((ColorStateList) holder.actionText.getTag());
            if (schedules.get(position).getHomeCombineName().equals("轮空")
                    || schedules.get(position).getAwayCombineName().equals("轮空"))
            {
                if (schedules.get(position).getHomeCombineName().equals("轮空")
                        || schedules.get(position).getAwayCombineName().equals("轮空"))
                {
                    System.out.println("-------------isFlag------------" + schedules.get(position).isFlag());
                    // With a "轮空" side, an existing meeting counts as already advanced and is
                    // greyed with tv_false. Without one, the row offers "晋级", and tapping it sends
                    // the request.
                    if (schedules.get(position).getListMettingDto().size() != 0)
                    {
                        holder.actionText.setText("已晋级");
                        holder.actionText.setTextColor(context.getResources().getColor(R.color.tv_false));
                    }
                    else
                    {
                        holder.actionText.setText("晋级");
                    }
                }

            }
            else if (!scores.equals("") && !scores.equals("null") && scores != null)
            {
                // Any game score text on a row with two real sides gives "修改"; an empty string
                // falls through to "录入".
                holder.actionText.setText("修改");
            }
            else
            {
                holder.actionText.setText("录入");
                // Binding a row that shows "录入" clears the app-wide scoreEntered flag as a side
                // effect of getView, which runs whenever the list redraws that row.
                Application_ttd.getInstance().scoreEntered = false;
            }

            // A new listener is made on every bind, capturing this row's position and score string
            // so the tap sees the values shown.
            holder.actionText.setOnClickListener(new ScheduleItemClickListener(this, position,scores));
        }
        return convertView;
    }
}
