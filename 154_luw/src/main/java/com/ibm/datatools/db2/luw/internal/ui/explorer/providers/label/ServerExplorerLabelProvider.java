/*
 * Supplies icons and text for the server explorer tree. Icons always come from the shared label
 * service. Text is chosen by the element's type in a fixed order: virtual nodes, dependencies,
 * user mappings and SQL objects are handled here, and everything else goes to the label service.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.label;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWGenericUserMapping;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ServerExplorerLabelProvider extends LabelProvider implements
                                                   ILabelProvider
{
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
    private static final String EXTERNAL_DEPENDENCY = ResourceLoader.DATATOOLS_SERVER_UI_EXPLORER_EXTERNAL_DEPENDENCY;

    public Image getImage(Object element)
    {
        return imageService.getLabelService().getElementIcon(element);
    }

    public String getText(Object element)
    {   
        if (element instanceof IVirtualNode)
        {
            return ((IVirtualNode)element).getDisplayName();
        }
        if (element instanceof Dependency) 
        {
            // Every dependency shows the same fixed resource string, not its own name.
            return EXTERNAL_DEPENDENCY;
        }
        // This is checked before the SQLObject case, so a user mapping that is also an SQL object
        // is labelled by its local authorization ID, not by its name.
        if (element instanceof LUWGenericUserMapping) {
        	return ((LUWGenericUserMapping) element).getLocalAuthId();
        }
        if (element instanceof SQLObject)
        {
        	return ((ENamedElement) element).getName();
        }
        return imageService.getLabelService().getElementName(element);
    }
}
