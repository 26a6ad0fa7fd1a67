/*
 * Receives a user's nickname and avatar URL, or an error message.
 */
package com.elnodor.qlibrary.listener;

public interface UserInfoCallback {

    void onUserInfo(String userName, String figureUrl);

    void onError(String errorMessage);

}
