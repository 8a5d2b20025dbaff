/*
 * Contract shared by implicit and explicit dependencies of a client view on a supplier entity,
 * covering detaching from the owner and copying state from another dependency.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IViewDependency extends IAbstractDataModelElement
{	
	public boolean isImplicitViewDependency();
	
	public boolean isExplicitViewDependency();
	
	public void removeFromOwner();
	
	public void transferState(IViewDependency viewDependency);
	
	public IView getClient();
	
	public IEntity getSupplier();
	
	public interface Shape extends IAbstractDataModelElement.Shape
	{
	}
}
