/*
 * Model of table archiving settings: a list of table specifications plus two optional, unsettable
 * settings, a physical-partition-numbers flag and a version. isSet tells a stored value from the
 * default.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TTableArchivingSpecifications extends EObject {

	EList<TTableArchiveSpecification> getTable();

	boolean isUsePhysicalPartitionNumbers();

	void setUsePhysicalPartitionNumbers(boolean value);

	void unsetUsePhysicalPartitionNumbers();

	boolean isSetUsePhysicalPartitionNumbers();

	TTableArchivingSpecificationsVersion getVersion();

	void setVersion(TTableArchivingSpecificationsVersion value);

	void unsetVersion();

	boolean isSetVersion();

}
