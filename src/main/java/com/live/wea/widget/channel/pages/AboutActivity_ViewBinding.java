/*
 * Binds AboutActivity's view fields and click handlers to its layout and undoes all of it in
 * unbind. The constructor looks up each required view by id and assigns the seven annotated fields
 * of the activity. It keeps the eight clickable views in its own fields and routes their clicks to
 * AboutActivity.onClick. unbind clears both sets so the views and the activity can be freed.
 */
package com.live.wea.widget.channel.pages;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.widget.SwitchTextView;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to tell whether the bindings
     * were already cleared.
     */
    private AboutActivity target;

    private View rateView;
    private View feedbackView;
    private View shareView;
    private View temperatureView;
    private View windSpeedView;
    private View lengthView;
    private View pressureView;
    private View hourlyView;


    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind call fails here rather than going on to call setOnClickListener on the
        // nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.nameVersionTv = null;
        target.setTempSTv = null;
        target.setWindSpeedSTv = null;
        target.setLengthUnitSTv = null;
        target.setPressureSTv = null;
        target.setHourlySTv = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that captures target.
        rateView.setOnClickListener(null);
        rateView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        temperatureView.setOnClickListener(null);
        temperatureView = null;
        windSpeedView.setOnClickListener(null);
        windSpeedView = null;
        lengthView.setOnClickListener(null);
        lengthView = null;
        pressureView.setOnClickListener(null);
        pressureView = null;
        hourlyView.setOnClickListener(null);
        hourlyView = null;
    }

    /**
     * Binds against the whole window through the decor view, so the layout must already be set by
     * setContentView before this runs.
     */
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it and calls onClick on it.
     */
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has a different type,
        // and names the field in its message. A layout change therefore shows up at bind time
        // rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.nameVersionTv = Utils.findRequiredViewAsType(source, R.id.nameVersionTv, "field " +
                "'nameVersionTv'", TextView.class);
        target.setTempSTv = Utils.findRequiredViewAsType(source, R.id.setTempSTv, "field 'setTempSTv'",
                SwitchTextView.class);
        target.setWindSpeedSTv = Utils.findRequiredViewAsType(source, R.id.setWindSpeedSTv, "field " +
                "'setWindSpeedSTv'", SwitchTextView.class);
        target.setLengthUnitSTv = Utils.findRequiredViewAsType(source, R.id.setLengthUnitSTv, "field " +
                "'setLengthUnitSTv'", SwitchTextView.class);
        target.setPressureSTv = Utils.findRequiredViewAsType(source, R.id.setPressureSTv, "field " +
                "'setPressureSTv'", SwitchTextView.class);
        target.setHourlySTv = Utils.findRequiredViewAsType(source, R.id.setHourlySTv, "field " +
                "'setHourlySTv'", SwitchTextView.class);
        // One local view is reused for each click target and is also saved into its own field so
        // unbind can reach it.
        view = Utils.findRequiredView(source, R.id.rateTv, "method 'onClick'");
        rateView = view;
        // DebouncingOnClickListener drops a rapid repeat click. doClick passes the original view
        // on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedbackTv, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareTv, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.temperatureFl, "method 'onClick'");
        temperatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.windSpeedFl, "method 'onClick'");
        windSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lengthFl, "method 'onClick'");
        lengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pressureFl, "method 'onClick'");
        pressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A new clickable row needs a lookup, a field and an unbind step here as well as a case in
        // AboutActivity.onClick.
        view = Utils.findRequiredView(source, R.id.hourlyFl, "method 'onClick'");
        hourlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
