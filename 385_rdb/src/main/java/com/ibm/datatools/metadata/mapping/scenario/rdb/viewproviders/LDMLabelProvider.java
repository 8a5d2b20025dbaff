package com.ibm.datatools.metadata.mapping.scenario.rdb.viewproviders;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * This class provides the labels for logical model elements.
 * 
 */
public class LDMLabelProvider extends LabelProvider implements ILabelProvider
{

	/**
	 * Shared by every instance; it is never disposed here.
	 */
	private static final WorkbenchLabelProvider workbenchProvider = new WorkbenchLabelProvider();
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	private static final String NULL_STRING = "";
	
	/**
	 * Gets the image for the given object. Resources and closed projects
	 * use the workbench label provider's image; everything else uses the
	 * data tools label service.
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element)
	{
		IProject project = null;
		// The assignment inside the condition sets project only for non-resource adaptables. A
		// resource leaves it null, so the element itself is passed. An open project falls through
		// to the label service.
		if (element instanceof IResource
				|| (element instanceof IAdaptable && (project = (IProject) ((IAdaptable) element)
						.getAdapter(IProject.class)) != null && !project.isOpen()))
		{
			return workbenchProvider.getImage(project == null ? element : project);
		}
		// The service is assumed to be non-null for any element that reaches here.
		ILabelService labelService = imageService.getLabelService(element);
		return labelService.getIcon();
	}

	/**
	 * Gets the label text for the given object. Returns the label service's
	 * name if the element is not an <code>ENamedElement</code>.
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element)
	{
		if (element instanceof ENamedElement)
		{
			String name = ((ENamedElement) element).getName();
			// A null or empty name falls back to the metaclass name, so the label is never blank
			// for named elements.
			if (name == null || name.equals(NULL_STRING))
			{
				// Print name of eClass instead
				return ((ENamedElement) element).eClass().getName();
			}
			else
			{
				return name;
			}
		}
		// The label service is assumed to be non-null for any element that is not an
		// ENamedElement.
		return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getName();
	}
}
