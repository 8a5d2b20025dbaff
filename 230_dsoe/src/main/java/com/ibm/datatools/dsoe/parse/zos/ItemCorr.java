/*
 * Node pairing a name string with a ListItem; ListItem.getItemCorr links the other way.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ItemCorr extends SQLObject, Annotation {

	public ListItem getListItem();

	public String getName();

}
