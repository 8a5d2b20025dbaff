/*
 * Implements the implicit kind of view dependency. It keeps typed references to its client view
 * and supplier entity and sends removal and renaming back to the client view, so the view's
 * collection of implicit dependencies stays keyed by the current name.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class ImplicitViewDependency extends AbstractViewDependency implements IImplicitViewDependency
{
	private Entity Supplier;
	private View Cilent;	
	
	ImplicitViewDependency(String implicitViewDependencyName, SQLObject sqlObject, View client, Entity supplier)
	{
		super(implicitViewDependencyName, sqlObject, supplier.getDataModel(), client, supplier);
		Supplier = supplier;
		Cilent = client;
	}
	
    public boolean isExplicitViewDependency()
	{
		return false;
	}

	public IView getClient()
	{
		return Cilent;
	}

	public IEntity getSupplier()
	{
		return Supplier;
	}
	
	/**
	 * Removal goes through the client view by name, not through the dependency itself.
	 */
	public final void removeFromOwner()
	{
		Cilent.removeImplicitViewDependency(getName());
	}
	
	void nameChange(String originalName, String newName)
	{
		Cilent.implicitViewDependencyNameChange(originalName, newName);
	}
	
	/**
	 * No new name is ever rejected for an implicit dependency.
	 */
	boolean canChangeNameTo(String newName)
	{
		return true;
	}
	
	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{
		if (acceptVisitor())
			dataModelVisitor.visit(this);
	}
}
