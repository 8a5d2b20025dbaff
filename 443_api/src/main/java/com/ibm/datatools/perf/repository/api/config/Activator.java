/*
 * Builds this bundle's service level from the version constants before starting the base
 * activator, and keeps the bundle id and context in public static fields.
 */
package com.ibm.datatools.perf.repository.api.config;

import com.ibm.datatools.perf.repository.api.profile.ActivatorBase;
import com.ibm.db2pm.common.pdb.ServiceLevel;

import org.osgi.framework.BundleContext;

/**
 *  Activator for bundle com.ibm.datatools.perf.repository.api.config
 *
 */
public class Activator extends ActivatorBase {

	/**
	 *  Contains the id of the bundle
	 */
	public static String bundleId;
	
	/**
	 *  Contains the context of the bundle
	 */
	public static BundleContext bundleContext;

	@Override
	public void start(BundleContext bundleContxt) throws Exception {
		String serviceLevel = ServiceLevel.getServiceLevel(RsConfigBundleVersion.version, RsConfigBundleVersion.release, 
				RsConfigBundleVersion.modification, RsConfigBundleVersion.fixpack, RsConfigBundleVersion.level, RsConfigBundleVersion.interimFix); 		
		// The service level is set before super.start, so it is already in place while the base
		// activator starts.
		this.setServiceLevel(serviceLevel);
		super.start(bundleContxt);
	}

	@Override
	protected void setBundleIdAndContext(String id, BundleContext context) {
		// These fields are static, so a later call overwrites the values seen by every instance.
		bundleId = id; 
		bundleContext = context; 		
	}

	@Override
	protected void defineServices() {
		//no services
	}


}
