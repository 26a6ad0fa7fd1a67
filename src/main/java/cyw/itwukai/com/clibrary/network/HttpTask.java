/*
 * Sends GET and form-POST requests through one shared OkHttp client and reports each outcome
 * through OkHandler. create() wraps an OkParam in a task. get() or post() checks the network,
 * records the call under the param's flag and enqueues it with the task as callback. The OkHttp
 * callbacks free the flag and post a message carrying a CODE_ value and the param. cancel() aborts
 * a call by its flag.
 */
package cyw.itwukai.com.clibrary.network;

import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.util.SparseArray;

import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.NetUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpTask implements Callback
{
    private static OkHttpClient client;
    private OkParam param;
    /**
     * Built with the no-argument Handler constructor during the first create(), so it binds to
     * that thread's Looper and all result callbacks run on that thread.
     */
    private static OkHandler handler;
    private String TAG = "OkManager";
    public static final int CODE_SUCCESS = -200, CODE_PARSE_ERROR = -201, CODE_FAILURE = -202, CODE_NO_NETWORK = -203, CODE_TIMEOUT = -204, CODE_CANCELLED = -205;
    private boolean networkAvailable;

    /**
     * Calls in flight, keyed by flag. A get or post whose flag is still here does nothing and
     * gets no callback. Shared by all tasks, since each request gets a new task.
     */
    private static SparseArray<Call> pendingCalls = new SparseArray<>();

    @Override
    public void onFailure(Call call, IOException e)
    {
        // The flag is freed before posting, so the listener may reuse it from inside its callback.
        synchronized (pendingCalls) {
            pendingCalls.remove(param.getFlag());
        }
        Message msg = handler.obtainMessage();
        msg.obj = param;
        // This is an exact class match: a SocketTimeoutException gives CODE_TIMEOUT, and anything
        // else, such as UnknownHostException, gives CODE_FAILURE.
        if (e.getClass().equals(SocketTimeoutException.class)) {
            msg.what = CODE_TIMEOUT;
        } else {
            msg.what = CODE_FAILURE;
        }

        handler.sendMessageDelayed(msg, 100);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException
    {
        synchronized (pendingCalls) {
            pendingCalls.remove(param.getFlag());
        }
        // Reads the whole body on OkHttp's worker thread; the text is stored on the param that
        // OkHandler later reads.
        param.setJson(response.body().string());
        Message msg = handler.obtainMessage();
        msg.what = CODE_SUCCESS;
        msg.obj = param;
        handler.sendMessageDelayed(msg, 100);
    }

    private void notifyNoNetwork()
    {
        // Nothing here sets networkAvailable, so it stays false and the toast shows each time; no
        // call was registered, so no flag is freed.
        if (!networkAvailable) {
            AppUtils.showToast(param.getContext(), "请您检查下网络状态");
        }
        Message msg = handler.obtainMessage();
        msg.what = CODE_NO_NETWORK;
        msg.obj = param;
        handler.sendMessage(msg);
    }

    private HttpTask(OkParam OkParam)
    {
        this.param = OkParam;
    }


    public static HttpTask create(OkParam OkParam)
    {
        if (client == null) {
            handler = new OkHandler();
            // Built once and shared by all tasks, with 20-second read, write and connect timeouts
            // and HostResolver for DNS.
            client = new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool())
                    .dispatcher(new Dispatcher())
                    .dns(new HostResolver())
                    .build();
        }
        HttpTask runnable = new HttpTask(OkParam);
        return runnable;
    }

    public void get()
    {
        // A pending flag makes this a no-op: two get() calls with flag 3 before the first reply
        // send one request and give one callback.
        if (pendingCalls.get(param.getFlag()) == null) {
            if (NetUtils.isNetworkAvailable(param.getContext())) {
                //get
                Request request = new Request.Builder().url(param.getUrl()).build();
                Call call = client.newCall(request);
                // Registered before enqueue, so a fast reply cannot remove the flag before it is put.
                synchronized (pendingCalls) {
                    pendingCalls.put(param.getFlag(), call);
                }
                call.enqueue(this);
            } else {
                notifyNoNetwork();
            }
        }
    }

    public void post()
    {
        if (pendingCalls.get(param.getFlag()) == null) {
            if (NetUtils.isNetworkAvailable(param.getContext())) {
                // Each map entry becomes one form field; an empty map posts an empty form.
                ArrayMap<String, String> params = param.getMap();
                //1.请求参数
                Set<String> keys = params.keySet();
                FormBody.Builder body = new FormBody.Builder();
                for (String key : keys)
                    body.add(key, params.get(key));
                //2.创建请求体
                FormBody requestBody = body.build();
                Request request = new Request.Builder().url(param.getUrl()).post(requestBody).build();
                Call call = client.newCall(request);
                // Registered before enqueue, so a fast reply cannot remove the flag before it is put.
                synchronized (pendingCalls) {
                    pendingCalls.put(param.getFlag(), call);
                }
                call.enqueue(this);
            } else {
                notifyNoNetwork();
            }
        }
    }

    public void cancel(OkParam OkParam)
    {
        synchronized (pendingCalls) {
            // Freeing the flag allows an immediate new request with it; OkHttp reports a cancelled
            // enqueued call to onFailure, so onRequestFailure may still follow.
            if (pendingCalls.get(OkParam.getFlag()) != null) {
                Call call = pendingCalls.get(OkParam.getFlag());
                if (!call.isCanceled()) {
                    call.cancel();
                }
                pendingCalls.remove(OkParam.getFlag());
            }
        }
    }

    // 只返回系统解析出的第一个地址
    static class HostResolver implements Dns
    {

        @Override
        public List<InetAddress> lookup(String s) throws UnknownHostException
        {
            // Keeps only the first address the system resolves, so OkHttp has no fallback address;
            // a failed lookup throws UnknownHostException.
            return Collections.singletonList(Dns.SYSTEM.lookup(s).get(0));
        }
    }
}
