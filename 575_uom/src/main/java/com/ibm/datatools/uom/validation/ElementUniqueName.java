/*
 * Declares no members and has no behaviour of its own.
 */
package com.ibm.datatools.uom.validation;

public class ElementUniqueName {
	
}
