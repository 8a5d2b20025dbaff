/*
 * Select-list item whose content is a CAST expression, returned by getCast.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ListItemCast extends ListItem{
	
	public Cast getCast();

}
