/*
 * Holds an empty utility class with only a public no-argument constructor.
 */
package com.ibm.datatools.modeler.modelanalysis.findreplace;

public class OperationUtil{

	public OperationUtil() {
	}
}
