package com.talnoto.TalnotoRegardsNotifyV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;

import sound.AlarmPlayer;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    private WebView webView;

    private String token = null;

    private Handler handler = new Handler();

    private AlarmPlayer alarmPlayer = new AlarmPlayer();

    public static final String STORAGE_PATH = "" + Environment.getExternalStorageDirectory();

    public String[] blockedPaths = new String[] {
            "/system/bin/su",
            "/system/xbin/su",
            "/system/app/SuperUser.apk",
            "/data/data/com.noshufou.android.su"
    };

    FirebaseRemoteConfig remoteConfig;

    private boolean isRootedByCommand() {
        boolean result = false;

        try {
            String cmd = "su";
            Runtime.getRuntime().exec(cmd).destroy();

            result = true;
        } catch (Exception e) {
            result = false;
        }

        if(hasSuBinary("su") == true) {
            result = true;
        }

        return result;
    }

    public static boolean hasSuBinary(String binaryName)
    {
        String[] directories = new String[8];

        directories[0] = "/sbin/";
        directories[1] = "/system/bin/";
        directories[2] = "/system/xbin/";
        directories[3] = "/data/local/xbin/";
        directories[4] = "/data/local/bin/";

        directories[5] = "/system/sd/xbin/";
        directories[6] = "/system/bin/failsafe/";
        directories[7] = "/data/local/";

        boolean found = false;
        for (int i = 0; i < directories.length; i++) {
            String directory = directories[i];
            File file = new File(directory + binaryName);
            if (file.exists()) {
                found = true;
                break;
            }
        }
        return found;
    }

    private boolean isRootedByPaths() {
        boolean result = false;

        try {
            Runtime.getRuntime().exec("su").destroy();
            result = true;
        } catch (Exception e) {
        }

        if (!result) {
            result = this.anyFileExists(toFiles(this.blockedPaths));
        }
        return result;
    }

    private boolean anyFileExists(File... files) {
        boolean result = false;
        for (File file : files) {
            if ((file != null) && (file.exists()) && (file.isFile())) {
                result = true;
                break;
            }
        }
        return result;
    }

    private File[] toFiles(String[] paths) {
        File[] files = new File[paths.length];
        for (int i = 0; i < paths.length; i = i + 1) {
            files[i] = new File(paths[i]);
        }

        return files;
    }

    private Context context = null;

    private int backPressCount = 0;
    private String lastUrl = "";

    private String startUrl = "https://service.example:8889/?version=2.3";

    private void checkVersion(){

        remoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
            }});
        remoteConfig.activateFetched();

        String latestVersion, currentVersion;

        latestVersion = "2.1.3";
        currentVersion = getAppVersion(this);


        System.out.println("---------------------------------------------------------");
        System.out.println("latestVersion: " + latestVersion);
        System.out.println("currentVersion: " + currentVersion);

    }

    private String getAppVersion(Context context) {
        String version = null;
        try {
            PackageInfo i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = i.versionName;
            version = version.replaceAll("[a-zA-Z]|-", "");
        } catch (Exception e) {
            // Do nothing.
        }

        return version;
    }

    private void playAlarm(String message)
    {
        this.alarmPlayer.play(this, R.raw.firealarm);
    }

    private void handleIntent(Intent intent) {
        String from = intent.getStringExtra("from");
        if (from == null) {
            Log.d("MainActivity", "from is null.");
            return;
        }

        String command = intent.getStringExtra("command");
        String type = intent.getStringExtra("type");
        String data = intent.getStringExtra("data");

        playAlarm(data);
        showMessageDialog(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (isRootedByCommand() == true) {

            DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    moveTaskToBack(true);
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid() );
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("루트권한을 가진 디바이스에서는 실행할 수 없습니다.")
                .setCancelable(false)
                .setPositiveButton("확인", exitListener);
            AlertDialog alert = builder.create();
            alert.show();
        }
        else
        {
            init();
        }


    }

    public void showMessageDialog(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.activity_show_msg, null);
        builder.setView(dialogLayout);

        TextView tv = dialogLayout.findViewById(R.id.text);
        tv.setText(msg);

        builder.setPositiveButton("보기", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                alarmPlayer.stop();

                dialog.cancel();
            }
        });
        builder.setNegativeButton("닫기", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                alarmPlayer.stop();
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void init()
    {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        checkVersion();


        bindWebView();

        this.context = this;

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new AppWebViewClient());
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(false);

        webView.getSettings().setSaveFormData(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        SharedPreferences pref = getSharedPreferences("isFirst", Activity.MODE_PRIVATE);

        boolean first = pref.getBoolean("isFirst", false);
        if(first==false)
        {
            Log.d("MainActivity", "isFirst.");

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isFirst", true);
            editor.commit();
            webView.loadUrl("https://service.example:8889/aaa.html");
        }
        else
        {
            Log.d("MainActivity", "not isFirst.");

            webView.loadUrl(startUrl);
        }

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w("MainActivity", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                token = task.getResult().getToken();
            }
        });

        if(isRootedByPaths() == true)
        {
            Toast.makeText(getApplicationContext(), "루팅상태에서는 App 실행 되지 않습니다.", Toast.LENGTH_LONG).show();
            setContentView(R.layout.activity_main);
            finish();
        }
    }

    private void bindWebView() {
        webView = findViewById(R.id.webview);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            String str = webView.getUrl();

            if(lastUrl.length()==str.length())
            {
                backPressCount++;
            }
            else
            {
                if(str.contains(lastUrl))
                {
                }
                else
                    backPressCount++;
            }

            if(backPressCount>0) {
                backPressCount=0;
                moveTaskToBack(true);
            }
            else {
                webView.goBack();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("MainActivity", "onNewIntent() called.");

        handleIntent(intent);

        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class AppWebViewClient extends WebViewClient {

        private void showNetworkError(WebView view, int errorCode, String description, String failingUrl) {
            System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            System.out.println("errorCode: "+ errorCode);
            System.out.println("description: "+ description);
            System.out.println("failingUrl: "+ failingUrl);
            System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            view.loadUrl("file:///android_asset/about.html");
            Toast.makeText(view.getContext(), "네트워크 연결 확인", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(url.equals("https://service.example:8889/?version=2.3")
                    || url.equals("https://service.example:8889/aaa.html"))
            {
                if(token==null)
                    webView.loadUrl("javascript:device.set('" + FirebaseInstanceId.getInstance().getToken() + "')");
                else
                    webView.loadUrl("javascript:device.set('" + token + "')");
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            showNetworkError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent;
            if (url.startsWith("tel:")) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("market://") || url.startsWith("http://play.google.com") || url.startsWith("https://play.google.com")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            view.loadUrl(url);
            lastUrl = url;
            backPressCount = 0;
            return true;
        }

    }
}
