/*
 * Describes a mart table as an EMF object: its columns, name, schema, id, consistency token and
 * comment, unsettable fact- and dimension-table markers, the references where it is parent or
 * dependent, an estimated size and a row count.
 */
package com.ibm.datatools.aqt.martmodel;

import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface Table extends EObject{
	EList<Column> getColumn();

	String getConsistencyToken();

	void setConsistencyToken(String value);

	String getId();

	void setId(String value);

	IsDimensionTable getIsDimensionTable();

	void setIsDimensionTable(IsDimensionTable value);

	void unsetIsDimensionTable();

	boolean isSetIsDimensionTable();

	IsFactTable getIsFactTable();

	void setIsFactTable(IsFactTable value);

	void unsetIsFactTable();

	boolean isSetIsFactTable();

	String getName();

	void setName(String value);

	String getSchema();

	void setSchema(String value);

	EList<Reference> getReferencesParent();

	EList<Reference> getReferencesDependent();
	
	String getComment();

	void setComment(String value);
	
	TableSizeInfo getEstimatedSize();
	
	void setEstimatedSize(TableSizeInfo value);
	
	/**
	 * Unlike the other setters, this one takes a TransactionalEditingDomain along with the new
	 * fact-table status.
	 */
	public void setFactTableStatus(TransactionalEditingDomain domain, FactTableStatus factTableStatus);
	
	public FactTableStatus getFactTableStatus();

	double getRowCount();
	
	void setRowCount(double value);

}
