/*
 * Defines the transfer contract: copy or move the given EObjects and return the objects that were
 * pasted.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.transfer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public interface ITransfer {
	/**
	 * EObjectToEObjectTransfer returns null when it is cancelled or fails, so callers must check
	 * the result.
	 */
	public EObject[] transfer( int operation, IProgressMonitor monitor, boolean copyReferences, boolean shouldCreateCommand, boolean hasCreatedResource );
}
