package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.DeletionProvider;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.IColumnDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

/**
 * Abstract implementation of DeletionProvider for delete unique constraint/primary key
 * 
 */
abstract class AbstractConstraintDeletionProvider implements
		DeletionProvider{
    /**
     * Resolved once when the class loads; may be null if the service is not ready yet, which
     * initializeDecoration and refreshColumnDecoration allow for.
     */
    private static IColumnDecorationService decoration = IDataToolsUIServiceManager.INSTANCE.getDecorationService().getColumnDecorationService();

	/**
	 * Initialize the column decoration service if it is not available yet.
	 * 
	 */
    protected void initializeDecoration(){
        // Retries the lookup so a service that became available after class loading is still
        // picked up; a repeated call does nothing once it is set.
        if(decoration == null)
        decoration = IDataToolsUIServiceManager.INSTANCE.getDecorationService().getColumnDecorationService();
    }
    /**
     * Refresh the label decoration of columns.
     * 
     * @param columnList the column list
     */
    protected void refreshColumnDecoration(List columnList){
    	for(Iterator iterator = columnList.iterator();iterator.hasNext();){
    		Object column=iterator.next();
            // Columns are still iterated when no service exists; each refresh is just skipped.
            if(decoration != null)
               decoration.refreshDecoration(column);
    	
    	}
    }
}
