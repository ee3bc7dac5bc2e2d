package androidx.databinding;

/**
 * Stands in for the interface that the data-binding compiler generates for every app. The app has
 * no @BindingAdapter instance methods, so it declares no getters; DataBindingUtil and every
 * *BindingImpl constructor take it as a parameter type.
 */
public interface DataBindingComponent {
}
