/*
 * Gives text and images for the Data Project Explorer tree by testing each element's type in a
 * fixed order. For text the order is models, virtual nodes, workspace resources, EMF objects, and
 * then toString as a last resort. Resource text and images come from a workbench label provider
 * that this provider owns and disposes along with itself. Model objects' names and icons come from
 * the data tools label service.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.label;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;

/**
 * Labels the Data Project Explorer's nodes: data projects, their folders, model and script files
 * by their names, model objects through the data tools label service.
 */
public class ProjectExplorerLabelProvider extends LabelProvider implements ICommonLabelProvider {

	private final WorkbenchLabelProvider resourceLabels = new WorkbenchLabelProvider();

	public String getText(Object element) {
		// Tested before the IVirtualNode case, so a model's text is its file's name; a model with
		// no file has no text.
		if (element instanceof IModel) {
			IResource file = ((IModel) element).getModel();
			return file != null ? file.getName() : null;
		}
		if (element instanceof IVirtualNode) {
			return ((IVirtualNode) element).getDisplayName();
		}
		if (element instanceof IResource) {
			return resourceLabels.getText(element);
		}
		if (element instanceof EObject) {
			return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementName(element);
		}
		return element != null ? element.toString() : null;
	}

	public Image getImage(Object element) {
		if (element instanceof IDatabaseProject) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(IDE.SharedImages.IMG_OBJ_PROJECT);
		}
		if (element instanceof IFolderNode) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		if (element instanceof IModel) {
			return resourceLabels.getImage(((IModel) element).getModel());
		}
		// A virtual node that is also adaptable is shown with the image of the IResource it adapts
		// to, if any. Any other element is checked as it is.
		Object adapted = element instanceof IVirtualNode && element instanceof org.eclipse.core.runtime.IAdaptable
				? ((org.eclipse.core.runtime.IAdaptable) element).getAdapter(IResource.class) : element;
		if (adapted instanceof IResource) {
			return resourceLabels.getImage(adapted);
		}
		if (element instanceof EObject) {
			return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(element);
		}
		// An element of no handled type gets no image.
		return null;
	}

	public void dispose() {
		resourceLabels.dispose();
		super.dispose();
	}

	public void init(ICommonContentExtensionSite config) {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	/**
	 * The description is the same text as the label.
	 */
	public String getDescription(Object element) {
		return getText(element);
	}
}
