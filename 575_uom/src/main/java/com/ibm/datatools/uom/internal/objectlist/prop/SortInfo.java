package com.ibm.datatools.uom.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

/**
 * A SortInfo contains information about how the objects are sorted.
 */
public class SortInfo
{
    /**
     * Final: to sort by another property, create a new SortInfo; only the direction can change in
     * place.
     */
    public final PropertyInfo propinfo;
    /**
     * Not checked for null.
     */
    private ObjectListSorter.SortDirection direction;
    
    public SortInfo(PropertyInfo propinfo, ObjectListSorter.SortDirection direction)
    {
        this.propinfo = propinfo;
        this.direction = direction;
    }
    
    
    /**
     * Sets the sort order for this object.
     */
    public void setDirection(ObjectListSorter.SortDirection order)
    {
        this.direction = order;
    }
    
    /**
     * Gets the sort order for this object.
     */
    public ObjectListSorter.SortDirection getDirection()
    {
        return direction;
    }
    
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme "
            + "5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. "
            + "All Rights Reserved. US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Acme Ltd.";
    }
}
