/*
 * Grouping entry exposing a column or a list item, each with its own flag and accessor.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface GroupItemColumn  extends GroupItem {

	public FMColumn getColumn();

	public boolean isColumn();

	public boolean isListItem();

	public ListItem getListItem();
}
