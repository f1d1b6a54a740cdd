/*
 * Shows the settings screen: five SwitchTextView toggles for temperature, wind speed, length,
 * pressure and the hour system, plus rate, feedback and share entries. onCreate fills each toggle
 * with its labels and the value read from Setting. onClick cycles a toggle and writes the new
 * choice back to Setting in the callback. The share text arrives through the intent built by start
 * and is sent to the app picked in ShareGridDialog.
 */
package com.live.wea.widget.channel.pages;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import c.c.RateHelper;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.function.Setting;
import com.live.wea.widget.channel.pages.share.ShareGridDialog;
import com.live.wea.widget.channel.widget.SwitchTextView;

import easylib.pages.BaseActivity;

public class AboutActivity extends BaseActivity {
    /**
     * Extra key that start writes and shareTo reads back, so both sides must use this constant.
     */
    static final String key_share_content = "key_share_content";
    /**
     * Request code passed to startActivityForResult when sharing.
     */
    static int request_share_weather = 10;
    @BindView(R.id.nameVersionTv)
    TextView nameVersionTv;
    @BindView(R.id.setHourlySTv)
    SwitchTextView setHourlySTv;
    @BindView(R.id.setLengthUnitSTv)
    SwitchTextView setLengthUnitSTv;
    @BindView(R.id.setPressureSTv)
    SwitchTextView setPressureSTv;
    @BindView(R.id.setTempSTv)
    SwitchTextView setTempSTv;
    @BindView(R.id.setWindSpeedSTv)
    SwitchTextView setWindSpeedSTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The caller supplies the text to share; this screen never builds it itself.
     */
    public static void start(Context context, String sharedContent) {
        Intent it = new Intent(context, AboutActivity.class);
        it.putExtra(key_share_content, sharedContent);
        context.startActivity(it);
    }

    @OnClick({R.id.rateTv, R.id.feedbackTv, R.id.shareTv, R.id.temperatureFl, R.id.windSpeedFl, R.id.lengthFl,
            R.id.pressureFl, R.id.hourlyFl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hourlyFl:
                // switchContent is given a callback that saves the toggle's value when it runs.
                // The hour system saves getContent, while the four unit toggles save
                // getContentIndex.
                setHourlySTv.switchContent(new Runnable() {
                    @Override
                    public void run() {
                        Setting.instance.setHourSystem(setHourlySTv.getContent());
                    }
                });
                break;
            case R.id.pressureFl:
                setPressureSTv.switchContent(new Runnable() {
                    @Override
                    public void run() {
                        // The saved index is the label's position in the setContent call in
                        // onCreate. For example, 2 means the third pressure label, mmHg.
                        Setting.instance.setPressureUnit(setPressureSTv.getContentIndex());
                    }
                });
                break;
            case R.id.lengthFl:
                setLengthUnitSTv.switchContent(new Runnable() {
                    @Override
                    public void run() {
                        Setting.instance.setLengthUnit(setLengthUnitSTv.getContentIndex());
                    }
                });
                break;
            case R.id.windSpeedFl:
                setWindSpeedSTv.switchContent(new Runnable() {
                    @Override
                    public void run() {
                        Setting.instance.setWindSpeedUnit(setWindSpeedSTv.getContentIndex());
                    }
                });
                break;
            case R.id.temperatureFl:
                setTempSTv.switchContent(new Runnable() {
                    @Override
                    public void run() {
                        Setting.instance.setTempUnit(setTempSTv.getContentIndex());
                    }
                });
                break;
            case R.id.feedbackTv:
                RateHelper.getInstance().sendFeedback(this, "feedback@mail.example");
                break;
            case R.id.rateTv:
                RateHelper.getInstance().openStorePage(this);
                break;
            case R.id.shareTv:
                share();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The version text is appended straight after the app name with no separator.
        nameVersionTv.setText(getString(R.string.app_name) + "2.10.0.20230816");
        Setting setting = Setting.instance;
        // Each toggle gets its labels first and then the stored choice. The label order here
        // therefore fixes which index maps to which unit, and reordering the labels would change
        // what saved values mean.
        setTempSTv.setContent(getString(R.string.unit_temperature_celsius), getString(R.string
                .unit_temperature_fahrenheit));
        setTempSTv.setContent(setting.getTempUnit());
        setWindSpeedSTv.setContent(getString(R.string.km_pre_hour), getString(R.string.unit_mile_pre_hour));
        setWindSpeedSTv.setContent(setting.getWindSpeedUnit());
        setLengthUnitSTv.setContent(getString(R.string.km), getString(R.string.unit_mile));
        setLengthUnitSTv.setContent(setting.getLengthUnit());
        setPressureSTv.setContent(getString(R.string.unit_air_pressure_hpa), getString(R.string
                .unit_air_pressure_mbar), getString(R.string.unit_air_pressure_mmhg), getString(R.string
                .unit_in_hg));
        setPressureSTv.setContent(setting.getPressureUnit());
        setHourlySTv.setContent(getString(R.string.hour_system_24), getString(R.string.hour_system_12));
        setHourlySTv.setContent(setting.getHourSystem());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void share() {
        // If a dialog under the "share" tag is already visible, no second one is stacked on
        // repeated taps.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("share");
        if (dialog != null && dialog.isVisible()) return;
        // A new dialog is built each time, and its listener forwards the chosen ResolveInfo to
        // shareTo.
        ShareGridDialog shareDialog = new ShareGridDialog();
        shareDialog.setOnGridItemClickListener(new ShareGridDialog.OnGridItemClickListener() {
            @Override
            public void onGridItemClick(ResolveInfo resolveInfo) {
                shareTo(resolveInfo);
            }
        });
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    protected void shareTo(ResolveInfo resolveInfo) {
        String pkName = resolveInfo.activityInfo.packageName;
        Intent shareIntent = new Intent();
        // Targets the exact activity picked in the dialog rather than going through the system
        // chooser.
        shareIntent.setComponent(new ComponentName(pkName, resolveInfo.activityInfo.name));
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(key_share_content));
        // Starting in a new task keeps the target app out of this screen's task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityForResult(shareIntent, request_share_weather);
        } catch (RuntimeException e) {
            report(getString(R.string.share_failed));
            e.printStackTrace();
        }
    }
}
