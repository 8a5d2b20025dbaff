/*
 * IN-list entry whose content is a subquery, returned by getSubquery.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InItemSubquery extends InItem {

	public Subquery getSubquery();

}
