/*
 * Connects editable cells in the sorting dialog's viewer to the dialog's sort state. getValue
 * turns a row's SortingDialogInfo into editor values: the name, the order as an Integer and the
 * direction as index 0, 1 or 2. modify maps those integers back and hands the result to the
 * dialog's changeSorting, then refreshes the viewer so that every row is relabelled.
 */
package com.ibm.datatools.uom.ui.internal.dialog.sort;

import com.ibm.datatools.dse.ui.internal.dialog.sort.SortingDialog;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter.SortDirection;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Item;

public class SortingDialogCellModifier implements ICellModifier {

    /**
     * Receives each edit; it decides how a changed order or direction is applied.
     */
    private SortingDialog sortdialog;

    /**
     * Refreshed after each edit so the labels show the updated sort state.
     */
    private Viewer viewer;

    public SortingDialogCellModifier(Viewer viewer, SortingDialog dialog) {
        this.sortdialog = dialog;
        this.viewer = viewer;
    }

    /**
     * Only the property-name column is read-only; the order, the direction and any other property
     * name are reported as editable.
     */
    public boolean canModify(Object element, String property) {
        if (property.equals(IAManager.SortingDialog_Property)) {
            return false;
        }
        return true;
    }

    public Object getValue(Object element, String property) {
        // Unlike modify, this casts directly, so the element must already be the row's
        // SortingDialogInfo rather than an Item.
        SortingDialogInfo info = (SortingDialogInfo) element;
        if (property.equals(IAManager.SortingDialog_Property)) {
            return info.propinfo.name;
        } else if (property.equals(IAManager.SortingDialog_SortOrder)) {
            return info.getOrder();
        } else if (property.equals(IAManager.SortingDialog_SortDirection)) {
            return getDirectionIndex(info.getDirection());
        }
        // Unknown properties give null.
        return null;
    }

    /**
     * Ascending maps to 1, descending to 2 and anything else, such as SORT_NONE, to 0; modify
     * decodes with the same numbers, so the two mappings must change together.
     */
    private static Integer getDirectionIndex(SortDirection direction) {
        switch (direction) {
        case SORT_ASCENDING:
            return 1;
        case SORT_DESCENDING:
            return 2;
        }
        return 0;
    }

    public void modify(Object element, String property, Object value) {
        // Editors may pass the widget Item rather than the row; its data holds the
        // SortingDialogInfo.
        if (element instanceof Item) {
            element = ((Item) element).getData();
        }
        SortingDialogInfo info = (SortingDialogInfo) element;
        // Both values start from the row's current state, so an edit to one column passes the
        // other through unchanged; an unrecognised property sends both unchanged.
        SortDirection newdirection = info.getDirection();
        int neworder = info.getOrder();

        if (property.equals(IAManager.SortingDialog_SortOrder)) {
            neworder = ((Integer) value).intValue();
        } else if (property.equals(IAManager.SortingDialog_SortDirection)) {
            // For example, choosing index 2 on a row with order 3 calls changeSorting(info,
            // SORT_DESCENDING, 3); 0 or any out-of-range index clears the direction to SORT_NONE.
            int dirIndex = ((Integer) value).intValue();
            switch (dirIndex) {
            case 1:
                newdirection = SortDirection.SORT_ASCENDING;
                break;
            case 2:
                newdirection = SortDirection.SORT_DESCENDING;
                break;
            default:
                newdirection = SortDirection.SORT_NONE;
            }
        }

        sortdialog.changeSorting(info, newdirection, neworder);
        viewer.refresh();
    }
    
    public static String copyright() { 
		return "Licensed Materials - Property of Acme Corp. 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
