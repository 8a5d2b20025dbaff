/*
 * Supplies a viewer with the elements of an array input, sorted by
 * SourceOrTargetVersionComparator; any input that is not an Object array yields null.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.isaomodel2.SourceOrTargetVersionComparator;

import java.util.Arrays;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SoftwareVersionContentProvider implements IStructuredContentProvider {
    /**
     * One comparator is kept and reused for every getElements call.
     */
    SourceOrTargetVersionComparator comparator = new SourceOrTargetVersionComparator();

	private static final String COPYRIGHT =
        "*************************************************************\n" + //$NON-NLS-1$
        "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
        "5697-DA7\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2010, 2017.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
        "Contract with Example Corporation\n" + //$NON-NLS-1$
        "*************************************************************"; //$NON-NLS-1$
        
    public Object[] getElements(Object inputElement) {
        if (!(inputElement instanceof Object[])) {
            return null;
        } // if
        Object[] data = (Object[]) inputElement;
        // Arrays.sort reorders the input array itself, so the caller's array ends up sorted and
        // that same array is returned.
        Arrays.sort(data,comparator);
        return data;
    } // getElements()

    public void dispose() {
    } // dispose()

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    } // inputChanged()

} // class SoftwareVersionContentProvider
