package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * This interface is used to allow objects to be cleaned up when they are reparented to a different
 * type of object.
 */
public interface IReparentProvider 
{
	
	/**
	 * @param obj the object being moved
	 * @param oldContrainer
	 * @param monitor
	 * @throws ExecutionException
	 */
	void reparent(EObject obj, EObject oldContrainer, IProgressMonitor monitor, List commands) throws ExecutionException;
}
