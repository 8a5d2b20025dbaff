package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators;

/**
 * Interface for dependency decoration service
 * 
 * 
 */
public interface IDependencyDecorationService extends IDecorationService {
	
	/*
	 * currently there are no additional methods for this class
	 */
	
}
