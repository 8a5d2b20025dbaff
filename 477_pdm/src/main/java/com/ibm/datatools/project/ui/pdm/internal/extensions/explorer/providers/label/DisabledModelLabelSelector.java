/*
 * Selects closed models whose backing file has the extension "dbm", ignoring case-different
 * spellings.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.label;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class DisabledModelLabelSelector implements LabelSelector 
{
	private static final String DBM = "dbm"; //$NON-NLS-1$
	public boolean select(Object obj) 
	{
		// The casts require obj to be both IAdaptable and an IModel. The null check on
		// getFileExtension covers files that have no extension.
		IFile file = (IFile)((IAdaptable)obj).getAdapter(IFile.class);		
		if (!((IModel)obj).isOpen() && file.getFileExtension() != null && file.getFileExtension().equals(DBM))
		{
			return true;
		}
		return false;
	}
}
