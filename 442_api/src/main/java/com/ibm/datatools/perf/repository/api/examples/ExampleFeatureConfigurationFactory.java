/*
 * Turns stored strings back into ExampleFeatureConfiguration objects through the shared Serializer
 * singleton, creates fresh default instances, and reports the feature identity built from the
 * interface's version constants. Deserializing here and getSerializedString on the configuration
 * form a round trip through the same Serializer, and every FeatureVersion is accepted.
 */
package com.ibm.datatools.perf.repository.api.examples;

import com.ibm.datatools.perf.repository.api.config.impl.Serializer;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * A specific feature configuration factory may exist for each feature configuration.
 */
public class ExampleFeatureConfigurationFactory   implements IFeatureConfigurationFactory<IExampleFeatureConfiguration>{

	/**
	 * @see IFeatureConfigurationFactory#deserializeFeatureConfiguration(String)
	 */
	public ExampleFeatureConfiguration deserializeFeatureConfiguration(String featureConfigurationAsString) throws ProfileBaseException {

		Object deserializedObject =
			Serializer.getInstance().stringToObject(featureConfigurationAsString);

		// Subclasses of ExampleFeatureConfiguration also pass this check and are returned as they
		// are.
		if ( deserializedObject instanceof ExampleFeatureConfiguration) {
			return (ExampleFeatureConfiguration) deserializedObject;
		}
		else {
			// IllegalStateException is unchecked, so it reaches callers even though only
			// ProfileBaseException is declared.
			throw new IllegalStateException("Type of deseriazlied object is: " + deserializedObject.getClass() +
											", but should be: " + ExampleFeatureConfiguration.class);
		}

	}

	/** 
	 * @see IFeatureConfigurationFactory#createNewFeatureConfiguration()
	 */
	public ExampleFeatureConfiguration createNewFeatureConfiguration() throws ProfileBaseException {

		// The constructor already sets the feature, an empty Properties map and a timestamp of
		// zero milliseconds.
		ExampleFeatureConfiguration config = new ExampleFeatureConfiguration();
		//maybe fill some preset values to data here
		return config;
	}
	
	/**
	 * @see IFeatureConfigurationFactory#supportsVersion(FeatureVersion)
	 */
	public boolean supportsVersion(FeatureVersion fv) {

		//You can use custom logic to determine if this factory support the version given.
		return true;
	}

	@Override
	public Feature getFeature() {
		// Built anew on each call from the same class and version constants the configuration's
		// constructor uses, so factory and configuration report matching features.
		Feature feature = new Feature(IExampleFeatureConfiguration.class, 
                new FeatureVersion(IExampleFeatureConfiguration.VERSION,
		                           IExampleFeatureConfiguration.RELEASE,
		                           IExampleFeatureConfiguration.FIXPACK,
		                           IExampleFeatureConfiguration.BUILDLEVEL,
		                           IExampleFeatureConfiguration.BUILDDATE));

		return feature;
	}

}
