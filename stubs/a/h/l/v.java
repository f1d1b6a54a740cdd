// Stand-in for androidx.core.view.NestedScrollingParentHelper (obfuscated a.h.l.v): the app only
// declares a field of this type and calls none of its members.
package a.h.l;

public class v {
}
