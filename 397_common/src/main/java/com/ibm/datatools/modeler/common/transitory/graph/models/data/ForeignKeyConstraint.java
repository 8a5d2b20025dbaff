/*
 * Foreign key variant of a reference constraint that points either at a unique constraint or at a
 * placeholder. It answers questions about its owning columns and visits its relationship before
 * itself when walked dependent-first.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * ForeignKeyConstraint class.
 */
 class ForeignKeyConstraint extends ReferenceConstraint implements
		IForeignKeyConstraint {
	/**
	 * Same text as the foreign key slot, index 1, of Entity.availableConstraintTypeNames.
	 */
	static final String NAME = "Foreign Key Constraint";

	/**
	 * ForeignKeyConstraint constructor.
	 */
	ForeignKeyConstraint(String name, SQLObject sqlObject,
			UniqueConstraint uniqueConstraint, Column[] owningColumns) {
		super(name, sqlObject, uniqueConstraint, owningColumns);
	}

	/**
	 * ForeignKeyConstraint constructor.
	 */
	ForeignKeyConstraint(String name, SQLObject sqlObject,
			PlaceHolder placeHolder, Column[] owningColumns) {
		super(name, sqlObject, placeHolder, owningColumns);
	}

	public boolean isForeignKeyConstraint() {
		return true;
	}

	/**
	 * Delegates to the owning column list; true here means the whole column set is part of the
	 * primary key.
	 */
	boolean allOwningColumnsPartOfPrimaryKey() {
		return owningColumns.isPartOfPrimaryKey();
	}

	boolean anyOwningColumnsNullable() {
		return owningColumns.anyAreNullable();
	}

	/**
	 * Asks the owning table whether a unique constraint covers exactly these owning columns.
	 */
	boolean allOwningColumnsAlsoUniqueConstraint() {
		return getOwningTable().containsUniqueConstraint(
				owningColumns.elements());
	}

	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) {
		dataModelVisitor.visit(this);
	}

	/**
	 * Dependent-first order: when acceptVisitor allows it, the relationship is visited before this
	 * constraint.
	 */
	public void accept(
			IDataModelDependentFirstVisitor dataModelVisitor) {
		if (acceptVisitor()) {
			getRelationship().accept(dataModelVisitor);
			dataModelVisitor.visit(this);
		}
	}
}
