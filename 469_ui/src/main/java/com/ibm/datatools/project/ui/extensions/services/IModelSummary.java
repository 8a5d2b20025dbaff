package com.ibm.datatools.project.ui.extensions.services;

/**
 * IModelSummary provides information about a given model (ie. number of diagrams present).
 * 
 *
 */
public interface IModelSummary {
	
	/**
	 * Returns the number of diagrams for this model.
	 * 
	 * @return The number of diagrams present
	 */
	public int getDiagramNumber();
	
	/**
	 * Returns the number of dependencies for this model.
	 * 
	 * @return The number of dependencies present
	 */
	public int getDependencyNumber();

	/**
	 * Returns the number of foreign keys for this model.
	 * 
	 * @return The number of foreign keys present
	 */
	public int getForeignKeyNumber();

	/**
	 * Returns the number of primary keys for this model.
	 * 
	 * @return The number of primary keys present
	 */
	public int getPrimaryKeyNumber();

}
