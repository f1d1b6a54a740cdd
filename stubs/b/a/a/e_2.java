// Stand-in for fastjson's JSONObject (obfuscated name): a com.alibaba.fastjson.JSONObject sharing the
// parsed map, whose nested objects and arrays come back as e_2 and b_2.
package b.a.a;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class e_2 extends JSONObject {

    e_2(JSONObject object) {
        super(object.getInnerMap());
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject && !(value instanceof e_2)) {
            return new e_2((JSONObject) value);
        }
        if (value instanceof JSONArray && !(value instanceof b_2)) {
            return new b_2((JSONArray) value);
        }
        return value;
    }

    @Override
    public Object get(Object key) {
        return wrap(super.get(key));
    }

    public String g(String key) {
        return getString(key);
    }

    public e_2 f(String key) {
        return (e_2) wrap(getJSONObject(key));
    }

    public b_2 e(String key) {
        return (b_2) wrap(getJSONArray(key));
    }

    public Integer d(String key) {
        return getInteger(key);
    }

    public double c(String key) {
        return getDoubleValue(key);
    }
}
