package com.utility.ad.chartboost;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Chartboost delegate; ChartboostAdParser sets parser when it reuses an instance.
 */
class ParserDelegate extends ChartboostDelegate {

    ChartboostAdParser parser;

    ParserDelegate(ChartboostAdParser parser) {
    }

}
