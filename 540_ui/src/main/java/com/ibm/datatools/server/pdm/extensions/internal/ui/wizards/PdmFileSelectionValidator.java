package com.ibm.datatools.server.pdm.extensions.internal.ui.wizards;

import com.ibm.datatools.server.pdm.extensions.ui.util.resources.ResourceLoader;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Accepts a selection in the model file chooser only when it is a physical data model file
 * (extension dbm).
 */
public class PdmFileSelectionValidator implements IDataSelectionValidator {

	public String isValid(IStructuredSelection selection) {
		Object selected = selection == null ? null : selection.getFirstElement();
		if (selected instanceof IFile && "dbm".equalsIgnoreCase(((IFile) selected).getFileExtension())) { //$NON-NLS-1$
			return null;
		}
		return ResourceLoader.PdmFileResourceChooserDialogMessage_SelectPDM;
	}
}
