package com.talnoto.TalnotoRegardsNotifyV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest
{
    private static NotificationManager deliver(Intent message)
    {
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageWithNotificationBodyPostsNotificationThatOpensMainActivity()
    {
        NotificationManager manager = deliver(new Intent().putExtra("from", "server")
                .putExtra("data", "payload").putExtra("gcm.notification.body", "안부를 확인해 주세요"));

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("TalnotoRegardsNotify", notification.getChannelId());
        assertEquals("안부알리미", manager.getNotificationChannel("TalnotoRegardsNotify").getName().toString());
        assertEquals("FCM Message", shadowOf(notification).getContentTitle().toString());
        assertEquals("안부를 확인해 주세요", shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing()
    {
        NotificationManager manager = deliver(new Intent().putExtra("from", "server").putExtra("data", "payload"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
