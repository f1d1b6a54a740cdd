// Stand-in for androidx.core.view.NestedScrollingParentHelper: the app only declares a field of
// this type and calls none of its members.
package androidx.core.view;

public class NestedScrollingParentHelper {
}
