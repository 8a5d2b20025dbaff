/*
 * Function parameter variant that carries a CAST expression, returned by getCast.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionCast extends FunctionParameter{
	
	public Cast getCast();

}
