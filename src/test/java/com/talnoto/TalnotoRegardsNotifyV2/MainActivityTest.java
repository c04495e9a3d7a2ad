package com.talnoto.TalnotoRegardsNotifyV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static MainActivity start()
    {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webView(MainActivity activity)
    {
        return activity.findViewById(R.id.webview);
    }

    private static WebViewClient client(MainActivity activity)
    {
        return shadowOf(webView(activity)).getWebViewClient();
    }

    @Test
    public void firstLaunchLoadsIntroPageLaterLaunchesTheStartUrl()
    {
        assertEquals("https://service.example:8889/aaa.html", shadowOf(webView(start())).getLastLoadedUrl());
        assertEquals("https://service.example:8889/?version=2.3", shadowOf(webView(start())).getLastLoadedUrl());
    }

    @Test
    public void deviceWhereSuRunsIsRefused() throws Exception
    {
        File su = new File(System.getenv("PATH"), "su");
        Files.write(su.toPath(), "#!/bin/sh\n".getBytes());
        assertTrue(su.setExecutable(true));
        try {
            MainActivity activity = start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("루트권한을 가진 디바이스에서는 실행할 수 없습니다.", shadowOf(dialog).getMessage());
            assertNull(shadowOf(webView(activity)).getLastLoadedUrl());

            click(dialog, DialogInterface.BUTTON_POSITIVE);
            assertTrue(activity.isFinishing());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            su.delete();
        }
    }

    @Test
    public void servicePageGetsTheDeviceToken()
    {
        MainActivity activity = start();
        WebView view = webView(activity);
        String set = "javascript:device.set('" + FirebaseInstanceId.getInstance().getToken() + "')";

        client(activity).onPageFinished(view, "https://service.example:8889/?version=2.3");
        assertEquals(set, shadowOf(view).getLastLoadedUrl());
        view.loadUrl("about:blank");
        client(activity).onPageFinished(view, "https://service.example:8889/aaa.html");
        assertEquals(set, shadowOf(view).getLastLoadedUrl());
        view.loadUrl("about:blank");
        client(activity).onPageFinished(view, "http://203.0.113.10:8888/other.html");
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void alertPlaysAlarmAndShowsMessage()
    {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + "com.talnoto.TalnotoRegardsNotifyV2/" + R.raw.firealarm), new MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.newIntent(new Intent().putExtra("data", "ignored"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(players.isEmpty());

        controller.newIntent(new Intent().putExtra("from", "server").putExtra("data", "안부 확인"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("안부 확인", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(players.get(0).isLooping());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertFalse(dialog.isShowing());
        assertFalse(controller.get().isFinishing());

        controller.newIntent(new Intent().putExtra("from", "server").putExtra("data", "again"));
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(State.END, shadowOf(players.get(1)).getState());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void linksOpenDialerOrStoreOtherwiseLoadInWebView()
    {
        MainActivity activity = start();
        WebView view = webView(activity);

        assertTrue(client(activity).shouldOverrideUrlLoading(view, "tel:0212345678"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:0212345678", intent.getDataString());

        for (String url : new String[] {"market://details?id=x", "https://play.google.com/store/apps/details?id=x"}) {
            client(activity).shouldOverrideUrlLoading(view, url);
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }

        assertTrue(client(activity).shouldOverrideUrlLoading(view, "http://203.0.113.10:8888/notice.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("http://203.0.113.10:8888/notice.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackWithinTheLastLinkElseMovesTaskToBack()
    {
        MainActivity activity = start();
        WebView view = webView(activity);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        shadowOf(view).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, shadowOf(view).getGoBackInvocations());

        shadowOf(view).setCanGoBack(true);
        client(activity).shouldOverrideUrlLoading(view, "http://203.0.113.10:8888/list.html");
        view.loadUrl("http://203.0.113.10:8888/list.html?page=2");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(view).getGoBackInvocations());

        view.loadUrl("http://203.0.113.10:8888/list.html");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    @Test
    public void loadErrorShowsOfflinePage()
    {
        MainActivity activity = start();
        WebView view = webView(activity);
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("http://203.0.113.10:8888/"));
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode()
            {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription()
            {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };

        client(activity).onReceivedError(view, request, error);
        assertEquals("file:///android_asset/about.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("네트워크 연결 확인", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsMenuHoldsSettings() throws Exception
    {
        MainActivity activity = start();
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertNotNull(settings);
        assertTrue(activity.onOptionsItemSelected(settings));
        assertNotNull(activity.getAssets().open("about.html"));
    }
}
