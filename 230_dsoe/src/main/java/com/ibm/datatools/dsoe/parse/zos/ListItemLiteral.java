/*
 * Select-list item whose content is a literal value, returned by getLiteral.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ListItemLiteral extends ListItem {

	public Literal getLiteral();

}
