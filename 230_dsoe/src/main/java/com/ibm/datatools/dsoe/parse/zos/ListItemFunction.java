/*
 * Select-list item whose content is a function call, returned by getFunction.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ListItemFunction extends ListItem {

	public Function getFunction();

}
