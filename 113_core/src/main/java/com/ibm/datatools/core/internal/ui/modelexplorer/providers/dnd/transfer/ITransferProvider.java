package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.transfer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Strategy to retrieve a transfer handler for a given situation
 */
public interface ITransferProvider {
	/**
	 * @param sources_
	 * @param target
	 * @param childFeature
	 * @param parentFeature
	 * @return a transfer handler for a given situation
	 */
	public ITransfer getTransfer( EObject[] sources_, EObject target, EStructuralFeature childFeature, EStructuralFeature parentFeature );
}
