/*
 * Produces icons and text for SQL model objects and workspace items in the mapping viewers. Most
 * elements get both from the Data Tools label service, but workspace resources and items that
 * adapt to a closed project take their icon from the workbench label provider, and named EMF
 * elements show their own name.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.sql;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class RDBLabelProvider extends LabelProvider implements ILabelProvider {
	private static final WorkbenchLabelProvider workbenchProvider = new WorkbenchLabelProvider();
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	private static final String NULL_STRING = "";//$NON-NLS-1$

	public RDBLabelProvider() {
		super();
	}

	public Image getImage(Object element) {
		IProject project = null;
		// Example: an IFile goes to the workbench provider as itself, and an adaptable item whose
		// project is closed goes as that project; anything else, including an adaptable with an
		// open project or none, uses the label service icon.
		if (!(element instanceof IResource) &&
			(!(element instanceof IAdaptable) ||
			(project = (IProject) ((IAdaptable) element).getAdapter(IProject.class)) == null || project.isOpen())) {
			return imageService.getLabelService(element).getIcon();
		}	
		
		return workbenchProvider.getImage(project == null ? element : project);
	}

	public String getText(Object element) {
		if (element instanceof ENamedElement) {
			String name = ((ENamedElement) element).getName();
			// A null or blank name falls back to the element's EClass name.
			return (name != null && !name.equals("")) ? name : ((ENamedElement) element).eClass().getName(); //$NON-NLS-1$
		}
		return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getName();
	}	
}
