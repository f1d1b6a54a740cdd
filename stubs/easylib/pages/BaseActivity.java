// Stand-in for the maker's easylib.pages.BaseActivity: binds ButterKnife on setContentView, shows
// reports as toasts, binds Observables to its lifecycle (rxlifecycle), hosts the fragments of its
// FragmentManager, the Toolbar action bar and permission requests.
package easylib.pages;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;

public class BaseActivity extends Activity {
    /** Request codes of registerForActivityResult launches start here, one per registration. */
    private static final int PERMISSION_REQUEST_BASE = 0xF000;

    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
    private final FragmentManager fragmentManager = new FragmentManager(this, null);
    private final List<ActivityResultCallback<Boolean>> permissionCallbacks = new ArrayList<>();
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE);
        fragmentManager.dispatch(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(FragmentEvent.START);
        fragmentManager.dispatch(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(FragmentEvent.RESUME);
        fragmentManager.dispatch(3);
    }

    @Override
    protected void onPause() {
        lifecycle.onNext(FragmentEvent.PAUSE);
        fragmentManager.dispatch(2);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(FragmentEvent.STOP);
        fragmentManager.dispatch(1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        fragmentManager.dispatch(0);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public void report(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void report(int resId) {
        report(getString(resId));
    }

    /** Completes the Observable at the event that ends the current one (RESUME ends at PAUSE, ...). */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycle, event -> {
            switch (event) {
                case CREATE:
                    return FragmentEvent.DESTROY;
                case START:
                    return FragmentEvent.STOP;
                case RESUME:
                    return FragmentEvent.PAUSE;
                case PAUSE:
                    return FragmentEvent.STOP;
                case STOP:
                    return FragmentEvent.DESTROY;
                default:
                    throw new OutsideLifecycleException("Cannot bind to Activity lifecycle after destroy.");
            }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        actionBar = new ActionBar(this, toolbar);
    }

    public ActionBar getSupportActionBar() {
        return actionBar;
    }

    /** The launcher asks for the permission; the callback gets whether it was granted. */
    public ActivityResultLauncher<String> registerForActivityResult(ActivityResultContracts.RequestPermission contract,
                                                                    ActivityResultCallback<Boolean> callback) {
        // Registration is accepted at any time here, even after onStart, and a callback stays in
        // the list after onDestroy. androidx's ComponentActivity is different: it throws
        // IllegalStateException when a launcher is registered once the activity has started, and
        // it drops each registration when the activity is destroyed.
        int requestCode = PERMISSION_REQUEST_BASE + permissionCallbacks.size();
        permissionCallbacks.add(callback);
        return new ActivityResultLauncher<String>() {
            @Override
            public void launch(String permission) {
                requestPermissions(new String[]{permission}, requestCode);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int index = requestCode - PERMISSION_REQUEST_BASE;
        if (index >= 0 && index < permissionCallbacks.size()) {
            permissionCallbacks.get(index).onActivityResult(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
