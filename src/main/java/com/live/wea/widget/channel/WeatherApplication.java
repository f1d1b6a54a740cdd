package com.live.wea.widget.channel;

import android.app.Application;

import com.blankj.utilcode.utils.Utils;
import com.live.wea.widget.channel.function.ConditionHelper;
import com.live.wea.widget.channel.function.Setting;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;
import com.live.wea.widget.channel.pages.weather.WeatherInfoHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;

/**
 * Starts what the screens and the notification service read before any of them runs: the
 * database, the condition texts and colours, the settings, the shared weather formatter and the
 * image loader.
 */
public class WeatherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        ConditionHelper.initDes(this);
        ConditionHelper.initToolbarColor(this);
        ConditionHelper.initPageColor(this);
        Setting.init(this);
        // The shared helper formats the city list in the drawer, so it needs its BaseHelper too.
        WeatherInfoHelper.init(this).setBaseHelper(BaseHelper.getBaseHelper());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Utils.init(this);
    }
}
