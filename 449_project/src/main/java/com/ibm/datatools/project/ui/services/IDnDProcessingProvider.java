package com.ibm.datatools.project.ui.services;

import org.eclipse.emf.ecore.EObject;

/**
 * Receives the dragged root objects, the drop targets, and whether the gesture was a move.
 */
public interface IDnDProcessingProvider {

	/**
	 * The main processing method
	 * @param roots - objects being dragged
	 * @param targets - objects were dropped
	 * @param move - whether this object has been moved instead of being copied
	 */
	public void process(EObject[] roots, EObject[] targets, boolean move);
}
