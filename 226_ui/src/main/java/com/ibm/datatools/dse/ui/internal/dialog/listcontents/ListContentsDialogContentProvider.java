package com.ibm.datatools.dse.ui.internal.dialog.listcontents;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * ContentProvider for Displayed Properties Dialog
 * @see org.eclipse.jface.viewers.IStructuredContentProvider
 *
 */
public class ListContentsDialogContentProvider implements IStructuredContentProvider {
	/**
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
    /**
     * Takes a struct Object and returns an Array of objects (will be PropertyDisplayInfo's)
     *
     */
    public Object[] getElements(Object inputElement) {
        // The input must already be a PropertyDisplayInfo[]; any other type throws
        // ClassCastException. The cast does not copy, so the viewer shows the caller's array
        // itself.
        return (PropertyDisplayInfo[])inputElement;
    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
}
