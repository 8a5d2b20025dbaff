/*
 * Marker supertype shared by the function argument variants; it declares no members.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionParameter extends SQLObject, Annotation {
	
}
