/*
 * Reacts to broadcasts for ActionMySignActivity: the package-named action refreshes the sign list,
 * "pay" marks entries as paid and closes the screen, and "pass" just closes it.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.LogUtils;

class SignBroadcastReceiver extends BroadcastReceiver
{
    final ActionMySignActivity owner;

    SignBroadcastReceiver(ActionMySignActivity actionmysignactivity)
    {
        super();
        owner = actionmysignactivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("com.example.ydsport.activity.call"))
        {
            owner.signAdapter.notifyDataSetChanged();
            LogUtils.printDebug("===============guanbo==============");
        }
        // The first test stands apart from this if/else chain, but the actions are different
        // strings, so at most one branch runs.
        if(intent.getAction().equals("pay"))
        {
            int i = 0;
            do
            {
                if(i >= owner.signList.size())
                {
                    owner.signAdapter.notifyDataSetChanged();
                    owner.finish();
                    break;
                }
                // Every entry except those with EnrollStatusId "4" is marked paid with "1", the
                // same entries NiMingSignListHandler counts; the adapter is refreshed before
                // finish().
                if(!((ActionMySignDto)owner.signList.get(i)).getEnrollStatusId().equals("4"))
                    ((ActionMySignDto)owner.signList.get(i)).setHasPaid("1");
                i++;
            } while(true);
        }else if(intent.getAction().equals("pass"))
        {
            owner.finish();
        }
    }
}
