package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * A column owned by a view; it may depend on columns of other entities.
 */
public interface IViewColumn extends IColumn
{
	/*
	 * Add depending column method will throw an exception if a named column
	 * with the specific name of the column already exists. Column names
	 * must be unique within a named collection of columns. Since a lookup
	 * of a column by name only occurs within data model containers that
	 * own columns (Table and View) and adding a column to a data model
	 * container automatically sets its reference to the owning data model
	 * container, the name lookup will be executed as an unowned column
	 * process. When column names are changed (via setName), a check will
	 * be made against to entity of the column only if its entity reference
	 * is set. Namely, It only acknolwedges addition with the case local name.
	 * Thus, if a column is added to a data model container, the
	 * column name will be checked within the data model container using the
	 * unowned column logic rather than checking the column within the data 
	 * model by looking up the column in the data model by name. 
	 */
	public void addDependingColumn(String name, IColumn column);
	/**
	 * Adds several depending columns under a single name.
	 */
	public void addDependingColumns(String name, IColumn[] columns);
	
	/*
	 * check viewconstraint existing or not
	 */
	public boolean containsViewConstraint();
	
	/**
	 * Returns the view constraint checked for by containsViewConstraint.
	 */
	public IViewConstraint getViewConstraint();
	
	public interface Shape extends IColumn.Shape
	{
	}
}
