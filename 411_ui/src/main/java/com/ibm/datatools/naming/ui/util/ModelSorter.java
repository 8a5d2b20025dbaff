package com.ibm.datatools.naming.ui.util;

import com.ibm.datatools.naming.ui.table.IColumn;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts rows by several columns in priority order, falling to the next column on a tie.
 */
public class ModelSorter extends ViewerSorter
{
	
	private IColumn []columns = new IColumn[0];
	
	/**
	 * Holds column indexes, most significant first; it always stays a permutation of 0 to n-1, so
	 * index 0 is the top sort column.
	 */
	private int []sortPriorities;
	protected int []defaultSortPriorities;
	/**
	 * Indexed by column, not by priority; each entry is ASCENDING or DESCENDING and multiplies
	 * that column's comparison result.
	 */
	private int []sortDirections;
	protected int []defaultSortDirections;
	
	public static final int ASCENDING = 1;
	public static final int DESCENDING = -1;
	
	public ModelSorter(IColumn []sortProperties )
	{
		super();
		// A null column list is treated as empty; with no columns the top-column methods throw on
		// index 0.
		if ( sortProperties == null )
			sortProperties = new IColumn[0];
		this.columns = sortProperties;
		this.defaultSortPriorities = new int[sortProperties.length];
		for ( int i=0; i<this.defaultSortPriorities.length; i++ )
			this.defaultSortPriorities[i] = i; 
		this.sortPriorities = new int[this.defaultSortPriorities.length];
		System.arraycopy(this.defaultSortPriorities,0,this.sortPriorities,0,this.sortPriorities.length);
		this.defaultSortDirections = new int[sortProperties.length];
		for ( int i=0; i<this.defaultSortDirections.length; i++ )
		{
			this.defaultSortDirections[i] = sortProperties[i].getInitialSortDirection();
		}
		this.sortDirections = new int[this.defaultSortDirections.length];
		System.arraycopy(this.defaultSortDirections,0,this.sortDirections,0,this.sortDirections.length);
	}

	public void reverseTopSortColumn() {
		// Flips the sign, so ASCENDING becomes DESCENDING and back. An empty sorter throws here.
		this.sortDirections[this.sortPriorities[0]] *= -1;
	}

	/**
	 * Moves the given column to the top of the sort order.
	 * Does nothing when the column is not in the column list.
	 * @param column The column to move to the top of the sort order.
	 */
	public void setTopSortColumn(IColumn column) {

		for (int i = 0; i < this.columns.length; i++)
			if (this.columns[i].equals(column)) {
				setTopSortPriority(i);
				return;
			}

	}

	/**
	 * Set the top sort priority to the given column number.  If the given column number is not valid, nothing is done.
	 * If the given column number is valid but not in the sort priorities, then all existing sort priorities and
	 * directions are reset to their default values.
	 * @param column Column number.
	 */
	public void setTopSortPriority(int column) {

		if (column < 0 || column >= this.sortPriorities.length) {
			//invalid column
			return;
		}

		//has the column been sorted on already, and if so, where in the sort priority list is it
		int inSortPriorities = -1;
		for (int i = 0; i < this.sortPriorities.length; i++)
			if (this.sortPriorities[i] == column)
				inSortPriorities = i;

		// Since the priorities always hold every column index, a valid column is always found and
		// this reset does not run in normal use.
		if (inSortPriorities == -1) {
			//column is not currently in sort priority list, reset so built properly
			resetState();
			return;
		}

		//shift the higher priorities down and insert the column at the top
		for (int i = inSortPriorities; i > 0; i--)
			this.sortPriorities[i] = this.sortPriorities[i - 1];

		this.sortPriorities[0] = column;
		// A column moved to the top starts in its own default direction, not the one it last had.
		this.sortDirections[column] = this.defaultSortDirections[column];

	}

	public void setTopSortColumnDirection(int direction) {
		// Any other value is silently ignored so the direction stays plus or minus one.
		if (direction == ASCENDING || direction == DESCENDING)
			this.sortDirections[this.sortPriorities[0]] = direction;
	}

	public int getTopSortColumnDirection() {
		return this.sortDirections[this.sortPriorities[0]];
	}

	public int getTopSortColumnIndex() {
		return this.sortPriorities[0];
	}

	public int[] getSortPriorities() {
		// Returns a copy so callers cannot change the sorter's state through the array.
		int[] copy = new int[this.sortPriorities.length];
		System.arraycopy(this.sortPriorities, 0, copy, 0, copy.length);
		return copy;
	}

	public int[] getSortDirections() {
		int[] copy = new int[this.sortDirections.length];
		System.arraycopy(this.sortDirections, 0, copy, 0, copy.length);
		return copy;
	}

	public int[] getDefaultSortPriorities() {
		int[] copy = new int[this.defaultSortPriorities.length];
		System.arraycopy(this.defaultSortPriorities, 0, copy, 0, copy.length);
		return copy;
	}

	public int[] getDefaultSortDirections() {
		int[] copy = new int[this.defaultSortDirections.length];
		System.arraycopy(this.defaultSortDirections, 0, copy, 0, copy.length);
		return copy;
	}

	public IColumn getTopColumn() {

		return this.columns[getTopSortColumnIndex()];

	}

	public IColumn[] getColumns() {

		// Returns the internal array itself, so changes made by the caller affect this sorter.
		return this.columns;

	}

	/**
	 * Puts the columns back to the default state.
	 */
	public void resetState() {
		System.arraycopy(this.defaultSortPriorities, 0,
				this.sortPriorities, 0, this.sortPriorities.length);
		System.arraycopy(this.defaultSortDirections, 0,
				this.sortDirections, 0, this.sortDirections.length);
	}

	public int compare(Viewer viewer, Object e1, Object e2)
	{
		return this.compare(e1,e2,0);
	}

	protected int compare(Object object1, Object object2, int step)
	{
		// Every column has tied, so the two objects are treated as equal.
		if ( step >= this.sortPriorities.length )
			return 0;
		int column = this.sortPriorities[step];
		IColumn property = this.columns[column];
		// Each column compares with the sorter's collator, so text order follows the locale.
		int result = property.compare(object1,object2,this.collator);
		if ( result == 0 )
		{
			return this.compare(object1,object2,step+1);
		}
		else
		{
			// A DESCENDING column (-1) turns a positive result negative, reversing the order for
			// that column only.
			return result * this.sortDirections[column];
		}
	}
}
