/*
 * Table reference that may be recursive, with a top subquery and columns. It translates between
 * its columns and list items in both directions.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;

public interface CommonTableExpr extends TabRef {

	public boolean isRecursive();

	public Subquery getTopSubquery();
	
	public FMColumns getColumns();
	
	public FMColumn getColumnFromListItem(ListItem item);

	public ListItems getListItemsFromColumn(FMColumn col);

}
