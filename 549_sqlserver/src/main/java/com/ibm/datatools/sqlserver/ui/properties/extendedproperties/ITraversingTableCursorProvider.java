package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import com.ibm.datatools.modeler.UDProperties.common.TraversingTableCursor;

/**
 * Interface provided by objects that own a TraversingTableCursor.  The object lets interested
 * parties know what TraversingTableCursor belongs to it.
 */
public interface ITraversingTableCursorProvider {
	
	/**
	 * Returns the associated TraversingTableCursor.
	 * 
	 * @return the TableCursor that controls (possibly) this object
	 */
	public TraversingTableCursor getCursor();
}
