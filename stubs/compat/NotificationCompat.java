// Stand-in for the support library's notification builder, over android.app.Notification.Builder.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public final class NotificationCompat
{
    public static final class Builder
    {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId)
        {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder q(int icon)
        {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder k(CharSequence title)
        {
            builder.setContentTitle(title);
            return this;
        }

        public Builder j(CharSequence text)
        {
            builder.setContentText(text);
            return this;
        }

        public Builder f(boolean autoCancel)
        {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder r(Uri sound)
        {
            builder.setSound(sound);
            return this;
        }

        public Builder i(PendingIntent intent)
        {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification b()
        {
            return builder.build();
        }
    }
}
