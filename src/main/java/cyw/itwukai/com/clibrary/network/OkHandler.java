/*
 * Turns the messages HttpTask posts into HttpCallback calls on the handler's thread, reading the
 * listener, flag and result from the OkParam in msg.obj; a what value without a case is dropped.
 */
package cyw.itwukai.com.clibrary.network;

import android.os.Handler;
import android.os.Message;

import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;

public class OkHandler extends Handler
{

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        OkParam param = (OkParam) msg.obj;
        // With no listener the result is dropped, including the timeout toast.
        if (param.getListener() == null)
            return;
        switch (msg.what) {
            case HttpTask.CODE_SUCCESS:
                LogUtils.logInfo("Okhandler", "json: " + param.getBean().getBody());
                param.getListener().onSuccess(param.getBean(), param.getFlag());
                break;
            case HttpTask.CODE_FAILURE:
                param.getListener().onRequestFailure(param.getFlag());
                break;
            case HttpTask.CODE_NO_NETWORK:
                param.getListener().onNoNetwork(param.getFlag());
                break;
            case HttpTask.CODE_TIMEOUT:
                // A timeout shows a toast before onTimeout is called.
                AppUtils.showToast(param.getContext(), "连接超时");
                param.getListener().onTimeout(param.getFlag());
                break;
        }
    }

}
