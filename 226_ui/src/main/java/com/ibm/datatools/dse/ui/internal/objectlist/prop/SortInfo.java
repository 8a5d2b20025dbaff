/*
 * Pairs a property with a sort direction for the object list. The property is fixed when the
 * object is built, while the direction can be changed later, so one instance serves while only the
 * direction changes.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

public class SortInfo

{
	
	/**
	 * Final and public, so callers read the property directly but cannot replace it; sorting by
	 * another property needs a new instance.
	 */
	public final PropertyInfo propinfo;
	private ObjectListSorter.SortDirection direction;

	public SortInfo(PropertyInfo propinfo, ObjectListSorter.SortDirection direction)
	{
		this.propinfo = propinfo;
		this.direction = direction;
	}
	
	public void setDirection(ObjectListSorter.SortDirection order) { this.direction = order; }
	public ObjectListSorter.SortDirection getDirection() { return this.direction; }

	/**
	 * Returns the copyright statement
	 * @return The copyright statement
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Company 5724-X85 \u00a9 Copyright Example Company 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
	}

}
