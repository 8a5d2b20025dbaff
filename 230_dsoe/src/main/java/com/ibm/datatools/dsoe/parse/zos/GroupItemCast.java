/*
 * Grouping entry whose content is a CAST expression, returned by getCast.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface GroupItemCast extends GroupItem{

	public Cast getCast();
}
