/*
 * IN-list entry holding a single column reference, returned by getColumn.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InItemColumn extends InItem {

	public FMColumn getColumn();

}
