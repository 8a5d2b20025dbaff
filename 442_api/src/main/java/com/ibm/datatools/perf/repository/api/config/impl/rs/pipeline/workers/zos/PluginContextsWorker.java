/*
 * Stores, reads back and deletes the connection settings of a z/OS plugin context (host name, port
 * and group id) for one legacy instance, as a property set kept in the repository.
 * applyConfiguration copies the context's non-empty values into Properties and stores them through
 * a DAOPluginContext keyed by instance id and context id. readConfigurationInto loads those
 * properties through a compatibility view, builds a new context from them and puts it on the
 * configuration. deleteConfiguration removes the stored set. Every DAOPluginContextException is
 * rethrown as RSConfigException with the same message id.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos;

import com.ibm.datatools.perf.repository.api.config.Activator;
import com.ibm.datatools.perf.repository.api.config.IPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.PluginContextViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginContext;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IZosPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.plugins.IPluginContext;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.db2pm.common.db.dao.DAOPluginContext;
import com.ibm.db2pm.common.db.dao.DAOPluginContextException;

import java.sql.Connection;
import java.util.Properties;

public class PluginContextsWorker implements
		IZosPipelineConfigurationWorker
{
	public void applyConfiguration( IZOSPluginFeatureConfiguration configuration,
			IManagedDatabase managedDatabase, int legacyInstanceID,
			int legacyDatabaseID, Connection connectionToRepository,
			LegacyDatabaseTools.Database legacyDbTools,
			GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO,
			LegacyPeServerServices instanceMonitoringRestarter,
			BasicProfileServiceResult profileResult )
			throws RSConfigException, PerformanceRepositoryDAOException
	{
		// Configurations that are not plugin feature configurations are ignored, and nothing is
		// stored for them.
		if ( configuration instanceof IPluginFeatureConfiguration )
		{
			IPluginFeatureConfiguration plugin = (IPluginFeatureConfiguration) configuration;
			IPluginContext context = plugin.getPluginContext();
			// The stored set is addressed by the legacy instance id plus the context's own id, so
			// each context id has one property set per instance.
			DAOPluginContext dao = new DAOPluginContext( legacyInstanceID,
					context.getPluginContextID(), connectionToRepository );
			Properties properties = new Properties();
			// Any other kind of context reaches store with an empty Properties object.
			if ( context instanceof ZOSPluginContext )
			{
				ZOSPluginContext zosContext = (ZOSPluginContext) context;
				// A null or empty host name is left out of the set rather than stored as a blank
				// value; the group id below follows the same rule.
				if ( zosContext.getOMPEHostName() != null
						&& zosContext.getOMPEHostName().length() > 0 )
				{
					properties.put( "OMPE_HOSTNAME", //$NON-NLS-1$
							zosContext.getOMPEHostName() );
				}
				if ( zosContext.getRACFGroupID() != null
						&& zosContext.getRACFGroupID().length() > 0 )
				{
					properties.put( "RACF_GROUP_ID", //$NON-NLS-1$
							zosContext.getRACFGroupID() );
				}
				// Unlike the other two values, the port is mandatory: null, zero or a negative
				// value throws before anything is stored. For example, port 0 throws, while 5001
				// is stored as the string "5001".
				if ( zosContext.getOMPEPort() != null
						&& zosContext.getOMPEPort().intValue() > 0 )
				{
					properties.put( "OMPE_PORT", //$NON-NLS-1$
							zosContext.getOMPEPort().toString() );
				}
				else
				{
					throw new IllegalArgumentException(
							"OMPE port is invalid. It must be greater than 0." ); //$NON-NLS-1$
				}
			}
			try
			{
				dao.store( properties, connectionToRepository );
			}
			catch ( DAOPluginContextException e )
			{
				throw new RSConfigException(
						e,
						Activator.bundleId,
						RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION );
			}
		}
	}

	public void deleteConfiguration( IZOSPluginFeatureConfiguration configuration,
			IManagedDatabase managedDatabase, int legacyInstanceID,
			int legacyDatabaseID, Connection connectionToRepository,
			LegacyDatabaseTools.Database legacyDbTools,
			GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO )
			throws RSConfigException, PerformanceRepositoryDAOException
	{
		// The context id comes from a freshly built ZOSPluginContext, so the passed configuration
		// plays no part and the z/OS context's set for this instance is the one deleted.
		DAOPluginContext dao = new DAOPluginContext( legacyInstanceID,
				new ZOSPluginContext().getPluginContextID(),
				connectionToRepository );
		try
		{
			dao.delete( connectionToRepository );
		}
		catch ( DAOPluginContextException e )
		{
			throw new RSConfigException(
					e,
					Activator.bundleId,
					RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION );
		}
	}

	/**
	 * Does nothing; no state needs preparing before the other calls.
	 */
	public void initialize( IZOSPluginFeatureConfiguration configuration,
			Connection connectionToRepository )
	{

	}

	public void readConfigurationInto( IZOSPluginFeatureConfiguration configuration,
			int legacyInstanceID, int legacyDatabaseID,
			Connection connectionToRepository,
			LegacyDatabaseTools.Database legacyDbTools,
			GlobalTableReader globalTableReader,
			InstanceTableReader instanceTableReader,
			String repositoryProfileName ) throws RSConfigException,
			PerformanceRepositoryDAOException
	{
		if ( configuration instanceof IPluginFeatureConfiguration )
		{
			IPluginFeatureConfiguration plugin = (IPluginFeatureConfiguration) configuration;
			// A new context is filled from storage and replaces whatever context the configuration
			// held before.
			ZOSPluginContext context = new ZOSPluginContext();
			DAOPluginContext dao = new DAOPluginContext( legacyInstanceID,
					context.getPluginContextID(), connectionToRepository );
			// proceed the access like if we're in compatibility mode:
			PluginContextViewDAO viewDAO = new PluginContextViewDAO();
			// The load goes through the compatibility view DAO, which the finally block closes
			// whether the load succeeds or fails.
			dao.setCompatibilityViewDAO( viewDAO );
			try
			{
				Properties properties = dao.load( connectionToRepository );
				context.setOMPEHostName( properties
						.getProperty( "OMPE_HOSTNAME" ) ); //$NON-NLS-1$
				// A missing OMPE_PORT gives null, and Integer.valueOf rejects it with
				// NumberFormatException, just as it rejects non-numeric text; both cases become
				// RSConfigException below.
				context.setOMPEPort( Integer.valueOf( properties
						.getProperty( "OMPE_PORT" ) ) ); //$NON-NLS-1$
				context.setRACFGroupID( properties
						.getProperty( "RACF_GROUP_ID" ) ); //$NON-NLS-1$
			}
			catch ( DAOPluginContextException e )
			{
				throw new RSConfigException(
						e,
						Activator.bundleId,
						RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION );
			}
			catch ( NumberFormatException e )
			{
				throw new RSConfigException(
						e,
						Activator.bundleId,
						RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION );
			}
			finally
			{
				viewDAO.close();
			}
			// finished "being in compatibility mode" for this plugin context
			context.clearRestartRequiredFlag();
			plugin.setPluginContext( context );
		}
	}
}
