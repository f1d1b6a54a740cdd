/*
 * Builds per-city image URLs from a woeid, loads or displays them through Universal Image Loader,
 * and picks a background drawable from the color theme. One shared instance serves all callers.
 * downLoadCityImage records in isLoadingMap whether an image is in flight, keyed by the file name
 * taken back out of the reported URL, and isLoadingCityImage reads that map. The map is a plain
 * HashMap written from the loader callbacks and read by callers.
 */
package com.live.wea.widget.channel.function;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import c.e.LogUtil;
import com.live.wea.widget.channel.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

public class BackgroundImageManager {
	/**
	 * Created eagerly when the class loads, so getBackgroundImageManager returns this same object
	 * on every call.
	 */
	private static BackgroundImageManager backgroundImageManager = new BackgroundImageManager();

	public static BackgroundImageManager getBackgroundImageManager() {
		return backgroundImageManager;
	}

	private static final String CITY_IMAGE_ADDRESS_FORMAT = "http://cityimages.example/climate/%s.jpg";

	ConditionHelper conditionHelper = new ConditionHelper();
	/**
	 * Keyed by woeid. The value is true from onLoadingStarted until the matching complete, failed
	 * or cancelled callback.
	 */
	Map<String, Boolean> isLoadingMap = new HashMap<>();
	int index = 0;

	private BackgroundImageManager() {

	}

	/**
	 * Returns the text between the last '/' and the last '.', so ".../climate/123.jpg" gives
	 * "123", matching the %s slot in CITY_IMAGE_ADDRESS_FORMAT.
	 */
	public String detachWoeid(String url) {
		int startIndex = url.lastIndexOf('/');
		int endIndex = url.lastIndexOf('.');
		return url.substring(startIndex + 1, endIndex);
	}

	public void downLoadCityImage(String woeid, ImageLoadingListener loadingListener) {
		String cityImageUrl = getCityImageUrl(woeid);
		ImageLoader.getInstance().loadImage(cityImageUrl, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String s, View view) {
				// Marked before the caller's listener runs, so it already sees true. The other
				// three callbacks forward first and clear afterwards, so the flag still reads true
				// inside them.
				isLoadingMap.put(detachWoeid(s), true);
				loadingListener.onLoadingStarted(s, view);
			}

			@Override
			public void onLoadingFailed(String s, View view, FailReason failReason) {
				loadingListener.onLoadingFailed(s, view, failReason);
				isLoadingMap.put(detachWoeid(s), false);
			}

			@Override
			public void onLoadingComplete(String s, View view, Bitmap bitmap) {
				loadingListener.onLoadingComplete(s, view, bitmap);
				isLoadingMap.put(detachWoeid(s), false);
			}

			@Override
			public void onLoadingCancelled(String s, View view) {
				loadingListener.onLoadingCancelled(s, view);
				isLoadingMap.put(detachWoeid(s), false);
			}
		});
	}

	/**
	 * A woeid that was never loaded has no entry and reads as false.
	 */
	public boolean isLoadingCityImage(String woeid) {
		Boolean isLoading = isLoadingMap.get(woeid);
		return isLoading != null && isLoading;
	}

	// Background depends only on the color theme, not on the condition
	public int getWeatherBgResId(int weatherCondition) {
		int res = 0;
		int weatherColorTheme = Setting.instance.getColorThemeId();
		switch (weatherColorTheme) {
			case 1:
				res = R.mipmap.weather_condition_bg_windy_23_24;
				break;
			case 3:
				res = R.mipmap.weather_condition_bg_dark_blue;
				break;
			default:
				res = R.mipmap.weather_condition_bg_sunny_32_34_31_33;
				break;
		}

		return res;
	}


	public void displayCityImage(String woeid, ImageView ivBackground, ImageLoadingListener loadingListener) {
		String cityImageUrl = getCityImageUrl(woeid);
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// This path leaves isLoadingMap untouched and hands the loader's callbacks straight to the
		// caller's listener.
		builder.cacheInMemory(false);
		builder.cacheOnDisk(true);
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(cityImageUrl, ivBackground, options, loadingListener);
	}

	public String getCityImageUrl(String woeid) {
		// Substitutes the woeid as the file name and logs the resulting URL on each call.
		String format = String.format(CITY_IMAGE_ADDRESS_FORMAT, woeid);
		LogUtil.debug("city image:" + format);
		return format;
	}
}
