// Stand-in for Universal Image Loader's FailReason (obfuscated name): the reason UIL gives.
package b.c.a.b.j;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 extends FailReason {

    public b_2(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }
}
