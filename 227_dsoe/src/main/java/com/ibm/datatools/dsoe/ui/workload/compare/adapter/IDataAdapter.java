/*
 * Lets an implementation receive any data object through one untyped registration method.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

public interface IDataAdapter {
	
	public void registerData(Object data);

}
