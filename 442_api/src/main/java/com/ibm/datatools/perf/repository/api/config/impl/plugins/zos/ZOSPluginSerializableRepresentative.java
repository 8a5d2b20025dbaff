package com.ibm.datatools.perf.repository.api.config.impl.plugins.zos;

import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/** 
 * z/OS plug-in feature configuration used as a data container for serialization,
 * without validation.
 * 
 */
public class ZOSPluginSerializableRepresentative extends ZOSPluginFeatureConfiguration {

	/** Constructor
	 * @throws RSConfigException */
	public ZOSPluginSerializableRepresentative() throws RSConfigException {
	}

	/**
	 * Replaces the parent's always-throwing assertValidity with a no-op, so calling it on this
	 * container does not throw.
	 */
	@Override
	public void assertValidity(IBasicProfileService profileService, IManagedDatabase managedDatabase, String user)
			throws ProfileBaseException {
		// Nothing to validate - only data container purpose for serialization
	}
}
