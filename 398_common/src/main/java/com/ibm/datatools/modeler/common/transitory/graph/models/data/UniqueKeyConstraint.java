/*
 * Marks a unique constraint as a unique key rather than a primary key. It is built with the
 * superclass's three-argument constructor, without the extra shape that IndexConstraint passes.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class UniqueKeyConstraint extends UniqueConstraint implements IUniqueKeyConstraint
{	
	static final String NAME = "Unique Key Constraint";

	UniqueKeyConstraint(String name, SQLObject sqlObject, Column[] columns)
	{
		super(name, sqlObject, columns);
	}
	
	public boolean isPrimaryKeyConstraint()
	{
		return false;
	}
	
	public boolean isUniqueKeyConstraint()
	{
		return true;
	}
}
