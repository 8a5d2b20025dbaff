/*
 * Declares operations on feature configurations, each taking a caller-supplied JDBC connection and
 * each able to throw ProfileBaseException. Every operation comes in overloads that add a user
 * name, an mdbID, or both, except retrieveUsers, which has only the connection and the
 * connection-plus-mdbID forms. The interface holds no state and sets no call order of its own.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.sql.Connection;
import java.util.List;

public abstract interface IRSConfigurableInner {
	/**
	 * Four overloads return a boolean for a feature, narrowed by no extra argument, a user name,
	 * an mdbID, or both.
	 */
	public abstract boolean containsFeatureConfiguration(Connection jdbcConn,
			Feature feature) throws ProfileBaseException;

	public abstract boolean containsFeatureConfiguration(Connection jdbcConn,
			Feature feature, String userName) throws ProfileBaseException;

	public abstract boolean containsFeatureConfiguration(Connection jdbcConn,
			Feature feature, int mdbID) throws ProfileBaseException;

	public abstract boolean containsFeatureConfiguration(Connection jdbcConn,
			Feature feature, String userName, int mdbID)
			throws ProfileBaseException;

	/**
	 * Returns a boolean for the given feature in the same four scopes as
	 * containsFeatureConfiguration.
	 */
	public abstract boolean deleteFeatureConfiguration(Connection jdbcConn,
			Feature feature) throws ProfileBaseException;

	public abstract boolean deleteFeatureConfiguration(Connection jdbcConn,
			Feature feature, String userName) throws ProfileBaseException;

	public abstract boolean deleteFeatureConfiguration(Connection jdbcConn,
			Feature feature, int mdbID) throws ProfileBaseException;

	public abstract boolean deleteFeatureConfiguration(Connection jdbcConn,
			Feature feature, String userName, int mdbID)
			throws ProfileBaseException;

	/**
	 * Takes the configuration object itself rather than a Feature, and returns a boolean in the
	 * same four scopes.
	 */
	public abstract boolean hasFeatureConfigurationChanged(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration)
			throws ProfileBaseException;

	public abstract boolean hasFeatureConfigurationChanged(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration, String userName)
			throws ProfileBaseException;

	public abstract boolean hasFeatureConfigurationChanged(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration, int mdbID)
			throws ProfileBaseException;

	public abstract boolean hasFeatureConfigurationChanged(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration, String userName,
			int mdbID) throws ProfileBaseException;

	/**
	 * Returns a list of Feature values for the connection, optionally scoped by user name, mdbID
	 * or both.
	 */
	public abstract List<Feature> retrieveContainedFeatures(Connection jdbcConn)
			throws ProfileBaseException;

	public abstract List<Feature> retrieveContainedFeatures(Connection jdbcConn,
			String userName) throws ProfileBaseException;

	public abstract List<Feature> retrieveContainedFeatures(Connection jdbcConn,
			int mdbID) throws ProfileBaseException;

	public abstract List<Feature> retrieveContainedFeatures(Connection jdbcConn,
			String userName, int mdbID) throws ProfileBaseException;

	/**
	 * Returns a single IFeatureConfiguration for a feature in the same four scopes.
	 */
	public abstract IFeatureConfiguration retrieveFeatureConfiguration(
			Connection jdbcConn, Feature feature) throws ProfileBaseException;

	public abstract IFeatureConfiguration retrieveFeatureConfiguration(
			Connection jdbcConn, Feature feature, String userName)
			throws ProfileBaseException;

	public abstract IFeatureConfiguration retrieveFeatureConfiguration(
			Connection jdbcConn, Feature feature, int mdbID)
			throws ProfileBaseException;

	public abstract IFeatureConfiguration retrieveFeatureConfiguration(
			Connection jdbcConn, Feature feature, String userName, int mdbID)
			throws ProfileBaseException;

	public abstract List<String> retrieveUsers(Connection jdbcConn)
			throws ProfileBaseException;

	public abstract List<String> retrieveUsers(Connection jdbcConn, int mdbID)
			throws ProfileBaseException;

	/**
	 * Returns nothing, so callers learn of failure only through ProfileBaseException; it comes in
	 * the same four scope overloads.
	 */
	public abstract void saveFeatureConfiguration(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration)
			throws ProfileBaseException;

	public abstract void saveFeatureConfiguration(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration, String userName)
			throws ProfileBaseException;

	public abstract void saveFeatureConfiguration(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration, int mdbID)
			throws ProfileBaseException;

	public abstract void saveFeatureConfiguration(Connection jdbcConn,
			IFeatureConfiguration featureConfiguration, String userName,
			int mdbID) throws ProfileBaseException;
}
