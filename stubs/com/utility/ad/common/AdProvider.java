// Stand-in for the maker's ad provider names.
package com.utility.ad.common;

public class AdProvider {

    public enum Type {
        ADP_FACEBOOK,
        ADP_ADMOB
    }
}
