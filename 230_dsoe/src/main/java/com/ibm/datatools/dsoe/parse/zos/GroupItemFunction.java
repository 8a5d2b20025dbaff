/*
 * Grouping entry whose content is a function call, returned by getFunction.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface GroupItemFunction extends GroupItem {

	public Function getFunction();

}
