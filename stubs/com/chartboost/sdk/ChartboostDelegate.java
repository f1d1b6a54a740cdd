// Stand-in for the Chartboost SDK's delegate.
package com.chartboost.sdk;

public class ChartboostDelegate {
}
