/*
 * Holds a list of table-partition entries and an unsettable version, which isSetVersion reports
 * and unsetVersion clears.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface UUpdateMartTableSpecification extends EObject{
	
	EList<UTablePartitions> getTable();

	UUpdateMartTableSpecificationVersion getVersion();

	void setVersion(UUpdateMartTableSpecificationVersion value);

	void unsetVersion();

	boolean isSetVersion();

}
