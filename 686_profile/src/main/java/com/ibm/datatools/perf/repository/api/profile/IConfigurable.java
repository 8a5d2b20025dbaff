/*
 * Declares storage of feature configurations keyed by a Feature and a scope. Each operation comes
 * in four overloads: by database ID, by user and database ID, by user alone, and with neither.
 * Contains checks, deletes and reads take a Feature, while change checks and saves take the
 * configuration itself. Saves answer with a BasicProfileServiceResult that carries any warnings.
 */
package com.ibm.datatools.perf.repository.api.profile;

import java.util.List;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * Keeps feature configurations: for a managed database, a user, both or neither; they are saved, retrieved, compared
 * with the stored ones and deleted, and the features and users that hold some are listed.
 */
public interface IConfigurable
{
	/**
	 * A Feature's ID is the name of its configuration interface. Feature.equals also compares the
	 * version, so a Feature built without a version is not equal to a versioned one with the same
	 * ID.
	 */
	public boolean containsFeatureConfiguration(Feature feature, int databaseID) throws ProfileBaseException;

	public boolean containsFeatureConfiguration(Feature feature, String user, int databaseID) throws ProfileBaseException;

	public boolean containsFeatureConfiguration(Feature feature, String user) throws ProfileBaseException;

	public boolean containsFeatureConfiguration(Feature feature) throws ProfileBaseException;

	public boolean deleteFeatureConfiguration(Feature feature, int databaseID) throws ProfileBaseException;

	public boolean deleteFeatureConfiguration(Feature feature, String userID, int databaseID) throws ProfileBaseException;

	public boolean deleteFeatureConfiguration(Feature feature, String userID) throws ProfileBaseException;

	public boolean deleteFeatureConfiguration(Feature feature) throws ProfileBaseException;

	/**
	 * Takes the configuration rather than a Feature, so a caller can ask before
	 * saveFeatureConfiguration whether the stored copy in the same scope differs.
	 */
	public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration, int databaseID) throws ProfileBaseException;

	public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration, String userID, int databaseID) throws ProfileBaseException;

	public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration, String userID) throws ProfileBaseException;

	public boolean hasFeatureConfigurationChanged(IFeatureConfiguration featureConfiguration) throws ProfileBaseException;

	/**
	 * The listed Features may carry versions. Use equalsWithoutVersion when the version should not
	 * matter, since equals needs matching versions.
	 */
	public List<Feature> retrieveContainedFeatures() throws ProfileBaseException;

	public List<Feature> retrieveContainedFeatures(int databaseID) throws ProfileBaseException;

	public List<Feature> retrieveContainedFeatures(String userID, int databaseID) throws ProfileBaseException;

	public List<Feature> retrieveContainedFeatures(String userID) throws ProfileBaseException;

	public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature, int databaseID) throws ProfileBaseException;

	public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature, String userID, int databaseID) throws ProfileBaseException;

	public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature, String user) throws ProfileBaseException;

	public IFeatureConfiguration retrieveFeatureConfiguration(Feature feature) throws ProfileBaseException;

	/**
	 * Lists the users that hold configurations, across all databases or, in the next overload, for
	 * one database ID.
	 */
	public List<String> retrieveUsers() throws ProfileBaseException;

	public List<String> retrieveUsers(int databaseID) throws ProfileBaseException;

	/**
	 * The result's warning texts include those added only as text, which getWarningExceptions does
	 * not list.
	 */
	public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration, int databaseID) throws ProfileBaseException;

	public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration, String userID, int databaseID) throws ProfileBaseException;

	public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration, String userID) throws ProfileBaseException;

	public BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration) throws ProfileBaseException;
}
