// Stand-in for the QQ SDK's QQToken, which is not served: the token of a QQ sign-in, handed to
// UserInfo (which answers an error without reading it).
package com.tencent.connect.auth;

public class QQToken {
}
