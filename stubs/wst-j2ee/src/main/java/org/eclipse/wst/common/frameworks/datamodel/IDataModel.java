// Stand-in for org.eclipse.wst.common.frameworks.datamodel.IDataModel (web tools data model framework): named
// properties of an operation and the operation that carries them out.
package org.eclipse.wst.common.frameworks.datamodel;

public interface IDataModel {

	Object getProperty(String propertyName);

	void setProperty(String propertyName, Object propertyValue);

	boolean getBooleanProperty(String propertyName);

	void setBooleanProperty(String propertyName, boolean value);

	String getStringProperty(String propertyName);

	IDataModelOperation getDefaultOperation();
}
