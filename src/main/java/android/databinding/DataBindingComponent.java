package android.databinding;

// What the data binding compiler generates: the app's binding adapters are all static, so it asks for none.
public interface DataBindingComponent {
}
