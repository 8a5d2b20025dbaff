/*
 * Declares a constraint tied to one view column that tracks the owning columns it draws on and the
 * view dependencies it belongs to, and hands each column or dependency to a consumer callback.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewConstraint extends IAbstractDataModelElement
{
	public void clearViewConstraintColumnList();
	
	public boolean containtsOwningColumn(IColumn column);
	
	public IColumn[] getOwningColumns();
	
	public IColumn getViewColumn();
	
	public DataModel getDataModel();
	
	public void enumerateAllViewDepdendencies(IViewDependencyConsumer consumer);
	
	public void enumerateViewDepedencies(IViewDependencyConsumer consumer);
	
	public void enumerateOwningColumns(IColumnConsumer consumer);
	
	public boolean belongsToImplicitViewDependency(IImplicitViewDependency implicitViewDependency);
	
	/*
	 * remove elements which not existing in colum list
	 */
	public void removeFromViewConstraint(IColumn column);
	
}
