package kankan.wheel.widget.adapter;

import android.content.Context;

import com.selmeren.bean.City;

import java.util.List;

/**
 * Shows each City's region_name as a wheel item, in list order.
 */
public class CityListAdapter extends TextWheelAdapter {

	private List<City> cities;

	/**
	 * The list is kept by reference, not copied, so later changes to it show up in the wheel.
	 */
	public CityListAdapter(Context context, List<City> citys) {
		super(context);
		this.cities = citys;
	}

	/**
	 * @return the number of cities
	 */
	@Override
	public int getItemsCount() {
		return cities.size();
	}

	/**
	 * @param index the item index
	 * @return the cities item text
	 */
	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < cities.size()) {
			String name = cities.get(index).region_name;

			return name instanceof CharSequence ? name : name.toString();
		}
		// Indexes outside the list yield null rather than throwing.
		return null;
	}
}
