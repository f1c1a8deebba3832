// Stands in for the android-wheel change listener under its shrunk name kankan.wheel.widget.b.
package kankan.wheel.widget;

public interface b {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
