/*
 * Checks how CityConverter turns the two shapes of city reply into DataCity lists. Search replies
 * nest places under query.results.place, either as one object or as an array. Locate replies are
 * flat objects, or an array of them. The JSON here uses single quotes, which fastjson's
 * parseObject accepts. Missing parts come back as empty strings and an unknown place type. A
 * search with no place gives null, not an empty list.
 */
package com.live.wea.widget.channel.dataweather.city;

import org.junit.Test;

import java.util.List;

import static com.alibaba.fastjson.JSON.parseObject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CityConverterTest {

    /**
     * One search place with type code 7 and all four region parts, reused alone and as the first
     * element of an array.
     */
    private static final String LONDON = "{'woeid':'44418','name':'London','placeTypeName':{'code':7},"
            + "'country':{'content':'United Kingdom'},'admin1':{'content':'England'},"
            + "'admin2':{'content':'Greater London'},'locality1':{'content':'London'}}";

    private final CityConverter converter = new CityConverter();

    /**
     * Wraps place text, an object or an array, in the search envelope. A null place leaves results
     * empty. The count stays 1 even when three places are given, and three still come back, so the
     * list follows place, not count.
     */
    private static String query(String place) {
        return "{'query':{'count':1,'results':{" + (place == null ? "" : "'place':" + place) + "}}}";
    }

    @Test
    public void searchReplyOfNoneOneOrSeveralPlaces() {
        List<DataCity> one = converter.convertList(parseObject(query(LONDON)));
        assertEquals(1, one.size());
        DataCity london = one.get(0);
        assertEquals("44418", london.woeid);
        assertEquals("London", london.name);
        assertEquals("United Kingdom", london.countryContent);
        assertEquals("England", london.admin1Content);
        assertEquals("Greater London", london.admin2Content);
        assertEquals("London", london.locality1Content);
        // The place type is read from placeTypeName.code.
        assertEquals(7, london.placeType);

        // a country has no region parts; a place with no type is unknown
        List<DataCity> several = converter.convertList(parseObject(query("[" + LONDON
                + ",{'woeid':'23424975','name':'United Kingdom','placeTypeName':{'code':12},'country':{'content':'United Kingdom'}},"
                + "{'woeid':'1','name':'Nowhere'}]")));
        assertEquals(3, several.size());
        assertEquals("44418", several.get(0).woeid);
        // Code 12 maps to PLACE_TYPE_COUNTRY, and its absent admin and locality parts become "".
        assertEquals(DataCity.PLACE_TYPE_COUNTRY, several.get(1).placeType);
        assertEquals("", several.get(1).admin1Content);
        assertEquals("", several.get(1).locality1Content);
        assertEquals("United Kingdom", several.get(1).countryContent);
        // A place with no placeTypeName is PLACE_TYPE_UNKNOWN, and its missing country becomes ""
        // rather than null.
        assertEquals(DataCity.PLACE_TYPE_UNKNOWN, several.get(2).placeType);
        assertEquals("", several.get(2).countryContent);

        // convertWoeid takes the woeid of the place found in the same search reply.
        assertEquals("44418", converter.convertWoeid(parseObject(query(LONDON))));
        // nothing found
        assertNull(converter.convertList(parseObject(query(null))));
    }

    @Test
    public void locateReplyIsFlat() {
        // In the flat shape, city becomes name and lon becomes longt.
        List<DataCity> cities = converter.convertList2(parseObject("{'city':'London','woeid':'44418','qualifiedName':"
                + "'London, England, United Kingdom','lat':51.5074,'lon':-0.1278,'country':'United Kingdom'}"));
        assertEquals(1, cities.size());
        DataCity city = cities.get(0);
        assertEquals("London", city.name);
        assertEquals("44418", city.woeid);
        assertEquals("London, England, United Kingdom", city.qualifiedName);
        // Compared exactly (delta 0), since the numbers are copied from the JSON.
        assertEquals(51.5074, city.lat, 0);
        assertEquals(-0.1278, city.longt, 0);
        assertEquals("United Kingdom", city.countryContent);

        // convertList2 also takes an array value, here fetched as a plain Object. It yields one
        // city per element and keeps their order.
        List<DataCity> two = converter.convertList2(parseObject("{'a':[{'city':'Paris','woeid':'615702'},{'city':'Berlin','woeid':'638242'}]}").get("a"));
        assertEquals(2, two.size());
        assertEquals("638242", two.get(1).woeid);

        // an empty body
        assertNull(converter.convertList2(parseObject("")));
    }
}
