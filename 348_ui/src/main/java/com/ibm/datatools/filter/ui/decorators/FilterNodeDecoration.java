/*
 * Marks explorer labels whose folder node has a filter stored on its connection, adding a filter
 * overlay icon at the bottom right and a text suffix. decorate asks hasFiltering, which turns the
 * element into an IFilterNode through getFilterNode and then looks up that node's filter name
 * among the parent connection's filters.
 */
package com.ibm.datatools.filter.ui.decorators;

import com.ibm.datatools.filter.ui.IFilterNode;
import com.ibm.datatools.filter.ui.adapter.SQLObjectFolderAdaptable;
import com.ibm.datatools.filter.ui.i18n.IAManager;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.IFilterNodeDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

public class FilterNodeDecoration extends AbstractDecorationService implements
        ILightweightLabelDecorator, IFilterNodeDecorationService {
    
    /**
     * A leading space separates the localized suffix from the label text it is appended to.
     */
    private static final String FILTERED = " " + IAManager.FILTERED_DECORATOR;

    public void decorate(Object element, IDecoration decoration)
    {
        // Elements with no stored filter are left without overlay or suffix.
        if(!hasFiltering(element))
                return;
        
        decoration.addOverlay(ImageDescription.getFilterDecorationDescriptor(), IDecoration.BOTTOM_RIGHT);
        decoration.addSuffix(FILTERED);
    }
    
    
    private boolean hasFiltering(Object element)
    {
        boolean hasFiltering = false;
        IFilterNode fiterNode = getFilterNode(element);
        ConnectionInfo connInfo = fiterNode.getParentConnection();
        // The node counts as filtered exactly when its connection holds a filter under the node's
        // filter name.
        if(connInfo.getFilter(fiterNode.getSQLObjectFilterName()) != null)
            hasFiltering = true;
        return hasFiltering;
    }
    
    
    private IFilterNode getFilterNode(Object sqlObjectelement)
    {
        // The raw element is wrapped so that adapter lookup goes through SQLObjectFolderAdaptable
        // first.
        IAdaptable element = new SQLObjectFolderAdaptable(sqlObjectelement);
        IFilterNode filterNode = (IFilterNode) element.getAdapter(IFilterNode.class);
        if(filterNode == null) { 
            // If the wrapper yields no adapter, the platform adapter manager is asked, and
            // loadAdapter may start the plug-in that contributes the adapter factory.
            filterNode = (IFilterNode) Platform.getAdapterManager().loadAdapter(element, IFilterNode.class.getName());
        }
        return  filterNode;
    }
}
