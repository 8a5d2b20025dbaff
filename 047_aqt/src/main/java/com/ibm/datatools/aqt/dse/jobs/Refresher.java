/*
 * Refreshes the accelerator explorer tree from DB2 as an Eclipse job, for an accelerator, an
 * accelerator category, a Database or a connection profile held in mRefreshable. run picks the
 * static refresh method that fits the object's type, and those methods call down the chain profile
 * → database → category → accelerators → tables. Each method opens a connection from the profile
 * when no connection or connection name is passed in, and closes only a connection it opened
 * itself. The category refresh compares the children in the tree with the accelerator list read
 * from the database. A job that finds another running Refresher for the same object returns early.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.DatabaseLookupService.MultiLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceMgr;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities.StoredProcsNotInstalledException;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorFilter;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.dse.utilities.AccelRefresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.jobs.RefreshJob;
import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility.ListAcceleratorItem;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseCacheInitJob;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ListAcceleratorUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Job whose family is Refresher.class (see belongsTo), which lets isAlreadyRunning find sibling
 * jobs through the job manager. The static methods can also be called on their own, with or
 * without a connection and a monitor.
 */
public class Refresher extends RefreshJob {

	/**
	 * Either IAqtDseNode, Database or IConnectionProfile
	 */
	public final Object mRefreshable;
	
	/**
	 * Read only when the refreshable is an accelerator; it starts false, so tables are read only
	 * after setRefreshTables(true).
	 */
	private boolean refreshTables;

	/**
	 * Set by setRefreshCacheOnce and cleared by the next accelerator run, so the database cache is
	 * refreshed at most once per request.
	 */
	private boolean refreshCacheOnce;
	
	private final static String COPYRIGHT =
			"*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5697-DAB\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2014." + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with Example Vendor\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$
	
	/**
	 * The job title is built from the refreshable's display name before the field is assigned,
	 * because the super constructor needs it first.
	 */
	public Refresher(Object refreshable) {
		super(NLS.bind(DSEMessages.Refresher_Refresher, getRefreshableName(refreshable)));
		mRefreshable = refreshable;
		refreshTables = false;
	}
	
	/**
	 * @param refreshable
	 * @return name
	 */
	private static String getRefreshableName (Object refreshable) {
		// if accelerator or accelerator category
		if (refreshable instanceof IAqtDseNode) { 
			return ((IAqtDseNode)refreshable).getName();
			
		} else if (refreshable instanceof Database) {
			return ((Database)refreshable).getName();
			
		} else if (refreshable instanceof IConnectionProfile) {
			return ((IConnectionProfile)refreshable).getName();
		}
		
		// Types other than the three above fall back to toString here; run then reports them with
		// a wrong-type error status.
		return refreshable.toString();
	}
	
	/**
	 * Always builds a new job; duplicate runs for the same refreshable are stopped inside run, not
	 * here.
	 */
	public static Refresher getInstance(Object refreshable) {
		return new Refresher(refreshable);
	}
	
	@Override
	public IStatus run(IProgressMonitor mon) {
		
		// If the base job reports cancellation, nothing is refreshed and cancellation is returned
		// unchanged.
		if(super.run(mon) == Status.CANCEL_STATUS) {
			return Status.CANCEL_STATUS;
		}

		IStatus ret = Status.OK_STATUS;
		
		// Twenty ticks in total; each branch takes a 10-tick child, and only the accelerator
		// branch can use both halves (the accelerator plus its tables).
		SubMonitor subMon = SubMonitor.convert(mon, getName(), 20);
		try {
			if (mRefreshable instanceof IAqtDseNode)  
			{
				if (mRefreshable instanceof AbstractAccelerator) {
					AbstractAccelerator accel = (AbstractAccelerator)mRefreshable;
					
					// check if already running
					if (accel.isCurrentlyBeingUpdatedAndShouldNotBeRefreshed()) {
						// The accelerator is being changed elsewhere, so this refresh is dropped
						// as cancelled instead of racing that update.
						return Status.CANCEL_STATUS;
					}
					if (this.isAlreadyRunning()) {
						return createAlreadyRunningStatus();
					}
					// This overload checks that the accelerator still exists and removes it from
					// its category if it is gone.
					refreshAccelerator(accel, null, null, subMon.newChild(10));
					boolean refreshCache;
					// The flag is read and cleared under the same lock as setRefreshCacheOnce, so
					// a request made during this run is either consumed now or kept for the next
					// run, never lost.
					synchronized (this) {
						refreshCache = refreshCacheOnce;
						refreshCacheOnce = false;
					}
					if (refreshCache && accel.getParent() != null && accel.getParent().getProfile() != null) {
						DatabaseCache.getInstance(accel.getParent().getProfile()).refresh();
					}
					
					// check if refresh should include tables
					if (refreshTables) {

						// A manual refresh always reads tables; a background refresh reads them
						// only while the accelerator is online.
						boolean isManual = RefreshType.MANUAL == this.getType();
						// do not refresh tables if a background refresh is used and accelerator is offline
						if(isManual || accel.isOnline()) {
							refreshAcceleratedTables(accel, null, null, subMon.newChild(10), null);
						}													
					}
				} 
				else if (mRefreshable instanceof AcceleratorCategory) {
					AcceleratorCategory accelCategory = (AcceleratorCategory)mRefreshable;
					
					if (this.isAlreadyRunning()) {
						return createAlreadyRunningStatus();
					}
					refreshAccelCategory(accelCategory, null, null, subMon.newChild(10));
				}
			} else if (mRefreshable instanceof Database) {
				if (this.isAlreadyRunning()) {
					return createAlreadyRunningStatus();
				}
				refreshDatabase((Database)mRefreshable, true, subMon.newChild(10));
			} else if (mRefreshable instanceof IConnectionProfile) {
				if (this.isAlreadyRunning()) {
					return createAlreadyRunningStatus();
				}
				refreshProfile((IConnectionProfile)mRefreshable, subMon.newChild(10));
			} else {
				// Unsupported refreshable types end as an ERROR status with no refresh done.
				ret = new DwaStatus(IStatus.ERROR,
						"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
						DSEMessages.Refresher_Wrongtype + mRefreshable);
			}
			
			// After a successful Database refresh, a cache-initialisation job is scheduled only
			// when the cache is neither initialised nor already being initialised, so a second
			// init job is not started.
			if (!subMon.isCanceled()) {
				if (mRefreshable instanceof Database) {
					Database zdb = (Database)mRefreshable;
					AcceleratorCategory cat = AcceleratorRoot.getInstance().getChild(zdb);
					
					if (cat != null) {
						IConnectionProfile profile = cat.getProfile();
						if (profile != null) {
							// only create a cache object if we have a connection
							DatabaseCache dbCache = DatabaseCache.getInstance(profile);
							if (dbCache != null) {
								// update cache if not initialized yet
								if (!dbCache.isInitialized(false, false) &&
									!dbCache.isCurrentlyBeingInitialized()) {
									DatabaseCacheInitJob job = new DatabaseCacheInitJob(dbCache);
									job.schedule();
								}
							}
						}
					}
				}
			}
			
		} catch (CoreException ce) {
			// A CoreException keeps its own status; any other exception is wrapped in an ERROR
			// status carrying its message and cause.
			ret = ce.getStatus();
		} catch (Exception ex) {
			ret = new DwaStatus(IStatus.ERROR,
					"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
					ex.getLocalizedMessage(), ex);
		} finally {
			// Cancellation wins over every other outcome, including an error status set above.
			if (mon.isCanceled()) {
				ret = Status.CANCEL_STATUS;
			}
			mon.done();
		}
		
		return ret;
	}
	
	public static Connection getConnection(IConnectionProfile profile) throws CoreException {
		ConnectionManager connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(profile);
		// The connection manager is looked up for this specific profile; the caller owns the
		// returned connection and must close it.
		Connection connection = connectionManager.createSQLConnection(profile, false);
		return connection;
	}

	
	public static void refreshAccelerator(AbstractAccelerator accel, Connection con, String conName, SubMonitor monitor) throws SQLException, IOException, CoreException {
		// Convenience overload that turns the existence check on.
		refreshAccelerator(accel, con, conName, true, monitor);
	}
	
	
	public static void refreshAcceleratedTables(AbstractAccelerator accel, Connection con, String conName, IProgressMonitor monitor, TTableSet tableSet) throws SQLException, IOException, CoreException {
		boolean closeCon = false;
		try {
			// An accelerator with no parent category has no profile to connect through, so the
			// table refresh ends quietly.
			if (monitorIsCanceled(monitor) || accel.getParent() == null)
				return;
			monitorBeginTask(monitor, NLS.bind(DSEMessages.Refresher_RefreshAcceleratedTables, accel.getName()), 50);
			// A connection is opened if either the connection or its name is missing; closeCon
			// marks it as owned here so that finally closes it, while a caller's connection stays
			// open.
			if (con == null || conName == null) {
				IConnectionProfile profile = accel.getParent().getProfile();
				conName = profile.getName();
				con = getConnection(profile);
				closeCon = true;
			}
			
			String accelName  = accel.getName();
			// Filtered accelerators are skipped; the return still passes through finally, so an
			// owned connection is closed.
			if (AcceleratorFilter.isFiltered(conName, accelName)) {
				return;
			}

			// tableSet is passed through unchanged; run passes null.
			AccelRefresher.getRefresher(accel).refreshTables(con, conName, monitor, tableSet);
			
			monitorWorked(monitor, 10);
		} catch (SQLException sqlex) {
			 sqlex.getLocalizedMessage();
			 throw sqlex;
		} finally {
			if (closeCon)
				ConnectionManager.close(null, null, con);
		}
	}

	
	public static void refreshAccelerator(AbstractAccelerator accel, Connection con, String conName, boolean checkIfExists, SubMonitor monitor) throws SQLException, IOException, CoreException {
		boolean closeCon = false;
		try {
			// cancel check
			if (monitorIsCanceled(monitor))
				return;
			
			// the (accelerator) category may have been removed in the meantime
			if (accel.getParent() == null) {
				// Unlike the table refresh, a detached accelerator is reported to the user,
				// because the refresh they asked for cannot be done.
				DwaStatus status = new DwaStatus(IStatus.ERROR,
						"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
						NLS.bind(DSEMessages.Refresher_accel_is_not_valid_anymore, accel.getName(), conName), null);
				StatusManager.getManager().handle(status, StatusManager.SHOW);
				return;
			}
			
			monitorBeginTask(monitor, NLS.bind(DSEMessages.Refresher_RefreshAccelerator_with_Name, accel.getName()), 50);
			if (con == null || conName == null) {
				IConnectionProfile profile = accel.getParent().getProfile();
				conName = profile.getName();
				con = getConnection(profile);
				closeCon = true;
			}
			
			String accelName  = accel.getName();
			if (AcceleratorFilter.isFiltered(conName, accelName)) {
				return;
			}
			
			// if we shall check if the accelerator still exists
			if (checkIfExists) {
				// The accelerator's grandparent is its Database, which selects the list utility;
				// if the accelerator is no longer listed on the connection, it is removed from its
				// category and not refreshed.
				Database database = accel.getParent().getParent();
				ListAcceleratorUtility listAcceleratorUtility = DatabaseLookupService.lookup(ListAcceleratorUtility.class).forDatabase(database);
				boolean  acceleratorExisting = listAcceleratorUtility.isAcceleratorExisting(accel.getName(), con);
				if (!acceleratorExisting) {
					// remove accelerator
					accel.getParent().removeChild(accel);
					return;
				}
			}

			// The per-accelerator refresher does the actual reading over the chosen connection.
			AccelRefresher.getRefresher(accel).refresh(con, conName, monitor);
			
			monitorWorked(monitor, 10);
		} catch (SQLException sqlex) {
			 sqlex.getLocalizedMessage();
			 throw sqlex;
		} finally {
			if (closeCon)
				ConnectionManager.close(null, null, con);
		}
	}

	
	public static void refreshAccelCategory(AcceleratorCategory accelCat, Connection con, String conName, SubMonitor monitor) throws Exception {
		// Convenience overload: checks that acceleration is enabled and refreshes deep.
		refreshAccelCategory(accelCat, con, conName, true, true, monitor);
	}
	
	
	public static void refreshAccelCategory(AcceleratorCategory accelCat, Connection con, String conName, boolean checkIsAccelerationEnabled, boolean deep, SubMonitor monitor) throws CoreException, SQLException, IOException {

		boolean closeCon = false;
		try {
			// cancel check
			if (monitorIsCanceled(monitor))
				return;

			monitorBeginTask(monitor, DSEMessages.Refresher_RefreshCategory + accelCat.getName(), 50);
			
			IConnectionProfile profile = accelCat.getProfile();
			// The profile is read before the connection test because the utility lookups below
			// also need it when a connection was passed in.
			if (con == null || conName == null) {
				conName = profile.getName();
				con = getConnection(profile);
				closeCon = true;
			}
			
			try {
				StoredProcUtilities spUtil = DatabaseLookupService.lookup(StoredProcUtilities.class)
					.forConnectionProfile(profile);
				
            	/* retrieve DB2 product version */
				IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
            	// A version-only control message is sent just to read the product version and
            	// build label; any failure in this block is swallowed so the refresh goes on.
            	MMessageControl msgIn = factory.createMMessageControl();
                msgIn.setVersion(accelCat.getStoredProcInterfaceVersion().MSG_CTRL_VER);
                msgIn.setVersionOnly(true);
                msgIn.setTraceConfig(SpTraceMgr.getMgr().getOffProfile());
                StoredProcUtilities.MessageResult msgRes = spUtil.callAccelControlAcceleratorSP(accelCat.getStoredProcInterfaceVersion(), con, conName, "DummyAccel", null, msgIn);
            	IStatus  status = StoredProcUtilities.createStatus2(msgRes.mMsgOut, "com.ibm.datatools.aqt.dse");
            	// Only a status of code INFO or lower is parsed; warnings and errors leave the
            	// stored version fields as they were.
            	if (status.getCode() <= IStatus.INFO) {
            		String version = status.getMessage();
            		int productVersionIndex = version.indexOf("Product version: "); //$NON-NLS-1$
            		int buildLabelIndex = version.indexOf("Build label: "); //$NON-NLS-1$
            		if (productVersionIndex > 0) {
            			// 17 is the length of "Product version: ", so the value runs from just
            			// after the label to the next ';'; for "...; Product version: X1;..." this
            			// stores "X1".
            			String product_version = version.substring(productVersionIndex+17, version.indexOf(";", productVersionIndex)); //$NON-NLS-1$
            			accelCat.getStoredProcInterfaceVersion().productVersion = product_version;
            		}
            		if (buildLabelIndex > 0) {
            			// Same pattern with the 13-character "Build label: " prefix.
            			String buildLabel = version.substring(buildLabelIndex+13, version.indexOf(";", buildLabelIndex)); //$NON-NLS-1$
            			accelCat.getStoredProcInterfaceVersion().buildLabel = buildLabel;
            		}
            	}
			} catch (Exception e) {
				// AQT should not crash because it could not retrieve the version
			}
			
			
			ListAcceleratorUtility listAcceleratorUtility = DatabaseLookupService.lookup(ListAcceleratorUtility.class).forConnectionProfile(profile);
			// When acceleration is disabled the category is removed from the root and the
			// refresh of it ends there.
			if (checkIsAccelerationEnabled) {
				// When acceleration is disabled on the subsystem, the whole category is removed
				// from the root and nothing else is refreshed.
				boolean accelerationEnabled = listAcceleratorUtility.isAccelerationEnabled(con);
				
				if (!accelerationEnabled) {
					// remove category
					AcceleratorRoot.getInstance().removeChild(accelCat);
					return;
				}
			}
			
					
			if (deep)
			{
				ATSUtility atsUtil = DatabaseLookupService.lookup(ATSUtility.class).forConnectionProfile(profile);
				// A deep refresh also records whether ATS is available; a missing utility counts
				// as no ATS.
				boolean hasATS = (atsUtil != null) && atsUtil.hasATS(con, conName);
				accelCat.setHasATS(hasATS);
			}

			monitorWorked(monitor, 10);

			// The fresh list from the database drives both the removals and the additions below.
			List<ListAcceleratorItem> toAdd = listAcceleratorUtility.getAccelerators(con, conName);

			monitorWorked(monitor, 10);

			// delete those who are no longer existing in the DB
			AbstractAccelerator[] accels = accelCat.getChildren();
			// An existing child is kept only if an item built from its name and virtual flag is
			// contained in the fresh list; all others are removed in one call.
			if (accels != null) {
				List<AbstractAccelerator> toDel = new LinkedList<AbstractAccelerator>();
				for (AbstractAccelerator accel : accels) {
					ListAcceleratorItem item = new ListAcceleratorItem(accel.getName(), (accel instanceof VirtualAccelerator));
					if (!toAdd.contains(item)) {
						toDel.add(accel);
					}
				}
				if (toDel.size() > 0) {
					accelCat.removeChildren(toDel.toArray(new AbstractAccelerator[toDel.size()]));
				}
			}

			monitorWorked(monitor, 10);

			// let those who are there stay there and only 
			// add those who are not there yet.
			Iterator<ListAcceleratorItem> toAddIter = toAdd.iterator();
			// toAdd is pruned in place, so afterwards it holds only entries with no child of that
			// name and existing nodes are kept rather than replaced.
			while (toAddIter.hasNext()) {
				ListAcceleratorItem item = toAddIter.next();
				if (accelCat.getChild(item.getName()) != null) {
					toAddIter.remove();
				}
			}

			// Each remaining entry becomes a VirtualAccelerator or an Accelerator, depending on
			// its virtual flag, and all of them are added in one call.
			if (toAdd.size() > 0) {
				int i = 0;
				accels = new AbstractAccelerator[toAdd.size()];
				for (ListAcceleratorItem item : toAdd) {
					if (item.isVirtual()) {
						accels[i++] = new VirtualAccelerator(item.getName(), accelCat);
					} else {
						accels[i++] = new Accelerator(item.getName(), accelCat);
					}
				}
				accelCat.addChildren(accels);
			}

			monitorWorked(monitor, 10);
			
			// Children are read again after the removals and additions, so every accelerator now
			// listed is refreshed with its tables. The existence check is skipped because the list was just
			// fetched over the same connection.
			if (deep)
			{
				// Children are read again here so that nodes added above are refreshed too.
				accels = accelCat.getChildren();
				for (AbstractAccelerator accel : accels) {
					refreshAccelerator(accel, con, conName, false, monitorNewChild(monitor, 10));
					// the explorer lists an accelerator's accelerated schemas: their tables are read with it (those of
					// an offline accelerator are left, as a background refresh of the accelerator leaves them)
					if (accel.isOnline() || accel instanceof VirtualAccelerator) {
						refreshAcceleratedTables(accel, con, conName, monitorNewChild(monitor, 10), null);
					}
				}
			}
		} catch (SQLException sqlex) {
			 sqlex.getLocalizedMessage();
			 throw sqlex;
		} finally {
			if (closeCon)
				ConnectionManager.close(null, null, con);
		}
	}

	
	public static void refreshDatabase(Database db, SubMonitor monitor) throws Exception {
		refreshDatabase(db, true, monitor);
	}
	
	
	public static void refreshDatabase(Database db, boolean deep, SubMonitor monitor) throws CoreException, SQLException, IOException {

		boolean closeCon = false;
		Connection  con = null;
		String conName = null;
		try {
			// cancel check
			if (monitorIsCanceled(monitor))
				return;
		
			// Ten ticks, all handed to the category refresh child below.
			monitorBeginTask(monitor, DSEMessages.Refresher_RefreshDtabase + db.getName(), 10);
				
			AcceleratorRoot root = AcceleratorRoot.getInstance();
			AcceleratorCategory cat = root.getChild(db);
			
			if (cat != null) {
				// An existing category opens its own connection (null is passed) and checks again
				// that acceleration is still enabled.
				refreshAccelCategory(cat, null, null, true, deep, monitorNewChild(monitor, 10));
			} else {
				// With no category yet, one is created only if a profile exists and acceleration
				// is enabled; otherwise the database stays without a category.
				IConnectionProfile profile = AcceleratorCategory.findProfileFor(db);
				if (profile != null) {
					conName = profile.getName();
					con = getConnection(profile);
					closeCon = true;
				
					MultiLookupService mls = DatabaseLookupService.multiLookup(profile);
					ListAcceleratorUtility listAcceleratorUtility = mls.lookup(ListAcceleratorUtility.class);
					StoredProcUtilities spUtils =
						mls.lookup(StoredProcUtilities.class);
					boolean accelerationEnabled = listAcceleratorUtility.isAccelerationEnabled(con);

					if(accelerationEnabled) {
						// check SP version
						boolean noStoredProcs = false;
						StoredProcVersion spVer = null;
						try {
							// The stored procedure version read from the server picks the
							// interface version; a number above the highest known one is still
							// used, but a warning is logged.
							int spVerNo = spUtils.checkVersion(con);
							spVer = StoredProcVersion.getByVerNo(spVerNo);
							if (spVerNo > StoredProcVersion.getMaxVer().VER_NO) {
					    		ErrorHandler.logWithStatusManager(IStatus.WARNING, 0, AqtErrorMessages.AQT00029I, null);
							}
						} catch (StoredProcsNotInstalledException ex) {
							// Without installed stored procedures the newest interface version is
							// assumed, and the category is flagged so that it knows.
							noStoredProcs = true;
							spVer = StoredProcVersion.getMaxVer();
				    		ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00071I, ex.getLocalizedMessage())
				    				, false);
						}
						cat = new AcceleratorCategory(profile, db, spVer, noStoredProcs);
						root.addChild(db, cat);
						// The enabled check is skipped because it was just done on the same
						// connection, and that connection is reused and closed here in finally.
						refreshAccelCategory(cat, con, conName, false, deep, monitorNewChild(monitor, 10));
					}		
				}
			}
		} catch (SQLException sqlex) {
			 sqlex.getLocalizedMessage();
			 throw sqlex;
		} finally {
			if (closeCon) {
				ConnectionManager.close(null, null, con);
			}
		}
	}

	
	/**
	 * Returns the first profile whose database is this very object (compared by identity), or
	 * null.
	 */
	public static IConnectionProfile _getProfile(Database db) {
		IConnectionProfile ret = null;
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			if (ConnectionProfileUtility.getDatabase(profile) == db) {
				ret = profile;
				break;
			}
		}
		return ret;
	}

	
	public static void refreshProfile(IConnectionProfile profile, SubMonitor monitor) throws Exception {
		
		// cancel check
		if (monitorIsCanceled(monitor))
			return;
		
		// Twenty ticks: ten once the database lookup is done, ten for the database refresh.
		monitorBeginTask(monitor, DSEMessages.Refresher_RefreshProfile + profile.getName(), 20);
		
		ZSeriesCatalogDatabase zdb = AcceleratorCategory.findDbFor(profile);
		
		monitorWorked(monitor, 10);
		
		// A profile with no matching catalog database ends the refresh without error.
		if (zdb != null) {
			refreshDatabase(zdb, true, monitorNewChild(monitor, 10));
		}
	}
	
	
	public boolean belongsTo(Object family) {
		// Makes every Refresher part of the Refresher.class family, which isAlreadyRunning relies
		// on.
		if (family == Refresher.class)
			return true;
		return false;
	}

	
	/**
	 * This helper and the ones below treat a null monitor as "no progress reporting", which is why
	 * the static refresh methods accept null.
	 */
	protected static boolean monitorIsCanceled(IProgressMonitor monitor) {
		if ((monitor != null) && (monitor.isCanceled())) {
			return true;
		}
		
		return false;
	}

	
	protected static void monitorBeginTask(IProgressMonitor monitor, String name, int totalWork) {
		if (monitor != null) {
			// beginTask with the same name set again as the sub task keeps the name visible while
			// nested children report.
			monitor.beginTask(name, totalWork);
			
			// also show the name as sub task
			monitor.subTask(name);
		}
	}

	
	protected static void monitorWorked(IProgressMonitor monitor, int work) {
		if (monitor != null) {
			monitor.worked(work);
		}
	}
	
	
	protected static SubMonitor monitorNewChild(SubMonitor monitor, int totalWork) {
		if (monitor != null) {
			// A null parent gives a null child, and the helpers above accept that.
			return monitor.newChild(totalWork);
		} else {
			return null;
		}
	}

	
	/**
	 * Closes the result set, then the statement, then the connection; each SQLException is ignored
	 * so that one failed close does not stop the others.
	 */
	protected static void _close(ResultSet rs, Statement stmt, Connection con) {
	    if (rs != null) {
	        try {
	        	rs.close();
	        } catch (SQLException ex)  {
	        }
	    }
	    
	    if (stmt != null) {
	        try {
	        	stmt.close();
	        } catch (SQLException ex)  {
	        }
	    } 
	    
	    if (con != null) {
	        try {
	        	con.close();
	        } catch (SQLException ex)  {
	        }
	    } 
	}
	
	
	/**
	 * Check if a refresher is already running
	 * for the given refreshable
	 */
	private boolean isAlreadyRunning() {
		// The job manager is queried by family, so only Refreshers are found.
		Job[] jobs = getJobManager().find(Refresher.class);
		
		if (jobs == null)
			return false;
		
		for(int i = 0; i < jobs.length; i++) {
			Refresher rj = (Refresher)jobs[i];
			// Another job counts as a duplicate only when it is a different instance, holds the
			// identical refreshable object, and is in the RUNNING state (waiting or sleeping jobs
			// do not count).
			if (this != rj && 
				this.mRefreshable == rj.mRefreshable &&
				rj.getState() == Job.RUNNING)
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	private static IStatus createAlreadyRunningStatus() {
		// The duplicate is logged and an INFO status is returned, so it does not show as an error.
		ErrorHandler.logInfo(DSEMessages.Refresher_AlreadyRunning);
		return new DwaStatus(IStatus.INFO,
				"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
				DSEMessages.Refresher_AlreadyRunning);
	}
	
	
	/**
	 * The next run of an accelerator's refresh reads its database's cache again too (once).
	 */
	public synchronized void setRefreshCacheOnce() {
		// Synchronized to pair with the read-and-clear in run.
		this.refreshCacheOnce = true;
	}

	/**
	 * Not synchronized, so set it before scheduling the job for the value to be seen by that run.
	 */
	public void setRefreshTables(boolean refreshTables) {
		this.refreshTables = refreshTables;
	}
	
	public boolean isRefreshTables() {
		return this.refreshTables;
	}
}
