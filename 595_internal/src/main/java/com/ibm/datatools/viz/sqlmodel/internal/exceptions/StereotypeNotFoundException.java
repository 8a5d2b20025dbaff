package com.ibm.datatools.viz.sqlmodel.internal.exceptions;

/**
 * Thrown when a stereotype for the DB model cannot be found.
 * 
 */
public class StereotypeNotFoundException extends Exception {
	/**
	 * Fixed serial version keeps serialized instances of this exception compatible between builds.
	 */
	private static final long serialVersionUID = 4635339939532109093L;
}
