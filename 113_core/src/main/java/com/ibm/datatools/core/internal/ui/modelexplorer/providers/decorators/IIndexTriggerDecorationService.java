package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators;

/**
 * Interface for index and trigger decoration service
 * 
 * 
 */
public interface IIndexTriggerDecorationService extends IDecorationService {
	
	/*
	 * currently there are no additional methods for this class
	 */
	
}
