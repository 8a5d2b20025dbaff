/*
 * Refreshes an accelerator's status, settings and accelerated tables, picking one of two nested
 * strategies by accelerator type through getRefresher. The strategy for a real accelerator first
 * reads cached accelerator info, then runs a test-connection stored procedure that can raise the
 * accelerator's stored-procedure interface level, then runs the get-accelerator-info procedure,
 * which reads that level again. Its table refresh calls the get-tables-info procedure, joins table
 * information with table specifications by schema and name, and checks each table against the
 * local model cache and the server. The virtual strategy gets its tables from the
 * virtual-accelerator manager and trusts them fully. Both table refreshes change the model between
 * startBatching and stopBatching on the shared AcceleratorRoot, and a full refresh drops tables
 * and schemas that were not reported.
 */
package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AbstractAccelerator.AutoKeysMode;
import com.ibm.datatools.aqt.dse.AbstractAccelerator.DeploymentMode;
import com.ibm.datatools.aqt.dse.AbstractAccelerator.EncryptionStatus;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.EncryptionDetails;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorSetting;
import com.ibm.datatools.aqt.isaomodel2.CComponentVersion;
import com.ibm.datatools.aqt.isaomodel2.CInfo;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackages;
import com.ibm.datatools.aqt.isaomodel2.CServerState;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInputVersion;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsElement;
import com.ibm.datatools.aqt.isaomodel2.DTestConnect;
import com.ibm.datatools.aqt.isaomodel2.DTestVersion;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

public abstract class AccelRefresher {

	private static final String COPYRIGHT = "*************************************************************\n" + "Licensed Materials - Property of Example Vendor\n" + "5697-DA7\n" + "(C) Copyright Example Vendor 2010, 2017.\n" + "US Government Users Restricted Rights -\n" + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + "Contract with Example Vendor\n" + "*************************************************************";

	/**
	 * VirtualAccelerator is tested before Accelerator, so an object matching both gets the virtual
	 * refresher; any other type fails with UnsupportedOperationException rather than returning
	 * null.
	 */
	public static AccelRefresher getRefresher(AbstractAccelerator accel) {
		if (accel instanceof VirtualAccelerator) {
			return new VirtualAccelRefresher((VirtualAccelerator) accel);
		}
		if (accel instanceof Accelerator) {
			return new RealAcceleratorRefresher((Accelerator) accel);
		}
		throw new UnsupportedOperationException("there is no refresher implemented for this accelerator-type");
	}

	/**
	 * Lets callers pass a null progress monitor; the real refresher reports its ticks through this
	 * helper, so a null monitor does not fail there.
	 */
	protected void monitorWorked(IProgressMonitor monitor, int ticks) {
		if (monitor != null)
			monitor.worked(ticks);
	}

	public abstract void refresh(Connection rawDwaConnection, String prefix, IProgressMonitor monitor) throws SQLException, IOException, CoreException;

	public abstract void refreshTables(Connection rawDwaConnection, String prefix, IProgressMonitor monitor, TTableSet tablesToRefresh) throws SQLException, IOException, CoreException;

	public static class RealAcceleratorRefresher extends AccelRefresher {

		private final Accelerator mAccel;
		/**
		 * Taken from the accelerator once, at construction. testConnectionAndVersion may later
		 * store a new level on the accelerator, but this field keeps the old value, so the test
		 * call and refreshTables go on using it.
		 */
		private StoredProcVersion mStoredProcVer;

		public RealAcceleratorRefresher(Accelerator accel) {
			mAccel = accel;
			mStoredProcVer = accel.getStoredProcInterfaceVersion();
		}

		/**
		 * 
		 * Actualize the accelerator information: get actual info from the
		 * accelerator and test if it is online
		 */
		@Override
		public void refresh(Connection rawDwaConnection, String prefix, IProgressMonitor monitor) throws SQLException, IOException, CoreException {

			// A full refresh reports 30 ticks in all, in three steps of 10: before the lookup,
			// before the connection test and after the info refresh.
			monitorWorked(monitor, 10);

			final Database database = mAccel.getParent().getParent();
			// go and grab some data from various places...
			final DWAInfoUtility util = DatabaseLookupService.lookup(DWAInfoUtility.class).forDatabase(database);
			// get accel-info
			DWAInfoUtility.AccelInfo info = util.getAccelInfo(mAccel);
			final StoredProcUtilities spUtil = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(database);
			// With no fresh info, the old info is kept but flagged as expired instead of being
			// cleared, so callers can still show it while knowing it is stale.
			if (info != null) {
				mAccel.setAccelInfo(info);
			} else {
				// no new accel-info: mark the old one, if any, as expired
				DWAInfoUtility.AccelInfo oldInfo = mAccel.getAccelInfo();
				if (oldInfo != null) {
					oldInfo.setExpired(true);
				}
			}
			monitorWorked(monitor, 10);
			// The test must run before refreshAccelInfo, because it can change the accelerator's
			// interface level, and refreshAccelInfo reads that level from the accelerator when it
			// calls the procedure.
			testConnectionAndVersion(rawDwaConnection, prefix, spUtil);

			// Encryption details are not requested here, so a plain refresh leaves the
			// accelerator's stored encryption details as they were.
			refreshAccelInfo(spUtil, rawDwaConnection, prefix, mAccel, false);
			monitorWorked(monitor, 10);
		}

		private void testConnectionAndVersion(Connection dwaConn, String prefix, StoredProcUtilities spUtil) throws IOException, SQLException {
			final IsaoModelFactory isf = IsaoModelFactory.eINSTANCE;

			// prepare test-connect XML-in:
			final DDiagnosticInput diagnosticInput = isf.createDDiagnosticInput();
			// The request type follows the parent's interface level: a level that can determine
			// the accelerator version sends a version test with diagnostic input version 11, and
			// an older level sends a plain connect test with the diagnostic input version of this
			// refresher's own level.
			if (mAccel.getParent().getStoredProcInterfaceVersion().canDetermineAcceleratorVersion()) {
				final DTestVersion testVersionRequest = isf.createDTestVersion();
				testVersionRequest.setAccelerator(mAccel.getName());
				diagnosticInput.setVersion1(DDiagnosticInputVersion._11);
				diagnosticInput.setVersion(testVersionRequest);
			} else {
				final DTestConnect testConnectRequest = isf.createDTestConnect();
				testConnectRequest.setAccelerator(mAccel.getName());
				diagnosticInput.setVersion1(mStoredProcVer.DIAG_INPUT_VER);
				diagnosticInput.setConnect(testConnectRequest);
			}
			final MMessageControl messageControl = StoredProcUtilities.createDefaultMsgIn2(mStoredProcVer, prefix, mAccel.getName());
			// request the level-5 syntax
			if (mStoredProcVer.canDetermineAcceleratorVersion()) {

				// Asking for the level-5 syntax makes the reply carry the highest supported
				// compatibility levels, which the code below reads to set the interface version.
				messageControl.setCompatibilityLevel(StoredProcVersion.V5.getCompatibilityLevel());
			}

			final StoredProcUtilities.TestConnectionResult testResult = spUtil.callAccelTestConnection(mStoredProcVer, dwaConn, prefix, diagnosticInput, messageControl);

			// propagate messages
			if (testResult != null && testResult.mMsgResult != null && testResult.mMsgResult.mMsgOut != null) {
				testResult.mMsgResult.setParam("CallerName", DSEMessages.Refresher_RefreshAccelerator); //$NON-NLS-1$
				// stay silent on errors unless ping errors are to be reported
				if (!mAccel.isReportPingError() && StoredProcUtilities.containsErrors2(testResult.mMsgResult.mMsgOut)) {
					// do nothing
				} else {
					final boolean handled = StoredProcUtilities.handleMsgOut2(testResult.mMsgResult, "com.ibm.datatools.aqt.dse");

					// take state
					if (handled) {
						// evaluate diagnostic-response...
						if (testResult.mDiagnosticOutput != null) {
							final EList<DDiagnosticsElement> diagnostics = testResult.mDiagnosticOutput.getDiagnostics();
							if (diagnostics.size() > 0) {
								final DDiagnosticsElement diagnostic = diagnostics.get(0);
								// Counts as pinged only when the success attribute is present and
								// true; a reply without it counts as not pinged.
								mAccel.setPinged(diagnostic.isSetSuccess() && diagnostic.isSuccess());

								// compute version
								if (diagnostic.getAccelerator() != null) {
									try {
										// The usable level is the lower of the two levels the
										// accelerator and the stored procedure support; for
										// example, an accelerator at 7 with a procedure at 5 gives
										// 5, which is mapped to a StoredProcVersion by number.
										final int minCompatibilityLevel1 = Integer.parseInt(diagnostic.getAccelerator().getHighestSupportedCompatibilityLevel());
										final int minCompatibilityLevel2 = Integer.parseInt(diagnostic.getStoredProcedure().getHighestSupportedCompatibilityLevel());
										final int minCompatibilityLevel = //
										minCompatibilityLevel1 <= minCompatibilityLevel2 ? minCompatibilityLevel1 : minCompatibilityLevel2;
										mAccel.setStoredProcInterfaceVersion(StoredProcVersion.getByVerNo(minCompatibilityLevel));
									} catch (NumberFormatException e) {
										// something went wrong, we ignore it and
										// don't touch the current
										// stored-proc-level
									}
								}
							}
						}
						// After a handled reply, errors are reported again; when handleMsgOut2
						// returns false the flag is cleared, so later replies with errors stay
						// silent until a reply is handled.
						mAccel.setReportPingError(true);
					} else {
						mAccel.setReportPingError(false);
					}
				}
			}
		}

		/**
		 * Refreshes Accelerator Infos for a given Accelerator.
		 * 
		 * @param withEncryptionDetails
		 *            indicates whether or not to also gather the encryption details
		 * @return false if the stored procedure reported errors
		 */
		public static boolean refreshAccelInfo(final StoredProcUtilities spUtil, final Connection dwaConnection, final String prefix, final Accelerator accel, final boolean withEncryptionDetails) throws SQLException, IOException {

			// A one-element array serves as an out parameter; the procedure call stores its
			// message result in slot 0, which is read right after the call.
			StoredProcUtilities.MessageResult[] o_mMsgResult = new StoredProcUtilities.MessageResult[] { null };
			final CInfo accelInfo = spUtil.callAccelCtrlAccelSPGetAccelInfo(accel.getStoredProcInterfaceVersion(), dwaConnection, prefix, accel.getName(), null, o_mMsgResult, withEncryptionDetails);
			o_mMsgResult[0].setParam("CallerName", DSEMessages.Refresher_RefreshAccelerator); //$NON-NLS-1$
			boolean hasErrors = StoredProcUtilities.containsErrors2(o_mMsgResult[0].mMsgOut);
			// This follows the same silencing rule as the connection test: with reporting off and
			// errors present, the accelerator is left unchanged and false is returned.
			if (accel.isReportPingError() || !hasErrors) {
				hasErrors = !StoredProcUtilities.handleMsgOut2(o_mMsgResult[0], "com.ibm.datatools.aqt.dse");
				// A null info with no errors falls to the else branch, which resets the
				// accelerator to N/A values while the method still returns true.
				if (!hasErrors && accelInfo != null) {
					String serialNumber = accelInfo.getSerialNumber();
					// These defaults hold for any setting the accelerator does not send: unlimited
					// threshold, unknown key mode, no replication, no microsecond support, unknown
					// encryption at rest, encryption in motion not installed, no deployment mode
					// and unlimited certificate lifetime.
					double thresh = Double.MAX_VALUE;
					AbstractAccelerator.AutoKeysMode autoKeysMode = AbstractAccelerator.AutoKeysMode.UNKNOWN;
					boolean hasContinuousReplication = false;
					AbstractAccelerator.UnicodeSortOrder unicodeSortOrder = null;
					boolean supportsMicrosecondsTimestamp = false;
					EncryptionStatus encryptionAtRest = EncryptionStatus.UNKNOWN;
					EncryptionStatus encryptionInMotion = EncryptionStatus.NOT_INSTALLED;
					DeploymentMode deploymentMode = DeploymentMode.N_A;
					int encryptionInMotionCertificateLifetime = Integer.MAX_VALUE;
					for (Iterator<CAcceleratorSetting> it = accelInfo.getAcceleratorSetting().iterator(); it.hasNext();) {
						CAcceleratorSetting element = it.next();
						if ("FACTREL_SIZE_THRESHOLD".equals(element.getName())) { //$NON-NLS-1$
							try {
								// A bad threshold value is reported to the status manager and the
								// threshold stays at Double.MAX_VALUE; the other settings are
								// still read.
								thresh = Double.parseDouble(element.getValue());
							} catch (NumberFormatException e) {
								StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e));
							}
						}
						if ("SERIAL_NUMBER".equals(element.getName())) { //$NON-NLS-1$
							// A SERIAL_NUMBER setting overrides the serial number from the info
							// element; when a name repeats, the later setting wins.
							serialNumber = element.getValue();
						}
						if ("AUTOMATICALLY_DEFINE_KEYS".equals(element.getName())) { //$NON-NLS-1$
							autoKeysMode = AutoKeysMode.fromAcceleratorSetting(element);
						}
						if ("CONTINUOUS_REPLICATION_ENABLED".equals(element.getName())) {
							hasContinuousReplication = Boolean.parseBoolean(element.getValue());
						}
						if ("UNICODE_SORT_ORDER".equals(element.getName())) {
							unicodeSortOrder = AbstractAccelerator.UnicodeSortOrder.get(element.getValue());
						}
						// The flag is set only when this setting has exactly the value
						// TRUNCATED_TO_PRECISION6; other values leave it false.
						if ("TIMESTAMP_PRECISION_12_SUPPORT".equals(element.getName()) && "TRUNCATED_TO_PRECISION6".equals(element.getValue())) {
							supportsMicrosecondsTimestamp = true;
						}
						if ("ENCRYPTION_AT_REST".equals(element.getName())) {
							encryptionAtRest = EncryptionStatus.get(element.getValue());
						}
						if ("ENCRYPTION_IN_MOTION".equals(element.getName())) {
							encryptionInMotion = EncryptionStatus.get(element.getValue());
						}
						if ("DEPLOYMENT_MODE".equals(element.getName())) {
							deploymentMode = DeploymentMode.get(element.getValue());
						}
						if ("ENCRYPTION_IN_MOTION_CERTIFICATE_LIFETIME".equals(element.getName())) {
							try {
								// An unparsable lifetime is silently ignored and Integer.MAX_VALUE
								// is kept.
								encryptionInMotionCertificateLifetime = Integer.parseInt(element.getValue());
							} catch (NumberFormatException e) {
								// do not set value
							}
						}
					}
					// Stays "unknown" unless the version information lists the log-collector
					// component named in the test; if that name appears more than once, the last
					// one wins.
					String logVersion = "unknown"; //$NON-NLS-1$
					if (accelInfo.getVersionInformation() != null) {
						for (Iterator<CComponentVersion> it = accelInfo.getVersionInformation().getComponent().iterator(); it.hasNext();) {
							CComponentVersion element = it.next();
							if (element.getName().equals("Netezza Log Collector")) { //$NON-NLS-1$
								logVersion = element.getVersion();
							}
						}
					}

					// The details are replaced only when asked for; otherwise the accelerator
					// keeps any details it had.
					if (withEncryptionDetails) {
						EncryptionDetails encryptionDetails = new EncryptionDetails();
						encryptionDetails.parse(accelInfo);
						accel.setEncryptionDetails(encryptionDetails);
					}
					// pass a copy of the accel-info's procedure packages
					CProcedurePackages procedurePackages = (CProcedurePackages) EcoreUtil.copy(accelInfo.getProcedurePackages());
					// The many values are passed in one call, so the accelerator takes the whole
					// new state at once instead of field by field.
					accel.setInfo(accelInfo.getActiveVersion(), accelInfo.getActiveNetezzaVersion(), accelInfo.getActiveFDTVersion(), accelInfo.getActiveHPFVersion(), accelInfo
						.getActiveAccessServerVersion(), accelInfo.getActiveReplicationEngineVersion(), logVersion, accelInfo.getAuthenticationTokenTimestamp(), accelInfo
						.getActiveTraceProfile(), accelInfo.getReplicationInfo(), accelInfo.getState(), thresh, autoKeysMode, hasContinuousReplication, serialNumber, accelInfo
						.getVersionInformation(), encryptionAtRest, encryptionInMotion, encryptionInMotionCertificateLifetime, procedurePackages, deploymentMode);
					accel.setSoftwareUpdateCapabilities(accelInfo.getAcceleratorSetting());
					// A successful read turns error reporting back on, so the next failure is
					// shown.
					accel.setReportPingError(true);
					accel.setUnicodeSortOrder(unicodeSortOrder);
					accel.setSupportsTimestampWithPrecisionUnequal6(supportsMicrosecondsTimestamp);
				} else {
					// The failure values mirror the success defaults, except that encryption in
					// motion becomes UNKNOWN rather than NOT_INSTALLED and the trace-profile
					// argument is an empty string.
					accel.setInfo(
						"N/A", "N/A", null, null, null, null, null, null, "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						null, CServerState.UNKNOWN,
						Double.MAX_VALUE, AutoKeysMode.UNKNOWN, false, null, null, EncryptionStatus.UNKNOWN, EncryptionStatus.UNKNOWN, Integer.MAX_VALUE, null, DeploymentMode.N_A);
					accel.setReportPingError(false);
				}
			}
			return !hasErrors;
		}

		/**
		 * This calls the GET_TABLES_INFO SP and refreshes the table-representations in this accelerator.
		 */
		@Override
		public void refreshTables(Connection rawDwaConnection, String prefix, IProgressMonitor monitor, TTableSet tablesToRefresh) throws SQLException, IOException {
			// Past 900 requested tables the request is widened to all tables; setting the set to
			// null also turns on the removal of stale tables below.
			if (tablesToRefresh != null && tablesToRefresh.getTable().size() > 900) {
				// too many tables requested: refresh all tables instead
				tablesToRefresh = null;
			}

			final Database database = mAccel.getParent().getParent();
			final DatabaseCache databaseCache = DatabaseCache.getInstance(mAccel.getParent().getProfile());
			// Whether schema cache times are usable is known only after the cache has finished
			// initializing; this blocks until then. Its statistics are there only then.
			boolean withTimes = databaseCache.waitUntilInitialized(monitor);
			final TableAndStatisticsProvider statistics = databaseCache.getRowCountProvider(false);

			final StoredProcUtilities spUtil = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(database);
			final ConnectionManager conMan = DatabaseLookupService.lookup(ConnectionManager.class).forDatabase(database);
			// A null table set asks for every table of the accelerator.
			final StoredProcUtilities.GetTablesInfoResult result = spUtil.callAccelGetTablesInfo(mStoredProcVer, rawDwaConnection, prefix, mAccel.getName(), tablesToRefresh, null);
			result.mMsgResult.setParam("CallerName", NLS.bind(DSEMessages.Refresher_RefreshAcceleratedTables, mAccel .getName())); //$NON-NLS-1$
			// The return value is ignored: the result is processed even when the procedure
			// reported errors, as far as its table lists are present.
			StoredProcUtilities.handleMsgOut2(result.mMsgResult, "com.ibm.datatools.aqt.dse");

			// regroup into real table-objects
			final Set<AcceleratedTable> updated;
			try {
				// Batching holds back model events until stopBatching in the finally block, so
				// listeners see a single update even if the code below throws.
				AcceleratorRoot.getInstance().startBatching();

				//keep track of updated tables for aggregation-update
				if (result.mTableSpecs != null) {
					updated = new HashSet<AcceleratedTable>(result.mTableSpecs.getTable().size());
				} else {
					updated = new HashSet<AcceleratedTable>();
				}

				// Both lists are needed; if either is missing, no table is updated, and a full
				// refresh then removes every table and schema of this accelerator.
				if (result.mTableInfos != null && result.mTableSpecs != null) {
					// create a map for lookup
					final Map<String, TTableSpecification> map = new HashMap<String, TTableSpecification>(result.mTableSpecs.getTable().size());
					for (Iterator<TTableSpecification> it = result.mTableSpecs.getTable().iterator(); it.hasNext();) {
						final TTableSpecification element = it.next();
						// Keys are "schema.name", so a table specification matches the information
						// entry with the same schema and name; a later duplicate key replaces the
						// earlier one.
						map.put(element.getSchema() + "." + element.getName(), element); //$NON-NLS-1$
					}
					for (Iterator<TTableInformation> it = result.mTableInfos.getTable().iterator(); it.hasNext();) {
						final TTableInformation element = it.next();
						final TTableSpecification spec = map.get(element.getSchema() + "." + element.getName()); //$NON-NLS-1$
						// Information entries without a matching specification are skipped, so
						// they are not counted as updated either.
						if (spec != null) {
							// The row count comes from the cache statistics that were ready after
							// waitUntilInitialized returned.
							double size = statistics.getRowCount(element.getSchema(), element.getName());
							final AcceleratedTable acceleratedTable = mAccel.updateTable(element.getSchema(), element.getName(), element, spec, size);
							checkConsistency(acceleratedTable, databaseCache, rawDwaConnection, conMan, withTimes);

							updated.add(acceleratedTable);
							// Once set, this flag is never cleared here, so it records any
							// archived table seen in any refresh.
							if (AcceleratedTable.tableInfoIsArchived(element)) {
								// remember that the accelerator has had an archived table
								mAccel.setDidItEverHaveAnArchivedTable();
							}
						}
					}
				}
				// get all accelerated tables, and from them find those that were
				// not
				// refreshed, and remove them from model
				if (tablesToRefresh == null) {
					// but only if all tables were refreshed
					for (AcceleratedSchema schema : mAccel.getChildren()) {
						for (AcceleratedTable table : schema.getChildren()) {
							if (!updated.contains(table)) {
								// table has not been refreshed -> probably has
								// been dropped, so remove it
								schema.remove(table);
							}
						}
						// Emptied schemas are removed from the accelerator; the others recompute
						// their aggregates from the tables left.
						if (schema.hasChildren()) {
							schema.recomputeAggregatesForTables();
						} else {
							// schema has no more tables -> remove it completely
							mAccel.removeChild(schema);
						}
					}
					// Sets the time of the last full table refresh; partial refreshes do not
					// change it.
					mAccel.setAllTablesRefreshedWhen();
				} else {
					// Only some tables were refreshed: update the aggregates
					// of their schemas and fire a change-event.
					Set<AcceleratedSchema> updatedSchemas = new HashSet<AcceleratedSchema>();
					for (AcceleratedTable table : updated) {
						updatedSchemas.add(table.getParent());
					}
					for (AcceleratedSchema schema : updatedSchemas) {
						schema.recomputeAggregatesForTables();
						// A partial refresh fires one UPDATED event per changed schema.
						AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.UPDATED, new AcceleratedSchema[] { schema }, mAccel);
					}
				}
			} finally {
				AcceleratorRoot.getInstance().stopBatching(mAccel);
			}
		}

		/**
		 * Checks whether a table reported by the accelerator exists in the local model cache and on the server,
		 * and stores the result in the table.
		 * A table that is missing from the model cache still counts as present there if it exists on the server and
		 * either no schema cache times are used or it was created after the cache was initialized; in the latter
		 * case the model cache is refreshed.
		 */
		private void checkConsistency(AcceleratedTable table, DatabaseCache databaseCache, Connection rawDwaConnection, final ConnectionManager conMan, boolean withSchemaCacheTimes) {
			// Each table is checked at most once, so the server lookup and any cache refresh below
			// do not repeat on later table refreshes.
			if (table.consistencyCheckDone())
				// already checked for this table
				return;
			boolean ansSetLocalCacheTable;
			boolean ansSetServerTable;
			// check locally
			final boolean inModelCache = databaseCache.getTableWithName(table.getSchema(), table.getName()) != null;
			if (!inModelCache) {
				// model-cache does not return that table, check if actually a
				// table on the server-side exists with that name
				final Timestamp timestampTypeChar = conMan.checkIfTableReallyExists(table.getSchema(), table.getName(), rawDwaConnection, mAccel.getParent().getStoredProcInterfaceVersion());
				ansSetServerTable = timestampTypeChar != null;

				// without schema cache times, trust the server
				if (!withSchemaCacheTimes && ansSetServerTable) {
					ansSetLocalCacheTable = true;
				} else {
					ansSetLocalCacheTable = false;
				}
				// For example, a table whose server timestamp is later than the cache
				// initialization time was created after the cache was built, so it counts as
				// cached and the cache is refreshed to load it; an older table stays marked as
				// missing from the cache.
				if (withSchemaCacheTimes && ansSetServerTable && timestampTypeChar.compareTo(databaseCache.getTimestampInitialized()) > 0) {
					// The table was created after the model-DB-cache was
					// initialized, so refresh the cache.
					ansSetLocalCacheTable = true;
					databaseCache.refresh();
				}
			} else {
				// A table found in the model cache is taken to exist on the server too, without
				// asking the server.
				ansSetLocalCacheTable = true;
				ansSetServerTable = true;
			}
			// Possible results: both true, or server true and cache false, or both false when the
			// server does not have the table.
			table.setConsistency(ansSetLocalCacheTable, ansSetServerTable);
		}
	}

	public static class VirtualAccelRefresher extends AccelRefresher {

		private final VirtualAccelerator mAccel;

		public VirtualAccelRefresher(VirtualAccelerator accel) {
			mAccel = accel;
		}

		@Override
		public void refresh(Connection rawDwaConnection, String prefix, IProgressMonitor monitor) throws CoreException {
			final Database database = mAccel.getParent().getParent();

			// The dummy info is set first, so the accelerator holds some info even when the lookup
			// below returns null.
			mAccel.setAccelInfo(DWAInfoUtility.AccelInfo.DUMMY);

			DWAInfoUtility util = DatabaseLookupService.lookup(DWAInfoUtility.class).forDatabase(database);
			DWAInfoUtility.AccelInfo info = util.getAccelInfo(mAccel);
			if (info != null) {
				// otherwise the dummy-accel-info stays
				mAccel.setAccelInfo(info);
			}
			// Unlike the real refresher, this calls the monitor directly, so a non-null monitor is
			// required here.
			monitor.done();
		}

		@Override
		public void refreshTables(Connection rawDwaConnection, String prefix, IProgressMonitor monitor, TTableSet tablesToRefresh) throws CoreException {
			// call and give progress
			final VirtualAcceleratorsManager vam = DatabaseLookupService.lookup(VirtualAcceleratorsManager.class).withArgument(rawDwaConnection).forConnectionProfile(
				mAccel.getParent().getProfile());
			// The table fetch gets 90 ticks of the caller's monitor.
			TTableInformations informations = vam.getTables(mAccel.getName(), new SubProgressMonitor(monitor, 90));

			// regroup into real table-objects
			final Set<AcceleratedTable> updated = new HashSet<AcceleratedTable>(informations.getTable().size());
			try {
				AcceleratorRoot.getInstance().startBatching();

				for (Iterator<TTableInformation> it = informations.getTable().iterator(); it.hasNext();) {
					final TTableInformation tableInfo = it.next();
					// No specification is passed and the size is 0, because the virtual manager
					// gives only table information.
					final AcceleratedTable acceleratedTable = mAccel.updateTable(tableInfo.getSchema(), tableInfo.getName(), tableInfo, null, 0d);
					// Virtual tables are marked present both in the cache and on the server, with
					// no check.
					acceleratedTable.setConsistency(true, true);
					updated.add(acceleratedTable);
				}
				// get all accelerated tables, and from them find those that were
				// not refreshed, and remove them from model
				for (AcceleratedSchema schema : mAccel.getChildren()) {
					for (AcceleratedTable table : schema.getChildren()) {
						if (!updated.contains(table)) {
							// table has not been refreshed -> probably has been
							// dropped, so remove it
							schema.remove(table);
						}
					}
					if (schema.hasChildren()) {
						schema.recomputeAggregatesForTables();
					} else {
						// schema has no more tables -> remove it completely
						mAccel.removeChild(schema);
					}
				}
			} finally {
				AcceleratorRoot.getInstance().stopBatching(mAccel);
			}
		}
	}

}
