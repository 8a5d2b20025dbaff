/*
 * Labels rows in a table picker viewer. Any element that is an EMF named element shows its own
 * name, and any other element shows the display type from the Data Tools label service. Every
 * element's icon comes from that same service, looked up per element.
 */
package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class TablePickerLabelProvider extends LabelProvider {
    /**
     * @return copyright.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    /**
     * Static singleton shared by getImage and getText to fetch each element's label service.
     */
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(final Object element) {
        return imageService.getLabelService(element).getIcon();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    public String getText(final Object element) {
        // Named EMF elements, such as tables, are labelled by their name.
        if (element instanceof ENamedElement) {
            final ENamedElement ele = (ENamedElement) element;
            return ele.getName();
        } else {
            // Other elements fall back to their display type, so the row shows a kind rather than
            // a name.
            return imageService.getLabelService(element).getDisplayType();
        }
    }
}
