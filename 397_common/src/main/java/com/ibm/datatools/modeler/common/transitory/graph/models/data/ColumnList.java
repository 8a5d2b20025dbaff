/*
 * Keeps an ordered list of Column objects on top of the vector that AbstractVector holds, where a
 * column's index is its position within a key. Lookups, inserts and swaps act on that vector
 * directly. isPartOfPrimaryKey and anyAreNullable instead walk the list with enumerate, passing
 * each column to a local IColumnConsumer that gathers the answer. enumerateSnapshot copies the
 * vector before the walk, so a consumer that adds or removes columns does not disturb it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

class ColumnList extends AbstractVector
{
	private static final int FIRST_ELEMENT_INDICE = 0;

	void addElement(Column column)
	{
		vector.addElement(column);
	}

	boolean removeElement(Column column)
	{
		return vector.removeElement(column);
	}

	Column elementAt(int index)
	{
		return (Column)vector.elementAt(index);
	}

	Column firstElement()
	{
		// An empty list throws here, since index 0 does not exist then.
		return elementAt(FIRST_ELEMENT_INDICE);
	}

	int getOrdinalPositionInKey(Column column)
	{
		// Zero-based, and -1 when the column is not held, as Vector.indexOf returns.
		return vector.indexOf(column);
	}

	boolean isPartOfPrimaryKey()
	{
		// Starts true and turns false at the first column outside the primary key; the size check
		// makes an empty list answer false, not true.
		class AllIncludedInPrimaryKeyConstraint implements IColumnConsumer
		{
			boolean allIncludedInPrimaryKeyConstraint = true;
			@Override
			public void consumeColumn(IColumn column)
			{
				if (column.isNotPartOfPrimaryKey()) allIncludedInPrimaryKeyConstraint = false;
			}
			boolean allIncludedInPrimaryKeyConstraint()
			{
				if (allIncludedInPrimaryKeyConstraint && ColumnList.this.size() > 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		};
		AllIncludedInPrimaryKeyConstraint allIncludedInPrimaryKeyConstraint = new AllIncludedInPrimaryKeyConstraint();
		enumerate(allIncludedInPrimaryKeyConstraint);
		return allIncludedInPrimaryKeyConstraint.allIncludedInPrimaryKeyConstraint();
	}

	boolean anyAreNullable()
	{
		class AnyAreNullable implements IColumnConsumer
		{
			boolean anyAreNullable = false;
			@Override
			public void consumeColumn(IColumn column)
			{
				if (column.isNullable()) anyAreNullable = true;
			}
			boolean anyAreNullable()
			{
				return anyAreNullable();
			}
		};
		AnyAreNullable anyAreNullable = new AnyAreNullable();
		enumerate(anyAreNullable);
		return anyAreNullable.anyAreNullable;
	}

	boolean equals(IColumn[] columnArray)
	{
		int columnListSize = this.size();
		if (columnArray.length == columnListSize)
		{
			for (int ii = 0; ii < columnListSize; ii++)
			{
				// Names are compared position by position, ignoring case, so order matters: a list
				// A,B against an array B,A returns false. Arrays of another length fail at once.
				if (!(this.elementAt(ii).getName().equalsIgnoreCase(columnArray[ii].getName())))
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}
		return true;
	}

	void insertElementAt(Column column, int ordinalPositionInKey)
	{
		// A position past the end appends instead of throwing; e.g. inserting at 7 into a list of
		// 3 puts the column at index 3.
		if (ordinalPositionInKey <= vector.size())
		{
			vector.insertElementAt(column, ordinalPositionInKey);
		}
		else
		{
			vector.addElement(column);
		}
	}
	
	Column[] elements()
	{
		Column[] elementsArray = new Column[size()];
		copyInto(elementsArray);
		return elementsArray;
	}
	
	void swapElements(Column columnA, Column columnB)
	{
		// Both columns must be in the list, otherwise indexOf gives -1 and the removal throws.
		// Each remove is paired with an insert at the same index, so the second saved index still
		// points at column B.
		int columnAOrdinalPositionInKey = this.getOrdinalPositionInKey(columnA);
		int columnBOrdinalPositionInKey = this.getOrdinalPositionInKey(columnB);
		vector.removeElementAt(columnAOrdinalPositionInKey);
		vector.insertElementAt(columnB, columnAOrdinalPositionInKey);
		vector.removeElementAt(columnBOrdinalPositionInKey);
		vector.insertElementAt(columnA, columnBOrdinalPositionInKey);
	}

	public void enumerate(IColumnConsumer columnConsumer)
	{
		// The size is read on every pass, so a consumer that changes the list changes what gets
		// visited.
		for (int ii = 0; ii < vector.size(); ii++)
		{
			columnConsumer.consumeColumn((Column)vector.elementAt(ii));
		}
	}
	
	void enumerateSnapshot(IColumnConsumer columnConsumer)
	{
		Column[] columnSnapshot = new Column[vector.size()];
		vector.copyInto(columnSnapshot);
		for (int ii = 0; ii < columnSnapshot.length; ii++)
		{
			columnConsumer.consumeColumn(columnSnapshot[ii]);
		}
	}
}
