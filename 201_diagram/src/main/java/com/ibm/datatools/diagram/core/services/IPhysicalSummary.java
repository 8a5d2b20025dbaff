package com.ibm.datatools.diagram.core.services;

/**
 * An interface to List the Physical Model summary
 * 
 */
public interface IPhysicalSummary extends IModelSummary
{

	/**
	 * Returns the number of databases in the physical model.
	 * 
	 * @return the databaseNumber
	 */
	public int getDatabaseNumber();

	/**
	 * Returns the number of schema within all databases defined in the physical
	 * model.
	 * 
	 * @return the schemaNumber
	 */
	public int getSchemaNumber();

	/**
	 * Returns the number of Tables within all schema defined in the physical
	 * model.
	 * 
	 * @return the tableNumber
	 */
	public int getTableNumber();

	/**
	 * Returns the number of Views within all schema defined in the physical
	 * model.
	 * 
	 * @return the viewNumber
	 */
	public int getViewNumber();

	/**
	 * Returns the number of columns within all schema defined in the physical
	 * model.
	 * 
	 * @return the columnNumber
	 */
	public int getColumnNumber();

	/**
	 * Returns the number of table spaces in the physical model.
	 * 
	 * @return the tableSpaceNumber
	 */
	public int getTableSpaceNumber();
}
