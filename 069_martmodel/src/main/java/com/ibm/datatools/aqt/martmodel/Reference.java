/*
 * Describes a link between a parent table and a dependent table as an EMF object: the column names
 * on each side, each table as an object and as a name and schema string, cardinalities for both
 * sides, a join type, and runtime-join and uniqueness-check flags.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Reference extends EObject{

	/**
	 * Parent and dependent columns are kept in separate lists, and each entry holds only a column
	 * name.
	 */
	EList<ReferenceColumnType> getParentColumn();

	EList<ReferenceColumnType> getDependentColumn();

	boolean isCheckUniqueness();

	void setCheckUniqueness(boolean value);

	void unsetCheckUniqueness();

	boolean isSetCheckUniqueness();

	ChildCardinality getDependentCardinality();

	void setDependentCardinality(ChildCardinality value);

	void unsetDependentCardinality();

	boolean isSetDependentCardinality();

	ParentCardinality getParentCardinality();

	void setParentCardinality(ParentCardinality value);

	void unsetParentCardinality();

	boolean isSetParentCardinality();

	Table getDependent();

	void setDependent(Table value);

	String getDependentTableName();

	void setDependentTableName(String value);

	String getDependentTableSchema();

	void setDependentTableSchema(String value);

	boolean isIsRuntimeJoin();

	void setIsRuntimeJoin(boolean value);

	void unsetIsRuntimeJoin();

	boolean isSetIsRuntimeJoin();

	Table getParent();

	void setParent(Table value);

	String getParentTableName();

	void setParentTableName(String value);

	String getParentTableSchema();

	void setParentTableSchema(String value);

	/**
	 * The join type is LEFTOUTER or INNER; unsetReferenceType returns it to the unset state that
	 * isSetReferenceType reports.
	 */
	ReferenceType getReferenceType();

	void setReferenceType(ReferenceType value);

	void unsetReferenceType();

	boolean isSetReferenceType();

	String getParentUniqueConstraintName();

	void setParentUniqueConstraintName(String value);

}
