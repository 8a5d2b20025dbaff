package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.modeler.UDProperties.common.TraversingTableCursor;

/**
 * If a property page section needs to use the TraversingTableCursor it should implement this interface.
 */
public interface ITraversingTableCursorProvider {

    
    /**
     * Returns the cursor of this provider.
     * @return the table cursor
     */
    public TraversingTableCursor getCursor();

    
    
}
