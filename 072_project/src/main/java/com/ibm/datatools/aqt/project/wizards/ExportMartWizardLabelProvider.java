/*
 * Labels the Export Mart wizard's tree of projects and marts: a project shows its name with the
 * workbench project image, and a mart shows its mart name with the shared folder image.
 */
package com.ibm.datatools.aqt.project.wizards;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

import com.ibm.datatools.aqt.project.IMart;

/**
 * Labels of the Export Mart wizard's tree: accelerator projects and their marts.
 */
public class ExportMartWizardLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof IProject) {
			return ((IProject) element).getName();
		}
		if (element instanceof IMart) {
			return ((IMart) element).getMartName();
		}
		// Any other element gets the default text, its toString, and no image.
		return super.getText(element);
	}

	public Image getImage(Object element) {
		if (element instanceof IProject) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(IDE.SharedImages.IMG_OBJ_PROJECT);
		}
		if (element instanceof IMart) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		return null;
	}
}
