// Stand-in for com.ibm.xtools.uml.core.internal.util.IUMLType of the UML modeler (another product, not served):
// an element type of UML elements, with the stereotype its new elements are given (null for none).
package com.ibm.xtools.uml.core.internal.util;

public interface IUMLType {

	/** The name of the stereotype applied to new elements of this type (null: none). */
	String getStereotypeName();
}
