/*
 * Supplies the sorting dialog's rows by returning the viewer input directly as the element array.
 */
package com.ibm.datatools.uom.ui.internal.dialog.sort;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the sorting dialog list viewer.
 */
public class SortingDialogContentProvider implements
        IStructuredContentProvider {
    /**
     * @{@inheritDoc}
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) {
        // The input must be a SortingDialogInfo array, otherwise the cast throws; the array is
        // returned as is, so the viewer shows exactly its entries in array order.
        return (SortingDialogInfo[]) inputElement;
    }

    /**
     * @{@inheritDoc}
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

	/**
	 * @{@inheritDoc}
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

    public static String copyright() {
		return "Licensed Materials - Property of Acme Corp. 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}    
}
