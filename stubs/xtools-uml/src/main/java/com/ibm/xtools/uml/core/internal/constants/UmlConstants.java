// Stand-in for com.ibm.xtools.uml.core.internal.constants.UmlConstants of the UML modeller core (another product,
// not served): the file extension of its UML models.
package com.ibm.xtools.uml.core.internal.constants;

public interface UmlConstants {

	/** The extension of a UML model file. */
	String MODEL_EXTENSION = "emx"; //$NON-NLS-1$
}
