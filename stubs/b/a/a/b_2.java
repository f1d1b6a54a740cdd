// Stand-in for fastjson's JSONArray (obfuscated name): a com.alibaba.fastjson.JSONArray over the parsed list.
package b.a.a;

import com.alibaba.fastjson.JSONArray;

public class b_2 extends JSONArray {

    b_2(JSONArray array) {
        super(array);
    }

    public e_2 c(int index) {
        return (e_2) e_2.wrap(getJSONObject(index));
    }
}
