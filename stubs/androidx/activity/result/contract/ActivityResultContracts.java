// Stand-in for androidx.activity.result.contract.ActivityResultContracts: RequestPermission asks one
// runtime permission and answers whether it was granted.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class RequestPermission {
    }
}
