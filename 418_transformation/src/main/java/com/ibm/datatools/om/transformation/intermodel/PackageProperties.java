/*
 * A routine description that also stores a package body source under its own key.
 */
package com.ibm.datatools.om.transformation.intermodel;

public class PackageProperties extends  AbstractRoutineProperties {
	
	public void setBodySource(Object value) {
		properties.put(SQLObjectKeys.PACKAGE_BODY, value);
	}
	

}
