package com.ibm.datatools.perf.repository.api.config.impl.nonrs;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSCompatibilityChecker;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.RSUtilities;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.FeatureConfigurationViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.opmserver.OPMServerFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.api.profile.util.BasicProfileOSGiUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes feature configurations in table DB2PM.FEATURE_CONFIGURATION.
 * 
 *
 */
public class NonRSConfigurableBackend {

	private static final RsApiTracer tracer = RsApiTracer.getTracer(NonRSConfigurableBackend.class);
	
	public static final String FC_TABLE_NAME = "FEATURE_CONFIGURATION";
	/**
	 * Every SQL statement in this class targets this schema-qualified name.
	 */
	public static final String FC_TABLE_FULL_NAME = "DB2PM.FEATURE_CONFIGURATION";
	public static final String FC_PROFILE_ID_COLUMN = "PROFILE_ID";
	public static final String FC_USER_ID_COLUMN = "USER_NAME";
	public static final String FC_FEATURE_ID_COLUMN = "FEATURE_ID";
	public static final String FC_DATA_COLUMN = "DATA";
	public static final String FC_FEATURE_VERSION = "FEATURE_VERSION";
	public static final String FC_FEATURE_RELEASE = "FEATURE_RELEASE";
	public static final String FC_FEATURE_FIXPACK = "FEATURE_FIXPACK";
	public static final String FC_FEATURE_BUILDLEVEL = "FEATURE_BUILDLEVEL";
	public static final String FC_FEATURE_BUILDDATE = "FEATURE_BUILDDATE";
	
	/**
	 * Deserializes a feature configuration using the factory service registered for the feature.
	 * @param featureID
	 * @param featureVersion
	 * @param fcAsString
	 * @return deserialized feature configuration
	 * @throws RSConfigException
	 */
	IFeatureConfiguration deserializeFromString(
			String featureID, FeatureVersion featureVersion, String fcAsString) throws RSConfigException {
		IFeatureConfiguration fc = null;
		IFeatureConfigurationFactory<?> fcFactory = null;

		// Factories come from the OSGi service registry; without a bundle context,
		// IllegalStateException is thrown rather than RSConfigException.
		if (Activator.bundleContext != null) {
			try {
				fcFactory = BasicProfileOSGiUtilities
						.getFeatureConfigurationFactoryService(Activator.bundleContext,
								featureID, featureVersion);
			} catch (ProfileBaseException e) {
				// A lookup failure and a deserialization failure both surface as CDPMA1128E, so
				// callers cannot tell them apart by message id.
				throw new RSConfigException(e, Activator.getBundleID(),
						RSApiMessageId.CDPMA1128E_RSCON_FEATURE_CONFIGURATION_DESERIALIZATION_FAILED);
			}

			// A null result means no factory is registered for this feature ID and version.
			if (fcFactory == null) {
				throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1131E_RSCON_UNABLE_TO_GET_OSGI_SERVICE,
						IFeatureConfigurationFactory.class.toString());
			}

			try {
				fc = fcFactory.deserializeFeatureConfiguration(fcAsString);
			} catch (ProfileBaseException e) {
				throw new RSConfigException(e, Activator.getBundleID(),
						RSApiMessageId.CDPMA1128E_RSCON_FEATURE_CONFIGURATION_DESERIALIZATION_FAILED);
			}

			return fc;

		} else {

			throw new IllegalStateException(
					"Cannot run outside of OSGi enviroment");
		}
	}
	

	/**
	 * Retrieves several specific or non-specific feature configurations from database.
	 * @param feature filter feature
	 * @param userID filter user, or null if for all users
	 * @param databaseID filter database, or null if for all databases
	 * @param c Connection to use. Cannot be null.
	 * @return list of feature configurations, non-null
	 * @throws RSConfigException 
	 */	
	private List<IFeatureConfiguration> retrieveFeatureConfigurationsBackend(
			Feature feature, String userID, Integer databaseID, Connection c) throws RSConfigException {
		if (c == null) {
			throw new IllegalArgumentException("connection cannot be null");
		} 
		
		List<IFeatureConfiguration> returnList = new LinkedList<IFeatureConfiguration>();
		FeatureConfigurationViewDAO fcViewDAO = new FeatureConfigurationViewDAO();
		try {
			fcViewDAO.readFeatureConfiguration(c, feature, databaseID, userID);
			while(fcViewDAO.nextEntry()) {
				String fcAsString = fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.DATA.toString());
				String featureID = fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_ID.toString());
				// Reading the RS feature's row first asserts the instance integrity for
				// databaseID; a failure there aborts the whole read before anything is
				// deserialized.
				if (featureID.equals(RSFeatureConfigurationFactory.RS_FEATURE.getFeatureID())) { //RS FEA configuration extracted, this is root access to compatibility mode view;
					RSCompatibilityChecker.getInstance().assertInstanceIntegrity(databaseID);
				}
				// Version columns are unboxed into int, so a NULL in any of them fails with
				// NullPointerException.
				int feature_version = fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_VERSION.toString());
				int feature_release = fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_RELEASE.toString());
				int feature_fixpack = fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_FIXPACK.toString());
				int feature_buildlevel = fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_BUILDLEVEL.toString());
				String feature_builddate = fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_BUILDDATE.toString());
				FeatureVersion featureVersion = new FeatureVersion(feature_version, feature_release, feature_fixpack, feature_buildlevel, feature_builddate);
				// The factory is chosen by the stored feature version, not the current one, so old
				// rows are read by the matching deserializer.
				IFeatureConfiguration fc = deserializeFromString(featureID, featureVersion, fcAsString);
				returnList.add(fc);
			}
			return returnList;
		}
		finally {
			// Closing in finally releases the DAO's resources even when the integrity check or
			// deserialization throws partway through the rows.
			fcViewDAO.close();
		}
	}
	
	/*
	 * Saving works in two steps:
	 * First check, if the row exists. This is done using a SELECT command.
	 * If the row already exists, we prepare an UPDATE on the existing row.
	 * Otherwise we prepare an INSERT of a new row. 
	 */
	/**
	 * Checks if a row to the given connection to database exists
	 * @param c Connection object to use
	 * @param whereClause where clause of the query
	 * @return <code>true</code> if such row already exists, <code>false </code> otherwise
	 * @throws RSConfigException if an exception occurs
	 */
	private boolean rowExists(Connection c, String whereClause) throws RSConfigException {
		// whereClause is pasted in verbatim, so callers must escape any literal it contains and
		// begin it with "where", e.g. "select 1 from DB2PM.FEATURE_CONFIGURATION  where feature_id
		// = 'F1' and ...".
		String SQL_SELECT = new StringBuilder()
			.append("select 1 from ")
			.append(FC_TABLE_FULL_NAME)
			.append(" ")
			.append(whereClause)
			.toString();
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try {
			stmt = c.prepareStatement(SQL_SELECT);
			stmt.execute();
			rs = stmt.getResultSet();
			// Only existence is tested; duplicate rows still count as true.
			if (rs.next()) {
				return true;
			}
		} catch(SQLException e) {
			throw new RSConfigException(e,Activator
					.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					SQL_SELECT);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
		
		return false;
	}

	/**
	 * Saves feature configuration into database. The feature ID is taken from the given
	 * feature configuration object.
	 * @param c connection to use. Cannot be null.
	 * @param featureConfiguration feature configuration to save, non-null
	 * @param userID user ID for feature configuration, or null if no specific user
	 * @param databaseID database ID for feature configuration, or null if no specific database
	 * @throws RSConfigException 
	 */
	void saveFeatureConfigurationBackend(Connection c, IFeatureConfiguration featureConfiguration,
			String userID, Integer databaseID) throws RSConfigException {
		
		String databaseIDclause;
		
		// databaseID is an Integer, so it is written as bare digits; null becomes IS NULL because
		// "= NULL" never matches in SQL.
		if (databaseID != null) {
			databaseIDclause = new StringBuilder().append(FC_PROFILE_ID_COLUMN)
					.append(" = ").append(databaseID).toString();
		} else {
			databaseIDclause = FC_PROFILE_ID_COLUMN + " IS NULL";
		}
		
		String userIDclause;

		if (userID != null) {
			// quotes are doubled to keep the value a single SQL string literal
			userIDclause = new StringBuilder().append(FC_USER_ID_COLUMN)
					.append(" = '").append(userID.replace("'", "''")).append("'").toString();
		} else {
			userIDclause = FC_USER_ID_COLUMN + " IS NULL";
		}
		
		// For feature "F1", databaseID 3 and userID "a'b" this gives " where feature_id = 'F1' and
		// PROFILE_ID = 3 and USER_NAME = 'a''b'".
		String SQL_WHERE = new StringBuilder()
			.append(" where feature_id = '")
			.append(featureConfiguration.getFeature().getFeatureID().replace("'", "''"))
			.append("' and ")
			.append(databaseIDclause)
			.append(" and ")
			.append(userIDclause)
			.toString();
		
		// Duplicate rows for one key make later retrievals throw CDPMA1116E, so this check decides
		// between UPDATE and INSERT.
		boolean rowExists = rowExists(c, SQL_WHERE);
		if (rowExists) {
			saveFeatureConfigurationBackend_update(c, featureConfiguration, SQL_WHERE);
		} else {
			saveFeatureConfigurationBackend_insert(c, featureConfiguration, userID, databaseID);
		}
		
        // Neither the UPDATE nor the INSERT sets a modification timestamp, so the stored value is
        // read back and copied into the caller's object; hasFeatureConfigurationChangedBackend
        // compares against it.
        IFeatureConfiguration retrievedFeatureConfiguration = this.retrieveFeatureConfigurationBackend(featureConfiguration.getFeature(), userID, databaseID, c);
		featureConfiguration.setModificationTimestamp(retrievedFeatureConfiguration.getModificationTimestamp());
	}
	
	/**
	 * Wrapper function for an UPDATE call. Feature configuration will be saved into repository if already exists
	 * @param c connection object to use
	 * @param featureConfiguration feature configuration to save in repository 
	 * @param whereClause where clause selecting the repository entry that should be updated
	 * @throws RSConfigException
	 */
	private void saveFeatureConfigurationBackend_update(Connection c, IFeatureConfiguration featureConfiguration, 
			String whereClause) throws RSConfigException {
		// Feature ID, profile and user are the key and stay untouched; only data and version
		// columns are rewritten, and parameters 1 to 6 follow this column order.
		String sqlCommand = new StringBuilder()
			.append("UPDATE ")
			.append(FC_TABLE_FULL_NAME)
			.append(" SET (")
			.append(FC_DATA_COLUMN)
			.append(", ")
			.append(FC_FEATURE_VERSION)
			.append(", ")
			.append(FC_FEATURE_RELEASE)
			.append(", ")
			.append(FC_FEATURE_FIXPACK)
			.append(", ")
			.append(FC_FEATURE_BUILDLEVEL)
			.append(", ")
			.append(FC_FEATURE_BUILDDATE)
			.append(") = (?,?,?, ?,?,?) ")
			.append(whereClause)
			.toString();
		
		PreparedStatement stmt = null;
		
		try {
			stmt = c.prepareStatement(sqlCommand);
			stmt.setString(1, featureConfiguration.getSerializedString());
			stmt.setInt(2, featureConfiguration.getFeature().getFeatureVersion().getVersion());
			stmt.setInt(3, featureConfiguration.getFeature().getFeatureVersion().getRelease());
			stmt.setInt(4, featureConfiguration.getFeature().getFeatureVersion().getFixpack());
			stmt.setInt(5, featureConfiguration.getFeature().getFeatureVersion().getBuildLevel());
			stmt.setString(6, featureConfiguration.getFeature().getFeatureVersion().getBuildDate());
			stmt.execute();
		} catch(SQLException e) {
			throw new RSConfigException(e,Activator
					.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					sqlCommand);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Wrapper method for an INSERT call
	 * @param c connection object to use
	 * @param featureConfiguration feature configuration to save in repository
	 * @param userID
	 * @param databaseID
	 * @throws RSConfigException
	 */
	private void saveFeatureConfigurationBackend_insert(Connection c, 
			IFeatureConfiguration featureConfiguration, String userID, Integer databaseID) 
			throws RSConfigException {
		
		String sqlCommand = new StringBuilder()
			.append("INSERT INTO ")
			.append(FC_TABLE_FULL_NAME)
			.append(" (")
			.append(FC_FEATURE_ID_COLUMN)
			.append(", ")
			.append(FC_PROFILE_ID_COLUMN)
			.append(", ")
			.append(FC_USER_ID_COLUMN)
			.append(", ")
			.append(FC_DATA_COLUMN)
			.append(", ")
			.append(FC_FEATURE_VERSION)
			.append(", ")
			.append(FC_FEATURE_RELEASE)
			.append(", ")
			.append(FC_FEATURE_FIXPACK)
			.append(", ")
			.append(FC_FEATURE_BUILDLEVEL)
			.append(", ")
			.append(FC_FEATURE_BUILDDATE)
			.append(") VALUES (?,?,?, ?,?,?, ?,?,?)")
			.toString();
		
		PreparedStatement stmt = null;
		try {
			stmt = c.prepareStatement(sqlCommand);
			// Here the feature ID is bound as a parameter, so it needs no quote doubling.
			stmt.setString(1, featureConfiguration.getFeature().getFeatureID());
			
			// A null databaseID and a null userID are stored as SQL NULL, which is what the IS
			// NULL clauses used for lookup and delete match.
			if (databaseID != null) {
				stmt.setInt(2, databaseID);
			} else {
				stmt.setNull(2, Types.INTEGER);
			}
			
			if (userID != null) {
				stmt.setString(3, userID);
			} else {
				stmt.setNull(3, Types.VARCHAR);
			}
			
			// Parameters 4 to 9 must keep the order of the column list above.
			stmt.setString(4, featureConfiguration.getSerializedString());
			stmt.setInt(5, featureConfiguration.getFeature().getFeatureVersion().getVersion());
			stmt.setInt(6, featureConfiguration.getFeature().getFeatureVersion().getRelease());
			stmt.setInt(7, featureConfiguration.getFeature().getFeatureVersion().getFixpack());
			stmt.setInt(8, featureConfiguration.getFeature().getFeatureVersion().getBuildLevel());
			stmt.setString(9, featureConfiguration.getFeature().getFeatureVersion().getBuildDate());
			stmt.execute();
		} catch(SQLException e) {
			throw new RSConfigException(e,Activator
					.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					sqlCommand);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Retrieves all user IDs with configured feature configuration
	 * @param c connection object to use
	 * @param databaseID filtered database ID. If <code>null</code> -> no filtering for users (all user IDs will be returned)
	 * @return list of user IDs (string), non-null
	 * @throws RSConfigException
	 */
	List<String> retrieveUsersBackend(Connection c, Integer databaseID) throws RSConfigException {
		FeatureConfigurationViewDAO fcViewDAO = new FeatureConfigurationViewDAO();
		List<String> returnList = new LinkedList<String>();
		try {
			fcViewDAO.readUsers(c, databaseID);
			while(fcViewDAO.nextEntry()) {
				// The explicit type argument fixes getValue's result to String for the list.
				returnList.add(fcViewDAO.<String>getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.USER_NAME.toString()));
			}
			return returnList;
		} finally {
			fcViewDAO.close();
		}
	}

	/**
	 * Delete a feature configuration object from the repository.
	 * @param c RS connection (non null)
	 * @param feature which identifies the feature configuration 
	 * (non null)
	 * @param userID which identifies the feature configuration 
	 * (may be null)
	 * @param databaseID which identifies the feature configuration 
	 * (may be null)
	 * @return <code>true</code> iff the item has been removed 
	 * <code>false</code> if the item has not been in the repository 
	 * before.   
	 * @throws RSConfigException
	 */
	boolean deleteFeatureConfigurationBackend(Connection c, 
			Feature feature, String userID, Integer databaseID) 
			throws RSConfigException {
		boolean isRemoved = false;

		String databaseIDclause;
		
		if (databaseID != null) {
			// For databaseID 3 this gives "PROFILE_ID = 3".
			databaseIDclause = 
				new StringBuilder()
				.append(FC_PROFILE_ID_COLUMN).append(" = ").append(databaseID.intValue())
				.toString();
		} else {
			databaseIDclause = FC_PROFILE_ID_COLUMN + " IS NULL";
		}
		
		String userIDclause;

		if (userID != null) {
			// quotes are doubled to keep the value a single SQL string literal
			userIDclause = 
				String.format("%s = '%s' ", FC_USER_ID_COLUMN, userID.replace("'", "''"));
		} else {
			userIDclause = FC_USER_ID_COLUMN + " IS NULL";
		}
		
		// Only the feature ID is bound; the other two conditions are inlined, e.g. "delete from
		// DB2PM.FEATURE_CONFIGURATION where FEATURE_ID = ? AND PROFILE_ID IS NULL AND USER_NAME =
		// 'u' ".
		final String SQL_DELETE =
			String.format("delete from %s where %s = ? AND %s AND %s ", 
					FC_TABLE_FULL_NAME, FC_FEATURE_ID_COLUMN, 
					databaseIDclause, userIDclause);
		
		PreparedStatement stmt = null;
		
		try {
			stmt =  c.prepareStatement(SQL_DELETE);
			stmt.setString(1, feature.getFeatureID());
			// The result is true when at least one row went; duplicate rows for the key are all
			// deleted together.
			isRemoved = (stmt.executeUpdate() > 0);
		} catch(SQLException e) {
			throw new RSConfigException(e,Activator
					.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					SQL_DELETE + ", param=" + feature.getFeatureID());
		} finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
		return isRemoved;
	}

	/**
	 * Checks whether the stored feature configuration has a different modification timestamp
	 * than the given one.
	 * @param c 
	 * @param featureConfiguration
	 * @param userID
	 * @param databaseID
	 * @return <code>true</code> if the modification timestamps differ
	 * @throws RSConfigException
	 */
	boolean hasFeatureConfigurationChangedBackend(Connection c, IFeatureConfiguration featureConfiguration,
			String userID, Integer databaseID) throws RSConfigException {

		
		// A stored configuration must exist; a null result is dereferenced here and throws
		// NullPointerException.
		IFeatureConfiguration fc = retrieveFeatureConfigurationBackend(featureConfiguration.getFeature(), userID, databaseID, c);
		return !fc.getModificationTimestamp().equals(featureConfiguration.getModificationTimestamp());
		
	}
	
	/**
	 * Retrieves feature configuration from database. 
	 * @param feature filter feature
	 * @param userID filter user, <code>null</code> if user independent feature configuration should be retrieved
	 * @param databaseID filter database, <code>null</code> if database independent feature configuration should be retrieved
	 * @param c Connection to use. Cannot be null.
	 * @return non-null feature configuration, or <code>null</code> if no such feature configuration exists in 
	 * database.
	 * @throws RSConfigException if an problem occurs, e.g. there are several matches, database connection problem, deserialization problem...
	 */
	IFeatureConfiguration retrieveFeatureConfigurationBackend(Feature feature, String userID, Integer databaseID, Connection c) throws RSConfigException {
		
		if (c == null) {
			throw new IllegalArgumentException("connection cannot be null");
		} 
		
		List<IFeatureConfiguration> returnList = retrieveFeatureConfigurationsBackend(feature, userID, databaseID, c);
		
		// Zero rows give null and one row gives the configuration; more than one means the key is
		// not unique and throws CDPMA1116E.
		if (returnList.size() == 0) {
			return null;
		}
		else if (returnList.size() == 1) {
			return returnList.get(0);
		} else {
			throw new RSConfigException(Activator.getBundleID(), RSApiMessageId.CDPMA1116E_RSCON_FC_NON_UNIQUE_SQL_RESULT);
		}
	}
	
	/**
	 * Checks if feature configuration exists in database. 
	 * @param feature filter feature
	 * @param userID filter user, <code>null</code> if user independent feature configuration should be retrieved
	 * @param databaseID filter database, <code>null</code> if database independent feature configuration should be retrieved
	 * @param c Connection to use. Cannot be null.
	 * @return <code>true</code> if a non-null feature configuration exists for a given value combination in database.
	 * @throws RSConfigException if an problem occurs, e.g. there are several matches, database connection problem, deserialization problem...
	 */
	boolean containsFeatureConfigurationBackend(Connection c, Feature feature,
			String userID, Integer databaseID) throws RSConfigException {
		IFeatureConfiguration fConfiguration = 
			this.retrieveFeatureConfigurationBackend(feature, userID, databaseID, c);
		
		if (fConfiguration != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Retrieves the list of all contained features for given filtering
	 * @param c
	 * @param userID 
	 * @param databaseID
	 * @return list of contained features
	 * @throws RSConfigException
	 */
	List<Feature> retrieveContainedFeaturesBackend(Connection c, String userID,
			Integer databaseID) throws RSConfigException {
		// The Set removes the duplicate when the OPM server feature is also stored as a row; this
		// relies on Feature's equals and hashCode.
		Set<Feature> featuresSet = new HashSet<Feature>();
		if ((userID == null) && (databaseID == null) && (RSUtilities.getRepositoryDatabaseServiceLevelInt(c)>= 4110)) { //without filtering the OPM server feature is always returned from service level 4110 on
			featuresSet.add(OPMServerFeatureConfigurationFactory.FEATURE);
		}
		// Every matching row is fully deserialized, and integrity-checked for the RS feature, just
		// to obtain its feature.
		for (IFeatureConfiguration fc: retrieveFeatureConfigurationsBackend(null, userID, databaseID, c)) {
			featuresSet.add(fc.getFeature());
		}
		// List order follows HashSet iteration and is unspecified; the list from Arrays.asList is
		// fixed-size, so add and remove throw UnsupportedOperationException.
		return Arrays.asList(featuresSet.toArray(new Feature [0]));
	}

}
