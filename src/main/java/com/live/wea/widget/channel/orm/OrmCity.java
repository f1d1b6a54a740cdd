/*
 * Stores saved cities as Sugar ORM rows and answers which of them is preferred. getDefaultCity and
 * listWithPreferredFirst both read the preferred flag. set copies a DataCity into a row before it
 * is saved, and equality rests on woeid alone.
 */
package com.live.wea.widget.channel.orm;

import com.live.wea.widget.channel.dataweather.city.DataCity;
import com.orm.SugarRecord;

import java.util.List;
import java.util.Objects;

public class OrmCity extends SugarRecord {
    public boolean preferred;

    public String countryContent;
    public double lat;
    public double longt;
    public String location1Content;
    public String name;
    public String woeid;

    public static OrmCity getDefaultCity() {
        // Matches rows whose preferred column is above zero, which are the ones stored as true.
        // When several rows match, the first one returned wins.
        List<OrmCity> preferredCities = SugarRecord.find(OrmCity.class, "preferred > ?", "0");
        if (preferredCities == null || preferredCities.size() == 0) {
            return null;
        } else {
            return preferredCities.get(0);
        }
    }

    public static List<OrmCity> listWithPreferredFirst() {
        List<OrmCity> result = SugarRecord.listAll(OrmCity.class);
        // Returns null, not an empty list, when no city is stored.
        if (result == null || result.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < result.size(); i++) {
                OrmCity city = result.get(i);
                // Each preferred city found after index 0 is moved to the front and the scan goes
                // on, so the last one met ends up first. For example [A, B*, C*] becomes [B*, A,
                // C*] and then [C*, B*, A].
                if (city.preferred) {
                    // A preferred city already at index 0 returns the list unchanged at once.
                    if (i == 0) return result;
                    result.remove(i);
                    result.add(0, city);
                }
            }
            return result;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof OrmCity)) return false;
        OrmCity another = (OrmCity) o;
        // Two cities with the same woeid are equal whatever their other fields, and two null
        // woeids are equal too. hashCode below uses the same field so the two stay consistent.
        return Objects.equals(woeid, another.woeid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(woeid);
    }

    public OrmCity set(DataCity dataCity) {
        this.preferred = dataCity.preferred;
        this.countryContent = dataCity.countryContent;
        this.lat = dataCity.lat;
        this.longt = dataCity.longt;
        this.location1Content = dataCity.locality1Content;
        this.name = dataCity.name;
        this.woeid = dataCity.woeid;
        return this;
    }
}
