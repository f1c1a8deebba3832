// Stands in for CityListAdapter under its shrunk name kankan.wheel.widget.adapter.c.
package kankan.wheel.widget.adapter;

import android.content.Context;

import com.selmeren.bean.City;

import java.util.List;

public class c extends CityListAdapter {

	public c(Context context, List<City> citys) {
		super(context, citys);
	}
}
