/*
 * Finds the device's city and saves it as the preferred city. On the first onResume it checks
 * location permission and asks for it when missing. It then takes the last known location from the
 * GPS, network or passive provider, looks the city up through CityApi and saves it as an OrmCity
 * before opening MainActivity. A denial, a missing location or a lookup error sends the user to
 * AddCityActivity instead, and each of these outcomes finishes this activity.
 */
package com.live.wea.widget.channel.pages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import c.e.LogUtil;
import c.e.PermissionUtil;
import com.blankj.utilcode.utils.LocationUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataremote.CityApi;
import com.live.wea.widget.channel.dataweather.city.DataCity;
import com.live.wea.widget.channel.function.FlurryEvent;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.city.AddCityActivity;
import com.orm.SugarRecord;

import easylib.pages.BaseActivity;

import java.util.List;
import java.util.Locale;

import rx.Subscriber;

public class LocateActivity extends BaseActivity {
    /**
     * Request code for the permission prompt; onRequestPermissionsResult only acts on this value.
     */
    public static final int UPDATE_LOCATION = 3;
    Location defaultLocation;
    /**
     * One-shot task that the next onResume runs and then clears. startWork therefore happens once,
     * not on every return from the permission prompt or other screens.
     */
    Runnable resumeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.locate_activity);
        resumeTask = new Runnable() {
            @Override
            public void run() {
                startWork();
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == UPDATE_LOCATION) {
            // Success needs exactly one result, and it must be granted. Anything else, including
            // the empty array from a cancelled prompt, takes the fallback path.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startWork();
            } else {
                FlurryEvent.locationPermissionDeny();
                report(R.string.locate_permission_deny_msg);
                startActivity(new Intent(getApplicationContext(), AddCityActivity.class));
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeTask != null) {
            resumeTask.run();
            resumeTask = null;
        }
    }

    void requestUpdateLocation(final Activity activity) {
        if (PermissionUtil.shouldShowLocationRationale(activity)) {
            // The dialog cannot be cancelled, so one of these two buttons always decides. The
            // positive one asks the system for permission, and the negative one gives up the same
            // way a denial does.
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                dialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    PermissionUtil.requestLocationPermission(activity, UPDATE_LOCATION);
                }
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    report(getString(R.string.locate_permission_deny_msg));
                    startActivity(new Intent(getApplicationContext(), AddCityActivity.class));
                    finish();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setMessage(R.string.locate_reason);
            builder.setPositiveButton(getString(R.string.ok), listener);
            builder.setNegativeButton(getString(R.string.cancel), listener);
            builder.setCancelable(false);
            builder.create().show();
        } else {
            PermissionUtil.requestLocationPermission(activity, UPDATE_LOCATION);
        }
    }

    void setPreferredCity(final Location location) {
        FlurryEvent.locationSuccess();
        defaultLocation = location;
        final double latitude = location.getLatitude();
        final double longt = location.getLongitude();
        // The coordinates are sent as strings along with the device language, and bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        CityApi.getCityByLatLongAsyn(String.valueOf(latitude), String.valueOf(longt), Locale
                .getDefault().getLanguage()).compose(common.util.RxUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<DataCity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.debug(e);
                        startActivity(new Intent(getApplicationContext(), AddCityActivity.class));
                        finish();
                    }

                    @Override
                    public void onNext(DataCity dataCity) {
                        // The found city is stamped with the device's own coordinates and marked
                        // preferred before it is copied into an OrmCity. The saved row thus keeps
                        // where the device was, not any coordinates the API returned.
                        dataCity.lat = latitude;
                        dataCity.longt = longt;
                        dataCity.preferred = true;
                        OrmCity ormCity = new OrmCity().set(dataCity);
                        SugarRecord.save(ormCity);
                        FlurryEvent.addCityLocate(dataCity.name, dataCity.woeid, ormCity.preferred);
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                });
    }

    void startWork() {
        // All three branches end in updateLocation. The first two only warn first that location
        // services are off or the network is down, and the attempt goes ahead anyway.
        if (!LocationUtils.isLocationEnabled()) {
            report(getString(R.string.no_locate_service_msg));
            updateLocation(this);
        } else if (!NetworkUtils.isConnected()) {
            report(getString(R.string.can_not_connect_net_msg));
            updateLocation(this);
        } else {
            updateLocation(this);
        }
    }

    void updateLocation(final Activity activity) {
        // Permission is requested only when both fine and coarse are missing, since either one is
        // enough to read a last known location.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestUpdateLocation(activity);
        } else {
            LocationManager lm = (LocationManager) activity.getSystemService(Context
                    .LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers. They are tried in the order GPS,
            // network, passive, each only if the previous one gave no location.
            List<String> providers = lm.getProviders(true);
            Location l = null;
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                // A last known location can be null even for an enabled provider, for example one
                // that has never had a fix, so each later step checks l again.
                l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (l == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (l == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                l = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
            // No cached fix from any provider counts as a failure; this code makes no fresh
            // location request.
            if (l == null) {
                FlurryEvent.locationFailure();
                report(getString(R.string.can_not_get_location_msg));
                startActivity(new Intent(getApplicationContext(), AddCityActivity.class));
                finish();
            } else {
                setPreferredCity(l);
            }
        }
    }
}
