/*
 * Shows when weather data was last updated in one TextView, as "[ time word ]". The text is built
 * from a UTC millisecond timestamp, converted to local time and described by the shared
 * BaseHelper. setTextView must be called before updateUi.
 */
package com.live.wea.widget.channel.pages.weather;

import android.content.Context;
import android.widget.TextView;

import c.e.TimeUtil;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;

import java.util.Calendar;

public class WeatherUpdateTextViewWrapper {

    TextView textView;
    Context context;
    public WeatherUpdateTextViewWrapper(Context context){
        this.context = context;
    }
    public void setTextView(TextView tv){
        this.textView = tv;
    }
    public void updateUi(long msTime) {
        //获取天气时间
        if (msTime <= 0) {
            // A zero or negative timestamp means there is no update time, so the text is cleared
            // instead.
            textView.setText("");
            return;
        }

        // 包装到实际时间
        long actualMS = TimeUtil.utcToLocal(msTime);
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(actualMS);
        // 计算出更新时间的描述
        String valueStr = BaseHelper.getBaseHelper().getTimeDes(calendar);
        String outputStr = String.format("[ %s %s ]",
                valueStr, context.getString(R.string.summary_update_time_update_word));
        textView.setText(outputStr);
    }
}
