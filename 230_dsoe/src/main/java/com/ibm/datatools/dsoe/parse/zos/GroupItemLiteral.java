/*
 * Grouping entry whose content is a literal value, returned by getLiteral.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface GroupItemLiteral extends GroupItem {

	public Literal getLiteral();

}
