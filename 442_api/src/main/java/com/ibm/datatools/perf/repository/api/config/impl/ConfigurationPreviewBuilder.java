package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IConfigurationPreview;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightIOProfile;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionSet;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.CommonConstants.SnapshotSwitch;
import com.ibm.db2pm.common.pdb.PDBConstants;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Builds one ConfigurationPreview for the feature configuration. Every get* method writes into
 * that same instance and returns it. The managed database and its version are looked up on first
 * use and cached in this builder.
 */
public class ConfigurationPreviewBuilder {

	private static final RsApiTracer tracer = RsApiTracer.getTracer(ConfigurationPreviewBuilder.class);

	/** The connection to the repository database. */
	private java.sql.Connection connection;

	/** The RS feature configuration. */
	private RSFeatureConfiguration rsfc;

	/** The Repository Server feature. */
	private Feature rsFeature = RSFeatureConfigurationFactory.RS_FEATURE;

	/** The managed database (monitored instance). */
	private IManagedDatabase managedDB;

	/** The database version of the managed database. */
	private String databaseVersion;

	/** The Repository Server profile service implementation. */
	private RSProfileServiceInner profileServiceInner = new RSProfileServiceInner();

	/** The preview. */
	private ConfigurationPreview preview = null;
	
	/**
	 * Never changed in this class. Every trace below also checks the tracer level.
	 */
	private boolean isTraceActive=true;

	/**
	 * Instantiates a new configuration preview builder.
	 *
	 * @param connection
	 *            the connection to the repository database
	 * @param rsfc
	 *            the RSFeatureConfiguration
	 */
	public ConfigurationPreviewBuilder(java.sql.Connection connection, RSFeatureConfiguration rsfc) {
		this.connection = connection;
		this.rsfc = rsfc;
		// This single instance is filled step by step. It keeps default values for any part whose
		// step returns early.
		preview = new ConfigurationPreview();
	}

	/**
	 * Returns the configuration preview.
	 *
	 * @return the IConfigurationPreview
	 * @throws ProfileBaseException
	 *             the profile base exception
	 */
	public IConfigurationPreview getPreview() throws ProfileBaseException {

		// The database type in these trace lines is always reported as DB2_LUW, whatever the
		// managed database is.
		if (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) tracer.trace(IRsApiTracer.TraceLevel.INFO,
				new StringBuilder("Retrieving configuration preview, database type = ").append(DatabaseType.DB2_LUW.name()).append(" ...").toString());
		// Each step sets its own fields of the shared preview. When monitoring is off, the steps
		// leave their fields at defaults, except the remote switch summary, which still reads
		// other databases or the instance.
		getSnapshotPreview();
		getEvmonPreview();
		getSummaryRemoteSwitchPreview();
		getMiscPreview();
		if (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) tracer.trace(IRsApiTracer.TraceLevel.INFO,
				new StringBuilder("Configuration preview, database type = ").append(DatabaseType.DB2_LUW.name()).append(" : ")
						.append(PDBConstants.NEWLINE).append(preview.toString()).toString());

		return preview;
	}

	/**
	 * Returns the snapshot preview.
	 *
	 * @return the ConfigurationPreview
	 * @throws ProfileBaseException
	 *             the profile base exception
	 */
	public ConfigurationPreview getSnapshotPreview() throws ProfileBaseException {

		// return default preview if monitoring is turned off
		if (!rsfc.isMonitoringActive()) return preview;

		// Both lookups run before any flag is set, so a missing database or version throws and
		// leaves this part of the preview unchanged. In the flags below, && binds tighter than ||,
		// e.g. the application snapshot is on for rogue SQL alone, or for locking together with
		// snapshot data.
		assertManagedDatabase();
		assertDatabaseVersion();

		// Application snapshot
		preview.setApplicationSnapshotCollected(rsfc.getInflightRogueSQLProfile().isActive()
				|| rsfc.getInflightLockingProfile().isActive() && rsfc.getInflightLockingProfile().isSnapshotDataCollected());

		// Bufferpool snapshot
		preview.setBufferpoolSnapshotCollected(
				rsfc.getInflightBasicProfile().isActive() || rsfc.getInflightIOProfile().isActive());

		// Database manager snapshot
		preview.setDBMSnapshotCollected(
				rsfc.getInflightBasicProfile().isActive() || rsfc.getInflightIOProfile().isActive());

		// Database snapshot
		preview.setDBSnapshotCollected(
				rsfc.getInflightBasicProfile().isActive() || rsfc.getInflightIOProfile().isActive());

		// Dynamic SQL snapshot
		preview.setDynamicSQLSnapshotCollected(
				rsfc.getDynamicSQLProfile().isActive() || rsfc.getExtendedInsightProfile().isActive()
						&& rsfc.getExtendedInsightProfile().isClientDataCollectionEnabled() && isPreCobra(databaseVersion));

		// Lock snapshot
		preview.setLockSnapshotCollected(
				rsfc.getInflightLockingProfile().isActive() && rsfc.getInflightLockingProfile().isSnapshotDataCollected());

		// Table snapshot
		preview.setTableSnapshotCollected(
				rsfc.getInflightIOProfile().isActive() && (!rsfc.getInflightIOProfile().getSkipTableData()));

		// Tablespace snapshot
		preview.setTablespaceSnapshotCollected(
				rsfc.getInflightIOProfile().isActive()
						&& (rsfc.getInflightIOProfile()
								.getTablespaceSnapshotDetailLevel() == IInflightIOProfile.TablespaceSnapshotDetailLevel.ALL
								|| rsfc.getInflightIOProfile()
										.getTablespaceSnapshotDetailLevel() == IInflightIOProfile.TablespaceSnapshotDetailLevel.WITHOUT_CONTAINER_DATA));

		// Tablespace container data
		preview.setTablespaceContainerDataCollected(
				rsfc.getInflightIOProfile().isActive() && rsfc.getInflightIOProfile()
						.getTablespaceSnapshotDetailLevel() == IInflightIOProfile.TablespaceSnapshotDetailLevel.ALL);

		return preview;
	}

	/**
	 * Returns the event monitor preview.
	 *
	 * @return the ConfigurationPreview
	 * @throws ProfileBaseException
	 *             the profile base exception
	 */
	public ConfigurationPreview getEvmonPreview() throws ProfileBaseException {

		// return default preview if monitoring is turned off
		if (!rsfc.isMonitoringActive()) return preview;

		// These checks come before any event flag is set, so a rejected combination leaves the
		// event fields untouched.
		assertManagedDatabase();
		assertDatabaseVersion();

		// if any of the new lock timeout or lock wait threshold alerts are active in conjunction with a pre-Cobra monitored database
		// throw an IllegalArgumentException
		if (isPreCobra(databaseVersion) && (rsfc.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive()
				|| rsfc.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive())) 
			throw new IllegalArgumentException(
					"The database version of the managed database does not support event monitoring "
							+ "for lock wait threshold or lock timeout events. Database version = "
							+ managedDB.getDatabaseVersion());
		// the legacy Lock event monitor doesn't support lock wait threshold / lock timeout
		if (rsfc.getInflightLockingProfile().getDeadlockAlertConfiguration().getUseLegacyEventMonitor()
				&& (rsfc.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive()
						|| rsfc.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive()))
			throw new IllegalArgumentException(
					"The legacy event monitor does not support monitoring of lock wait threshold and lock timeout events.");

		// An event counts only when both the locking profile and its alert are active.
		preview.setDeadlockEventGenerated(rsfc.getInflightLockingProfile().isActive()
				&& rsfc.getInflightLockingProfile().getDeadlockAlertConfiguration().isActive());

		preview.setLockTimeoutEventGenerated(rsfc.getInflightLockingProfile().isActive()
				&& rsfc.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive());

		preview.setLockWaitEventGenerated(rsfc.getInflightLockingProfile().isActive()
				&& rsfc.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive());

		// The threshold is copied even when the lock wait event is off.
		preview.setLockWaitThresholdTime(
				rsfc.getInflightLockingProfile().getLockWaitAlertConfiguration().getLockWaitTime());

		preview.setLockEventMonitorConfigured(preview.isDeadlockEventGenerated() || preview.isLockTimeoutEventGenerated()
				|| preview.isLockWaitEventGenerated());

		// Unit of Work event monitor
		preview.setUOWEventMonitorConfigured(rsfc.getExtendedInsightProfile().isActive()
				&& rsfc.getExtendedInsightProfile().isTransactionDataCollectionEnabled());

		// Workload manager event monitor
		preview.setWLMStatisticsEventMonitorConfigured(rsfc.getWLMProfile().isActive());

		// Package cache event monitor
		preview.setPackageCacheEventMonitorConfigured(!isPreCobra(databaseVersion)
				&& rsfc.getExtendedInsightProfile().isActive() && rsfc.getExtendedInsightProfile().isClientDataCollectionEnabled());

		return preview;
	}

	/**
	 * Returns the remote snapshot switch preview for SAP or non-SAP databases. The result of this method is based on the settings of the feature configurations of all other managed databases of the
	 * monitored instance. The current feature configuration is intentionally not considered in this method.
	 * 
	 * @return the ConfigurationPreview
	 * @throws ProfileBaseException
	 *             the profile base exception
	 */
	public ConfigurationPreview getSummaryRemoteSwitchPreviewExcludeCurrentRSFC() throws ProfileBaseException {

		// The switches already in the preview are not reset here. Values left by an earlier call
		// on this builder are kept and ORed with those of the other databases.
		getSummaryRemoteSwitchPreview(true);

		return preview;
	}

	/**
	 * Returns the remote snapshot switch preview for SAP or non-SAP databases. The result of this method is based on the settings of the feature configurations of all other managed databases + current feature
	 * configuration of the monitored instance.
	 *
	 * @return the ConfigurationPreview
	 * @throws ProfileBaseException
	 *             the profile base exception
	 */
	public ConfigurationPreview getSummaryRemoteSwitchPreview() throws ProfileBaseException {

		getSummaryRemoteSwitchPreview(false);

		return preview;
	}

	/* Returns the remote snapshot switch preview for SAP or non-SAP databases. */
	private void getSummaryRemoteSwitchPreview(boolean excludeRSFC) throws ProfileBaseException {

		if (isTraceActive&&tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) tracer.trace(IRsApiTracer.TraceLevel.INFO,
				new StringBuilder("Getting summary snapshot switch preview for ")
						.append(IRSFeatureConfiguration.HostSystemType.SAP.equals(rsfc.getHostSystemType()) ? "SAP" : "non-SAP")
						.append(" hosted database, monitoring ").append(rsfc.isMonitoringActive() ? "enabled" : "disabled")
						.append(", exclude current FC = ").append(excludeRSFC).append(" ...").toString());

		assertManagedDatabase();

		// The SAP path ignores excludeRSFC; it does not consult the feature configurations at all.
		if (IRSFeatureConfiguration.HostSystemType.SAP.equals(rsfc.getHostSystemType()))
			getSummaryRemoteSwitchPreviewForSAP();
		else
			getSummaryRemoteSwitchPreviewForNonSAP(excludeRSFC);
		
		if (isTraceActive&&tracer.levelmatches(IRsApiTracer.TraceLevel.INFO))
		{
			StringBuffer result = new StringBuffer();
			result.append("Remote snapshot switch preview, exclude current FC =").append(excludeRSFC).append(PDBConstants.NEWLINE);
			result.append("isDFT_MON_BUFPOOLset=").append(preview.isDFT_MON_BUFPOOLset()).append(PDBConstants.NEWLINE);
			result.append("isDFT_MON_LOCKset=").append(preview.isDFT_MON_LOCKset()).append(PDBConstants.NEWLINE);
			result.append("isDFT_MON_SORTset=").append(preview.isDFT_MON_SORTset()).append(PDBConstants.NEWLINE);
			result.append("isDFT_MON_STMTset=").append(preview.isDFT_MON_STMTset()).append(PDBConstants.NEWLINE);
			result.append("isDFT_MON_TABLEset=").append(preview.isDFT_MON_TABLEset()).append(PDBConstants.NEWLINE);
			result.append("isDFT_MON_TIMESTAMPset=").append(preview.isDFT_MON_TIMESTAMPset()).append(PDBConstants.NEWLINE);
			result.append("isDFT_MON_UOWset=").append(preview.isDFT_MON_UOWset()).append(PDBConstants.NEWLINE);			
			tracer.trace(IRsApiTracer.TraceLevel.INFO,result.toString());
		}
	}

	/* Returns the remote snapshot switch preview for non-SAP database. */
	private void getSummaryRemoteSwitchPreviewForNonSAP(boolean excludeRSFC) throws ProfileBaseException {
		// fetch all managed databases of the monitored instance
		List<IManagedDatabase> listMDBs = profileServiceInner.retrieveManagedDatabases(connection, managedDB.getHostName(),
				managedDB.getPort(), rsfc.getFeature());

		// remove the DB the current FC applies to
		for (IManagedDatabase mdb : listMDBs) {
			// Removing and then breaking at once keeps the for-each loop from touching the
			// modified list again, which would raise ConcurrentModificationException.
			if (mdb.getUniqueID() == managedDB.getUniqueID()) {
				listMDBs.remove(mdb);
				break;
			}
		}
		
		if (!excludeRSFC)
		{
			// With monitoring off this returns the preview unchanged, so only the other databases
			// contribute.
			preview=getRemoteSwitchPreview();
		}

		for (IManagedDatabase mdb : listMDBs) {

			// The merge only ORs, so once every switch is true no further database can change the
			// result and its lookup is skipped.
			if (!allSnapshotSwitchesON()) {
				RSFeatureConfiguration rsfc = (RSFeatureConfiguration) profileServiceInner.retrieveFeatureConfiguration(connection,
						this.rsFeature, mdb.getUniqueID());
				// Attaching the already loaded database lets the nested builder skip the
				// repository lookup by ID.
				if (rsfc.getManagedDatabase() == null)
				  rsfc.setManagedDatabase(mdb);

				// The nested builder has its own preview, so the other database's settings never
				// leak into this one except through the ORs below.
				ConfigurationPreview fcPreview = new ConfigurationPreviewBuilder(connection, rsfc).getRemoteSwitchPreview();
				this.preview.setDFT_MON_BUFPOOL(this.preview.isDFT_MON_BUFPOOLset() || fcPreview.isDFT_MON_BUFPOOLset());
				this.preview.setDFT_MON_LOCK(this.preview.isDFT_MON_LOCKset() || fcPreview.isDFT_MON_LOCKset());
				this.preview.setDFT_MON_SORT(this.preview.isDFT_MON_SORTset() || fcPreview.isDFT_MON_SORTset());
				this.preview.setDFT_MON_STMT(this.preview.isDFT_MON_STMTset() || fcPreview.isDFT_MON_STMTset());
				this.preview.setDFT_MON_TABLE(this.preview.isDFT_MON_TABLEset() || fcPreview.isDFT_MON_TABLEset());
				this.preview.setDFT_MON_TIMESTAMP(this.preview.isDFT_MON_TIMESTAMPset() || fcPreview.isDFT_MON_TIMESTAMPset());
				this.preview.setDFT_MON_UOW(this.preview.isDFT_MON_UOWset() || fcPreview.isDFT_MON_UOWset());
			}

		}
	}

	/**
	 * Returns all current snapshot switch settings of the monitoring database of the given feature configuration.
	 */
	private HashMap<SnapshotSwitch, Boolean> getSnapshotSwitches(IRSFeatureConfiguration rsfeatureConf) {
		HashMap<SnapshotSwitch, Boolean> hashSwitches = new HashMap<SnapshotSwitch, Boolean>();
		// Reads the instance-level dft_mon_* settings, e.g. NAME 'dft_mon_lock' with VALUE 'ON'.
		String selectDBMCFG = "SELECT NAME, VALUE FROM SYSIBMADM.DBMCFG WHERE NAME LIKE 'dft_mon_%'";

		java.sql.Connection conToMonDB = null;
		java.sql.ResultSet rs = null;
		java.sql.Statement stmt = null;
		String name = null;
		String value = null;
		boolean isBoolValue = false;

		// gather current dft_mon_ Settings for monitored instance
		if (isTraceActive&&tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) tracer.trace(IRsApiTracer.TraceLevel.INFO,
				"Getting current snapshot switches of managed database ...");
		try {
			conToMonDB = rsfeatureConf.getConnectionToMonitoringDatabase();

			stmt = conToMonDB.createStatement();
			rs = stmt.executeQuery(selectDBMCFG);

			while (rs.next()) {
				name = rs.getString("NAME");
				value = rs.getString("VALUE");
				// parse "ON" values
				isBoolValue = "ON".equalsIgnoreCase(value);

				// A name with no SnapshotSwitch constant makes valueOf throw. The catch below then
				// ends the read with only the switches gathered so far.
				hashSwitches.put(SnapshotSwitch.valueOf(name.toUpperCase()), isBoolValue);
			}
		} catch (Exception e) {
			if (isTraceActive&&tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
				java.io.StringWriter stringWriter = new java.io.StringWriter();
				e.printStackTrace(new java.io.PrintWriter(stringWriter));
				tracer.trace(IRsApiTracer.TraceLevel.INFO, stringWriter.getBuffer().toString());
			}
		} finally {

			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
			JDBCUtilities.closeSQLObjectSafely(conToMonDB);

		}
		// for tracing purposes
		if (isTraceActive&&tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			StringBuffer result = new StringBuffer("Current snapshot switches settings of managed database:");
			Iterator<SnapshotSwitch> switchIter = hashSwitches.keySet().iterator();
			while (switchIter.hasNext()) {
				SnapshotSwitch sw = switchIter.next();
				result.append(new StringBuilder(String.valueOf(PDBConstants.NEWLINE)).append(sw.name()).append("=").append(hashSwitches.get(sw)).toString());
			}

			tracer.trace(IRsApiTracer.TraceLevel.INFO, result.toString());
			return hashSwitches;
		}

		return hashSwitches;

	}

	/* Returns the remote snapshot switch preview for SAP database. */
	// in this special case the options in the feature configuration have no influence on the dft_mon_ settings
	private void getSummaryRemoteSwitchPreviewForSAP() {

		// initialize 
		preview.setDFT_MON_BUFPOOL(true);
		preview.setDFT_MON_LOCK(true);
		preview.setDFT_MON_SORT(true);
		preview.setDFT_MON_STMT(true);
		preview.setDFT_MON_TABLE(true);
		preview.setDFT_MON_TIMESTAMP(true);
		preview.setDFT_MON_UOW(true);
		
		// with monitoring turned off, keep the switches as currently set in the instance
		if (!this.rsfc.isMonitoringActive()) {
			// A switch missing from the map keeps the true set above.
			HashMap<SnapshotSwitch, Boolean> currentSwitches = getSnapshotSwitches(rsfc);
			if (currentSwitches.get(SnapshotSwitch.DFT_MON_BUFPOOL) != null)
				preview.setDFT_MON_BUFPOOL(currentSwitches.get(SnapshotSwitch.DFT_MON_BUFPOOL));

			if (currentSwitches.get(SnapshotSwitch.DFT_MON_LOCK) != null)
				preview.setDFT_MON_LOCK(currentSwitches.get(SnapshotSwitch.DFT_MON_LOCK));

			if (currentSwitches.get(SnapshotSwitch.DFT_MON_SORT) != null)
				preview.setDFT_MON_SORT(currentSwitches.get(SnapshotSwitch.DFT_MON_SORT));

			if (currentSwitches.get(SnapshotSwitch.DFT_MON_STMT) != null)
				preview.setDFT_MON_STMT(currentSwitches.get(SnapshotSwitch.DFT_MON_STMT));

			if (currentSwitches.get(SnapshotSwitch.DFT_MON_TABLE) != null)
				preview.setDFT_MON_TABLE(currentSwitches.get(SnapshotSwitch.DFT_MON_TABLE));

			if (currentSwitches.get(SnapshotSwitch.DFT_MON_TIMESTAMP) != null)
				preview.setDFT_MON_TIMESTAMP(currentSwitches.get(SnapshotSwitch.DFT_MON_TIMESTAMP));

			if (currentSwitches.get(SnapshotSwitch.DFT_MON_UOW) != null)
				preview.setDFT_MON_UOW(currentSwitches.get(SnapshotSwitch.DFT_MON_UOW));
		}

	}

	/* Returns the remote snapshot switch preview. */
	private ConfigurationPreview getRemoteSwitchPreview() throws ProfileBaseException {

		// return default preview if monitoring is turned off
		if (!rsfc.isMonitoringActive()) return preview;

		assertManagedDatabase();
		assertDatabaseVersion();

		// Each switch is on if any profile that needs it is active. In the STMT and TIMESTAMP
		// terms below, the Extended Insight part only counts for pre-Cobra versions.
		preview.setDFT_MON_BUFPOOL(rsfc.getInflightIOProfile().isActive());
		preview.setDFT_MON_LOCK(
				rsfc.getInflightLockingProfile().isActive() && rsfc.getInflightLockingProfile().isSnapshotDataCollected());
		preview.setDFT_MON_SORT(rsfc.getInflightBasicProfile().isActive() || rsfc.getInflightRogueSQLProfile().isActive());

		preview.setDFT_MON_STMT(
				rsfc.getExtendedInsightProfile().isActive() && rsfc.getExtendedInsightProfile().isClientDataCollectionEnabled()
						&& isPreCobra(databaseVersion)
						|| rsfc.getInflightLockingProfile().isActive() && rsfc.getInflightLockingProfile().isSnapshotDataCollected()
						|| rsfc.getInflightRogueSQLProfile().isActive() || rsfc.getDynamicSQLProfile().isActive());

		preview.setDFT_MON_TABLE(rsfc.getInflightIOProfile().isActive() && !rsfc.getInflightIOProfile().getSkipTableData());

		preview.setDFT_MON_TIMESTAMP(
				rsfc.getExtendedInsightProfile().isActive() && rsfc.getExtendedInsightProfile().isClientDataCollectionEnabled()
						&& isPreCobra(databaseVersion)
						|| rsfc.getInflightLockingProfile().isActive() && rsfc.getInflightLockingProfile().isSnapshotDataCollected()
						|| rsfc.getInflightBasicProfile().isActive() || rsfc.getInflightRogueSQLProfile().isActive()
						|| rsfc.getInflightIOProfile().isActive() || rsfc.getDynamicSQLProfile().isActive());

		preview.setDFT_MON_UOW(rsfc.getInflightRogueSQLProfile().isActive());

		return preview;
	}

	/* Returns true if all dft_mon_* switches have been set. */
	private boolean allSnapshotSwitchesON() {

		// All seven must be true; one false switch keeps the merge going.
		if (preview.isDFT_MON_BUFPOOLset()
		&& preview.isDFT_MON_LOCKset()
		&& preview.isDFT_MON_SORTset()
		&& preview.isDFT_MON_STMTset()
		&& preview.isDFT_MON_TABLEset()
		&& preview.isDFT_MON_TIMESTAMPset()
	    && preview.isDFT_MON_UOWset())
			return true;

		return false;
	}

	/**
	 * Returns the misc. preview.
	 *
	 * @return the ConfigurationPreview
	 */
	public ConfigurationPreview getMiscPreview() {

		// return default preview if monitoring is turned off
		if (!rsfc.isMonitoringActive()) return preview;

		preview.setCIMOSDataCollected(rsfc.getCIMOSDataProfile().isActive());
		preview.setExtendedInsightDataCollected(rsfc.getExtendedInsightProfile().isActive());

		String activePartitionSetName = null;
		Integer numActivePartitions = null;
		Integer numAllPartitions = null;
		// Dropped partitions are left out of the active count.
		boolean includeDroppedOnes = false;
		// If the active partition set is null, its name and count stay null while the total is
		// still filled. An IllegalStateException leaves whatever was not yet assigned as null.
		try {
			IPartitionSet partitionSet = rsfc.getActivePartitionSet();
			if (partitionSet != null) {
				activePartitionSetName = rsfc.getActivePartitionSet().getName();
				numActivePartitions = rsfc.getActivePartitionSet().getIPartitions(includeDroppedOnes).length;
			}
			numAllPartitions = rsfc.getAllPartitions().length;
		} catch (IllegalStateException e) {
			// do nothing -> nodegroup data not collected
		}

		preview.setActivePartitionSetName(activePartitionSetName);
		preview.setNumActivePartitions(numActivePartitions);
		preview.setNumAllPartitions(numAllPartitions);

		return preview;
	}

	/**
	 * Checks if version is pre Cobra.
	 *
	 * @param version
	 *            the database version
	 * @return true, if version is pre Cobra
	 * @throws IllegalArgumentException
	 *             thrown if version has an invalid format
	 */
	public static boolean isPreCobra(String version) {
		// 97 is the version number times ten plus the release. E.g. "9.7.0" gives 97 and is not
		// pre-Cobra, while "9.5.2" gives 95 and is.
		return isDb2OlderThan(version, 97);
	}

	/**
	 * Checks if version is pre DB2 v9.5.
	 *
	 * @param version
	 *            the database version
	 * @return true, if version is pre DB2 v9.5
	 * @throws IllegalArgumentException
	 *             thrown if version has an invalid format
	 */
	public static boolean isDb2VersionPre95(String version) {
		// E.g. "9.1.0" gives 91 and is pre 9.5, while "10.1.0" gives 101 and is not.
		return isDb2OlderThan(version, 95);
	}

	/*
	 * Checks if version is pre DB2 (versionItShouldBeOlderThan).
	 */
	private static boolean isDb2OlderThan(String actualVersion, int versionItShouldBeOlderThan) {
		boolean isOlder = true;
		// A null version is rejected rather than read as old.
		if (actualVersion == null) throw new IllegalArgumentException("The database version is not available.");
		try {
			// The text must hold at least two dots. With "9.7" the release substring runs from
			// index 2 to 1 and throws; that error, like a non-numeric part, is rethrown as
			// IllegalArgumentException.
			int versionNum = new Integer(actualVersion.substring(0, actualVersion.indexOf('.')));
			int releaseNum = new Integer(
					actualVersion.substring(actualVersion.indexOf('.') + 1, actualVersion.lastIndexOf('.')));
			// E.g. "10.5.0" gives 10 * 10 + 5 = 105.
			isOlder = versionItShouldBeOlderThan > (versionNum * 10 + releaseNum);

		} catch (Exception e) {
			throw new IllegalArgumentException(
					"The database version is in an invalid format. Required format: 'vv.rr.mmmm' where v=version number, r=release number, m=modification level. Database version = "
							+ actualVersion);
		}
		return isOlder;
	}



	/*
	 * Method which retrieves the managed database from the repository database when necessary, i.e. if only the managed database ID is available in the feature configuration.
	 * If the managed database is not available, an IllegalStateException is thrown.
	 */
	private void assertManagedDatabase() throws ProfileBaseException {

		if (managedDB == null) {
			// An ID of 0 means no managed database is attached.
			if (rsfc.getManagedDatabase() == null && rsfc.getManagedDatabaseIDNoLifecycleCheck() == 0)
				throw new IllegalStateException("The feature configuration is not attached to a managed database.");

			// if there is (at least) an ManagedDatabase ID, we retrieve the managed database from the database
			if (rsfc.getManagedDatabase() == null) {
				// The database loaded by ID is stored back into the feature configuration, so
				// later users of rsfc see it too.
				rsfc.setManagedDatabase(profileServiceInner.retrieveManagedDatabase(connection, rsfc.getManagedDatabaseIDNoLifecycleCheck()));
				if (rsfc.getManagedDatabase() == null) {
					throw new IllegalStateException("The managed database [" + rsfc.getManagedDatabaseIDNoLifecycleCheck() + "] could not be retrieved.");
				}
			}

			// Cached here, so later calls never reload it, even if rsfc changes its managed
			// database.
			managedDB = rsfc.getManagedDatabase();

		}

	}

	/*
	 * Method which determines the database version from the feature configuration or (if not available) from the managed database. If not available, an IllegalStateException is thrown.
	 */
	private void assertDatabaseVersion() throws ProfileBaseException {

		// The version from the feature configuration takes precedence over the managed database's.
		// Once found, it is kept for the life of the builder.
		if (databaseVersion == null) {
			databaseVersion = rsfc.getDatabaseVersion();
			if (databaseVersion == null) {
				assertManagedDatabase();
				databaseVersion = managedDB.getDatabaseVersion();
			}
			if (databaseVersion == null) {
				throw new IllegalStateException("The database version is not available.");
			}
		}

	}

}
