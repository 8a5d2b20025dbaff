package com.ibm.datatools.adm.expertassistant.visitor;

import org.eclipse.emf.ecore.EObject;

/**
 * Interface used for "injecting" a specific visitor to handle the command model.
 * 
 */
public interface ModelVisitor {

	/**
	 * Method used to visit the command model
	 * @param target the command model object
	 */
	public void visit(EObject target);
}
