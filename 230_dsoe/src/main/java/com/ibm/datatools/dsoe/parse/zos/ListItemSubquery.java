/*
 * Select-list item whose content is a subquery, returned by getSubquery.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ListItemSubquery extends ListItem {

	public Subquery getSubquery();

}
