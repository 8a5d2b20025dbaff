/*
 * Supplies cell editing for a two-column table of PropertyDisplayInfo rows, whose columns are
 * keyed by IAManager.DisplayDialog_Property and IAManager.DisplayDialog_Visible. canModify blocks
 * the name column and any row whose property the dialog's propset treats as an icon property.
 * getValue feeds the editor the name or a Boolean of the visibility flag. modify passes any edit
 * of the visible column to the dialog's toggleVisibility, then refreshes the viewer so the new
 * state is shown.
 */
package com.ibm.datatools.dse.ui.internal.dialog.listcontents;

import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialog;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.Viewer;

/**
 * CellModifier for Displayed Properties Dialog
 *
 * @see org.eclipse.jface.viewers.ICellModifier
 */
public class ListContentsDialogCellModifier implements ICellModifier  {
	/**
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
    /**
     * Dialog consulted for icon-property checks and told to toggle visibility when the visible
     * column is edited.
     */
    private ListContentsDialog displaydialog;
    /**
     * Viewer refreshed after each accepted edit so its labels re-read the visibility flag.
     */
    private Viewer viewer;

    /**
     * Simple constructor
     *
     */
    public ListContentsDialogCellModifier(Viewer viewer,ListContentsDialog dialog) {
        super();
        this.displaydialog=dialog;
        this.viewer=viewer;
    }

    /**
     * Can User modify row element
     */
    public boolean canModify(Object element, String property) {
        // The name column is read-only for every row.
        if (property.equals(IAManager.DisplayDialog_Property)) {
            return false;
        }
        // Assumes the viewer's elements are PropertyDisplayInfo; any other element type throws
        // ClassCastException here.
        PropertyDisplayInfo info=(PropertyDisplayInfo)element;
	if (displaydialog.propset.isIconProperty(info.getPropertyInfo().simpleID)) {
	    return false;
	} else {
            /* allow editing of Visibility column only */
            return true;
        }
    }

    /**
     * Return Value for row element and column.
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
     */
    public Object getValue(Object element, String property) {
        PropertyDisplayInfo dispinfo=(PropertyDisplayInfo)element;

        if (property.equals(IAManager.DisplayDialog_Property)) {
            return dispinfo.getPropertyInfo().name;
        } else if (property.equals(IAManager.DisplayDialog_Visible)) {
            // The flag is boxed because getValue returns Object; a column key other than the two
            // known ones yields null.
            return new Boolean(dispinfo.isVisible());
        } else {
            return null;
        }
    }

    /**
     * Handle change of value for the cell.
     *
     * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
     */
    public void modify(Object element, String property, Object value) {
        if (property.equals(IAManager.DisplayDialog_Visible)) {
            // The incoming value is not read, because the dialog's toggleVisibility decides the
            // new state; the refresh makes the label provider redraw yes or no.
            displaydialog.toggleVisibility();
            viewer.refresh();
        }
    }
}
