package com.ibm.datatools.perf.repository.api.profile;

import java.sql.Timestamp;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * The configuration of one monitoring feature of a managed database.
 */
public interface IFeatureConfiguration
{
	public Feature getFeature();

	/**
	 * @return the configuration as a string, which the feature's factory reads back
	 */
	public String getSerializedString();

	/**
	 * Throws when the configuration can't be saved for the managed database and user given.
	 */
	public void assertValidity(IBasicProfileService profileService, IManagedDatabase managedDatabase, String user) throws ProfileBaseException;

	public Timestamp getModificationTimestamp();

	public void setModificationTimestamp(Timestamp timestamp);
}
