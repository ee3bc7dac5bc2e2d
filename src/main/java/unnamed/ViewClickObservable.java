/*
 * Turns clicks on one View into an Observable of that view. Each subscription installs a
 * ClickDisposable as the click listener, which forwards clicks until disposed and never completes
 * the stream.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewClickObservable extends Observable<View> {
  @NonNull
  public final View view;

  public ViewClickObservable(@NonNull View view) {
    super();
    this.view = view;
  }

  public void subscribeActual(@NonNull Observer<? super View> observer) {
    View.OnClickListener listener = new ViewClickObservable.ClickDisposable(observer, this.view);
    // onSubscribe comes first so the observer holds its disposable before any click can arrive.
    observer.onSubscribe((Disposable)listener);
    // setOnClickListener keeps one listener, so a later subscriber takes the clicks away from an
    // earlier one.
    this.view.setOnClickListener(listener);
  }

  public static final class ClickDisposable implements View.OnClickListener, Disposable {
    @NonNull
    public final AtomicBoolean disposed;
    @Nullable
    public final Observer<? super View> downstream;
    @NonNull
    public final View view;

    public ClickDisposable(@Nullable Observer<? super View> downstream, @NonNull View view) {
      super();
      this.disposed = new AtomicBoolean(false);
      this.downstream = downstream;
      this.view = view;
    }

    public void dispose() {
      // Only the flag is set; the listener stays on the view, and later clicks are dropped in
      // onClick.
      this.disposed.set(true);
    }

    public boolean isDisposed() {
      return this.disposed.get();
    }

    public void onClick(@Nullable View v) {
      if (!this.isDisposed()) {
        Observer<? super View> observer = this.downstream;
        if (observer != null) {
          observer.onNext(this.view);
        }
      }
    }
  }
}
