/*
 * Supplies the table cursor that traversing cell editors move on tab keys.
 */
package com.ibm.datatools.modeler.UDProperties.common;

public interface ITraversingTableCursorProvider {

	public TraversingTableCursor getCursor();

}
