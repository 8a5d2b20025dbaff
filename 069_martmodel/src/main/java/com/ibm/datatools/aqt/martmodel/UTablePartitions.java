/*
 * Pairs a table's schema and name with a partitions string, forming one entry of an update
 * specification.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface UTablePartitions extends EObject{

	String getPartitions();

	void setPartitions(String value);

	String getName();

	void setName(String value);

	String getSchema();
	
	void setSchema(String value);

}
