/*
 * Shows the settings layout; the ad container field is assigned by SettingActivity_ViewBinding,
 * not by code in this class.
 */
package com.live.wea.widget.channel.pages;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.live.wea.widget.channel.R;

import easylib.pages.BaseActivity;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.adContentFl)
    FrameLayout adContentFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
    }
}
