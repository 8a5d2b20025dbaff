package com.ibm.datatools.perf.repository.api.profile;

import java.io.Serializable;

/**
 * A monitoring feature whose configurations the repository keeps: named by the interface of its feature
 * configuration (the feature ID is that interface's name), in a version.
 */
public class Feature implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String featureID;
	private final FeatureVersion featureVersion;

	public Feature(Class<? extends IFeatureConfiguration> featureConfigurationInterface, FeatureVersion featureVersion)
	{
		this(featureConfigurationInterface.getName(), featureVersion);
	}

	public Feature(String featureID, FeatureVersion featureVersion)
	{
		this.featureID = featureID;
		this.featureVersion = featureVersion;
	}

	public String getFeatureID()
	{
		return this.featureID;
	}

	/**
	 * @return the version, or null where the feature was named without one
	 */
	public FeatureVersion getFeatureVersion()
	{
		return this.featureVersion;
	}

	/**
	 * @return whether both name the same feature, whatever their versions
	 */
	public boolean equalsWithoutVersion(Feature other)
	{
		return other != null && this.featureID.equals(other.featureID);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Feature))
		{
			return false;
		}
		Feature other = (Feature) o;
		return equalsWithoutVersion(other)
				&& (this.featureVersion == null ? other.featureVersion == null : this.featureVersion.equals(other.featureVersion));
	}

	@Override
	public int hashCode()
	{
		return this.featureID.hashCode();
	}

	@Override
	public String toString()
	{
		return this.featureID + (this.featureVersion == null ? "" : " " + this.featureVersion); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
