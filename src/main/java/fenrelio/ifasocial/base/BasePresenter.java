package fenrelio.ifasocial.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds the bound view (null while none is bound; Kotlin subclasses read it as {@code view}) and is
 * a coroutine scope on the main thread (Dispatchers.Main with a supervisor Job).
 * viewInactive only lets go of the view: screens unbind in onPause and bind again in onResume, and
 * work already started (a save, a delete) still finishes; its results then reach no view.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V>, CoroutineScope {

    private final CoroutineContext mCoroutineContext = CoroutineScopeKt.MainScope().getCoroutineContext();

    @Nullable
    private V mView;

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return mCoroutineContext;
    }

    @Override
    public void viewActive(V view) {
        mView = view;
    }

    @Override
    public void viewInactive() {
        mView = null;
    }

    @Nullable
    public V getView() {
        return mView;
    }
}
