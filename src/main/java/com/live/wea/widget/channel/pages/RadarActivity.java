/*
 * Shows a full-screen radar map for one coordinate pair in a WebView that is built in code and
 * added to the layout's container. Callers use start, which packs latitude and longitude into a
 * string array extra. onCreate reads that array back and hands the WebView to RadarUtil, first for
 * setup and then for loading. On Android P and later, when the activity runs outside the app's
 * main process, the WebView data directory gets a suffix taken from the process name.
 */
package com.live.wea.widget.channel.pages;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.function.radar.RadarUtil;

import easylib.pages.BaseActivity;

import java.util.List;

public class RadarActivity extends BaseActivity {
    public static final String EXTRA_COORD = "extra_coord";
    private WebView webView;

    /**
     * Finds this process's name by matching its pid against the running app processes; returns
     * null for a null context, no process list or when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * latlon needs at least two entries, latitude at index 0 and longitude at index 1, because
     * onCreate reads both without a length check.
     */
    public static void start(Context context, String[] latlon) {
        Intent starter = new Intent(context, RadarActivity.class);
        starter.putExtra(EXTRA_COORD, latlon);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);

        // Android accepts the directory suffix only before the process creates its first WebView,
        // so this block must stay ahead of new WebView. The main process, whose name equals the
        // package name, keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (processName != null && !processName.equals(getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        webView = new WebView(this);
        RadarUtil.initBig(webView);

        FrameLayout container = findViewById(R.id.container);
        container.addView(webView);

        String[] latlon = getIntent().getStringArrayExtra(EXTRA_COORD);
        RadarUtil.loadRadarBig(webView, latlon[0], latlon[1]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.exit(0);
    }
}
