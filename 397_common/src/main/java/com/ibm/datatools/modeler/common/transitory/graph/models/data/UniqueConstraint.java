/*
 * Models a unique constraint whose key columns must stay in step with the foreign keys of the
 * relationships that reference it. Adding, removing or reordering a key column is first pushed
 * through each existent relationship in relationshipList. That creates, removes or swaps the
 * matching column on the referencing constraint, and for identifying relationships also changes
 * the child table's primary key; the base KeyConstraint then changes this key itself. The
 * clustered flag and fill factor live in a named data shape registered once in the static block.
 * Foreign key relationships touched by a key change are marked modified.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class UniqueConstraint extends KeyConstraint implements IUniqueConstraint
{
	/**
	 * Shared by every instance; the static block registers both field names before any constructor
	 * passes the shape to the base class, so getBooleanData and getIntegerData can resolve them.
	 */
	private static IOrderedNamedDataCollectionShape uniqueConstraintShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(2);
	
	static
	{
		uniqueConstraintShape.defineShape("indexFillFactor", (byte) 3);
		uniqueConstraintShape.defineShape("isIndexClustered", (byte) 5);
	}
	
	/**
	 * Relationships that reference this key: addRelationship appends, enumerateRelationships
	 * visits only existent ones and enumerateAllRelationships visits every entry.
	 */
	RelationshipList relationshipList = createRelationshipList();

	
	UniqueConstraint(String uniqueConstraintName, SQLObject sqlObject, Column[] owningColumns)
	{
		super(uniqueConstraintName, sqlObject, owningColumns, uniqueConstraintShape);
	}
	
	/**
	 * Combining with subShape lets a subclass add its own named fields on top of the two
	 * registered here.
	 */
	UniqueConstraint(String uniqueConstraintName, SQLObject sqlObject, Column[] owningColumns, IOrderedNamedDataCollectionShape subShape)
	{
		super(uniqueConstraintName, sqlObject, owningColumns, uniqueConstraintShape.getCombinedShape(subShape));
	}

	
	private boolean getIsIndexClusteredData()
	{
		return getBooleanData("isIndexClustered");
	}
	
	/**
	 * The update* helpers always pass state 1, while the set* helpers let the caller choose the
	 * state.
	 */
	private void updateIsIndexClusteredData(boolean isIndexClustered)
	{
		setBooleanData("isIndexClustered", isIndexClustered, (byte) 1);
	}
	
	private void setIsIndexClusteredData(boolean isIndexClustered, byte updateState)
	{
		setBooleanData("isIndexClustered", isIndexClustered, updateState);
	}
	

	private int getIndexFillFactorData()
	{
		return getIntegerData("indexFillFactor");
	}
   
	private void updateIndexFillFactorData(int indexFillFactor)
	{
		setIntegerData("indexFillFactor", indexFillFactor, (byte) 1);
	}
	
	private void setIndexFillFactorData(int indexFillFactor, byte updateState)
	{
		setIntegerData("indexFillFactor", indexFillFactor, updateState);
	}
	
	
	/**
	 * The new name is rejected if the owning schema already holds a non-index constraint with that
	 * name, so the rule is schema-wide rather than per table.
	 */
	boolean canChangeNameTo(String newName)
	{
		return !((Table)owningTable).owningSchema.containsNonIndexConstraint(newName);
	}
	
	/**
	 * Forwarded to the owning table so it can re-key its unique constraint entry under the new
	 * name.
	 */
	void nameChange(String originalName, String newName)
	{
		owningTable.uniqueConstraintNameChange(originalName, newName);
	}
	
	public void removeFromTable() 
	{
	    getOwningTable().removeUniqueConstraint(getName());
	}

		
	void addRelationship(ExplicitRelationship explicitRelationship)
	{
		relationshipList.addElement(explicitRelationship);
	}
	
	public void enumerateRelationships(IRelationshipConsumer relationshipConsumer)
	{
		relationshipList.enumerateExistent(relationshipConsumer);
	}
	
	public void enumerateAllRelationships(IRelationshipConsumer relationshipConsumer)
	{
	    relationshipList.enumerate(relationshipConsumer);
	}

	/**
	 * Inserting at ordinalPositionInKey copies the column into each referencing table with
	 * addColumnLikeX and adds the copy to that foreign key at the same position. Only after every
	 * relationship is handled does super.insertIntoKey change this key.
	 */
	void insertIntoKey(final Column column, final int ordinalPositionInKey)
	{
		enumerateRelationships(new IRelationshipConsumer()
		{
			public void consumeRelationship(IRelationship relationship)
			{
				IReferenceConstraint referenceConstraint = relationship.getReferenceConstraint();
				ITable referenceConstraintOwningTable = referenceConstraint.getOwningTable();
				IColumn createdColumn = referenceConstraintOwningTable.addColumnLikeX(column);
				Column createdColumnObject = ((Table)owningTable).owningSchema.owningDatabase.owningDataModel.getColumn(createdColumn);
				
				if (relationship.isIdentifyingRelationship())
				{
					IPrimaryKeyConstraint primaryKeyConstraint = referenceConstraintOwningTable.getPrimaryKeyConstraint();
					// Skipped when the child's primary key is this constraint itself, so the key
					// being changed is not inserted into again from inside its own propagation.
					if (primaryKeyConstraint != UniqueConstraint.this)
					{
						PrimaryKeyConstraint primaryKeyConstraintObject = (PrimaryKeyConstraint)((Table)owningTable).owningSchema.getUniqueConstraint(primaryKeyConstraint);
						int ordinalPositionInKeyReferencePoint = ordinalPositionInKey == 0 ? ordinalPositionInKey : ordinalPositionInKey-1;
						Column referenceColumnObject = ((Table)owningTable).owningSchema.owningDatabase.owningDataModel.getColumn(referenceConstraint.getColumnFromKeyAt(ordinalPositionInKeyReferencePoint));
						int referenceColumnOrdinalPositionInPrimaryKey = primaryKeyConstraintObject.getOrdinalPositionInKey(referenceColumnObject);
						referenceColumnOrdinalPositionInPrimaryKey = ordinalPositionInKey == 0 ? referenceColumnOrdinalPositionInPrimaryKey : referenceColumnOrdinalPositionInPrimaryKey+1;
						primaryKeyConstraintObject.insertIntoKey(createdColumnObject, referenceColumnOrdinalPositionInPrimaryKey);
					}
				}
				
				createdColumn.addToForeignKeyConstraint((IForeignKeyConstraint)referenceConstraint, ordinalPositionInKey);
			}
		});
		
		// Runs before super.insertIntoKey, on the column being inserted, so any foreign keys that
		// column already belongs to have their relationships marked modified.
		updateAffectedRelationships(column);
		
		super.insertIntoKey(column, ordinalPositionInKey);
	}
	
	void addToKey(Column column)
	{
		// Appending uses the current key size as the position, for example 3 for a key of three
		// columns.
		insertIntoKey(column, owningColumns.size());
	}
	
	/**
	 * With migrate false only this key changes; referencing foreign keys and child tables are left
	 * alone.
	 */
	void addToKey(Column column, boolean migrate)
	{
		if (migrate == true)
			addToKey(column);	
		else
			super.insertIntoKey(column, owningColumns.size());
	}
	
	void removeFromKey(final Column column) 
	{
		// Captured before super.removeFromKey, because once the column is gone it no longer has a
		// position in this key.
		final int ordinalPositionInKey = getOrdinalPositionInKey(column);
		super.removeFromKey(column);
		
		enumerateRelationships(new IRelationshipConsumer()
		{
			public void consumeRelationship(IRelationship relationship)
			{
				IReferenceConstraint referenceConstraint = relationship.getReferenceConstraint();
				
				// Foreign keys with no column at that position are skipped, which keeps
				// getColumnFromKeyAt in range.
				if (ordinalPositionInKey < referenceConstraint.getKeyColumnCount())
				{
					final IColumn relatedColumn = referenceConstraint.getColumnFromKeyAt(ordinalPositionInKey);
			
					relatedColumn.enumerateKeyConstraints(new IKeyConstraintConsumer()
					{
						public void consumeKeyConstraint(IKeyConstraint innerKeyConstraint)
						{
							// The referencing column is first taken out of every other unique
							// constraint that holds it, such as a child primary key built by an
							// identifying relationship. After that it is dropped from the foreign
							// key.
							if (innerKeyConstraint.isUniqueConstraint() && innerKeyConstraint != UniqueConstraint.this)
							{
								Column relatedColumnObject = ((Table)owningTable).owningSchema.owningDatabase.owningDataModel.getColumn(relatedColumn);
								
								((Table)owningTable).owningSchema.getUniqueConstraint((IUniqueConstraint)innerKeyConstraint).removeFromKey(relatedColumnObject);
							}
						}
					});
					relatedColumn.removeFromForeignKeyConstraint((IForeignKeyConstraint)referenceConstraint);
				}
			}
		});
		
		updateAffectedRelationships(column);
	}
	
	void removeFromKey(final Column column, final boolean migrate)
	{
		if (migrate == true)
			removeFromKey(column);	
		else
			super.removeFromKey(column);
	}
	
	/**
	 * Only columns that belong to a foreign key are examined; each of their foreign key
	 * constraints has its relationship marked modified.
	 */
	public void updateAffectedRelationships(final Column column) 
	{
		if (column.isPartOfForeignKey())  {
			column.enumerateKeyConstraints(new IKeyConstraintConsumer() 
			{
				public void consumeKeyConstraint(IKeyConstraint keyConstraint) 
				{
					if (keyConstraint.isForeignKeyConstraint()) 
					{
						ForeignKeyConstraint fkc = (ForeignKeyConstraint) keyConstraint;
						fkc.getRelationship().modified();
					}
				}
			});
		}
	}
	
	/**
	 * Does nothing unless the constraint still exists. Otherwise the base removal runs first, then
	 * every key column's relationships are marked modified.
	 */
	public void removed() 
	{
	    if(isExistent()){
	        super.removed();
	        enumerateKey(new IColumnConsumer() {
	            public void consumeColumn(IColumn column) {
	                updateAffectedRelationships(owningTable.getColumn(column));
	            }
	        });
	    }
	    
	}
	
	void swapOrdinalPositionOfColumnObjectsInKey(final Column column, final Column otherColumn)
	{
		enumerateRelationships(new IRelationshipConsumer()
		{
			public void consumeRelationship(IRelationship relationship)
			{
				IReferenceConstraint referenceConstraint = relationship.getReferenceConstraint();
				// Both positions are read before super.swapOrdinalPositionOfColumnObjectsInKey,
				// because after the swap they would be exchanged and the wrong referencing columns
				// would be paired.
				IColumn relatedColumn = referenceConstraint.getColumnFromKeyAt(getOrdinalPositionInKey(column));
				IColumn otherRelatedColumn = referenceConstraint.getColumnFromKeyAt(getOrdinalPositionInKey(otherColumn));
				referenceConstraint.swapOrdinalPositionOfColumnsInKey(relatedColumn, otherRelatedColumn);
			}
		});
		
		super.swapOrdinalPositionOfColumnObjectsInKey(column, otherColumn);
	}


	/**
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.IKeyConstraint#isForeignKeyConstraint()
	 */
	public boolean isForeignKeyConstraint()
	{
		return false;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.IKeyConstraint#isIndexConstraint()
	 */
	public boolean isIndexConstraint()
	{
		return false;
	}
	
	/**
	 * @throws ClusteredIndexConstraintAlreadyExistsException
	 */
	public void setIndexClustered(boolean isIndexClustered) throws ClusteredIndexConstraintAlreadyExistsException
	{
		// Proceeds only when stateChanged reports a difference between the stored flag and the
		// request. Clearing is never refused; setting is refused if the table already has a
		// clustered index or unique constraint.
		if (stateChanged(getIsIndexClusteredData(), isIndexClustered))
		{
			if (isIndexClustered == false)
				updateIsIndexClusteredData(isIndexClustered);
			else
			{
				if (clusteredIndexConstraintAlreadyExists())
				{
					throw createClusteredIndexConstraintAlreadyExistsException();
				}
				else
					updateIsIndexClusteredData(isIndexClustered);
			}
		}
	}
	
	private boolean clusteredIndexConstraintAlreadyExists()
	{
		// MutableBoolean is used because the anonymous consumer cannot assign a local variable.
		// Once any match sets the flag, it stays set for the rest of the scan.
		final MutableBoolean clusteredIndexConstraintAlreadyExists = new MutableBoolean(false);
		
		owningTable.enumerateKeyConstraints(new IKeyConstraintConsumer()
		{
			public void consumeKeyConstraint(IKeyConstraint keyConstraint)
			{
				// The cast to IIndexProperties is reached only for index or unique constraints.
				if ((keyConstraint.isIndexConstraint() || keyConstraint.isUniqueConstraint()) && ((IIndexProperties)keyConstraint).isIndexClustered())
				{
					clusteredIndexConstraintAlreadyExists.setAsTrue();
				}
			}
		});
		
		return clusteredIndexConstraintAlreadyExists.isTrue();
	}
	
	private ClusteredIndexConstraintAlreadyExistsException createClusteredIndexConstraintAlreadyExistsException()
	{
		return new ClusteredIndexConstraintAlreadyExistsException();
	}

	/**
	 * @throws ClusteredIndexConstraintAlreadyExistsException
	 */
	public void setIndexAsClustered() throws ClusteredIndexConstraintAlreadyExistsException
	{
		setIndexClustered(true);
	}
	
	/**
	 * The exception cannot arise when clearing, since the false path of setIndexClustered only
	 * stores the value, so it is caught and ignored.
	 */
	public void setIndexAsNonClustered()
	{
		try
		{
			setIndexClustered(false);
		}
		catch (ClusteredIndexConstraintAlreadyExistsException e)
		{
		}
	}

	/**
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexProperties#isIndexClustered()
	 */
	public boolean isIndexClustered()
	{
		return getIsIndexClusteredData();
	}
	
	/**
	 * The value is stored as given, with no range check.
	 */
	public void setIndexFillFactor(int indexFillFactor)
	{
		updateIndexFillFactorData(indexFillFactor);
	}

	public int getIndexFillFactor()
	{
		return getIndexFillFactorData();
	}
	
	
	private RelationshipList createRelationshipList()
	{
		return new RelationshipList();
	}
	
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}

	/**
	 * Visits only when acceptVisitor() allows it, while acceptForSelfOnly visits unconditionally.
	 */
	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{
		if (acceptVisitor())
			dataModelVisitor.visit(this);
	}
}
