package cyw.itwukai.com.clibrary.bean;

/**
 * The reply of one request: its body as the server sent it.
 */
public class ResponseBean {
    private String body;

    public ResponseBean(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
