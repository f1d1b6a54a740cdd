/*
 * City record used for search results and history. Its identity is the woeid alone, so equals and
 * hashCode ignore names and coordinates. set and convert copy the name, woeid, locality and
 * country from stored OrmCity rows.
 */
package com.live.wea.widget.channel.dataweather.city;

import com.live.wea.widget.channel.orm.OrmCity;

import java.util.ArrayList;
import java.util.List;

public class DataCity {

    public final static int PLACE_TYPE_UNKNOWN = -1;

    public final static int PLACE_TYPE_COUNTRY = 12;

    public String name;
    public String woeid;
    public String admin1Content;
    public String admin2Content;
    public String locality1Content;
    public String countryContent;
    public boolean preferred;
    public int placeType;
    public double longt;
    public double lat;

    public String qualifiedName;

    public DataCity(String name, String woeid, String locality1Content, String countryContent) {
        this.name = name;
        this.woeid = woeid;
        this.locality1Content = locality1Content;
        this.countryContent = countryContent;
    }

    public DataCity() {
    }

    public boolean equals(Object obj) {

        if (obj == null || !(obj instanceof DataCity)) {
            return false;
        }
        DataCity city = (DataCity) obj;
        // Requires a non-null woeid on this object; two cities with the same woeid are equal even
        // if their names differ.
        return this.woeid.equals(city.woeid);
    }

    public int hashCode() {
        return this.woeid.hashCode();
    }

    public DataCity set(OrmCity city) {
        this.name = city.name;
        this.woeid = city.woeid;
        this.locality1Content = city.location1Content;
        this.countryContent = city.countryContent;
        return this;
    }

    public static List<DataCity> convert(List<OrmCity> historyCitys) {

        // The list is sized to and ordered like the input; only four fields are copied and the
        // rest keep their defaults.
        List<DataCity> list = new ArrayList<>(historyCitys.size());
        for (int i = 0; i < historyCitys.size(); i++) {
            list.add(new DataCity().set(historyCitys.get(i)));
        }

        return list;
    }
}
