package com.ibm.datatools.dsoe.parse.zos;

/**
 * Select-list item whose content is a CASE expression, returned by getCase.
 */
public interface ListItemCase extends ListItem {

	public Case getCase();

}
