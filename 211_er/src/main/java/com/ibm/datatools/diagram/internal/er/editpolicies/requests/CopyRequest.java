package com.ibm.datatools.diagram.internal.er.editpolicies.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;

/**
 * 
 * Copy Request
 */
public class CopyRequest extends MoveRequest {

	/**
	 * Constructor
	 * @param targetContainer the target container
	 * @param elementsToCopy the object to copy
	 */
	public CopyRequest(
			EObject targetContainer,
			EObject elementsToCopy) {
		// The element to copy is passed on as the element to move, so handlers see it through the
		// move request's accessors.
		super(targetContainer, elementsToCopy);
	}

}
