package com.ibm.datatools.project.internal.core.services;

import com.ibm.datatools.project.core.services.IServiceManager;

/**
 * The one data project service manager, handed out as IServiceManager.INSTANCE.
 */
public class ServiceManager implements IServiceManager {

	public static final ServiceManager INSTANCE = new ServiceManager();

	private ServiceManager() {
	}
}
