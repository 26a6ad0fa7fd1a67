/*
 * Receives the Tencent instance after login has stored its token.
 */
package com.elnodor.qlibrary.listener;

import com.tencent.tauth.Tencent;

public interface LoginCallback {

    void onLogin(Tencent tencent);

}
