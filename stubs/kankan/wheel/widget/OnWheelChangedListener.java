// Stands in for android-wheel's OnWheelChangedListener, the same listener as kankan.wheel.widget.b under its own name.
package kankan.wheel.widget;

public interface OnWheelChangedListener extends b {
}
