/*
 * Labels the accelerator tree: the two folder nodes get fixed message texts and the shared folder
 * image, and marts show their name with the mart image. Accelerator projects are shown as their
 * workspace project, and anything else is handed to the workbench labels.
 */
package com.ibm.datatools.aqt.project.providers;

import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.project.SQLScriptsFolder;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * The labels of accelerator projects' content in the Project Explorer: the Data Marts and SQL
 * Scripts folders, the marts (by name) and, as the workbench shows them, their files and (in the
 * Data Project Explorer) the projects.
 */
public class ProjectExplorerLabelProvider extends LabelProvider {

	/**
	 * Owned by this provider and disposed with it in dispose, before the superclass cleans up.
	 */
	private final WorkbenchLabelProvider workbenchLabels = new WorkbenchLabelProvider();

	public String getText(Object element) {
		if (element instanceof DataMartsFolder) {
			return AqtErrorMessages.ProjectExplorerLabelProvider_DataMartsFolderLabel;
		}
		if (element instanceof SQLScriptsFolder) {
			return AqtErrorMessages.ProjectExplorerLabelProvider_SQLScriptsFolderLabel;
		}
		if (element instanceof IMart) {
			return ((IMart) element).getMartName();
		}
		if (element instanceof IAcceleratorProject) {
			// The wrapper is unwrapped to its workspace project so it shows with that project's
			// name and image.
			return workbenchLabels.getText(((IAcceleratorProject) element).getProject());
		}
		// Files and other resources, such as a mart's files, get the workbench's text and image.
		return workbenchLabels.getText(element);
	}

	public Image getImage(Object element) {
		if (element instanceof DataMartsFolder || element instanceof SQLScriptsFolder) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		if (element instanceof IMart) {
			return ImageProvider.getImage("DataMart-16"); //$NON-NLS-1$
		}
		if (element instanceof IAcceleratorProject) {
			return workbenchLabels.getImage(((IAcceleratorProject) element).getProject());
		}
		return workbenchLabels.getImage(element);
	}

	public void dispose() {
		workbenchLabels.dispose();
		super.dispose();
	}
}
