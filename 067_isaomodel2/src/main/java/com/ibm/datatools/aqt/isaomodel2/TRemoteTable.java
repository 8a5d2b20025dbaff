/*
 * Model view of a remote table, addressed by location, schema and name.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface TRemoteTable extends EObject {

	String getLocation();

	void setLocation(String value);

	String getName();

	void setName(String value);

	String getSchema();

	void setSchema(String value);

}
