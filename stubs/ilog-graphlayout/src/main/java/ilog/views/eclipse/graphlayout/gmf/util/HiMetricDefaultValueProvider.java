// Stand-in for ilog.views.eclipse.graphlayout.gmf.util.HiMetricDefaultValueProvider of the graph layout library
// (another product, not served): the default settings (in hundredths of a millimetre) a layout gets when made:
// each registered under a layout class and a property name, given to layouts of that class or a subclass.
package ilog.views.eclipse.graphlayout.gmf.util;

import ilog.views.eclipse.graphlayout.persistence.DefaultLayoutPersistentConfigurationProvider;

import java.util.ArrayList;
import java.util.List;

public class HiMetricDefaultValueProvider {

	/** The registered defaults, in the order registered. */
	public static class Registry {

		private final List<Object[]> defaults = new ArrayList<Object[]>();

		public void add(Class<?> layoutClass, String property, Object value) {
			defaults.add(new Object[] { layoutClass, property, value });
		}
	}

	private final Registry registry = new Registry();

	public Registry getRegistry() {
		return registry;
	}

	/** Sets the defaults registered for the layout's class (or a superclass) on it. */
	public void applyDefaults(Object layout) {
		for (Object[] entry : registry.defaults) {
			if (((Class<?>) entry[0]).isInstance(layout)) {
				DefaultLayoutPersistentConfigurationProvider.setProperty(layout, (String) entry[1], entry[2]);
			}
		}
	}
}
