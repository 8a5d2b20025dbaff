package com.ibm.datatools.dimensional.ui.services;

import org.eclipse.emf.edit.provider.IChangeNotifier;

/**
 * 
 * Interface for the model service that is tailored for Dimensional. 
 * Methods specific to model used by the Dimensional Data Project tools
 * will be implemented here
 * 
 */
public interface DimensionalModelService extends IChangeNotifier {

	/**
	 * Detaches every listener registered with this service.
	 */
	public void removeListeners();
	
}
