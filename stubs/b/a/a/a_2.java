// Stand-in for fastjson's JSON (obfuscated name): hands on to com.alibaba.fastjson.JSON.
package b.a.a;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class a_2 {

    /** Parses an object; null text gives null. */
    public static e_2 b(String text) {
        return (e_2) e_2.wrap(JSON.parseObject(text));
    }

    public static <T> T b(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> List<T> a(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }
}
