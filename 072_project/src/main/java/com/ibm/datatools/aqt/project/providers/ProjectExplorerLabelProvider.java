package com.ibm.datatools.aqt.project.providers;

import com.ibm.datatools.aqt.project.DataMartsFolder;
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
 * Scripts folders, the marts (by name) and, as the workbench shows them, their files.
 */
public class ProjectExplorerLabelProvider extends LabelProvider {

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
		return workbenchLabels.getText(element);
	}

	public Image getImage(Object element) {
		if (element instanceof DataMartsFolder || element instanceof SQLScriptsFolder) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		if (element instanceof IMart) {
			return ImageProvider.getImage("DataMart-16"); //$NON-NLS-1$
		}
		return workbenchLabels.getImage(element);
	}

	public void dispose() {
		workbenchLabels.dispose();
		super.dispose();
	}
}
