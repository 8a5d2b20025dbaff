package com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * A drop of model objects onto a target in the Data Project Explorer.
 */
public interface ITransfer {

	/**
	 * Copies or moves the sources to the target and returns the objects that now stand there.
	 */
	EObject[] execute(int operation, IProgressMonitor monitor, boolean copyReferences);

	/**
	 * Runs after the drop's command has been executed, with the objects it made.
	 */
	void postExecute(EObject[] newSources);

	/**
	 * Puts the target back as it was before a drop that failed or was cancelled.
	 */
	void resetTarget(IProgressMonitor monitor);
}
