// Stand-in for com.ibm.xtools.umlnotation.UMLListVisibilityDisplay of the UML modeler's notation model (another
// product, not served): how the items of a shape's lists show their visibility: as text (the default) or not.
package com.ibm.xtools.umlnotation;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class UMLListVisibilityDisplay extends AbstractEnumerator {

	public static final UMLListVisibilityDisplay TEXT_LITERAL = new UMLListVisibilityDisplay(0, "Text"); //$NON-NLS-1$

	public static final UMLListVisibilityDisplay NONE_LITERAL = new UMLListVisibilityDisplay(1, "None"); //$NON-NLS-1$

	public static final java.util.List<UMLListVisibilityDisplay> VALUES = java.util.Collections
			.unmodifiableList(java.util.Arrays.asList(TEXT_LITERAL, NONE_LITERAL));

	private UMLListVisibilityDisplay(int value, String name) {
		super(value, name);
	}
}
