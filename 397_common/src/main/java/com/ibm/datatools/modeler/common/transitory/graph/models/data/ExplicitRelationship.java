package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * The relationship a foreign key (reference constraint) makes to the unique constraint it refers
 * to, or to a placeholder while that unique constraint is not known. Its kind follows from the
 * foreign key's columns: identifying when they all stand in the child table's primary key,
 * parent role of multiplicity one when none of them allows nulls.
 */
class ExplicitRelationship extends AbstractRelationship implements IExplicitRelationship
{
	private UniqueConstraint uniqueConstraint;
	private PlaceHolder placeHolder;
	private final ReferenceConstraint referenceConstraint;
	private IImplicitRelationship associatedImplicitRelationship;

	/**
	 * The relationship stands on the referred key (or placeholder) and the child table; the foreign
	 * key in turn stands on the relationship (its constructor adds that edge).
	 */
	ExplicitRelationship(UniqueConstraint uniqueConstraint, ReferenceConstraint referenceConstraint)
	{
		super(referenceConstraint.getName(), referenceConstraint.getDataModel(), uniqueConstraint, referenceConstraint.owningTable);
		this.uniqueConstraint = uniqueConstraint;
		this.referenceConstraint = referenceConstraint;
		uniqueConstraint.addRelationship(this);
		wasInitiallyIdentifyingRelationship = referenceConstraint.allOwningColumnsPartOfPrimaryKey();
	}

	ExplicitRelationship(PlaceHolder placeHolder, ReferenceConstraint referenceConstraint)
	{
		super(referenceConstraint.getName(), referenceConstraint.getDataModel(), placeHolder, referenceConstraint.owningTable);
		this.placeHolder = placeHolder;
		this.referenceConstraint = referenceConstraint;
		wasInitiallyIdentifyingRelationship = referenceConstraint.allOwningColumnsPartOfPrimaryKey();
	}

	/**
	 * The relationship carries the foreign key's name; it has no name space of its own.
	 */
	boolean canChangeNameTo(String newName)
	{
		return true;
	}

	void nameChange(String originalName, String newName)
	{
	}

	public boolean isExplicitRelationship()
	{
		return true;
	}

	public IReferenceConstraint getReferenceConstraint()
	{
		return referenceConstraint;
	}

	public ITable getReferenceConstraintOwningTable()
	{
		return referenceConstraint.getOwningTable();
	}

	public IUniqueConstraint getUniqueConstraint()
	{
		return uniqueConstraint;
	}

	public ITable getUniqueConstraintOwningTable()
	{
		return uniqueConstraint == null ? null : uniqueConstraint.getOwningTable();
	}

	public boolean isReferencePlaceHolder()
	{
		return placeHolder != null;
	}

	public IPlaceHolder getPlaceHolder()
	{
		return placeHolder;
	}

	public void resolvePlaceHolder(IUniqueConstraint resolvedUniqueConstraint)
	{
		this.uniqueConstraint = (UniqueConstraint) resolvedUniqueConstraint;
		this.placeHolder = null;
		uniqueConstraint.addRelationship(this);
	}

	public boolean isIdentifyingRelationship()
	{
		return referenceConstraint.allOwningColumnsPartOfPrimaryKey();
	}

	/**
	 * Puts the foreign key's columns into the child table's primary key, making one of them when
	 * the table has none.
	 */
	public void setAsIdentifyingRelationship()
	{
		wasInitiallyIdentifyingRelationship = true;
		if (isIdentifyingRelationship())
			return;
		ITable table = referenceConstraint.getOwningTable();
		IColumn[] columns = referenceConstraint.getColumns();
		if (!table.containsPrimaryKeyConstraint())
		{
			table.addPrimaryKeyConstraint(columns);
			return;
		}
		PrimaryKeyConstraint primaryKey = (PrimaryKeyConstraint) table.getPrimaryKeyConstraint();
		for (int i = 0; i < columns.length; i++)
		{
			if (!isInKey(primaryKey, columns[i]))
				primaryKey.insertIntoKey((Column) columns[i], primaryKey.getKeyColumnCount());
		}
	}

	/**
	 * Takes the foreign key's columns out of the child table's primary key.
	 */
	public void setAsNonIdentifyingRelationship()
	{
		wasInitiallyIdentifyingRelationship = false;
		ITable table = referenceConstraint.getOwningTable();
		if (!table.containsPrimaryKeyConstraint())
			return;
		PrimaryKeyConstraint primaryKey = (PrimaryKeyConstraint) table.getPrimaryKeyConstraint();
		IColumn[] columns = referenceConstraint.getColumns();
		for (int i = 0; i < columns.length; i++)
		{
			if (isInKey(primaryKey, columns[i]))
				primaryKey.removeFromKey((Column) columns[i]);
		}
	}

	public boolean isUniqueConstraintRoleMultiplicityOne()
	{
		return !referenceConstraint.anyOwningColumnsNullable();
	}

	public boolean isUniqueConstraintRoleMultiplicityZeroToOne()
	{
		return referenceConstraint.anyOwningColumnsNullable();
	}

	public void setUniqueConstraintMultiplicityToOne()
	{
		IColumn[] columns = referenceConstraint.getColumns();
		for (int i = 0; i < columns.length; i++)
			columns[i].setAsNotNullable();
	}

	public void setUniqueConstraintMultiplicityToZeroToOne()
	{
		IColumn[] columns = referenceConstraint.getColumns();
		for (int i = 0; i < columns.length; i++)
			columns[i].setAsNullable();
	}

	public void setReferenceConstraintRoleMultiplicityLowerBound(int lowerBound)
	{
		setReferenceConstraintRoleMultiplicityLowerBoundValueData(lowerBound, (byte) 1);
	}

	public void setReferenceConstraintRoleMultiplicity(int lowerBound, int upperBound)
	{
		setReferenceConstraintRoleMultiplicityLowerBoundValueData(lowerBound, (byte) 1);
		setReferenceConstraintRoleMultiplicityUpperBoundValueData(upperBound, (byte) 1);
		setIsReferenceConstraintRoleMultiplicityUpperBoundData(true, (byte) 1);
	}

	/**
	 * The relationship goes with its foreign key.
	 */
	public void removeFromOwner()
	{
		referenceConstraint.removeFromTable();
	}

	public boolean hasAssociatedImplicitRelationship()
	{
		return associatedImplicitRelationship != null;
	}

	public IImplicitRelationship getAssociatedImplicitRelationship()
	{
		return associatedImplicitRelationship;
	}

	public void setAssociatedImplicitRelationship(IImplicitRelationship implicitRelationship)
	{
		this.associatedImplicitRelationship = implicitRelationship;
	}

	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{
		if (acceptVisitor())
			dataModelVisitor.visit(this);
	}

	private static boolean isInKey(IKeyConstraint key, IColumn column)
	{
		IColumn[] keyColumns = key.getColumns();
		for (int i = 0; i < keyColumns.length; i++)
		{
			if (keyColumns[i] == column)
				return true;
		}
		return false;
	}
}
