package com.ibm.datatools.perf.repository.api.config.impl.plugins.zos;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSProfileServiceInner;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSConfigurationPreview;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.pdb.PDBConstants;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.SQLException;

/** 
 * Helper class used by the {@link ZOSPluginFeatureConfiguration#getConfigurationPreview() API} 
 * that provides the actual logic for building/retrieving {@link IZOSConfigurationPreview}. 
 * 
 */
public class ZOSConfigurationPreviewBuilder {
    private static final RsApiTracer tracer = RsApiTracer.getTracer(ZOSConfigurationPreviewBuilder.class);

    /**
     * One preview instance per builder. Every getPreview call writes its flags into this same
     * object and returns it.
     */
    private ZOSConfigurationPreview preview = null;
	private ZOSPluginFeatureConfiguration fc = null;
	private IManagedDatabase managedDB;
	/**
	 * Cached after the first lookup, together with managedDB, so a second getPreview on the same
	 * builder does not query again.
	 */
	private String databaseVersion;
    private RSProfileServiceInner profileServiceInner = new RSProfileServiceInner();
    
	public ZOSConfigurationPreviewBuilder(ZOSPluginFeatureConfiguration fc) {
		this.fc = fc;
		this.preview = new ZOSConfigurationPreview();
	}
	
	
	/** 
	 * Retrieves the preview of the configured data collection 
	 * 
	 * @return preview object including the details how the monitoring data are collected 
	 * @throws ProfileBaseException
	 */
	public IZOSConfigurationPreview getPreview() throws ProfileBaseException {
		if( tracer.levelmatches(IRsApiTracer.TraceLevel.INFO) ) {
			tracer.trace(IRsApiTracer.TraceLevel.INFO, "Retrieving configuration preview, database type = " + DatabaseType.DB2_zOS.name() + " ...");
		}

		// first check for monitoring activity, there is no collected data if an inactive FC is provided
		if (!fc.isMonitoringActive()) {
			if( tracer.levelmatches(IRsApiTracer.TraceLevel.INFO) ) {
				tracer.trace(IRsApiTracer.TraceLevel.INFO, "No data is collected by the current feature configuration since monitoring is not active.");
			}
			
			// Returned with every flag at its default false, before any version or database lookup
			// takes place.
			return preview;
		}

		///////////////////////////////////////////////
		// calculate the effective monitoring options
		///////////////////////////////////////////////

		preview.setExtendedInsightDataCollected(fc.getExtendedInsightProfile().isActive());
		
		// Dynamic SQL text collection
		preview.setDynamicSQLTextCollected(
				fc.getExtendedInsightProfile().isActive() && 
				fc.getExtendedInsightProfile().isClientDataCollectionEnabled());
		
		// Dynamic SQL metric collection
		preview.setDynamicSQLMetricCollected(
				fc.getExtendedInsightProfile().isActive() &&
				fc.getExtendedInsightProfile().isStatementDataCollectionEnabled());
		
		// Static SQL text collection
		preview.setStaticSQLTextCollected(
				fc.getExtendedInsightProfile().isActive() &&
				fc.getExtendedInsightProfile().isClientDataCollectionEnabled());
		
		// Static SQL Metric collection
		assertDatabaseVersion();
		// The version lookup above runs even when Extended Insight is inactive, so a missing
		// version fails the whole preview. Because && short-circuits, the version is parsed only
		// when both profile checks are true.
		preview.setStaticSQLMetricCollected(
				fc.getExtendedInsightProfile().isActive() &&
				fc.getExtendedInsightProfile().isStatementDataCollectionEnabled() && 
				isDB2XorLater(databaseVersion));

		if( tracer.levelmatches(IRsApiTracer.TraceLevel.INFO) ) {
			tracer.trace(IRsApiTracer.TraceLevel.INFO, "Configuration preview, database type = " + DatabaseType.DB2_zOS.name() + " : " + PDBConstants.NEWLINE +
					preview.toString() );
		}

		return preview;
	}
	
	/**
	 * Returns true if the version number of the specified database version is 10 or above.
	 * @param version - the database version in the format: vv.rr.mmmm 
	 * (where v=version number, r=release number, m=modification level) 
	 * @return true if the version number of the specified database version is 10 or above
	 */
	public static boolean isDB2XorLater(final String version) {
		boolean isDB2XorLater = true;
		
		if( version == null ) {
			throw new IllegalArgumentException("The database version is not available.");
		}
		
		try {
			// Only the digits before the first '.' count: "10.2.0001" gives 10 (true), "9.7.0"
			// gives 9 (false). No '.' or a non-numeric prefix ends in IllegalArgumentException.
			final int versionNum = new Integer(version.substring(0, version.indexOf('.')));
			isDB2XorLater = versionNum >= 10;
		} catch( Exception e ) {
			throw new IllegalArgumentException("The database version is in an invalid format. Required format: 'vv.rr.mmmm' where v=version number, r=release number, m=modification level. Database version = " + version);
		}
	
		
		return isDB2XorLater;
	}
	
	/**
	 * Asserts that the managed DB was created/loaded 
	 */
	private void assertManagedDatabase() throws ProfileBaseException {
		if( managedDB == null ) {
			// No database object and an ID of 0 together mean the configuration was never
			// attached.
			if( fc.getManagedDatabase() == null && fc.getManagedDatabaseIDNoLifecycleCheck() == 0 ) {
				throw new IllegalStateException("The feature configuration is not attached to a managed database.");
			}
			
			// A repository connection is opened only when just the ID is known. It is closed in
			// finally, and the loaded database is stored back on the configuration for later
			// callers.
			if( fc.getManagedDatabase() == null ) {
				Connection connection = null;
				try {
					final IRSConnectionService connectionService = (IRSConnectionService)Activator.getService(IRSConnectionService.class.getName());
					connection = connectionService.getRepositoryServerDataSource().getConnection();
					fc.setManagedDatabase(profileServiceInner.retrieveManagedDatabase(connection, fc.getManagedDatabaseIDNoLifecycleCheck()));
					
					if( fc.getManagedDatabase() == null ) {
						throw new IllegalStateException("The managed database [" + fc.getManagedDatabaseIDNoLifecycleCheck() + "] could not be retrieved.");
					}
				} catch (SQLException sqle) {
					// SQL failures reach the caller as RSConfigException, not SQLException.
					throw new RSConfigException(sqle, Activator.getBundleID(), 
							RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB);
				} finally {
					JDBCUtilities.closeSQLObjectSafely(connection);
				}
			}
			
			managedDB = fc.getManagedDatabase();
		}
	}
	
	/**
	 * Asserts that the database version is available & valid.  
	 * Throws an exception if not.
	 */
	private void assertDatabaseVersion() throws ProfileBaseException {
		if( databaseVersion == null ) {
			if( tracer.levelmatches(IRsApiTracer.TraceLevel.INFO) ) {
				tracer.trace(IRsApiTracer.TraceLevel.INFO, "1. databaseVersion == null" );
				
			}
			// Sources in order: the configuration's own version, then the managed database, which
			// is loaded first if needed.
			databaseVersion = fc.getDatabaseVersion();
			
			if( databaseVersion == null ) {
				if( tracer.levelmatches(IRsApiTracer.TraceLevel.INFO) ) {
					tracer.trace(IRsApiTracer.TraceLevel.INFO, "2. databaseVersion == null" );
				}
				assertManagedDatabase();
				databaseVersion = managedDB.getDatabaseVersion();
				
				if( tracer.levelmatches(IRsApiTracer.TraceLevel.INFO) ) {
					tracer.trace(IRsApiTracer.TraceLevel.INFO, "3. databaseVersion = " + databaseVersion );
				}
			}
			
			// On normal return databaseVersion is never null.
			if( databaseVersion == null ) {
				throw new IllegalStateException("The database version is not available.");
			}
		}
		
	}
}
