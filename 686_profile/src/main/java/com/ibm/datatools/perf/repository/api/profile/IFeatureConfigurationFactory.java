package com.ibm.datatools.perf.repository.api.profile;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * Makes the configurations of one feature: new ones, and those read back from their serialized form. Registered as an
 * OSGi service (with the feature ID and version as properties: see BasicProfileOSGiUtilities).
 */
public interface IFeatureConfigurationFactory<T extends IFeatureConfiguration>
{
	public T createNewFeatureConfiguration() throws ProfileBaseException;

	public Feature getFeature();

	/**
	 * @return whether the factory reads configurations stored under the feature version given
	 */
	public boolean supportsVersion(FeatureVersion featureVersion);

	public T deserializeFeatureConfiguration(String featureConfigurationAsString) throws ProfileBaseException;
}
