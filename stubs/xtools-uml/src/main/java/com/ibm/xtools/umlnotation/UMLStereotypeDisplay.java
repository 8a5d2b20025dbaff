// Stand-in for com.ibm.xtools.umlnotation.UMLStereotypeDisplay of the UML modeler's notation model (another
// product, not served): how a shape shows its element's stereotypes: not at all (the default) or as a text label.
package com.ibm.xtools.umlnotation;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class UMLStereotypeDisplay extends AbstractEnumerator {

	public static final UMLStereotypeDisplay NONE_LITERAL = new UMLStereotypeDisplay(0, "None"); //$NON-NLS-1$

	public static final UMLStereotypeDisplay LABEL_LITERAL = new UMLStereotypeDisplay(1, "Label"); //$NON-NLS-1$

	public static final java.util.List<UMLStereotypeDisplay> VALUES = java.util.Collections
			.unmodifiableList(java.util.Arrays.asList(NONE_LITERAL, LABEL_LITERAL));

	private UMLStereotypeDisplay(int value, String name) {
		super(value, name);
	}
}
