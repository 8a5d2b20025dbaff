package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Interface for the database decoration service. 
 * 
 * 
 */
public interface IDatabaseDecorationService extends IDecorationService {
	
	/**
	 * Simply fires the label change event for the database directly
	 * @param database - the database
	 */
	void refreshDatabaseDecoration(IAdaptable database);
}
