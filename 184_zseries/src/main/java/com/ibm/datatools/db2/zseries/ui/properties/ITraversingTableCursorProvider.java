/*
 * Gives a cell editor access to the cursor that handles tab traversal.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

public interface ITraversingTableCursorProvider {
   public TraversingTableCursor getCursor();
}
