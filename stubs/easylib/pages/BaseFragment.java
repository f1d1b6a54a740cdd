// Stand-in for the maker's easylib.pages.BaseFragment: binds ButterKnife in onViewCreated, shows
// reports as toasts and binds Observables to its lifecycle (rxlifecycle, FragmentEvent b_2).
package easylib.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import b.d.a.h.b_2;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.RxLifecycle;

import rx.subjects.BehaviorSubject;

public class BaseFragment extends Fragment {
    private final BehaviorSubject<b_2> lifecycle = BehaviorSubject.create();
    private Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycle.onNext(b_2.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(b_2.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        lifecycle.onNext(b_2.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(b_2.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(b_2.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.onNext(b_2.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(b_2.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(b_2.DESTROY_VIEW);
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(b_2.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycle.onNext(b_2.DETACH);
        super.onDetach();
    }

    public void report(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void report(int resId) {
        report(getString(resId));
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(b_2 event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    /** Completes the Observable at the event that ends the current one (RESUME ends at PAUSE, ...). */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycle, event -> {
            switch (event) {
                case ATTACH:
                    return b_2.DETACH;
                case CREATE:
                    return b_2.DESTROY;
                case CREATE_VIEW:
                case STOP:
                    return b_2.DESTROY_VIEW;
                case START:
                case PAUSE:
                    return b_2.STOP;
                case RESUME:
                    return b_2.PAUSE;
                case DESTROY_VIEW:
                    return b_2.DESTROY;
                case DESTROY:
                    return b_2.DETACH;
                default:
                    throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle after detach.");
            }
        });
    }
}
