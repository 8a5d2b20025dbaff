package com.ibm.datatools.dsoe.vph.core.model;



/**
 * Identifies a table reference of a statement: query block, table number, correlation and names.
 */
public interface ITableReferenceIdentifier
{
	public boolean isSame(ITableReferenceIdentifier reference);
	public IProperty getTableIdentiferPropertyByName(String name);
	public String[] getTableIdentiferPropertyNames();
	public IPropertyContainer getTableIdentiferPropertyContainer();
}
