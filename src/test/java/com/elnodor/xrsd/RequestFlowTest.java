/*
 * Checks the base library's request pipeline against a local HTTP server and records which
 * HttpCallback method each request ends in. EchoApi builds a request with a URL, a flag and two
 * form fields and executes it; the Recorder keeps one line per callback. The tests cover a
 * successful POST with its encoded form, a refused connection, and the rule that a flag still in
 * flight is not sent twice.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The base library's request flow: ApiRequest -> HttpTask (okhttp) -> OkHandler -> HttpCallback. */
public class RequestFlowTest extends AppTestBase {

    /** Records what each callback got, as "method flag [body]". */
    static class Recorder implements HttpCallback {
        /**
         * Each entry is the callback name plus its flag, so one string comparison checks both
         * which path ran and in what order.
         */
        final List<String> calls = new ArrayList<>();
        public void onSuccess(ResponseBean bean, int flag) { calls.add("onSuccess " + flag + " " + bean.getBody()); }
        public void onRequestFailure(int flag) { calls.add("onRequestFailure " + flag); }
        public void onNoNetwork(int flag) { calls.add("onNoNetwork " + flag); }
        public void onTimeout(int flag) { calls.add("onTimeout " + flag); }
    }

    /** An api class as the app's api.request ones are written. */
    static class EchoApi extends ApiRequest {
        static void send(Recorder r, String url, int flag, String name) {
            // Parameters are added name then page; the expected bodies below show that order on
            // the wire.
            execute(newParamWithUrl(app(), r, url, flag).param("name", name).param("page", "1"));
        }
    }

    /** Answers each POST, after delayMs, with "got " and the form it received. */
    private static HttpServer echo(long delayMs) throws Exception {
        // Port 0 lets the OS pick a free port, which url reads back from the bound address.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            // The body is read before the delay so the client's upload completes and only the
            // reply is held back.
            byte[] form = x.getRequestBody().readAllBytes();
            // The delay keeps a request pending long enough for a second send with the same flag
            // to arrive while it is still in flight.
            try { Thread.sleep(delayMs); } catch (InterruptedException e) { }
            // Echoing the method and the raw form lets the assertion see exactly what the client
            // encoded.
            byte[] out = ("got " + x.getRequestMethod() + " " + new String(form, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        s.start();
        return s;
    }

    private static String url(HttpServer s) {
        return "http://127.0.0.1:" + s.getAddress().getPort() + "/Api/Test/echo";
    }

    @Test
    public void postEndsInOnSuccessWithBodyAndFlag() throws Exception {
        HttpServer s = echo(0);
        try {
            Recorder r = new Recorder();
            // The value holds non-ASCII, a space and an ampersand; they arrive as percent escapes,
            // with the space as %20 and the ampersand as %26 so it cannot split the field.
            EchoApi.send(r, url(s), 30001, "苹果 a&b");
            waitFor("reply", () -> !r.calls.isEmpty());
            // form fields go in the ArrayMap's key order, url-encoded
            assertEquals("[onSuccess 30001 got POST name=%E8%8B%B9%E6%9E%9C%20a%26b&page=1]", r.calls.toString());
        } finally {
            s.stop(0);
        }
    }

    @Test
    public void refusedConnectionEndsInIsHeaderPosition() throws Exception {
        int port;
        // Binding port 0 and closing it at once yields a port that nothing listens on, so the
        // connect is refused.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        Recorder r = new Recorder();
        EchoApi.send(r, "http://127.0.0.1:" + port + "/Api/Test/echo", 30002, "x");
        waitFor("failure", () -> !r.calls.isEmpty());
        // A refused connect is reported through onRequestFailure, not onNoNetwork or onTimeout.
        assertEquals("[onRequestFailure 30002]", r.calls.toString());
    }

    @Test
    public void sameFlagIsSentOnceWhilePendingThenAgain() throws Exception {
        // Each reply is held 300 ms, keeping the first request pending while the second is sent.
        HttpServer s = echo(300);
        try {
            Recorder r = new Recorder();
            // a double tap: the second request with a flag still in flight is dropped
            EchoApi.send(r, url(s), 30003, "first");
            EchoApi.send(r, url(s), 30003, "second");
            waitFor("reply", () -> !r.calls.isEmpty());
            // Sleeping twice the server delay gives a second request, had it been sent, time to be
            // answered before the check.
            Thread.sleep(600);
            waitFor("settle", () -> true);
            assertEquals("[onSuccess 30003 got POST name=first&page=1]", r.calls.toString());
            // once answered, the flag may be requested again
            EchoApi.send(r, url(s), 30003, "third");
            // A second entry proves the flag was released when the first reply was handled.
            waitFor("second reply", () -> r.calls.size() == 2);
            assertEquals("onSuccess 30003 got POST name=third&page=1", r.calls.get(1));
        } finally {
            s.stop(0);
        }
    }
}
