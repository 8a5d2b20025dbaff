// Stand-in for ilog.views.util.IlvResourceUtil of the graph layout library (another product, not served): the
// texts of a layout's settings and of the values of its enumerated settings, read from the resource bundle of the
// given name beside the given class (the key itself where the bundle has no such text).
package ilog.views.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class IlvResourceUtil {

	public static String getString(String key, String bundleName, Class<?> clazz, Locale locale) {
		String baseName = clazz.getPackage().getName() + "." + bundleName; //$NON-NLS-1$
		try {
			return ResourceBundle.getBundle(baseName, locale, clazz.getClassLoader()).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
