package com.ibm.datatools.dsoe.vph.core.model;

/**
 * A table reference of the access plan a statement has now, which a hint may name.
 */
public interface ITableReferenceNodeInExistingAccessPlan
{
	public ITableReferenceIdentifier getTableReferenceIdentifier();

	public IPropertyContainer getTableAccessRelatedProperties();
}
