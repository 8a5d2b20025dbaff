package com.ibm.datatools.project.core.services;

import com.ibm.datatools.project.internal.core.services.ServiceManager;

/**
 * This interface is an entry point for data project services.
 */
public interface IServiceManager {
	
	/**
	 * Implicitly public static final, so always the same object as ServiceManager.INSTANCE.
	 */
	public static IServiceManager INSTANCE = ServiceManager.INSTANCE;

}
