package com.ibm.datatools.diagram.core.services;

/**
 * The common members of Physical and Logical Summary interfaces.
 * 
 */
public interface IModelSummary
{
	/**
	 * Returns the number of Diagrams.
	 * 
	 * @return the diagramNumber
	 */
	public int getDiagramNumber();

	/**
	 * Returns the number of Index dependencies on columns. It could be zero if
	 * model does not come with index information.
	 * 
	 * @return the dependencyNumber
	 */
	public int getDependencyNumber();

	/**
	 * Returns the number of Foreign Key dependencies on columns.
	 * 
	 * @return the foreignKeyNumber
	 */
	public int getForeignKeyNumber();

	/**
	 * Returns the number of Primary Key dependencies on columns.
	 * 
	 * @return the primaryKeyNumber
	 */
	public int getPrimaryKeyNumber();
}
