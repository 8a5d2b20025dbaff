/*
 * Abstract base for constraints that stores two flags, deferrable and initially deferred, as
 * boolean entries in an ordered named-data shape that is built once when the class loads. Each
 * constructor passes the data model and the owner (columns, a table or a domain) up to
 * AbstractDataModelElement. The constructors that take a subclass shape combine it with the base
 * shape, so subclasses can add entries of their own. Public setters store through the update
 * helpers with forwarding value 1, while the private set helpers take the forwarding value from
 * the caller.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class Constraint extends AbstractDataModelElement implements IConstraint
{
	/**
	 * All instances share this shape. It is sized for the two entries that the static block
	 * defines, and that block runs before any constructor can use the shape.
	 */
	static private IOrderedNamedDataCollectionShape constraintShape = 
		OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(2);

	static
	{
		constraintShape.defineShape("isDeferrable", (byte) 5);
		constraintShape.defineShape("isInitiallyDeferred", (byte) 5);
	}

	Constraint(String constraintName, SQLObject sqlDatabaseConstraintObject, Column[] constraintColumns)
	{
		// The data model is taken from the first column, so the array must hold at least one
		// column or this throws.
		super(constraintName, sqlDatabaseConstraintObject, constraintColumns[0].getDataModel(), constraintColumns,
			constraintShape);
	}

	Constraint(String constraintName, SQLObject sqlDatabaseConstraintObject, Column[] constraintColumns,
		IOrderedNamedDataCollectionShape subclassConstraintShape)
	{
		// getCombinedShape joins the base entries with the subclass shape, so this element carries
		// both sets of entries.
		super(constraintName, sqlDatabaseConstraintObject, constraintColumns[0].getDataModel(), constraintColumns,
			constraintShape.getCombinedShape(subclassConstraintShape));
	}

	Constraint(String constraintName, SQLObject sqlDatabaseConstraintObject, Table constraintOwningTable)
	{
		super(constraintName, sqlDatabaseConstraintObject, constraintOwningTable.getDataModel(), constraintOwningTable,
			constraintShape);
	}

	Constraint(String constraintName, SQLObject sqlDatabaseConstraintObject, Table constraintOwningTable,
		IOrderedNamedDataCollectionShape subclassConstraintShape)
	{
		super(constraintName, sqlDatabaseConstraintObject, constraintOwningTable.getDataModel(), constraintOwningTable,
			constraintShape.getCombinedShape(subclassConstraintShape));
	}

	Constraint(String constraintName, SQLObject sqlDatabaseConstraintObject, Domain constraintOwningDomain)
	{
		super(constraintName, sqlDatabaseConstraintObject, constraintOwningDomain.getDataModel(), constraintOwningDomain,
			constraintShape);
	}

	Constraint(String constraintName, SQLObject sqlDatabaseConstraintObject, Domain constraintOwningDomain,
		IOrderedNamedDataCollectionShape subclassConstraintShape)
	{
		super(constraintName, sqlDatabaseConstraintObject, constraintOwningDomain.getDataModel(), constraintOwningDomain,
			constraintShape.getCombinedShape(subclassConstraintShape));
	}

	private boolean getIsDeferrableData()
	{
		return getBooleanData("isDeferrable");
	}

	private void updateIsDeferrableData(boolean isDeferrable)
	{
		setBooleanData("isDeferrable", isDeferrable, (byte) 1);
	}

	private void setIsDeferrableData(boolean isDeferrable, byte stateChangeForwarding)
	{
		setBooleanData("isDeferrable", isDeferrable, stateChangeForwarding);
	}

	private boolean getIsInitiallyDeferredData()
	{
		return getBooleanData("isInitiallyDeferred");
	}

	private void updateIsInitiallyDeferredData(boolean isInitiallyDeferred)
	{
		setBooleanData("isInitiallyDeferred", isInitiallyDeferred, (byte) 1);
	}

	private void setIsInitiallyDeferredData(boolean isInitiallyDeferred, byte stateChangeForwarding)
	{
		setBooleanData("isInitiallyDeferred", isInitiallyDeferred, stateChangeForwarding);
	}

	/**
	 * The three deferrable setters all end in updateIsDeferrableData, so every public change uses
	 * forwarding value 1.
	 */
	public void setDeferrable(boolean deferrable)
	{
		updateIsDeferrableData(deferrable);
	}

	public void setAsDeferrable()
	{
		setDeferrable(true);
	}

	public void setAsNonDeferrable()
	{
		setDeferrable(false);
	}

	public boolean isDeferrable()
	{
		return getIsDeferrableData();
	}

	/**
	 * Same pattern as deferrable: the convenience setters funnel into the update helper with
	 * forwarding value 1.
	 */
	public void setInitiallyDeferred(boolean initiallyDeferred)
	{
		updateIsInitiallyDeferredData(initiallyDeferred);
	}

	public void setAsInitiallyDeferred()
	{
		setInitiallyDeferred(true);
	}

	public void setAsNotInitiallyDeferred()
	{
		setInitiallyDeferred(false);
	}

	public boolean isInitiallyDeferred()
	{
		return getIsInitiallyDeferredData();
	}
}
