// Stand-in for the QQ SDK's UiError, which is not served: the error answer of a QQ call.
package com.tencent.tauth;

public class UiError {

    public String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
