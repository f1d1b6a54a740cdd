// Stand-in for rxlifecycle's FragmentEvent: the lifecycle events BaseFragment (and, from CREATE to
// DESTROY, BaseActivity) emits for bindToLifecycle/bindUntilEvent.
package b.d.a.h;

public enum b_2 {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
