package videomaker.view;

public @interface Nullable {
}
