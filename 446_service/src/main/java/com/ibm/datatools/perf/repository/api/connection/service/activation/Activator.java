/*
 * Plugs the repository connection service into the OSGi life cycle, registering the connection
 * service singleton under three interface names and the request manager under one.
 * setBundleIdAndContext keeps the bundle id and context in static fields that the static
 * getService passes to ActivatorBase for lookups.
 */
package com.ibm.datatools.perf.repository.api.connection.service.activation;

import com.ibm.datatools.perf.repository.api.IExtendedRSConnectionService;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeManager;
import com.ibm.datatools.perf.repository.api.IRSRequestManager;
import com.ibm.datatools.perf.repository.api.connection.service.impl.ExtendedRSConnectionService;
import com.ibm.datatools.perf.repository.api.connection.service.impl.RSRequestManager;
import com.ibm.datatools.perf.repository.api.profile.ActivatorBase;

import org.osgi.framework.BundleContext;

/**
 * The Activator class controls the plug-in life cycle
 * 
 */
public class Activator extends ActivatorBase {

	/** The plug-in ID */
	public static String bundleId = null;

	/** The OSGI bundle context */
	public static BundleContext bundleContext = null;

	@Override
	protected void setBundleIdAndContext(String bundleId,
	        BundleContext bundleContext) {
		Activator.bundleContext = bundleContext;
		Activator.bundleId = bundleId;
	}

	@Override
	protected void defineServices() {
		// getInstance returns one shared singleton, so all three registrations resolve to the same
		// object, pool and listener set.
		addOwnService(IRSConnectionService.class.getName(), ExtendedRSConnectionService
		        .getInstance());
		addOwnService(IRSConnectionServiceChangeManager.class.getName(),
		        ExtendedRSConnectionService.getInstance());
		addOwnService(IExtendedRSConnectionService.class.getName(),
		        ExtendedRSConnectionService.getInstance());
		addOwnService(IRSRequestManager.class.getName(), RSRequestManager
		        .getInstance());

	}

	public static Object getService(String interfaceName) {
		// Static lookup, usable only after setBundleIdAndContext has filled both fields.
		return ActivatorBase.getService(bundleId, bundleContext, interfaceName);
	}

	@Override
	public void stop(BundleContext bContext) throws Exception {
		// Base shutdown runs first; closeConnectionPools then clears the data source, so later
		// getRepositoryServerDataSource calls throw IllegalStateException until connection
		// information is set again.
		super.stop(bContext);

		// If the RS connection pool was created, close it on shutdown.
		ExtendedRSConnectionService.getInstance().closeConnectionPools();
	}

}
