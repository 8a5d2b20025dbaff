/*
 * Base type for select-list items; each item can report its ItemCorr.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ListItem extends SQLObject, Annotation{
	public ItemCorr getItemCorr();
}
