/*
 * Function parameter that is itself a function call, so calls can nest.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionFunction extends FunctionParameter {

	public Function getFunction();

}
