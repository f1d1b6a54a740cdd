/*
 * Binds the views of a weather screen's layout to fields of a StrongWeatherFragment, using
 * ButterKnife's internal lookup helpers. The constructor lets the base binding bind its own fields
 * first, then looks up each view by id under the given root and assigns it to the fragment.
 * unbind() reverses this: it nulls every field set here and then lets the base binding clear its
 * own. The two calls pair up, one bind then one unbind, and a second unbind is rejected.
 */
package com.live.wea.widget.channel.pages.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.widget.HourlyChartView;
import com.live.wea.widget.channel.widget.SunRiseSetView;
import com.live.wea.widget.channel.widget.WeatherVideoLayout;

/**
 * The constructor runs the base binding before its own lookups, and unbind() calls the base
 * unbind() after its own clears, so base fields are bound first and cleared last.
 */
public class StrongWeatherFragment_ViewBinding extends BaseWeatherFragment_ViewBinding {
    /**
     * Holds the fragment from construction until unbind(); a null here marks the bindings as
     * already cleared, which unbind() checks before doing anything.
     */
    private StrongWeatherFragment target;

    /**
     * The source view is the root searched for every id. A lookup that finds no view, or one of
     * the wrong class, throws, so a layout change that drops or retypes any of these ids makes
     * construction fail.
     */
    public StrongWeatherFragment_ViewBinding(StrongWeatherFragment target, View source) {
        // Must come first so the base class's fields are set before the fragment-specific ones
        // below.
        super(target, source);

        this.target = target;

        // findRequiredView returns a plain View with no cast, so the fields filled this way
        // (loadingPb, toolbar, the card and label fields) can only be used through the View API
        // unless they are cast.
        target.loadingPb = Utils.findRequiredView(source, R.id.loadingPb, "field 'loadingPb'");
        // findRequiredViewAsType also checks the found view against the given class, so the
        // field's declared type and the layout element must agree.
        target.weatherContainerFl = Utils.findRequiredViewAsType(source, R.id.weatherContainerFl, "field 'weatherContainerFl'", ViewGroup.class);
        // The id here is summaryFl, not a name matching the field, so renaming either side means
        // editing this line.
        target.weatherVideoLayout = Utils.findRequiredViewAsType(source, R.id.summaryFl, "field 'weatherVideoLayout'", WeatherVideoLayout.class);
        target.summaryLl = Utils.findRequiredViewAsType(source, R.id.summaryLl, "field 'summaryLl'", LinearLayout.class);
        target.hourlyFl = Utils.findRequiredViewAsType(source, R.id.hourlyFl, "field 'hourlyFl'", FrameLayout.class);
        target.summarySubzeroIv = Utils.findRequiredViewAsType(source, R.id.summarySubzeroIv, "field 'summarySubzeroIv'", ImageView.class);
        target.summaryTemperatureHunIv = Utils.findRequiredViewAsType(source, R.id.summaryTemperatureHunIv, "field 'summaryTemperatureHunIv'", ImageView.class);
        target.summaryTemperatureTenIv = Utils.findRequiredViewAsType(source, R.id.summaryTemperatureTenIv, "field 'summaryTemperatureTenIv'", ImageView.class);
        target.summaryTemperatureBitIv = Utils.findRequiredViewAsType(source, R.id.summaryTemperatureBitIv, "field 'summaryTemperatureBitIv'", ImageView.class);
        target.summaryUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.summaryUpdateTimeTv, "field 'summaryUpdateTimeTv'", TextView.class);
        target.summaryHighTv = Utils.findRequiredViewAsType(source, R.id.summaryHighTv, "field 'summaryHighTv'", TextView.class);
        target.summaryLowTv = Utils.findRequiredViewAsType(source, R.id.summaryLowTv, "field 'summaryLowTv'", TextView.class);
        target.summaryConditionTv = Utils.findRequiredViewAsType(source, R.id.summaryConditionTv, "field 'summaryConditionTv'", TextView.class);
        // Looked up under the id toolbarRl although the field is named toolbar.
        target.toolbar = Utils.findRequiredView(source, R.id.toolbarRl, "field 'toolbar'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.nScrollV = Utils.findRequiredViewAsType(source, R.id.nScrollV, "field 'nScrollV'", NestedScrollView.class);
        target.hourlyRv = Utils.findRequiredViewAsType(source, R.id.hourlyRv, "field 'hourlyRv'", RecyclerView.class);
        target.hourlyChartV = Utils.findRequiredViewAsType(source, R.id.hourlyChartV, "field 'hourlyChartV'", HourlyChartView.class);
        target.dailyLl = Utils.findRequiredViewAsType(source, R.id.dailyLl, "field 'dailyLl'", ViewGroup.class);
        target.labelDailyForecastTv = Utils.findRequiredView(source, R.id.labelDailyForecastTv, "field 'labelDailyForecastTv'");
        target.dailyCard = Utils.findRequiredView(source, R.id.dailyCard, "field 'dailyCard'");
        target.labelDetailTv = Utils.findRequiredView(source, R.id.labelDetailTv, "field 'labelDetailTv'");
        target.sunCard = Utils.findRequiredView(source, R.id.sunCard, "field 'sunCard'");
        target.windCard = Utils.findRequiredView(source, R.id.windCard, "field 'windCard'");
        target.labelWindSpeedTv = Utils.findRequiredViewAsType(source, R.id.labelWindSpeedTv, "field 'labelWindSpeedTv'", TextView.class);
        target.labelWindDirectionTv = Utils.findRequiredViewAsType(source, R.id.labelWindDirectionTv, "field 'labelWindDirectionTv'", TextView.class);
        target.detail0Card = Utils.findRequiredView(source, R.id.detail0Card, "field 'detail0Card'");
        target.detail1Card = Utils.findRequiredView(source, R.id.detail1Card, "field 'detail1Card'");
        target.detail2Card = Utils.findRequiredView(source, R.id.detail2Card, "field 'detail2Card'");
        target.detail0Label = Utils.findRequiredViewAsType(source, R.id.detail0Label, "field 'detail0Label'", TextView.class);
        target.detail1Label = Utils.findRequiredViewAsType(source, R.id.detail1Label, "field 'detail1Label'", TextView.class);
        target.detail2Label = Utils.findRequiredViewAsType(source, R.id.detail2Label, "field 'detail2Label'", TextView.class);
        target.containerLl = Utils.findRequiredViewAsType(source, R.id.containerLl, "field 'containerLl'", LinearLayout.class);
        target.detailLl = Utils.findRequiredViewAsType(source, R.id.detailLl, "field 'detailLl'", LinearLayout.class);
        target.expandOrHideIv = Utils.findRequiredViewAsType(source, R.id.expandOrHideIv, "field 'expandOrHideIv'", ImageView.class);
        target.windLabelFl = Utils.findRequiredView(source, R.id.windLabelFl, "field 'windLabelFl'");
        target.sunRiseSetV = Utils.findRequiredViewAsType(source, R.id.sunRiseSetV, "field 'sunRiseSetV'", SunRiseSetView.class);
        target.sunRiseTv = Utils.findRequiredViewAsType(source, R.id.sunRiseTv, "field 'sunRiseTv'", TextView.class);
        target.sunSetTv = Utils.findRequiredViewAsType(source, R.id.sunSetTv, "field 'sunSetTv'", TextView.class);
        target.pressureLabelIv = Utils.findRequiredViewAsType(source, R.id.pressureLabelIv, "field 'pressureLabelIv'", ImageView.class);
        target.visibilityLabelIv = Utils.findRequiredViewAsType(source, R.id.visibilityLabelIv, "field 'visibilityLabelIv'", ImageView.class);
        target.humidityLabelIv = Utils.findRequiredViewAsType(source, R.id.humidityLabelIv, "field 'humidityLabelIv'", ImageView.class);
        target.windSpeedTv = Utils.findRequiredViewAsType(source, R.id.windSpeedTv, "field 'windSpeedTv'", TextView.class);
        target.windDirectionTv = Utils.findRequiredViewAsType(source, R.id.windDirectionTv, "field 'windDirectionTv'", TextView.class);
        target.detailTempTv = Utils.findRequiredViewAsType(source, R.id.detailTempTv, "field 'detailTempTv'", TextView.class);
        target.detailPressureTv = Utils.findRequiredViewAsType(source, R.id.detailPressureTv, "field 'detailPressureTv'", TextView.class);
        target.detailVisibilityTv = Utils.findRequiredViewAsType(source, R.id.detailVisibilityTv, "field 'detailVisibilityTv'", TextView.class);
        target.detailPrecipitationTv = Utils.findRequiredViewAsType(source, R.id.detailPrecipitationTv, "field 'detailPrecipitationTv'", TextView.class);
        target.detailHumidityTv = Utils.findRequiredViewAsType(source, R.id.detailHumidityTv, "field 'detailHumidityTv'", TextView.class);
        // These two ids use underscore style while their fields are camel case; the string
        // argument carries the field name used in error messages.
        target.flRadarWrapper = Utils.findRequiredViewAsType(source, R.id.fl_radar_wrapper, "field 'flRadarWrapper'", FrameLayout.class);
        target.vRadarMask = Utils.findRequiredView(source, R.id.v_radar_mask, "field 'vRadarMask'");
    }

    /**
     * Clears every field the constructor set, so the fragment instance no longer holds these views
     * and they can be released while the fragment object itself lives on.
     */
    @Override
    public void unbind() {
        // Copied to a local so the fields can still be reached after this.target is nulled below.
        StrongWeatherFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling, so even if a later step fails, a repeat call is still
        // rejected.
        this.target = null;

        target.loadingPb = null;
        target.weatherContainerFl = null;
        target.weatherVideoLayout = null;
        target.summaryLl = null;
        target.hourlyFl = null;
        target.summarySubzeroIv = null;
        target.summaryTemperatureHunIv = null;
        target.summaryTemperatureTenIv = null;
        target.summaryTemperatureBitIv = null;
        target.summaryUpdateTimeTv = null;
        target.summaryHighTv = null;
        target.summaryLowTv = null;
        target.summaryConditionTv = null;
        target.toolbar = null;
        target.titleTv = null;
        target.nScrollV = null;
        target.hourlyRv = null;
        target.hourlyChartV = null;
        target.dailyLl = null;
        target.labelDailyForecastTv = null;
        target.dailyCard = null;
        target.labelDetailTv = null;
        target.sunCard = null;
        target.windCard = null;
        target.labelWindSpeedTv = null;
        target.labelWindDirectionTv = null;
        target.detail0Card = null;
        target.detail1Card = null;
        target.detail2Card = null;
        target.detail0Label = null;
        target.detail1Label = null;
        target.detail2Label = null;
        target.containerLl = null;
        target.detailLl = null;
        target.expandOrHideIv = null;
        target.windLabelFl = null;
        target.sunRiseSetV = null;
        target.sunRiseTv = null;
        target.sunSetTv = null;
        target.pressureLabelIv = null;
        target.visibilityLabelIv = null;
        target.humidityLabelIv = null;
        target.windSpeedTv = null;
        target.windDirectionTv = null;
        target.detailTempTv = null;
        target.detailPressureTv = null;
        target.detailVisibilityTv = null;
        target.detailPrecipitationTv = null;
        target.detailHumidityTv = null;
        target.flRadarWrapper = null;
        target.vRadarMask = null;

        // Runs last so the base binding clears its fields only after this subclass has cleared its
        // own.
        super.unbind();
    }
}
