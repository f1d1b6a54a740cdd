// Stand-in for the maker's ad constants: the ad networks.
package com.utility.ad.common;

public class AdConstants {

    public enum AdProvider {
        ADP_CHARTBOOST
    }
}
