/*
 * Models a relationship between two tables with nothing but the tables behind it. The parent
 * (unique-constraint) table owns it and provides its name space, while the child table is only
 * referenced. Its identifying and mandatory-parent values are two boolean slots of its own shape,
 * both false at construction. The setters write only these slots and the bound data, and touch no
 * columns or keys. Renames are checked against and reported to the parent table, and removal also
 * goes through that table.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A relationship drawn from a parent table to a child table before any foreign key stands for
 * it; the parent table owns it. With no key columns to derive them from, whether it identifies
 * the child and whether the parent role is mandatory are kept as its own values.
 */
class ImplicitRelationship extends AbstractRelationship implements IImplicitRelationship
{
	/**
	 * The parent end, which owns the relationship and holds its name space.
	 */
	Table owningUniqueConstraintTable;
	Table owningReferenceConstraintTable;

	/**
	 * Two slots: the identifying flag and the parent-role multiplicity-one flag.
	 */
	private static final IOrderedNamedDataCollectionShape implicitRelationshipShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(2);
	static
	{
		implicitRelationshipShape.defineShape(IImplicitRelationship.Shape.IS_IDENTIFYING_RELATIONSHIP, (byte) 5);
		implicitRelationshipShape.defineShape(IImplicitRelationship.Shape.IS_UNIQUE_CONSTRAINT_ROLE_MULTIPLICITY_ONE, (byte) 5);
	}

	ImplicitRelationship(String relationshipName, SQLObject sqlObject, Table owningUniqueConstraintTable, Table owningReferenceConstraintTable)
	{
		super(relationshipName, sqlObject, owningUniqueConstraintTable.getDataModel(), owningUniqueConstraintTable, owningReferenceConstraintTable, implicitRelationshipShape);
		this.owningUniqueConstraintTable = owningUniqueConstraintTable;
		this.owningReferenceConstraintTable = owningReferenceConstraintTable;
		// Both flags start false, so a new relationship is non-identifying with a zero-to-one
		// parent role.
		setBooleanData(IImplicitRelationship.Shape.IS_IDENTIFYING_RELATIONSHIP, false, (byte) 2);
		setBooleanData(IImplicitRelationship.Shape.IS_UNIQUE_CONSTRAINT_ROLE_MULTIPLICITY_ONE, false, (byte) 2);
	}

	boolean canChangeNameTo(String newName)
	{
		// Names need be unique only among the parent table's implicit relationships.
		return !owningUniqueConstraintTable.containsImplicitRelationship(newName);
	}

	void nameChange(String originalName, String newName)
	{
		owningUniqueConstraintTable.implicitRelationshipNameChange(originalName, newName);
	}

	public String rename()
	{
		// Takes a fresh name from the parent table. On a namespace conflict the exception is
		// swallowed, the current name stays, and that name is returned.
		try
		{
			setName(owningUniqueConstraintTable.createImplicitRelationshipName());
		}
		catch (ElementNamespaceConflictException ence)
		{
		}
		return getName();
	}

	public boolean isExplicitRelationship()
	{
		return false;
	}

	/**
	 * No foreign key stands for the relationship yet.
	 */
	public IReferenceConstraint getReferenceConstraint()
	{
		return null;
	}

	public ITable getReferenceConstraintOwningTable()
	{
		return owningReferenceConstraintTable;
	}

	/**
	 * The parent end is the table, not one of its unique constraints.
	 */
	public IUniqueConstraint getUniqueConstraint()
	{
		return null;
	}

	public ITable getUniqueConstraintOwningTable()
	{
		return owningUniqueConstraintTable;
	}

	public boolean isIdentifyingRelationship()
	{
		return getBooleanData(IImplicitRelationship.Shape.IS_IDENTIFYING_RELATIONSHIP);
	}

	public void setAsIdentifyingRelationship()
	{
		// Only the stored flag and wasInitiallyIdentifyingRelationship change; no primary key is
		// built or altered.
		wasInitiallyIdentifyingRelationship = true;
		setBooleanData(IImplicitRelationship.Shape.IS_IDENTIFYING_RELATIONSHIP, true, (byte) 1);
	}

	public void setAsNonIdentifyingRelationship()
	{
		wasInitiallyIdentifyingRelationship = false;
		setBooleanData(IImplicitRelationship.Shape.IS_IDENTIFYING_RELATIONSHIP, false, (byte) 1);
	}

	public boolean isUniqueConstraintRoleMultiplicityOne()
	{
		return getBooleanData(IImplicitRelationship.Shape.IS_UNIQUE_CONSTRAINT_ROLE_MULTIPLICITY_ONE);
	}

	public boolean isUniqueConstraintRoleMultiplicityZeroToOne()
	{
		// This is always the opposite of the stored flag, so exactly one of the two multiplicity
		// queries is true.
		return !isUniqueConstraintRoleMultiplicityOne();
	}

	public void setUniqueConstraintMultiplicityToOne()
	{
		setBooleanData(IImplicitRelationship.Shape.IS_UNIQUE_CONSTRAINT_ROLE_MULTIPLICITY_ONE, true, (byte) 1);
	}

	public void setUniqueConstraintMultiplicityToZeroToOne()
	{
		setBooleanData(IImplicitRelationship.Shape.IS_UNIQUE_CONSTRAINT_ROLE_MULTIPLICITY_ONE, false, (byte) 1);
	}

	public void setReferenceConstraintRoleMultiplicityLowerBound(int lowerBound)
	{
		setReferenceConstraintRoleMultiplicityLowerBoundValueData(lowerBound, (byte) 1);
	}

	public void setReferenceConstraintRoleMultiplicity(int lowerBound, int upperBound)
	{
		// Writes both bounds and then sets the upper-bound marker to true; the one-argument form
		// writes only the lower bound.
		setReferenceConstraintRoleMultiplicityLowerBoundValueData(lowerBound, (byte) 1);
		setReferenceConstraintRoleMultiplicityUpperBoundValueData(upperBound, (byte) 1);
		setIsReferenceConstraintRoleMultiplicityUpperBoundData(true, (byte) 1);
	}

	public void removeFromOwner()
	{
		// The parent table drops the relationship by its current name.
		owningUniqueConstraintTable.removeImplicitRelationship(getName());
	}

	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{
		// A visitor that is not accepted sees nothing.
		if (acceptVisitor())
			dataModelVisitor.visit(this);
	}
}
