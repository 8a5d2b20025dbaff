/*
 * Models an index on a table's key columns as a kind of unique constraint. Uniqueness, qualifier,
 * nullability, index type and dimension position are stored as named shape data. A sort-order byte
 * is kept for each key column, and the class tracks which table spaces the index is tied to. Key
 * changes must go through addToKey and removeFromKey so the order map stays in step with the
 * inherited column list. getIndexOrders and setIndexOrders read and write those orders by position
 * against owningColumns. Name checks and renames are passed to the owning table and its schema.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableInteger;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class IndexConstraint extends UniqueConstraint implements IIndexConstraint
{
		/**
		 * Sort order for each key column; a column with no entry reads as 0.
		 */
		private OrdersHashMap indexOrders;
		/**
		 * Holder for table space associations; initialAssociatedTableSpace replaces it as a whole.
		 */
		private IndexConstraint.AssociatedTablespace tableSpaces;
		private ITableSpace associatedTableSpace = null;

		static final String NAME = "Index";
		/**
		 * One shape shared by every instance; the static block defines its five named entries, and
		 * each typed getter and setter below must use one of those names.
		 */
		private static final IOrderedNamedDataCollectionShape indexConstraintShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(5);

		static
		{
			indexConstraintShape.defineShape("isIndexUnique", (byte) 5);
			indexConstraintShape.defineShape("qualifier", (byte) 0);
			indexConstraintShape.defineShape("nullable", (byte) 5);
			indexConstraintShape.defineShape("index_type", (byte) 3);
			indexConstraintShape.defineShape("dimensionOrdinalPosition", (byte) 3);
		}

		IndexConstraint(String name, SQLObject sqlObject, Column[] columns)
		{
			// Passes the index shape to the superclass so the named entries exist before any
			// getter runs; the order map and the table space holder both start empty.
			super(name, sqlObject, columns, indexConstraintShape);
			indexOrders = new OrdersHashMap();
			tableSpaces = createAssociatedTablespace();
		}

		private boolean getIsIndexUniqueData()
		{
			return getBooleanData("isIndexUnique");
		}
		
		/**
		 * Used by the public setters and always tags the write with state 1; setIsIndexUniqueData
		 * lets the caller pick the state instead.
		 */
		private void updateIsIndexUniqueData(boolean newValue)
		{
			setBooleanData("isIndexUnique", newValue, (byte) 1);
		}
		
		private void setIsIndexUniqueData(boolean newValue, byte newState)
		{
			setBooleanData("isIndexUnique", newValue, newState);
		}
		
		public boolean isIndexConstraint()
		{
			return true;
		}

		public boolean isForeignKeyConstraint()
		{
			return false;
		}

		public boolean isPrimaryKeyConstraint()
		{
			return false;
		}
		
		public boolean isUniqueKeyConstraint()
		{
			return false;
		}

		public void removeFromTable()
		{
			getOwningTable().removeIndexConstraint(getName());
		}
		
		boolean canChangeNameTo(String newName)
		{
			// Index names are checked across the whole schema, not just this table: the rename is
			// refused if any index constraint in the owning schema already uses newName.
			// owningTable is cast to Table to reach that schema.
			return !((Table) owningTable).owningSchema.containsIndexConstraint(newName);
		}
		
		void nameChange(String oldName, String newName)
		{
			// Lets the owning table move its entry for this index from oldName to newName.
			owningTable.indexConstraintNameChange(oldName, newName);
		}
		
		void addToKey(Column column)
		{
			super.addToKey(column);
			// Each column added to the key gets order 0, so adding a column again resets any order
			// set earlier.
			indexOrders.setOrder(column, (byte) 0);
		}
		
		void removeFromKey(Column column)
		{
			super.removeFromKey(column);
			// Drops the column's order, so a later re-add starts again from 0.
			indexOrders.removeOrder(column);
		}
		
		public void setIndexUnique(boolean isIndexUnique)
		{
			updateIsIndexUniqueData(isIndexUnique);
		}
		
		public void setIndexAsUnique()
		{
			setIndexUnique(true);
		}
		
		public void setIndexAsNotUnique()
		{
			setIndexUnique(false);
		}
		
		public boolean isIndexUnique()
		{
			return getIsIndexUniqueData();
		}
		
		public String getQualifier()
		{
			return getStringData("qualifier");
		}
		
		public void setQualifier(String qualifier)
		{
			setStringData("qualifier", qualifier, (byte) 1);
		}
		
		public boolean isNullable()
		{
			return getBooleanData("nullable");
		}
		
		public void setNullable(boolean nullable)
		{
			setBooleanData("nullable", nullable, (byte) 1);
		}
		
		public int getIndexType()
		{			
			return getIntegerData("index_type");
		}
		
		public void setIndexType(int index_type)
		{
			setIntegerData("index_type", index_type, (byte) 1);
		}
		
		public void setDimensionOrdinalPositionToNextAvailable()
		{
			// Counts the owning table's index constraints whose type is 1, and that count becomes
			// this index's position. For example, if two enumerated constraints have type 1, the
			// position becomes 2.
			final MutableInteger demensions = new MutableInteger(0);
			owningTable.enumerateIndexConstraints(new IIndexConstraintConsumer(){
				public void consumeIndexConstraint(IIndexConstraint index) {
					// index type 1 marks a dimension index
					if(index.getIndexType() == 1 )
						demensions.increaseByOne();
					
				}
			});
			setDimensionOrdinalPosition(demensions.getValue());
			
		}
		
		public void setDimensionOrdinalPosition(int position)
		{
			// Writes only when the value changes, so setting the current value leaves the stored
			// data and its state untouched.
			if(getDimensionOrdinalPosition() != position )
				setIntegerData("dimensionOrdinalPosition", position, (byte) 1);
		}
		
		public int getDimensionOrdinalPosition()
		{
			return getIntegerData("dimensionOrdinalPosition");
		}				
		
	    /**
	     * Returns one order byte per key column, in owningColumns order; a column with no recorded
	     * order gives 0. For example, three key columns with only the second set to 1 yield {0, 1,
	     * 0}.
	     */
	    public byte[] getIndexOrders()
	    {	    
			Vector orders = new Vector();
			
	    	for (int index = 0; index < owningColumns.size(); index++)
			{
	    		orders.addElement(new Byte(indexOrders.getOrder(owningColumns.elementAt(index))));
			}
	    	
			byte[] bOrders = new byte[orders.size()];
			
			for(int i = 0; i < orders.size(); i++)
			{
				bOrders[i] = ((Byte) orders.elementAt(i)).byteValue();
			}
			
			return bOrders;
	    }
	    
	    
	    public void setIndexOrders(byte[] orders)
	    {
	    	// Applies orders by position and stops at the shorter of the column list and the
	    	// array. Extra bytes are ignored, and columns beyond the end of the array keep their
	    	// current order.
	    	for (int index = 0; index < owningColumns.size() && index < orders.length; index++)
			{
	    		indexOrders.setOrder(owningColumns.elementAt(index), orders[index]);
			}
	    }

		/**
		 * Looks up by the column object itself; a column with no entry reads 0.
		 */
		public byte getColumnOrder(IColumn column)
		{
			return indexOrders.getOrder(column);
		}
		
		public void setColumnOrder(IColumn column, byte order)
		{
			indexOrders.setOrder(column, order);
		}
	    
		
		public void setAssociatedTableSpace(ITableSpace tableSpace, boolean isAssociated)
		{
			tableSpaces.setAssociatedTableSpace(tableSpace, isAssociated);
			// Each change to an association is followed by modified(); initialAssociatedTableSpace
			// does the same after it discards every association.
			modified();
		}
		
		public ITableSpace getAssociatedTableSpace()
		{
			return tableSpaces.getAssociatedTableSpace();
		}
		
		public ITableSpace[] getAssociatedTableSpaces()
		{
			return tableSpaces.getAssociatedTableSpaces();
		}
		
		/**
		 * Replaces the holder with a fresh empty one, dropping every table space and status
		 * recorded so far.
		 */
		public void initialAssociatedTableSpace()
		{
			tableSpaces = createAssociatedTablespace();
			modified();
		}
		
		public boolean isAssociatedWithTableSpace()
		{
			return tableSpaces.isAssociatedWithTableSpace();
		}
		
		public boolean isAssociatedWithTableSpace(ITableSpace tableSpace)
		{
			return tableSpaces.isAssociatedWithTableSpace(tableSpace);
		}
		
		public ITableSpace[] getAllStatusTableSpaces()
		{
			return tableSpaces.getAllStatusTableSpaces();
		}
		
		private IndexConstraint.AssociatedTablespace createAssociatedTablespace()
		{
			return new IndexConstraint.AssociatedTablespace();
		}
		
		/**
		 * Keeps every table space ever passed to setAssociatedTableSpace, in first-seen order, and
		 * a separate map of those currently associated. Setting a table space to not associated
		 * keeps it in the list but clears its status. getAllStatusTableSpaces still returns it,
		 * while the other queries skip it.
		 */
		private class AssociatedTablespace
		{
			private TableSpaceList tablespaceList;
			private TableSpaceStatusHashMap status;
			
			AssociatedTablespace()
			{
				tablespaceList = new TableSpaceList();
				status = new TableSpaceStatusHashMap();
			}
			
			public void setAssociatedTableSpace(ITableSpace tableSpace, boolean isAssociated)
			{
				// Adds each table space only once, so repeated calls keep its first position in
				// the list.
				if(tablespaceList.contains(tableSpace) == false)
					tablespaceList.addElement(tableSpace);
				status.setStatus(tableSpace, isAssociated);
			}
			
			public ITableSpace getAssociatedTableSpace()
			{
				// Returns the first associated table space in first-seen order, or null when none
				// is associated.
				int length = tablespaceList.size();
				
				for(int i = 0; i < length; i++)
				{
					ITableSpace tablespace = tablespaceList.elementAt(i);
										
					if(status.getStatus(tablespace) == true)
					{
						return tablespace;
					}
				}
				
				return null;
			}
			
			public boolean isAssociatedWithTableSpace()
			{
				int length = tablespaceList.size();
				
				for(int i = 0; i < length; i++)
				{
					ITableSpace tablespace = tablespaceList.elementAt(i);
										
					if(status.getStatus(tablespace) == true)
					{
						return true;
					}
				}
				
				return false;
			}
			
			/**
			 * Collects the associated table spaces, in list order, into a new array; the array is
			 * empty when none is associated.
			 */
			public ITableSpace[] getAssociatedTableSpaces()
			{
				Vector vTableSpaces = new Vector();
				
				int length = tablespaceList.size();
				
				for(int i = 0; i < length; i++)
				{
					ITableSpace tableSpace = tablespaceList.elementAt(i);
										
					if(status.getStatus(tableSpace) == true)
					{
						vTableSpaces.addElement(tableSpace);
					}
				}
				
				ITableSpace[] tableSpaces = new ITableSpace[vTableSpaces.size()];
				vTableSpaces.copyInto(tableSpaces);
				
				return tableSpaces;
			}
			
			public ITableSpace[] getAllStatusTableSpaces()
			{
				return tablespaceList.elements();
			}
			
			public boolean isAssociatedWithTableSpace(ITableSpace tableSpace)
			{
				return status.getStatus(tableSpace);
			}
			
			/**
			 * Stores only true statuses, because setting false removes the entry. A missing key
			 * therefore means not associated, and containsKey always agrees with getStatus.
			 */
			private class TableSpaceStatusHashMap
			{
				private Hashtable statusMap;
				
				TableSpaceStatusHashMap()
				{
					statusMap = new Hashtable();
				}
				
				public void setStatus(ITableSpace tablespace, boolean status)
				{
					if(statusMap.containsKey(tablespace))
					{
						statusMap.remove(tablespace);
					}
					
					if(status)
						statusMap.put(tablespace, new Boolean(status));
				}				
				
				public boolean getStatus(ITableSpace tableSpace)
				{
					if(statusMap.containsKey(tableSpace))
						return ((Boolean)statusMap.get(tableSpace)).booleanValue();
					else
						return false;
				}
				
				public boolean isAssociatedWithTableSpace(ITableSpace tablespace)
				{
					return statusMap.containsKey(tablespace);
				}
			}
		}
		
		/**
		 * Maps each column to its order byte in a Hashtable, so a null column throws
		 * NullPointerException.
		 */
		private class OrdersHashMap
		{
			private Hashtable ordersMap;

			OrdersHashMap()
			{
				ordersMap = new Hashtable();
			}

			public void setOrder(IColumn column, byte order)
			{
				if (ordersMap.containsKey(column))
				{
					ordersMap.remove(column);
				}
				
				// The latest order replaces any earlier one for the same column.
				ordersMap.put(column, new Byte(order));
			}

			public byte getOrder(IColumn column)
			{
				if (ordersMap.containsKey(column))
				{					
					return ((Byte) ordersMap.get(column)).byteValue();
				}
				
				// no order recorded for this column
				return 0;
			}
			
			public void removeOrder(IColumn column)
			{
				if(ordersMap.containsKey(column))
					ordersMap.remove(column);
			}
		}

		/**
		 * Visits this index without checking acceptVisitor().
		 */
		public void acceptForSelfOnly(IDataModelGuardianFirstVisitor visitor)
		{
			visitor.visit(this);
		}

		public void accept(IDataModelDependentFirstVisitor visitor)
		{			
			// Visits only when acceptVisitor() allows it.
			if(acceptVisitor())
				visitor.visit(this);
		}		
}
