// Stand-in for com.ibm.xtools.umlnotation.UMLDiagramKind of the UML modeler's notation model (another product,
// not served): the kinds of UML diagrams, as their diagram views are typed; the class diagram kind ("Class"),
// on which the UML data and storage diagrams are made (the UML UI stand-in's class diagram view provider).
package com.ibm.xtools.umlnotation;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class UMLDiagramKind extends AbstractEnumerator {

	public static final UMLDiagramKind CLASS_LITERAL = new UMLDiagramKind(0, "Class"); //$NON-NLS-1$

	private UMLDiagramKind(int value, String name) {
		super(value, name);
	}
}
