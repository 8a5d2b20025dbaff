package com.ibm.datatools.db2.iseries.ui.services;

import com.ibm.datatools.db2.iseries.internal.ui.services.ISeriesServiceManager;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesVirtualNodeServiceFactory;

/**
 * Provides access to the ui services of the iSeries plug-in.
 */
public interface IISeriesServiceManager {
	public static final IISeriesServiceManager INSTANCE = new ISeriesServiceManager();

	public IISeriesVirtualNodeServiceFactory getVirtualNodeServiceFactory();
}
