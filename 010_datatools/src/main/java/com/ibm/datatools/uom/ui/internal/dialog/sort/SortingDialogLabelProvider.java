/*
 * Produces the text for the sorting dialog's three table columns from a SortingDialogInfo. Column
 * 0 holds the property name, column 1 the sort position and column 2 the localized direction. An
 * unsorted row shows blank order and direction cells. No images are drawn and no listeners are
 * kept.
 */
package com.ibm.datatools.uom.ui.internal.dialog.sort;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter.SortDirection;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class SortingDialogLabelProvider extends LabelProvider implements ITableLabelProvider {
    /**
     * @{@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {
        // No column shows an icon.
        return null;
    }
    
    /**
     * SORT_NONE falls through to the empty string, so unsorted rows have a blank direction cell.
     */
    private static String getDirectionString(SortDirection direction) {
        switch (direction) {
        case SORT_ASCENDING:
            return IAManager.SortingDialog_Ascending;
        case SORT_DESCENDING:
            return IAManager.SortingDialog_Descending;
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * @{@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object element, int columnIndex) {
        SortingDialogInfo info = (SortingDialogInfo) element;
        switch (columnIndex) {
        case 0: // Property
            return info.propinfo.name;
        case 1: // SortOrder
            int order = info.getOrder();
            // Orders below 1 mean the property is not in the sort, so 0 shows blank while 3 shows
            // "3".
            return (order < 1) ? "" : Integer.toString(order); //$NON-NLS-1$
        case 2: // SortDirection
            return getDirectionString(info.getDirection());
        }
        // Any column index other than 0 to 2 gets the localized None text.
        return IAManager.SortingDialogLabelProvider_None;
    }

    /**
     * @{@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) {
        // False for every property, so a viewer update never relabels a row by itself; new text
        // appears when the viewer refreshes, as the cell modifier does after each edit.
        return false;
    }

    /**
     * @{@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener listener) {
        // no listeners
    }

    /**
     * @{@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener listener) {
        // no listeners
    }

    /**
     * @{@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
        // no listeners to dispose of.
    }
    
    /**
     * Returns a constant notice string; it plays no part in labelling.
     */
    public static String copyright() {
		return "Licensed Materials - Property of Acme Corp. 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
