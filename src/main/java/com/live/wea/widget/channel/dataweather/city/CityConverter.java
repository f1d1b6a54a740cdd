package com.live.wea.widget.channel.dataweather.city;

import b.a.a.b_2;
import b.a.a.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityConverter {
    /**
     * Missing sub-objects become "" and a missing place type becomes -1, matching
     * PLACE_TYPE_UNKNOWN.
     */
    private DataCity convertCity(e_2 value) {
        String name = value.g("name");
        String woeid = value.g("woeid");

        e_2 country = value.f("country");
        e_2 locality1 = value.f("locality1");
        e_2 admin1 = value.f("admin1");
        e_2 admin2 = value.f("admin2");

        e_2 placeTypeName = value.f("placeTypeName");

        DataCity city = new DataCity();
        city.name = name;
        city.woeid = woeid;

        city.locality1Content = locality1 == null ? "" : locality1.g("content");
        city.countryContent = country == null ? "" : country.g("content");
        city.admin1Content = admin1 == null ? "" : admin1.g("content");
        city.admin2Content = admin2 == null ? "" : admin2.g("content");
        city.placeType = placeTypeName == null ? -1 : placeTypeName.d("code").intValue();
        return city;
    }


    /**
     * This format is flat: fields are read directly, with no "content" sub-objects.
     */
    private DataCity convertCity2(e_2 value) {
        DataCity city = new DataCity();
        city.name = value.g("city");
        city.qualifiedName = value.g("qualifiedName");
        city.woeid = value.g("woeid");
        city.lat = value.c("lat");
        city.longt = value.c("lon");
        city.countryContent = value.g("country");
        return city;
    }

    private List<DataCity> convertCityList(b_2 array) {
        List<DataCity> cities = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            DataCity city = convertCity(array.c(i));
            cities.add(city);
        }
        return cities;
    }

    private List<DataCity> convertCityList2(b_2 array) {
        List<DataCity> cities = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            DataCity city = convertCity2(array.c(i));
            cities.add(city);
        }
        return cities;
    }

    //返回空，表示没有数据
    public List<DataCity> convertList(e_2 value) {

        Object placeobj = value.f("query").f("results").get("place");

        if (placeobj instanceof b_2) {
            return convertCityList((b_2) placeobj);
        } else if (placeobj instanceof e_2) {
            return Arrays.asList(convertCity((e_2) placeobj));
        } else {
            return null;
        }
    }

    //反回空 表示有错误
    public List<DataCity> convertList2(Object input) {
        if (input instanceof b_2) {
            return convertCityList2((b_2) input);
        } else if (input instanceof e_2) {
            return Arrays.asList(convertCity2((e_2) input));
        } else {
            return null;
        }
    }

    /**
     * Expects "place" to be a single object; the array shape from convertList is not handled here.
     */
    public String convertWoeid(e_2 jsonObject) {
        e_2 results = jsonObject.f("query").f("results");
        e_2 place = results.f("place");
        String woeid = place.g("woeid");
        return woeid;
    }
}
