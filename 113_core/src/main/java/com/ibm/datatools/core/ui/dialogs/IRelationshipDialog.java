package com.ibm.datatools.core.ui.dialogs;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * A dialog to be opened in response to the creation of a NEW RelationshipDialog that requires a UI dialog to be opened.
 */
public interface IRelationshipDialog
{
	/**
	 * Gives the dialog the foreign key relationship it is to edit.
	 */
	public void setFKRelationship(EObject fKRelationship);
	
	public void setCommands(List commands);

	public void setMonitor(IProgressMonitor monitor);
}
