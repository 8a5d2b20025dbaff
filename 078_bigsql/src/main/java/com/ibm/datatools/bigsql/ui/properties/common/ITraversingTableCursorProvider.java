package com.ibm.datatools.bigsql.ui.properties.common;

import com.ibm.datatools.modeler.UDProperties.common.TraversingTableCursor;

/**
 * <p>
 * This interface is used to obtain a reference to the cursor for the
 * associated properties table.
 * </p>
 */
public interface ITraversingTableCursorProvider {

	/**
	 * Returns a reference to the table cursor property. 
	 * 
	 * @return TraversingTableCursor
	 */
	public TraversingTableCursor getCursor();
}
