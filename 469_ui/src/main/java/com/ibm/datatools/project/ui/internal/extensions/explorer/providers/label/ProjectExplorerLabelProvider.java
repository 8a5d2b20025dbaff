/*
 * Labels explorer tree elements: a virtual node shows its own display name, every other element
 * takes its text from one shared workbench label provider, and every icon, virtual or not, comes
 * from the data tools label service.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.label;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ProjectExplorerLabelProvider extends LabelProvider implements ILabelProvider {

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	private static final WorkbenchLabelProvider workbenchProvider = new WorkbenchLabelProvider();
	
	@Override
	public String getText(Object element) {
        if (element instanceof IVirtualNode) {
            return ((IVirtualNode)element).getDisplayName();
        }

        return workbenchProvider.getText(element);
	}

	@Override
	public Image getImage(Object element) {
        // Icons do not follow the virtual-node split used for text; the label service is asked for
        // every element.
        return imageService.getLabelService().getElementIcon(element);
	}

}
