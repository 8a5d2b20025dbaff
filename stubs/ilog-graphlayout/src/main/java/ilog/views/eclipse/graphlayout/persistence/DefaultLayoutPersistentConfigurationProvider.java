// Part of the stand-in for the graph layout library (another product, not served): the persistent form of a layout
// configuration: one "name=type:value" line a setting (types i, l, f, d, b, s; the grid's node comparator by its
// name, type c), and the layout a configuration makes: the class under "layout", given first the defaults of the
// registered default value provider, then the configuration's settings through its bean properties (settings it
// has no property for are left out). Also the configuration of a layout (its readable and writable properties).
package ilog.views.eclipse.graphlayout.persistence;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class DefaultLayoutPersistentConfigurationProvider implements ILayoutPersistentConfigurationProvider {

	private static final GridLayoutNodeComparatorPersistenceHelper COMPARATORS = new GridLayoutNodeComparatorPersistenceHelper();

	public String serialize(Map<String, Object> configuration) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(configuration).entrySet()) {
			Object value = entry.getValue();
			String typed;
			if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
				typed = "i:" + value; //$NON-NLS-1$
			} else if (value instanceof Long) {
				typed = "l:" + value; //$NON-NLS-1$
			} else if (value instanceof Float) {
				typed = "f:" + value; //$NON-NLS-1$
			} else if (value instanceof Double) {
				typed = "d:" + value; //$NON-NLS-1$
			} else if (value instanceof Boolean) {
				typed = "b:" + value; //$NON-NLS-1$
			} else if (value instanceof Comparator || value == null && entry.getKey().equals("nodeComparator")) { //$NON-NLS-1$
				typed = "c:" + COMPARATORS.getPersistentObjectForValue(value); //$NON-NLS-1$
			} else if (value == null) {
				continue;
			} else {
				typed = "s:" + value; //$NON-NLS-1$
			}
			text.append(entry.getKey()).append('=').append(typed.replace("\\", "\\\\").replace("\n", "\\n")).append('\n'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return text.toString();
	}

	public Map<String, Object> deserialize(String persisted) {
		Map<String, Object> configuration = new LinkedHashMap<String, Object>();
		if (persisted == null) {
			return configuration;
		}
		Properties lines = new Properties();
		try {
			lines.load(new StringReader(persisted));
		} catch (IOException e) {
			return configuration;
		}
		for (String name : lines.stringPropertyNames()) {
			String typed = lines.getProperty(name);
			if (typed.length() < 2 || typed.charAt(1) != ':') {
				continue;
			}
			String value = typed.substring(2);
			try {
				switch (typed.charAt(0)) {
				case 'i':
					configuration.put(name, Integer.valueOf(value));
					break;
				case 'l':
					configuration.put(name, Long.valueOf(value));
					break;
				case 'f':
					configuration.put(name, Float.valueOf(value));
					break;
				case 'd':
					configuration.put(name, Double.valueOf(value));
					break;
				case 'b':
					configuration.put(name, Boolean.valueOf(value));
					break;
				case 'c':
					configuration.put(name, COMPARATORS.getValueForPersistentObject(value));
					break;
				default:
					configuration.put(name, value);
				}
			} catch (NumberFormatException e) {
				// a setting that does not read is left out
			}
		}
		return configuration;
	}

	/** The layout of the configuration (null: none, or a layout class this library has not). */
	public static Object createLayout(Map<String, Object> configuration) {
		Object className = configuration == null ? null : configuration.get("layout"); //$NON-NLS-1$
		if (!(className instanceof String)) {
			return null;
		}
		Object layout;
		try {
			layout = Class.forName((String) className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | LinkageError e) {
			return null;
		}
		GraphLayoutPlugin.getDefault().getDefaultValueProvider().applyDefaults(layout);
		configure(layout, configuration);
		return layout;
	}

	/** Sets the layout's properties named in the configuration to its values (turned to the property's type). */
	public static void configure(Object layout, Map<String, Object> configuration) {
		for (Map.Entry<String, Object> entry : configuration.entrySet()) {
			setProperty(layout, entry.getKey(), entry.getValue());
		}
	}

	/** @return whether the layout has the property and took the value */
	public static boolean setProperty(Object layout, String name, Object value) {
		PropertyDescriptor property = property(layout.getClass(), name);
		Method setter = property == null ? null : property.getWriteMethod();
		if (setter == null) {
			return false;
		}
		Class<?> type = property.getPropertyType();
		Object converted = value;
		if (value instanceof Number) {
			Number number = (Number) value;
			if (type == int.class || type == Integer.class) {
				converted = number.intValue();
			} else if (type == long.class || type == Long.class) {
				converted = number.longValue();
			} else if (type == float.class || type == Float.class) {
				converted = number.floatValue();
			} else if (type == double.class || type == Double.class) {
				converted = number.doubleValue();
			}
		}
		if (converted == null ? type.isPrimitive() : !wrap(type).isInstance(converted)) {
			return false;
		}
		try {
			setter.invoke(layout, converted);
			return true;
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	/** The layout's class name and its settings (the properties it can read and write). */
	public static Map<String, Object> getConfiguration(Object layout) {
		Map<String, Object> configuration = new LinkedHashMap<String, Object>();
		configuration.put("layout", layout.getClass().getName()); //$NON-NLS-1$
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(layout.getClass()).getPropertyDescriptors()) {
				if (property.getReadMethod() != null && property.getWriteMethod() != null) {
					configuration.put(property.getName(), property.getReadMethod().invoke(layout));
				}
			}
		} catch (IntrospectionException | ReflectiveOperationException e) {
			// the settings read so far are kept
		}
		return configuration;
	}

	private static PropertyDescriptor property(Class<?> layoutClass, String name) {
		try {
			BeanInfo info = Introspector.getBeanInfo(layoutClass);
			for (PropertyDescriptor property : info.getPropertyDescriptors()) {
				if (property.getName().equals(name)) {
					return property;
				}
			}
		} catch (IntrospectionException e) {
			// no such property
		}
		return null;
	}

	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == float.class) {
			return Float.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		return type;
	}
}
