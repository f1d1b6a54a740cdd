package com.utility.ad.chartboost;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Chartboost delegate for parser; ChartboostAdParser points parser at itself when it reuses an instance.
 */
class ParserDelegate extends ChartboostDelegate {

    ChartboostAdParser parser;

    ParserDelegate(ChartboostAdParser parser) {
        this.parser = parser;
    }

}
