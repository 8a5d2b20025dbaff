/*
 * Holds one virtual node factory, created with the manager, and returns that same instance on
 * every call.
 */
package com.ibm.datatools.db2.iseries.internal.ui.services;

import com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.virtual.ISeriesVirtualNodeFactory;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesVirtualNodeServiceFactory;
import com.ibm.datatools.db2.iseries.ui.services.IISeriesServiceManager;

/**
 * Manager of the services of the iSeries plug-in: one virtual node factory.
 */
public class ISeriesServiceManager implements IISeriesServiceManager {

	/**
	 * Created once per manager; callers share it.
	 */
	private final IISeriesVirtualNodeServiceFactory virtualNodeFactory = new ISeriesVirtualNodeFactory();

	public IISeriesVirtualNodeServiceFactory getVirtualNodeServiceFactory() {
		return virtualNodeFactory;
	}
}
