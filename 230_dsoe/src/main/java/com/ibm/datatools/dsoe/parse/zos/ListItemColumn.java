/*
 * Select-list item holding a single column reference, returned by getColumn.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ListItemColumn extends ListItem {

	public FMColumn getColumn();

}
