/*
 * Model view of table partitioning: the partitioning columns plus an optional, unsettable
 * partitioning type.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TPartitionInformation extends EObject {
	EList<TColumnReference> getColumn();

	TPartitioningTypeEnum getType();

	void setType(TPartitioningTypeEnum value);

	void unsetType();

	boolean isSetType();

}
