package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;

/**
 * A TableExpression is an extension of TblRef
 */
public interface TableExpr extends TabRef {
	
	/**
	 * Get the column by the ListItem returned from getListItemsFromColumn
	 * @param containingListItem
	 * @return the FMColumn referred in the ListItem
	 */
	FMColumn getColumnFromListItem(ListItem containingListItem);
	
	/**
	 * Get the list of columns in the TableExpr
	 * @return FMColumns
	 */
	FMColumns getColumns();
	
	/**
	 * Get the list of ListItem that contains the column
	 * @param column
	 * @return ListItems
	 */
	ListItems getListItemsFromColumn(FMColumn column);

	/**
	 * Get the top query block of this table expression.
	 * 
	 * @return top query block
	 */
	Subquery getTopSubquery();

}
