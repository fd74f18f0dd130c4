/*
 * Registers this device with the info server's realtime saveinfo endpoint by posting the token,
 * IMEI, user id and user name as form parameters, then passes the raw response to the service's
 * tuiHandler. The network call blocks, so the task runs off the handler's thread, and the handler
 * message carries the result back to it.
 */
package com.example.ydsport.service;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RequestParams;
import com.example.ydsport.utils.AppConfig;

class SaveInfoTask implements Runnable {
    final NearByImSeivice service;

    SaveInfoTask(NearByImSeivice service) {
        this.service = service;
    }

    @Override
    public void run() {
        String url = AppConfig.infoServer + "/realtime/saveinfo?userid=" + Application_ttd.getInstance().userId + "&deviceType=1&deviceToken=&userName=" + Application_ttd.getInstance().userName + "&DEBUG=0";
        String response = ApiClient.postForm(this.service, AppConfig.infoServer + "/realtime/saveinfo",
                RequestParams.buildDeviceParams(DeviceUtils.getToken(this.service), Application_ttd.getInstance().fetchImei(this.service),
                Integer.parseInt(Application_ttd.getInstance().userId), 1, "", Application_ttd.getInstance().userName, 1));
        LogUtils.printDebug("----------------Socket-------------" + response);
        System.out.println("---------------lianjie------");
        // obtainMessage takes a message from the shared pool; the response string travels as its
        // obj.
        Message handlerMessage = this.service.tuiHandler.obtainMessage();
        handlerMessage.obj = response;
        this.service.tuiHandler.sendMessage(handlerMessage);
    }
}
