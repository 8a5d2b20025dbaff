package com.ibm.datatools.naming.ui.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * 
 * A cell modifier that modifies the value of the cell
 *
 */
public class ModelTableCellModifier implements ICellModifier 
{
	private IColumn[] columns = new IColumn[0];

	/**
	 * 	Instantiates the cell modifier which handles the modification
	 *	of data within the cell when a <modify> event is fired into the
	 *	generic cell.
	 *
	 * 	@param columns - an array of IColumns
	 * 
	 */
	public ModelTableCellModifier(IColumn[] columns) {
		super();
		// Allow for a null array to come along, but keep it
		// an empty array
		if(columns!=null)
			this.columns = columns;
	}

	/**
	 *	Determine whether the cell supports modification or not.
	 *	
	 * 	@param element - passed on to the column
	 *	@param property - must be a valid propertyId, probably the same as a column id - may be null and if so return false
	 *	@return True if modification is supported or here is a column@property.
	 */	
	public boolean canModify(Object element, String property) 
	{
		// An unknown or null property finds no column, so the cell cannot be edited.
		IColumn col = getPropertyColumn(property);
		if(col==null)
			return false;
		return col.canModify(element);
	}

	/**
	 * 	Return the column's value of the element@property
	 *	
	 * 	@param element - passed on to the column
	 * 	@param property - must be a valid propertyId, probably the same as a column id - may be null and if so return null
	 *  @return Object - may be null or the value in the underlying model object after performing a proper cast.
	 */	
	public Object getValue(Object element, String property) 
	{
		IColumn col = getPropertyColumn(property);
		if(col==null)
			return null;
		return col.getValue(element);
	}

	/**
	 * 	Modify the value of the column.
	 *	
	 * 	@param element - can be null
	 *	@param property - must be a valid column propertyId
	 *	@param value - can be null
	 */	
	public void modify(Object element, String property, Object value) 
	{
		// Take the column and call its modify method
		IColumn col = getPropertyColumn(property);
		// Empty list will cause col to be null, so handle that
		if(col==null)
			return;
		// The viewer passes the TableItem here rather than the model element, so the model object
		// is taken from its data. Other element types are ignored.
		if (element instanceof TableItem) 
		{
			TableItem item = (TableItem) element;
			col.modify(item.getData(), value);
		}		
	}

	/**
	 * 	Returns the column with the given property id from the array.
	 *	
	 * 	@param property - the column property id
	 * 
	 * 	@return - will be null if the property id is not in the array.
	 * 
	 */		
	private IColumn getPropertyColumn(String property)
	{
		// The first column with a matching property ID wins, so IDs should be unique. Each
		// column's ID must be non-null, or the comparison throws.
		for(int i=0; i<columns.length; i++)
			if(columns[i].getColumnPropertyID().equals(property))
				return columns[i];	
		return null;
	}	
}
