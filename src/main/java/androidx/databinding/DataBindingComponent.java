package androidx.databinding;

/**
 * The data-binding compiler normally generates this, with a getter per binding-adapter class. The
 * app's layouts use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
