// Stand-in for org.eclipse.wst.common.frameworks.datamodel.DataModelFactory (web tools data model framework): a model
// of properties kept in a map, initialised and run by its provider.
package org.eclipse.wst.common.frameworks.datamodel;

import java.util.HashMap;
import java.util.Map;

/**
 * Returns a model that is a plain property map, set up once by provider.init, with no validation
 * or property listeners as in web tools.
 */
public final class DataModelFactory {

	private DataModelFactory() {
	}

	public static IDataModel createDataModel(final IDataModelProvider provider) {
		IDataModel model = new IDataModel() {
			private final Map<String, Object> properties = new HashMap<String, Object>();

			public Object getProperty(String name) {
				return properties.get(name);
			}

			public void setProperty(String name, Object value) {
				properties.put(name, value);
			}

			public boolean getBooleanProperty(String name) {
				return Boolean.TRUE.equals(properties.get(name));
			}

			public void setBooleanProperty(String name, boolean value) {
				properties.put(name, Boolean.valueOf(value));
			}

			public String getStringProperty(String name) {
				Object value = properties.get(name);
				return value == null ? "" : value.toString();
			}

			public IDataModelOperation getDefaultOperation() {
				return provider.getDefaultOperation(this);
			}
		};
		provider.init(model);
		return model;
	}
}
