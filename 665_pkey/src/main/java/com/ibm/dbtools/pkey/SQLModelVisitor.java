package com.ibm.dbtools.pkey;

import org.eclipse.emf.ecore.EObject;

/**
 * A visitor of SQL model objects; vendor models add one visit method per model class.
 */
public interface SQLModelVisitor {

	/** Visits the object with the method of its class, handing on the caller's data. */
	void visit(EObject node, Object data);
}
