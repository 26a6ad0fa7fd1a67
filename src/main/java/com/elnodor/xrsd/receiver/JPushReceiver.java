/*
 * Turns JPush broadcasts into app behaviour, chosen by the intent's action. Registration events
 * are only logged. A custom message is logged and then shown as a local notification by
 * showNotification. A notification-received event only reads its extras. A tap on a JPush
 * notification opens ActivityRecycler with the value 20041. Any other action is logged as
 * unhandled. The local notification opens ActivityOrderDetail with the order id parsed from the
 * message's JSON extra.
 */
package com.elnodor.xrsd.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityOrderDetail;
import com.elnodor.xrsd.activity.ActivityRecycler;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private final String tag = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every handled branch reads from this bundle, so each of those actions relies on the
        // intent carrying extras.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.i(tag,"JPushReceiver id:" + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            Log.i(tag,"JPushReceiver extra:" + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String tit = bundle.getString(JPushInterface.EXTRA_TITLE);
            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String ext = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String ct = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            String path = bundle.getString(JPushInterface.EXTRA_RICHPUSH_FILE_PATH);
            String mid = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            Log.i(tag,"title:"+tit+",message:" + msg + ",extra:" + ext);
            // This is the only branch that posts a notification. The whole bundle is passed so
            // showNotification can read the title, message and JSON extra itself.
            showNotification(context,bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.i(tag,"你收到了一则通知");
            String tit = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String alr = bundle.getString(JPushInterface.EXTRA_ALERT);
            String ext = bundle.getString(JPushInterface.EXTRA_EXTRA);
            int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String ct = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            String path = bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH);
            String mid = bundle.getString(JPushInterface.EXTRA_MSG_ID);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.v(tag,"用户点开了通知");
            String tit = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String alr = bundle.getString(JPushInterface.EXTRA_ALERT);
            String ext = bundle.getString(JPushInterface.EXTRA_EXTRA);
            int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String mid = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            // Where the tap leads does not depend on the extras read just above.
            ActivityRecycler.openRecycler(context, 20041);
        } else {
            Log.v(tag,"Unhandled intent - " + intent.getAction());
        }
    }

    private void reportOpened(Context context, String mid) {
        JPushInterface.reportNotificationOpened(context,mid);
    }

    /**
     * Builds and posts one notification from a custom message. The title fills the ticker and
     * content title, the message fills the content text, and a tap launches ActivityOrderDetail.
     */
    private void showNotification(Context context, Bundle bundle) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setCategory(bundle.getString(JPushInterface.EXTRA_TITLE));
        builder.setTicker(bundle.getString(JPushInterface.EXTRA_TITLE));
        builder.setContentTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
        builder.setContentText(bundle.getString(JPushInterface.EXTRA_MESSAGE));
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        Intent intent1 = new Intent(context, ActivityOrderDetail.class);
        // The activity is started from a receiver context, not from an activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        try {
            // the push extra carries the order the notification opens
            JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // "id" is put only when order_id is a non-empty string. For example, the extra
            // {"order_id":"123"} gives id 123L. If the extra is not JSON or has no order_id, the
            // JSONException skips this and the detail screen opens with no "id" extra.
            if(json.getString("order_id").length()>0)
                b.putLong("id",json.getLong("order_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent1.putExtras(b);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. Each new message therefore replaces the extras of the previous one,
        // including its order id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent1,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 100 means a new message replaces the notification already shown instead of
        // adding another.
        manager.notify(100,notification);
    }
}
