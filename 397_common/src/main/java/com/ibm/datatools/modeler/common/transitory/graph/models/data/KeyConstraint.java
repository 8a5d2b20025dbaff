/*
 * Base for constraints over an ordered key of table columns. Each key column is kept in a
 * ColumnList and joined to the constraint by a graph edge whose value is its one-based key
 * position. The column is also told about the constraint through addKeyConstraint. Whenever
 * columns are inserted, removed or swapped, the edge values of the affected positions are
 * rewritten. The owning table comes from the first key column at construction, and removing the
 * last key column removes the constraint from its table.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/** 
 * Base class for constraints defined over an ordered key of columns
 * of a table.
 */
abstract class KeyConstraint extends Constraint implements IKeyConstraint 
{
	/**
	 * Initialised after the superclass constructor returns and before setKey fills it.
	 */
	ColumnList owningColumns = createColumnList();
	Table      owningTable;

	KeyConstraint(String keyConstraintName, SQLObject sqlObject, Column[] owningColumns, IOrderedNamedDataCollectionShape shape)
	{		
		super(keyConstraintName, sqlObject, owningColumns, shape);
		setKey(owningColumns);
		// The table is read from the first key column, so the array must hold at least one column.
		this.owningTable = this.owningColumns.firstElement().getOwningEntityAsTable();
	}
	
	KeyConstraint(String keyConstraintName, SQLObject sqlObject, Column[] owningColumns)
	{		
		super(keyConstraintName, sqlObject, owningColumns);
		setKey(owningColumns);
		this.owningTable = this.owningColumns.firstElement().getOwningEntityAsTable();
	}
	
	public ITable getOwningTable()
	{
		return owningTable;
	}
		
	/**
	 * Walks every column of the owning table and forwards only those whose
	 * queryCanBeInKeyConstraint returns true.
	 */
	public void enumerateCandidateColumnsForKey(final IColumnConsumer columnConsumer)
	{
		owningTable.enumerateColumns(new IColumnConsumer()
			{
				public void consumeColumn(IColumn columnInterface)
				{
					if (columnInterface.queryCanBeInKeyConstraint())
						columnConsumer.consumeColumn(columnInterface);
				}			
			});		
	}
	
	public void enumerateKey(IColumnConsumer columnConsumer)
	{
		owningColumns.enumerate(columnConsumer);
	}
	
	void enumerateKeySnapshot(IColumnConsumer columnConsumer)
	{
		owningColumns.enumerateSnapshot(columnConsumer);
	}
	
	public boolean hasKey(IColumn[] columnInterfaces)
	{
		return owningColumns.equals(columnInterfaces);
	}
		
	/**
	 * A key counts as composite only when it has more than one column, so an empty key counts as
	 * non-composite.
	 */
	public boolean hasCompositeKey()
	{
		if (owningColumns.size() > 1)
			return true;
		
		return false;	
	}
	
	public boolean hasNonCompositeKey()
	{		
		return !hasCompositeKey();		
	}
	
	public IColumn getColumnFromKeyAt(int ordinalPositionInKey)
	{
		return owningColumns.elementAt(ordinalPositionInKey);
	}
	
	public IColumn[] getColumns()
	{
		return owningColumns.elements();
	}
	
	public boolean isUniqueConstraint()
	{
		if (isUniqueKeyConstraint() || isPrimaryKeyConstraint())
			return true;
		
		return false;	
	}
	
	public boolean isReferenceConstraint()
	{		
		return isForeignKeyConstraint();
	}
	
	/**
	 * Resolves both interfaces to Column objects through the data model, swaps them in the list,
	 * then rewrites only their two edge values. For a key (A, B, C), swapping A and C gives C=1
	 * and A=3, and B keeps 2.
	 */
	public void swapOrdinalPositionOfColumnsInKey(IColumn columnInterface, IColumn otherColumnInterface)
	{
		Column column = ((Table) owningTable).owningSchema.owningDatabase.owningDataModel.getColumn(columnInterface);
		Column otherColumn = ((Table) owningTable).owningSchema.owningDatabase.owningDataModel.getColumn(otherColumnInterface);
		swapOrdinalPositionOfColumnObjectsInKey(column, otherColumn);
		recordOrdinalPositionInKeyEdgeValue(column);
		recordOrdinalPositionInKeyEdgeValue(otherColumn);
		modified();		
	}
	
	public int getKeyColumnCount()
	{
		return owningColumns.size();
	}
	
	/**
	 * All old columns are removed first. Removing the last of them calls removeFromTable, and
	 * added() then runs before any new column is appended. The migrate flag reaches addToKey,
	 * which ignores it.
	 */
	public void replaceKeys(IColumn[] newColumns, boolean migrate)
	{
		IColumn[] oldCols = getColumns();
		// remove the old columns from the key
		for (int i = 0; i < oldCols.length; i++)
		{
			removeFromKey((Column) oldCols[i]);
		}
		added();
		// add the new columns to the key
		for (int i = 0; i < newColumns.length; i++)
		{
			addToKey((Column) newColumns[i], migrate);
		}
	}
	
	void swapOrdinalPositionOfColumnObjectsInKey(Column column, Column otherColumn)
	{
		owningColumns.swapElements(column, otherColumn);		
	}
	
	/**
	 * Inserting shifts later columns, so edge values from the insert position to the end are
	 * rewritten. Inserting D at 1 into (A, B, C) gives D=2, B=3 and C=4, while A keeps 1.
	 */
	void insertIntoKey(Column column, int ordinalPositionInKey)
	{		
		modified();
		owningColumns.insertElementAt(column, ordinalPositionInKey);
		connectWithGraphEdge(column);		
		updateOrdinalPositionInKeyEdgeValues(ordinalPositionInKey);
		column.addKeyConstraint(this);		
	}
	
	void addToKey(Column column)
	{
		modified();
		addColumnsToKey(new Column[] { column });
	}
	
	/**
	 * The migrate flag has no effect; this is the same as addToKey(column).
	 */
	void addToKey(Column column, boolean migrate)
	{
		addToKey(column);
	}
	
	int getOrdinalPositionInKey(Column column)
	{
		return owningColumns.getOrdinalPositionInKey(column);
	}
	
	int getColumnCount()
	{
		return owningColumns.size();
	}
	
	/*
	 * Removing the last column of the key removes the constraint from its table.
	 */
	void removeFromKey(Column column)
	{			
		// With one column left, the constraint leaves its table instead of being marked modified.
		// The column is still removed and unregistered below.
		if (owningColumns.size() == 1)
			removeFromTable();
		else
			modified();
		
		// The position is read before removal so that renumbering starts at the freed slot.
		// Removing B from (A, B, C) moves C to zero-based 1 and edge value 2.
		int removedColumnOrdinalPosition = getOrdinalPositionInKey(column);		
		owningColumns.removeElement(column);
		updateOrdinalPositionInKeyEdgeValues(removedColumnOrdinalPosition);			
		// Keeps the column's own set of key constraints in step with the addKeyConstraint calls
		// made when columns join the key.
		column.removeKeyConstraint(this);
				
	}
	
	void removeFromKey(Column column, boolean migrate)
	{
		removeFromKey(column);
	}
	
	private void setKey(Column[] owningColumns)
	{		
		addColumnsToKey(owningColumns);						
	}	
	
	/**
	 * Each column is appended, so the edge value it records is its new one-based position at the
	 * end. Adding to a two-column key records 3.
	 */
	private void addColumnsToKey(Column[] owningColumns)
	{		
		for (int i = 0; i < owningColumns.length; i++)
		{
			this.owningColumns.addElement(owningColumns[i]);
			connectWithGraphEdge(owningColumns[i]);
			recordOrdinalPositionInKeyEdgeValue(owningColumns[i]);
			owningColumns[i].addKeyConstraint(this);					
		}		
	}
	
	private void connectWithGraphEdge(Column column)
	{
		// The check keeps a column that is already linked from getting a second edge.
		if (!existsGraphEdgeFrom(column))
			addGraphEdgeFrom(column);		
	}
	
	/*
	 * The edge value holds the one-based position of the column in the key.
	 */
	private void recordOrdinalPositionInKeyEdgeValue(Column column)
	{		
		setValueOnEdgeFrom(column, getOrdinalPositionInKey(column) + 1);		
	}

	/**
	 * Rewrites edge values from the given zero-based position to the end; earlier positions are
	 * left as they are.
	 */
	private void updateOrdinalPositionInKeyEdgeValues(int modifiedOrdinalPositionInKey)
	{		
		for (int i = modifiedOrdinalPositionInKey; i < owningColumns.size(); i++)			
			recordOrdinalPositionInKeyEdgeValue(owningColumns.elementAt(i));		
	}
	
	private ColumnList createColumnList()
	{
		return new ColumnList();
	}
}
