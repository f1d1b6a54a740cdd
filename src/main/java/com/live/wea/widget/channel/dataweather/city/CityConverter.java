/*
 * Turns JSON city search results into DataCity lists in two formats. One is a nested
 * query/results/place response, where country and region names come from "content" sub-fields. The
 * other is a flat format with city, qualifiedName, woeid, lat, lon and country keys. Both list
 * converters accept either an array or a single object and return null for anything else.
 * convertWoeid reads only the woeid of a single place.
 */
package com.live.wea.widget.channel.dataweather.city;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityConverter {
    /**
     * Missing sub-objects become "" and a missing place type becomes PLACE_TYPE_UNKNOWN.
     */
    private DataCity convertCity(JSONObject value) {
        String name = value.getString("name");
        String woeid = value.getString("woeid");

        JSONObject country = value.getJSONObject("country");
        JSONObject locality1 = value.getJSONObject("locality1");
        JSONObject admin1 = value.getJSONObject("admin1");
        JSONObject admin2 = value.getJSONObject("admin2");

        JSONObject placeTypeName = value.getJSONObject("placeTypeName");

        DataCity city = new DataCity();
        city.name = name;
        city.woeid = woeid;

        city.locality1Content = locality1 == null ? "" : locality1.getString("content");
        city.countryContent = country == null ? "" : country.getString("content");
        city.admin1Content = admin1 == null ? "" : admin1.getString("content");
        city.admin2Content = admin2 == null ? "" : admin2.getString("content");
        city.placeType = placeTypeName == null ? DataCity.PLACE_TYPE_UNKNOWN : placeTypeName.getInteger("code").intValue();
        return city;
    }


    private DataCity convertCity2(JSONObject value) {
        DataCity city = new DataCity();
        city.name = value.getString("city");
        city.qualifiedName = value.getString("qualifiedName");
        city.woeid = value.getString("woeid");
        // A missing lat or lon becomes 0. The admin fields are left null, and placeType stays 0
        // rather than PLACE_TYPE_UNKNOWN.
        city.lat = value.getDoubleValue("lat");
        city.longt = value.getDoubleValue("lon");
        city.countryContent = value.getString("country");
        return city;
    }

    private List<DataCity> convertCityList(JSONArray array) {
        List<DataCity> cities = new ArrayList<>();
        // The array order is kept in the result.
        for (int i = 0; i < array.size(); i++) {
            DataCity city = convertCity(array.getJSONObject(i));
            cities.add(city);
        }
        return cities;
    }

    private List<DataCity> convertCityList2(JSONArray array) {
        List<DataCity> cities = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            DataCity city = convertCity2(array.getJSONObject(i));
            cities.add(city);
        }
        return cities;
    }

    //返回空，表示没有数据
    public List<DataCity> convertList(JSONObject value) {

        // With fastjson, a missing "query" or "results" yields null, and the chained call then
        // throws NullPointerException.
        Object placeobj = value.getJSONObject("query").getJSONObject("results").get("place");

        if (placeobj instanceof JSONArray) {
            return convertCityList((JSONArray) placeobj);
        } else if (placeobj instanceof JSONObject) {
            // A single place object is wrapped in a fixed-size list from Arrays.asList, so callers
            // cannot add to it.
            return Arrays.asList(convertCity((JSONObject) placeobj));
        } else {
            // Also returns null when "place" is absent.
            return null;
        }
    }

    //反回空 表示有错误
    public List<DataCity> convertList2(Object input) {
        if (input instanceof JSONArray) {
            return convertCityList2((JSONArray) input);
        } else if (input instanceof JSONObject) {
            return Arrays.asList(convertCity2((JSONObject) input));
        } else {
            return null;
        }
    }

    public String convertWoeid(JSONObject jsonObject) {
        JSONObject results = jsonObject.getJSONObject("query").getJSONObject("results");
        JSONObject place = results.getJSONObject("place");
        String woeid = place.getString("woeid");
        return woeid;
    }
}
