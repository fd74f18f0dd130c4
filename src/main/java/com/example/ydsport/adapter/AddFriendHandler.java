/*
 * Handles the reply to an add-friend request. It parses the JSON text in the message and toasts
 * the server's Msg. On RtCode "1" it marks the row done, stores a friend notice through the IM
 * DAO, and moves the user id to the front of the app's comma-separated chat id list. It then saves
 * that list to a file and broadcasts so other screens refresh. The message's what field is used as
 * the row index into owner.messages.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.AppConfig;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class AddFriendHandler extends Handler
{
    final MessageAdapter owner;

    AddFriendHandler(MessageAdapter owner)
    {
        this.owner = owner;
    }

    public void handleMessage(Message paramMessage)
    {
        // obj must be the raw response String or null; a null reply is dropped without any toast.
        String str = (String)paramMessage.obj;
        try
        {
            JSONObject localJSONObject;
            boolean bool;
            if (str != null)
            {
                localJSONObject = new JSONObject(str);
                // A missing RtCode or Msg key throws JSONException, which is caught below, so no
                // toast appears in that case.
                bool = localJSONObject.getString("RtCode").equals("1");
                Toast.makeText(this.owner.context, localJSONObject.getString("Msg"), Toast.LENGTH_LONG).show();
                // On success the row's flag is cleared first, so AddFriendClickListener ignores
                // further clicks, and then an "addfriend" broadcast goes out.
                if (bool)
                {
                    ((AllTuiMessage)this.owner.messages.get(paramMessage.what)).setFlag(false);
                    this.owner.context.sendBroadcast(new Intent("addfriend"));
                    // Builds a local chat record as if sent by the new friend to the current user,
                    // marked new and of type 0, with the row's time, name and avatar and a fixed
                    // already-friends text.
                    IM nearByMessage = new IM();
                    nearByMessage.setSenderUserId(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getId());
                    nearByMessage.setReceiverUserId(Integer.parseInt(Application_ttd.getInstance().userId));
                    nearByMessage.setTime(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getTime());
                    nearByMessage.setIsNew(1);
                    System.out.println("------nearByMessage.setIsNew(1);--main222--------" + nearByMessage.getIsNew());
                    nearByMessage.setChatName(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getName());
                    nearByMessage.setChatLogo(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getImageurl());
                    nearByMessage.setChatUserId(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getId());
                    nearByMessage.setMessage("你们已经是好友了");
                    nearByMessage.setChatMessageTyped(0);
                    Application_ttd.getInstance().getImDao().saveMessage("", nearByMessage);
                    String localStringBuilder2;
                    // Either branch puts the friend's id first followed by a comma; when isAbsent
                    // returns false, the old list is first passed through IdListUtils.removeId.
                    // Example for the else branch: id 7 and list "3,5" give "7,3,5".
                    if (!IdListUtils.isAbsent(Application_ttd.getInstance().chatUserIds, ((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getId() + ""))
                    {
                        StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getId()));
                        localStringBuilder2 = localStringBuilder1.append(",").append(IdListUtils.removeId(Application_ttd.getInstance().chatUserIds, new StringBuilder(String.valueOf(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getId())).toString())).toString();
                        Application_ttd.getInstance().chatUserIds = localStringBuilder2;
                    }
                    else
                    {
                        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(((AllTuiMessage)this.owner.messages.get(paramMessage.what)).getId()));
                        localStringBuilder2 = localStringBuilder.append(",").append(Application_ttd.getInstance().chatUserIds).toString();
                        Application_ttd.getInstance().chatUserIds = localStringBuilder2;
                    }
                    try
                    {
                        // Written under the name userId + "IM"; I/O failures are only printed, and
                        // the "im" broadcast below is still sent.
                        FileStore.saveObject(AppConfig.sdcardYdsportDir, Application_ttd.getInstance().userId + "IM", Application_ttd.getInstance().chatUserIds);
                    }
                    catch (FileNotFoundException localFileNotFoundException)
                    {
                        localFileNotFoundException.printStackTrace();
                    }
                    catch (IOException localIOException)
                    {
                        localIOException.printStackTrace();
                    }

                    this.owner.context.sendBroadcast(new Intent("im"));
                }

            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }

    }
}
