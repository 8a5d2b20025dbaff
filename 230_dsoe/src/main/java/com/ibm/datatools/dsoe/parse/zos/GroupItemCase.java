/*
 * Grouping entry whose content is a CASE expression, returned by getCase.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface GroupItemCase  extends GroupItem {

	public Case getCase();

}
