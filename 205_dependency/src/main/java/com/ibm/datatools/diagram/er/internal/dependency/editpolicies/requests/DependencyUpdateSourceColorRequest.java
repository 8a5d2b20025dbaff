package com.ibm.datatools.diagram.er.internal.dependency.editpolicies.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;

/**
 * Asks a dependency diagram to colour the shape of the source of its dependencies (the element the
 * diagram was made for) apart from the others.
 */
public class DependencyUpdateSourceColorRequest extends Request {

	public static final String REQ_DEPENDENCY_UPDATE_SOURCE_COLOR = "dependencyUpdateSourceColor"; //$NON-NLS-1$

	private final EObject source;

	public DependencyUpdateSourceColorRequest(EObject source) {
		super(REQ_DEPENDENCY_UPDATE_SOURCE_COLOR);
		this.source = source;
	}

	public EObject getSource() {
		return source;
	}
}
