/*
 * Declares a service that starts in-place editing of an EObject, which may throw
 * EObjectNotFoundException, exposes its AbstractTreeViewer and offers cleanUp.
 */
package com.ibm.datatools.core.ui.modelexplorer.services;

import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectNotFoundException;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.AbstractTreeViewer;

public interface IInlineEditingService {

	public void startInlineEditing(EObject retValue) throws EObjectNotFoundException;
	
	public AbstractTreeViewer getViewer();
	
	public void cleanUp();
}
