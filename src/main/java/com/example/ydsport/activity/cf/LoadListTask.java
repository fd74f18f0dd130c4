/*
 * Worker-thread loader for the sport-choice screen: fetches activity.requestUrl, parses the body
 * as a JSON array of CFSendMySportDto and reports to activity.handler, with what=1 carrying the
 * list on success and what=2 on failure.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.bean.CFSendMySportDto;
import com.example.ydsport.bean.CFSendMySportInfoArrayDto;
import com.example.ydsport.bean.CFSendMySportInfoDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class LoadListTask implements Runnable {
    final  CFChooseMySportAct activity;


    LoadListTask(final CFChooseMySportAct act) {
        activity  = act;
    }

    public void run() {
        // The request uses activity.activity as its context, not the CFChooseMySportAct instance
        // itself.
        String result = ApiClient.sendPublicRequest(activity.activity, activity.requestUrl);

        LogUtils.printDebug("-----------request------" + result);

        // A response without text posts what=2 with no payload. A body that is not a JSON array
        // throws JSONException, which is printed, and what=2 is posted.
        if (StringUtils.isNotEmpty(result)) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                List<CFSendMySportDto> resultList = new ArrayList();

                // An empty array posts what=1 with an empty list.
                if (jsonArray.length() > 0 && jsonArray != null) {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        // Each element must be a JSON object; otherwise getJSONObject throws
                        // JSONException, which discards the whole list and posts what=2 even if
                        // earlier items parsed.
                        CFSendMySportDto dto = new CFSendMySportDto(jsonArray.getJSONObject(index));
                        LogUtils.printDebug("-----------tempDto------" + dto.getTitle() + "--" + dto.getTypeId());

                        // These nested loops only log each base-info entry and its lstRt results;
                        // they change nothing in dto.
                        for (int innerIdx = 0; innerIdx < dto.getLstArcheryBaseInfoList().size(); innerIdx++) {

                            LogUtils.printDebug("-----------tempDto.getLstArcheryBaseInfoList()------" + ((CFSendMySportInfoDto) dto.getLstArcheryBaseInfoList().get(innerIdx)).getCode() + "==" + ((CFSendMySportInfoDto) dto.getLstArcheryBaseInfoList().get(innerIdx)).getContent() + "==" + ((CFSendMySportInfoDto) dto.getLstArcheryBaseInfoList().get(innerIdx)).getLstRt().size());

                            for (int lstRtIdx = 0; lstRtIdx < ((CFSendMySportInfoDto) dto.getLstArcheryBaseInfoList().get(innerIdx)).getLstRt().size(); lstRtIdx++) {

                                LogUtils.printDebug("-----------getLstArcheryBaseInfoList().get(j).getLstRt().size()------" + ((CFSendMySportInfoArrayDto) ((CFSendMySportInfoDto) dto.getLstArcheryBaseInfoList().get(innerIdx)).getLstRt().get(lstRtIdx)).getMsg() + "==" + ((CFSendMySportInfoArrayDto) ((CFSendMySportInfoDto) dto.getLstArcheryBaseInfoList().get(innerIdx)).getLstRt().get(lstRtIdx)).getRtCode());

                            }

                        }


                        resultList.add(dto);
                    }
                }


                LogUtils.printDebug("-----------tempList------" + resultList.size());

                // The handler receives the List in obj under what=1.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = resultList;
                activity.handler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
                // Both failure paths post the same bare what=2 with no obj.
                activity.handler.sendEmptyMessage(2);
            }

        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
