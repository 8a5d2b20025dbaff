/*
 * IN-list entry whose content is a CAST expression, returned by getCast.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InItemCast extends InItem{

	public Cast getCast();
}
