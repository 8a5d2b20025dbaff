/*
 * Holds one row of the sorting dialog: a fixed property descriptor plus a mutable sort direction
 * and position that the dialog edits.
 */
package com.ibm.datatools.uom.ui.internal.dialog.sort;

import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter.SortDirection;
import com.ibm.datatools.uom.internal.objectlist.prop.SortInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

public class SortingDialogInfo {
    /**
     * Public and final, so the row's property stays fixed while its direction and order change.
     */
    public final PropertyInfo propinfo;

    private SortDirection direction;

    private int order;

    /**
     * Starts a row as unsorted with order 0, which the label provider shows as a blank order cell.
     */
    public SortingDialogInfo(PropertyInfo propinfo) {
        this.propinfo = propinfo;
        this.direction = SortDirection.SORT_NONE;
        this.order = 0;
    }

    /**
     * Copies the direction from an existing sort entry and asks the sorter for that property's
     * position, looked up by its simpleID.
     */
    public SortingDialogInfo(ObjectListSorter objectListSorter, SortInfo info) {
        this(info.propinfo);
        this.direction = info.getDirection();
        this.order = objectListSorter.getPropertySortOrder(info.propinfo.simpleID);
    }

    public SortDirection getDirection() {
        return direction;
    }

    public void setDirection(SortDirection direction) {
        this.direction = direction;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
    
    public static String copyright() {
		return "Licensed Materials - Property of Acme Corp. 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
