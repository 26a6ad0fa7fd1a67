package cyw.itwukai.com.clibrary.listener;

import cyw.itwukai.com.clibrary.bean.ResponseBean;

/**
 * Called on OkHandler's thread. flag is the request's OkParam flag, passed through unchanged.
 */
public interface HttpCallback
{
    /**
     * 成功接收到网络数据
     *
     * @param flag 连接标记
     * @param bean 接收到的服务器数据
     */
    void onSuccess(ResponseBean bean, int flag);

    /**
     * 请求失败
     *
     * @param flag 连接标记
     */
    void onRequestFailure(int flag);

    /**
     * 网络不可用
     *
     * @param flag 连接标记
     */
    void onNoNetwork(int flag);

    /**
     * 请求超时
     *
     * @param flag 连接标记
     */
    void onTimeout(int flag);

}
