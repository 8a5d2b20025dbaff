/*
 * Base for value constraints that belong either to a table or to a domain. The constructor used
 * decides isDomainConstraint, and that flag then routes name checks, renames and removal to the
 * owning table, schema or domain. Domain-owned instances are treated as CheckConstraint in those
 * paths.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class ValueConstraint extends Constraint implements IValueConstraint
{
	/*
	 * Tells whether the constraint belongs to a table or to a domain.
	 */
	public boolean isDomainConstraint = false;
	
	ValueConstraint(String valueConstraintName, SQLObject sqlObject, Table table)
	{
		super(valueConstraintName, sqlObject, table);
		isDomainConstraint = false;
	}

	ValueConstraint(String valueConstraintName, SQLObject sqlObject, Table table, IOrderedNamedDataCollectionShape shape)
	{
		super(valueConstraintName, sqlObject, table, shape);
		isDomainConstraint = false;
	}
	
	ValueConstraint(String valueConstraintName, SQLObject sqlObject, Domain domain)
	{
		super(valueConstraintName, sqlObject, domain);
		isDomainConstraint = true;
	}

	ValueConstraint(String valueConstraintName, SQLObject sqlObject, Domain domain, IOrderedNamedDataCollectionShape shape)
	{
		super(valueConstraintName, sqlObject, domain, shape);
		isDomainConstraint = true;
	}
	
	/*
	 * This method returns "true" if the constraint is added as a "Domain Constraint".
	 * 
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.IValueConstraint#isDomainConstraint()
	 */
	public boolean isDomainConstraint()
	{
		return isDomainConstraint;
	}
	
	/**
	 * A table constraint's name must be free among the schema's non-index constraints, the same
	 * rule unique constraints use. A domain constraint's name must be free among the check
	 * constraints of its domain's package.
	 */
	boolean canChangeNameTo(String newName)
	{
		if (!isDomainConstraint)
			return !((Table)getDataModel().getTable(getOwningTable())).owningSchema.containsNonIndexConstraint(newName);
		else
			return !((CheckConstraint)this).getOwningDomain().getOwingDomainPackage().containsCheckConstraint(newName);
	}
	
	/**
	 * The rename is passed to whichever owner holds the constraint so it can re-key its entry.
	 */
	void nameChange(String originalName, String newName)
	{
		if (!isDomainConstraint())
			getDataModel().getTable(getOwningTable()).valueConstraintNameChange(originalName, newName);
		else
			((CheckConstraint)this).getOwningDomain().valueConstraintNameChange(originalName, newName);
	}
	
	/*
	 * Domain constraints are not removed here.
	 */
	public void removeFromTable() 
	{
		// Only table constraints are removed from their table here; for domain constraints the
		// call does nothing.
		if(!isDomainConstraint())
	    getOwningTable().removeValueConstraint(getName());
	}
	
	
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}
	
	/**
	 * Visits unconditionally, with no acceptVisitor() check as in UniqueConstraint.accept.
	 */
	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}
}
