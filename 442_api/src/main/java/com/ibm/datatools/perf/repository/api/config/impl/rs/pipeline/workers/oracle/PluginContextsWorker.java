/*
 * Stores, deletes and reads back the Oracle plug-in context of a monitored instance as one step of
 * the Oracle configuration pipeline. On apply, the host name and group ID of an
 * OraclePluginContext are copied into a Properties set and saved through a DAOPluginContext keyed
 * by the instance ID and the context ID. Reading loads that set into a new OraclePluginContext and
 * puts it back on the feature configuration. Delete removes the stored set for the instance, and
 * initialize does nothing. Every DAOPluginContextException is rethrown as an RSConfigException
 * with the same message ID.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.oracle;

import com.ibm.datatools.perf.repository.api.config.Activator;
import com.ibm.datatools.perf.repository.api.config.IPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginContext;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IOraclePipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.plugins.IPluginContext;
import com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.db2pm.common.db.dao.DAOPluginContext;
import com.ibm.db2pm.common.db.dao.DAOPluginContextException;

import java.sql.Connection;
import java.util.Properties;

/**
 * Holds no fields; each call builds its own DAOPluginContext from its arguments, so one instance
 * can be reused across calls.
 */
public class PluginContextsWorker
implements IOraclePipelineConfigurationWorker
{
	/**
	 * Writes the current plug-in context of features for peInstanceId; peDatabaseId, mdb,
	 * databaseDetails, both table DAOs, the server services and serviceResult are not used here.
	 */
	@Override
	public void applyConfiguration(final IOraclePluginFeatureConfiguration features,
								   final IManagedDatabase mdb,
								   final int peInstanceId,
								   final int peDatabaseId,
								   final Connection connection,
								   final Database databaseDetails,
								   final GlobalTableDAO globalTableDAO,
								   final InstanceTableDAO instanceTableDAO,
								   final LegacyPeServerServices legacyPeServerServices,
								   final BasicProfileServiceResult serviceResult)
		throws RSConfigException,
		   PerformanceRepositoryDAOException {
		// When features is null or is not an IPluginFeatureConfiguration, nothing is stored.
		if ( features instanceof IPluginFeatureConfiguration ) {
			final IPluginFeatureConfiguration pfc       = (IPluginFeatureConfiguration)features;
			final IPluginContext              context   = pfc.getPluginContext();
			// The stored set is keyed by the instance ID and the ID this context reports, so apply
			// and read meet only if both resolve to the same context ID.
			final DAOPluginContext            daoContext = new DAOPluginContext(peInstanceId, context.getPluginContextID(), connection);
			// Only keys that pass the checks below are put in, so a context of any other type
			// stores an empty set.
			final Properties                  clData    = new Properties();
			if ( context instanceof OraclePluginContext ) {
				final OraclePluginContext orapc = (OraclePluginContext)context;
				// A null or empty host name leaves the key out of the stored set, and getProperty
				// on a set without the key yields null rather than an empty string.
				if ( orapc.getOMPEHostName() != null && orapc.getOMPEHostName().length() > 0 ) {
					clData.put("OMPE_HOSTNAME", orapc.getOMPEHostName());
				}
				// The group ID follows the same rule: a null or empty value is left out.
				if ( orapc.getRACFGroupID() != null && orapc.getRACFGroupID().length() > 0 ) {
					clData.put("RACF_GROUP_ID", orapc.getRACFGroupID());
				}
			}
			try {
				daoContext.store(clData, connection);
			}
			catch (final DAOPluginContextException dpce) {
				// DAO failures reach the caller as a configuration error that wraps the original
				// exception.
				throw new RSConfigException(dpce,
											Activator.bundleId,
											RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION);
			}
		}
	}

	@Override
	public void deleteConfiguration(final IOraclePluginFeatureConfiguration features, 
									final IManagedDatabase mdb,
									final int peInstanceId,
									final int peDatabaseId,
									final Connection connection,
									final Database databaseDetails,
									final GlobalTableDAO globalTableDAO,
									final InstanceTableDAO instanceTableDAO)
		throws RSConfigException,
		   PerformanceRepositoryDAOException {
		// Ignores features and builds a fresh OraclePluginContext only to obtain its context ID,
		// so the delete targets the same key that readConfigurationInto loads from, whatever
		// context the configuration holds now.
		final DAOPluginContext daoContext = new DAOPluginContext(peInstanceId, new OraclePluginContext().getPluginContextID(), connection);
		try {
			daoContext.delete(connection);
		}
		catch (final DAOPluginContextException dpce) {
			throw new RSConfigException(dpce,
										Activator.bundleId,
										RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION);
		}
	}

	/**
	 * Nothing needs to be prepared, because each call works only from its arguments.
	 */
	@Override
	public void initialize(final IOraclePluginFeatureConfiguration features,
						   final Connection connection) {
	}

	/**
	 * Replaces the plug-in context on features with one rebuilt from the stored set; peDatabaseId,
	 * databaseDetails, both table readers and dbSubsystemID are unused.
	 */
	@Override
	public void readConfigurationInto(final IOraclePluginFeatureConfiguration features,
									  final int peInstanceId,
								  	  final int peDatabaseId,
								  	  final Connection connection,
								  	  final Database databaseDetails,
								  	  final GlobalTableReader globalTableReader,
								  	  final InstanceTableReader instanceTableReader,
								  	  final String dbSubsystemID)
		throws RSConfigException,
		   PerformanceRepositoryDAOException {
		if ( features instanceof IPluginFeatureConfiguration ) {
			final IPluginFeatureConfiguration pfc       = (IPluginFeatureConfiguration)features;
			// A new context is filled instead of the one already on features, so a failed load
			// leaves the old context in place.
			final OraclePluginContext         orapc     = new OraclePluginContext();
			final DAOPluginContext            daoContext = new DAOPluginContext(peInstanceId, orapc.getPluginContextID(), connection);
			try {
				final Properties clData = daoContext.load(connection);
				// A key that is missing from the loaded set passes null to the setter.
				orapc.setOMPEHostName(clData.getProperty("OMPE_HOSTNAME"));
				orapc.setRACFGroupID(clData.getProperty("RACF_GROUP_ID"));
			}
			catch (final DAOPluginContextException dpce) {
				throw new RSConfigException(dpce,
											Activator.bundleId,
											RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION);
			}
			catch (final java.lang.NumberFormatException nfe) {
				throw new RSConfigException(nfe,
											Activator.bundleId,
											RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION);
			}
			// Runs after both setters, so whatever state they left in the flag is cleared before
			// the context is handed to features.
			orapc.clearRestartRequiredFlag();
			pfc.setPluginContext(orapc);
		}
	}
	
}
