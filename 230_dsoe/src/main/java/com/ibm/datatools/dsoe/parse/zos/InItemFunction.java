/*
 * IN-list entry whose content is a function call, returned by getFunction.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InItemFunction extends InItem {

	public Function getFunction();

}
