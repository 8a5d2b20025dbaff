/*
 * Adds a warning overlay to column mapping entries: only TableWrapper objects whose
 * isWithMappingError() returns true get the overlay, and every other object is left as it is.
 */
package com.ibm.datatools.uom.widgets.mapping;

import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;

public class ColumnMappingTableDecorator extends LabelProvider implements
        ILightweightLabelDecorator {

    @Override
    public void decorate(Object object, IDecoration decoration) {
        if(object instanceof TableWrapper){
            TableWrapper tw = (TableWrapper)object;
            if ( tw.isWithMappingError() ){
                // The descriptor is looked up by its platform plugin path on each decorate call
                // for an entry with an error, and is not cached here.
                ImageDescriptor image = IconManager
                    .getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/warning_decorate.gif"); //$NON-NLS-1$
                // The overlay leaves the entry's own label and image as they are.
                decoration.addOverlay(image);
            }
        }
    }
    /**
     * Copyright notice
     * @return
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
