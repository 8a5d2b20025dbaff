package com.ibm.datatools.diagram.internal.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A relationship a diagram shows that the model does not hold, e.g. from an alias to the table it
 * stands for: a connection between the shapes of its source and target.
 */
public class VirtualDiagramRelationship extends EObjectImpl {
	private final EObject source;
	private final EObject target;

	public VirtualDiagramRelationship(EObject source, EObject target) {
		this.source = source;
		this.target = target;
	}

	public EObject getSource() {
		return source;
	}

	public EObject getTarget() {
		return target;
	}
}
