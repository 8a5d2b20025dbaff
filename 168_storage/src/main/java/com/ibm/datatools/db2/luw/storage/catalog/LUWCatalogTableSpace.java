/*
 * Lazily fills a tablespace model object from DB2 catalog and snapshot queries the first time each
 * piece of data is read. Each public getter checks a loaded flag and calls a synchronized private
 * loader. That loader switches off EMF notification and delegates to a static loader, which runs
 * the query and fills the inherited lists or attributes; the data is then marked loaded even if
 * the query failed. The static loaders read rows through a PersistentResultSet tied to the
 * database's CatalogCache and resolve tables, schemas, buffer pools and partitions against objects
 * already in the model. refresh() resets part of the loaded state so the next getter call queries
 * again, and getImpacted() runs a direct prepared query for tables stored in this tablespace.
 */
package com.ibm.datatools.db2.luw.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogPrivilege;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.internal.core.util.CatalogCache;
import com.ibm.datatools.internal.core.util.CatalogLoadNotifier;
import com.ibm.datatools.internal.core.util.PersistentResultSet;
import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.impl.LUWTableSpaceImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Adds connection-backed lazy loading on top of the generated tablespace implementation; once a
 * loader has run, the inherited fields such as containers, regularDataTables, privileges and
 * managementType hold the loaded values.
 */
public class LUWCatalogTableSpace extends LUWTableSpaceImpl implements
		ICatalogObject, IDatabaseObject {
	private static final long serialVersionUID = 693442163415796936L;

	/**
	 * Drops cached containers, table lists, privileges and management type so their getters reload
	 * on next access. Containers and tables are cleared only if they had been loaded. The
	 * privilege list is left in place here and is emptied by loadPrivileges on its next run.
	 * RefreshManager is called last, after the flags are reset.
	 */
	public synchronized void refresh() {
		if (containerLoaded) {
			containerLoaded = false;
			containers.clear();
		}

		if (tableLoaded) {
			regularDataTables.clear();
			indexDataTables.clear();
			LOBDataTables.clear();
			tableLoaded = false;
		}

		privilegeLoaded = false;
		managementTypeLoaded = false;

		RefreshManager.getInstance().referesh(this);
	}

	public void refresh(int refreshType) {
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Assumes the owning database is a LUWCatalogDatabase; the cast throws ClassCastException
	 * otherwise.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((LUWCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getGroup().getDatabase();
	}

	/**
	 * Reports auto-resize when either the fixed increase or the percentage increase is positive;
	 * with both zero or negative it returns false.
	 */
	public boolean isAutoResize() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		if (getIncreaseSize() <= 0 && getIncreasePercent() <= 0)
			return false;

		return true;
	}

	/**
	 * Every resize getter triggers loadResizeInfo once, so the first call to any of them fills all
	 * the resize attributes together before the inherited value is returned.
	 */
	public int getInitialSize() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		return super.getInitialSize();
	}

	public UnitType getInitialSizeUnit() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		return super.getInitialSizeUnit();
	}

	public long getIncreaseSize() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		return super.getIncreaseSize();
	}

	public UnitType getIncreaseSizeUnit() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		return super.getIncreaseSizeUnit();
	}

	public int getIncreasePercent() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		return super.getIncreasePercent();
	}

	public long getMaximumSize() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		return super.getMaximumSize();
	}

	public UnitType getMaximumSizeUnit() {
		if (!resizeInfoLoaded)
			loadResizeInfo();

		return super.getMaximumSizeUnit();
	}

	/**
	 * Returns the inherited containers list after a one-time load; loadContainers fills that same
	 * list instance in place.
	 */
	public EList getContainers() {
		if (!containerLoaded)
			loadContainers();

		return containers;
	}

	public LUWBufferPool getBufferPool() {
		if (!bufferPoolLoaded)
			loadBufferPool();

		return bufferPool;
	}

	/**
	 * All three table getters share the tableLoaded flag, so a single loadTables run fills the
	 * regular, index and LOB lists together.
	 */
	public EList getRegularDataTables() {
		if (!tableLoaded)
			loadTables();
		return regularDataTables;
	}

	public EList getIndexDataTables() {
		if (!tableLoaded)
			loadTables();

		return indexDataTables;
	}

	public EList getLOBDataTables() {
		if (!tableLoaded)
			loadTables();

		return LOBDataTables;
	}

	public EList getPrivileges() {
		if (!privilegeLoaded)
			loadPrivileges();

		return privileges;
	}
	
	/**
	 * If the server version parses below 9, the inherited value is returned unchanged, because
	 * loadManagementType returns before querying.
	 */
	public ManagementType getManagementType() {
		if (!managementTypeLoaded)
			loadManagementType();
		
		return this.managementType;
	}

	/**
	 * Runs the impacted-table query on every call, with no caching, and copies the result into an
	 * array sized to the collection.
	 */
	public ICatalogObject[] getImpacted() {
		Collection<ICatalogObject> impacts = getImpactedObjects();
		
		ICatalogObject objs[] = new ICatalogObject[impacts.size()];
		impacts.toArray(objs);
		
		return objs;
	}

	public Collection getStatistics() {
		return new ArrayList();
	}

	/**
	 * For the listed feature ids, the matching lazy getter runs first so the inherited eIsSet
	 * judges loaded data rather than an unloaded, empty value; any other id goes straight to the
	 * inherited check.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 27)
			getContainers();
		else if (id == 28)
			getBufferPool();
		else if (id == 31)
			getRegularDataTables();
		else if (id == 29)
			getIndexDataTables();
		else if (id == 30)
			getLOBDataTables();
		else if (id == 7)
			getPrivileges();
		else if (id == 9)
			getManagementType();

		return super.eIsSet(eFeature);
	}
	
	/**
	 * The synchronized monitor makes other threads wait, and the loading flag stops a reentrant
	 * call on the same thread from starting a second load. Notification delivery is off while
	 * setters run and is restored afterwards. Errors are printed, yet the info is still marked
	 * loaded, so a failed query is not retried while the flag stays set.
	 */
	private synchronized void loadResizeInfo() {
		if (resizeInfoLoaded || resizeInfoLoading)
			return;

		resizeInfoLoading = true;

		Connection connection = getConnection();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadResizeInfo(connection, this);
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			resizeInfoLoaded = true;
			resizeInfoLoading = false;
		}
		
		eSetDeliver(deliver);
	}

	/**
	 * Scales a raw count into the unit chosen by pickUnits by dividing by 1024 once for K, twice
	 * for M and three times for G; a null or other unit returns the value unchanged. For 3145728
	 * with M: 3145728 / 1024 = 3072, then 3072 / 1024 = 3.
	 */
	private static long adjustValue(long value, UnitType units) {
		if (units == null)
			return value;

		long adjvalue = value / 1024;
		
		if (units == UnitType.K_LITERAL)
			return adjvalue;
		
		adjvalue /= 1024;

		if (units == UnitType.M_LITERAL)
			return adjvalue;
		
		if (units == UnitType.G_LITERAL) {
			adjvalue /= 1024;
			return adjvalue;
		}

		return value;
	}

	/**
	 * Returns the largest of K, M or G that divides the value exactly, or null when the value is
	 * zero or not a multiple of 1024. Trace for 3145728: it divides by 1024, giving K and 3072;
	 * 3072 divides again, giving M and 3; 3 does not divide, so M is kept. 1500 gives null, and
	 * adjustValue then leaves it as is. -2048 is handled as 2048 and gives K.
	 */
	private static UnitType pickUnits(long value) {
		if (value == 0)
			return null;

		// Work with absolute value
		if (value < 0)
			value = -value;
		
		UnitType units = null;

		// Pick largest unit for which there is no remainder
		if ((value % 1024) == 0) {
			units = UnitType.K_LITERAL;
			value /= 1024;
		}

		if ((value % 1024) == 0) {
			units = UnitType.M_LITERAL;
			value /= 1024;
		}

		// No further division happens here because the reduced value is not used after the G
		// check.
		if ((value % 1024) == 0) {
			units = UnitType.G_LITERAL;
		}

		return units;
	}

	/**
	 * Empties the inherited list before reloading so containers from an earlier load are not kept.
	 * Exceptions are swallowed without output, and the list is marked loaded regardless.
	 */
	private synchronized void loadContainers() {
		if (containerLoaded || containerLoading)
			return;

		containerLoading = true;

		EList<LUWDatabaseContainer> containerList = super.getContainers();
		containerList.clear();

		Connection connection = getConnection();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadContainers(connection, containerList, this);
		} catch (Exception e) {
		} finally {
			containerLoaded = true;
			containerLoading = false;
		}

		eSetDeliver(deliver);
	}

	private synchronized void loadBufferPool() {
		if (bufferPoolLoaded || bufferPoolLoading)
			return;

		bufferPoolLoading = true;

		Connection connection = getConnection();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadBufferPool(connection, this);
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			bufferPoolLoaded = true;
			bufferPoolLoading = false;
		}

		eSetDeliver(deliver);
	}

	/**
	 * The inherited lists are passed directly so the static loader appends into them. They are not
	 * cleared here; refresh clears them when it resets tableLoaded.
	 */
	private synchronized void loadTables() {
		if (tableLoaded || tableLoading)
			return;

		tableLoading = true;

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			EList<Table> regTables = super.getRegularDataTables();
			EList<Table> idxTables = super.getIndexDataTables();
			EList<Table> lobTables = super.getLOBDataTables();

			loadTables(getConnection(), regTables, idxTables, lobTables, this);
		} catch (Exception e) {
		} finally {
			tableLoaded = true;
			tableLoading = false;
		}

		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegeLoaded || privilegeLoading)
			return;

		privilegeLoading = true;

		// Each old privilege is unlinked from its grantor and grantee before the list is emptied,
		// so the dropped privileges keep neither link.
		EList<Privilege> privileges = super.getPrivileges();
		for (Privilege privilege : privileges) {
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}
		privileges.clear();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			loadPrivileges(getConnection(), privileges, this);
		} catch (Exception e) {
		} finally {
			privilegeLoaded = true;
			privilegeLoading = false;
		}

		eSetDeliver(deliver);
	}

	private synchronized void loadManagementType() {
		if (managementTypeLoaded || managementTypeLoading)
			return;

		managementTypeLoading = true;

		Database database = this.getCatalogDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		String version = databaseDefinition.getVersion();
		float ver = 8.0f;
		try {
			// The digits after the first character up to the first dot are parsed. If they are not
			// a number, ver stays 8 and the query below is skipped.
			int dot = version.indexOf('.');
			ver = Float.parseFloat(version.substring(1, dot > 1 ? dot : 2));
		} catch (NumberFormatException nfe) {
		}

		// For a version such as "V9.7" the dot is at 2 and "9" is parsed; for "V10.5" the dot is
		// at 3 and "10" is parsed. Below 9 the method returns here without querying.
		if (ver < 9)
			return;

		Connection connection = getConnection();
		String query = "SELECT TBSP_NAME, TBSP_TYPE, TBSP_USING_AUTO_STORAGE FROM TABLE(SNAP_GET_TBSP_V91('')) AS t ORDER BY TBSP_NAME FOR FETCH ONLY";
		String orderQuery = "SELECT DISTINCT TBSP_NAME FROM TABLE(SNAP_GET_TBSP_V91('')) AS t ORDER BY TBSP_NAME FOR FETCH ONLY";
		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: loadManagementType", connection, query,
				new String[] { "TBSP_NAME" },
				new String[] { LUWUtil.getIdentifier(getName()) }, orderQuery);

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			// Automatic storage takes precedence: a TBSP_USING_AUTO_STORAGE value of 1 selects it
			// whatever TBSP_TYPE says. Otherwise "DMS" maps to database managed, and any other
			// type, null included, maps to system managed. If several rows arrive, the last one
			// decides.
			while (r.next()) {
				int _tbspUsingAutoStorage = r.getInt("TBSP_USING_AUTO_STORAGE");
				String _tbspType = r.getString("TBSP_TYPE");
				
				if(_tbspUsingAutoStorage == 1){
					setManagementType(ManagementType.AUTOMATIC_STORAGE_LITERAL);
				}else{
					if("DMS".equals(_tbspType)){
						setManagementType(ManagementType.DATABASE_MANAGED_LITERAL);
					}else{
						setManagementType(ManagementType.SYSTEM_MANAGED_LITERAL);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			// A failure to close is ignored so the flags below are still reset.
			try {
				r.close();
			} catch (SQLException e) {
			}
			managementTypeLoaded = true;
			managementTypeLoading = false;
		}

		eSetDeliver(deliver);
	}

	/**
	 * Skips servers whose version is below 9. For each row, a positive percentage is stored in
	 * preference to a fixed increase. The fixed increase and the maximum are first scaled with
	 * pickUnits and adjustValue so each is stored with its matching unit. Zero or negative sizes
	 * set nothing and leave the inherited values in place. A SQLException propagates to the caller
	 * after the result set is closed.
	 */
	public static void loadResizeInfo(Connection connection,
			LUWTableSpace tablespace) throws SQLException {
		LUWDatabase database = tablespace.getGroup().getDatabase();
		float ver = LUWCatalogDatabase.getVersion(database);

		if (ver < 9)
			return;

		String query = "SELECT TBSP_NAME, TBSP_INCREASE_SIZE,  TBSP_INCREASE_SIZE_PERCENT, TBSP_MAX_SIZE FROM SYSIBMADM.TBSP_UTILIZATION ORDER BY TBSP_NAME FOR FETCH ONLY";
		String orderQuery = "SELECT DISTINCT TBSP_NAME FROM SYSIBMADM.TBSP_UTILIZATION ORDER BY TBSP_NAME FOR FETCH ONLY";
		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: loadResizeInfo", connection, query,
				new String[] { "TBSP_NAME" },
				new String[] { LUWUtil.getIdentifier(tablespace.getName()) },
				orderQuery);

		try {
			while (r.next()) {
				long _tbspIncreaseSize = r.getLong("TBSP_INCREASE_SIZE");
				int _tbspIncreaseSizePercent = r
						.getInt("TBSP_INCREASE_SIZE_PERCENT");
				long _tbspMaxSize = r.getLong("TBSP_MAX_SIZE");

				UnitType increaseunits = LUWCatalogTableSpace
						.pickUnits(_tbspIncreaseSize);
				_tbspIncreaseSize = LUWCatalogTableSpace.adjustValue(
						_tbspIncreaseSize, increaseunits);

				UnitType maxunits = LUWCatalogTableSpace.pickUnits(_tbspMaxSize);
				_tbspMaxSize = LUWCatalogTableSpace.adjustValue(_tbspMaxSize,
						maxunits);

				if (_tbspIncreaseSizePercent > 0) {
					tablespace.setIncreasePercent(_tbspIncreaseSizePercent);
				} else if (_tbspIncreaseSize > 0) {
					tablespace.setIncreaseSize(_tbspIncreaseSize);
					tablespace.setIncreaseSizeUnit(increaseunits);
				}

				// Example: a TBSP_MAX_SIZE of 2147483648 divides by 1024 three times to 2, so it
				// is stored as 2 with unit G.
				if (_tbspMaxSize > 0) {
					tablespace.setMaximumSize(_tbspMaxSize);
					tablespace.setMaximumSizeUnit(maxunits);
				}
			}
		} finally {
			r.close();
		}
	}

	/**
	 * First finds the partitions this tablespace spans. If that query fails or returns nothing,
	 * containers are loaded once with no partition. Otherwise each reported partition number is
	 * matched to a partition object and containers are loaded per partition, so a container seen
	 * on several partitions collects each of them.
	 */
	public static void loadContainers(Connection connection,
			EList<LUWDatabaseContainer> containerList, LUWTableSpace tablespace)
			throws SQLException {
		List<Integer> partnums = null;

		try {
			partnums = loadTablespacePartitions(connection, tablespace);
		} catch (SQLException e) {
		}

		if (partnums == null || partnums.isEmpty()) {
			loadContainersForPartition(connection, containerList, tablespace,
					null);
			return;
		}

		// Create a mapping between partition number and partition object
		Map<Integer, LUWDatabasePartition> partnmap = new HashMap<Integer, LUWDatabasePartition>();

		// Scan database partition groups for db partions
		List<LUWPartitionGroup> pgroups = tablespace.getDatabase().getGroups();
		for (LUWPartitionGroup pgroup : pgroups) {
			// Only need partition objects from default partition group
			if (pgroup.getName().equals("IBMDEFAULTGROUP")) {
				EList<LUWDatabasePartition> partns = pgroup.getPartitions();
				for (LUWDatabasePartition partn : partns) {
					// Populate mapping between partition number and partition
					// object
					partnmap.put(new Integer(partn.getNumber()), partn);
				}
			}
		}

		for (Integer partnum : partnums) {
			// Get partition object
			LUWDatabasePartition partn = partnmap.get(partnum);
			// Skip partition numbers without a known partition object
			if (partn != null) {
				loadContainersForPartition(connection, containerList,
						tablespace, partn);
			}
		}
	}

	/**
	 * The partition number is written into the SQL text, and -2 is used when no partition object
	 * is given. Rows are read through the cache, keyed by TABLESPACE_NAME and this tablespace's
	 * identifier. Container names are trimmed and matched against the list, so a name returned
	 * again for a later partition reuses the existing object instead of creating a duplicate. Only
	 * new containers get a type, a page count and a load notification.
	 */
	private static void loadContainersForPartition(Connection connection,
			EList<LUWDatabaseContainer> containerList,
			LUWTableSpace tablespace, LUWDatabasePartition partn)
			throws SQLException {
		Database database = tablespace.getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition
				.getDataModelElementFactory();

		int partnum = (partn == null) ? -2 : partn.getNumber();
		StringBuilder qryB = new StringBuilder(
				"select TABLESPACE_NAME, CONTAINER_NAME, ").append(
				" CONTAINER_TYPE, TOTAL_PAGES from TABLE ").append(
				"(SYSPROC.SNAPSHOT_CONTAINER ( '', ").append(
				Integer.toString(partnum)).append(
				")) AS S").append(" ORDER BY TABLESPACE_NAME");
		StringBuilder ordQryB = new StringBuilder(
				"SELECT DISTINCT TABLESPACE_NAME FROM TABLE ").append(
				"(SYSPROC.SNAPSHOT_CONTAINER ( '', ").append(
				Integer.toString(partnum)).append(
				")) AS S").append(" ORDER BY TABLESPACE_NAME");

		String query = qryB.toString();
		String orderQuery = ordQryB.toString();

		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: loadContainersForPartition", connection, query,
				new String[] { "TABLESPACE_NAME" },
				new String[] { LUWUtil.getIdentifier(tablespace.getName()) },
				orderQuery);

		try {
			while (r.next()) {
				String _containerName = r.getString("CONTAINER_NAME").trim();
				int _containerType = r.getInt("CONTAINER_TYPE");
				int _totalPages = r.getInt("TOTAL_PAGES");

				LUWDatabaseContainer container = null;

				for (Iterator iterator = containerList.iterator(); iterator
						.hasNext();) {
					Object o = iterator.next();
					if (((LUWDatabaseContainer) o).getName().equals(
							_containerName)) {
						container = (LUWDatabaseContainer) o;
						break;
					}
				}

				if (container == null) {
					container = (LUWDatabaseContainer) factory
							.create(LUWPackage.eINSTANCE
									.getLUWDatabaseContainer());
					LUWContainerType containerType = null;

					// Code 0 becomes a directory, 1 and 5 become a device, and 2, 3, 4 or any
					// other code becomes a file.
					switch (_containerType) {
					case 0:
						containerType = LUWContainerType.DIRECTORY_LITERAL;
						break;
					case 1:
					case 5:
						containerType = LUWContainerType.DEVICE_LITERAL;
						break;
					case 2:
					case 3:
					case 4:
					default:
						containerType = LUWContainerType.FILE_LITERAL;
						break;
					}

					container.setName(_containerName);
					container.setContainerType(containerType);
					container.setSizeInPages(_totalPages);
					containerList.add(container);
					CatalogLoadNotifier.notifyLoadObject(tablespace, container);
				} 
				
				// Each call adds its own partition, so after partitions 0 and 1 are loaded a
				// shared container lists both; with a null partition nothing is added.
				if (partn != null) {
					EList<LUWDatabasePartition> partns = container.getPartitions();
					partns.add(partn);
				}
			}
		} catch (SQLException e) {
			// Do nothing
		} finally {
			// The load-complete notification is sent after the result set is closed, even when the
			// query failed.
			r.close();
			CatalogLoadNotifier.notifyLoadComplete(tablespace);
		}
	}

	/**
	 * Collects every DBPARTITIONNUM row for this tablespace in arrival order, without removing
	 * duplicates. A SQLException during iteration is swallowed, and whatever was read so far is
	 * returned, possibly an empty list.
	 */
	private static List<Integer> loadTablespacePartitions(
			Connection connection, LUWTableSpace tablespace)
			throws SQLException {
		Database database = tablespace.getDatabase();

		String query = "select TBSP_NAME, DBPARTITIONNUM from SYSIBMADM.SNAPTBSP_PART order by TBSP_NAME for fetch only";
		String orderQuery = "select distinct TBSP_NAME from SYSIBMADM.SNAPTBSP_PART order by TBSP_NAME for fetch only";

		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: loadTablespacePartitions", connection, query,
				new String[] { "TBSP_NAME" },
				new String[] { LUWUtil.getIdentifier(tablespace.getName()) },
				orderQuery);

		List<Integer> pnums = new ArrayList<Integer>();

		try {
			while (r.next()) {
				int pnum = r.getInt("DBPARTITIONNUM");
				pnums.add(new Integer(pnum));
			}
		} catch (SQLException e) {
		} finally {
			r.close();
		}

		return pnums;
	}

	/**
	 * Joins buffer pools to tablespaces on BUFFERPOOLID and sets the buffer pool for each matching
	 * row, so with several rows the last one wins. A SQLException while reading one row is ignored
	 * and the loop moves on.
	 */
	public static void loadBufferPool(Connection connection,
			LUWTableSpace tablespace) throws SQLException {
		LUWDatabase database = tablespace.getGroup().getDatabase();

		String query = "select TBSPACE, BPNAME FROM SYSCAT.BUFFERPOOLS BP, SYSCAT.TABLESPACES TS WHERE BP.BUFFERPOOLID = TS.BUFFERPOOLID ORDER BY TBSPACE FOR FETCH ONLY";
		String orderQuery = "SELECT DISTINCT TBSPACE FROM SYSCAT.TABLESPACES ORDER BY TBSPACE FOR FETCH ONLY";

		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: loadBufferPool", connection, query,
				new String[] { "TBSPACE" },
				new String[] { LUWUtil.getIdentifier(tablespace.getName()) },
				orderQuery);

		try {
			while (r.next()) {
				try {
					String _bpname = r.getString("BPNAME");
					LUWBufferPool bp = getBufferPool(tablespace.getGroup()
							.getDatabase(), _bpname);
					tablespace.setBufferPool(bp);
				} catch (SQLException e) {
				} 
			}
		} finally {
			r.close();
		}
	}

	private static void loadTables(Connection connection,
			EList<Table> forTableList, EList<Table> forIndexList,
			EList<Table> forLobList, LUWTableSpace tableSpace)
			throws SQLException {
		Database database = tableSpace.getDatabase();
		String query = "SELECT TBSPACE, 'T' AS TSTYPE, TABSCHEMA, TABNAME FROM SYSCAT.TABLES WHERE TBSPACE IS NOT NULL UNION "
				+ " SELECT INDEX_TBSPACE AS TBSPACE, 'I' AS TSTYPE, TABSCHEMA, TABNAME "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE INDEX_TBSPACE IS NOT NULL UNION "
				+ " SELECT LONG_TBSPACE AS TBSPACE, 'L' AS TSTYPE, TABSCHEMA, TABNAME "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE LONG_TBSPACE IS NOT NULL ORDER BY TBSPACE FOR FETCH ONLY";
		String orderQuery = "SELECT DISTINCT TBSPACE FROM SYSCAT.TABLES WHERE TBSPACE IS NOT NULL UNION "
				+ " SELECT INDEX_TBSPACE AS TBSPACE "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE INDEX_TBSPACE IS NOT NULL UNION "
				+ " SELECT LONG_TBSPACE AS TBSPACE "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE LONG_TBSPACE IS NOT NULL ORDER BY TBSPACE FOR FETCH ONLY";

		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: loadTables", connection, query,
				new String[] { "TBSPACE" },
				new String[] { LUWUtil.getIdentifier(tableSpace.getName()) },
				orderQuery);

		try {
			while (r.next()) {
				String _tabSchema = r.getString("TABSCHEMA").trim();
				String _tabName = r.getString("TABNAME");
				String _tsType = r.getString("TSTYPE");

				Table table = LUWCatalogTableSpace.getTable(tableSpace,
						_tabName, _tabSchema);
				if (table == null)
					continue;

				if ("T".equals(_tsType)) {
					forTableList.add(table);
				} else if ("I".equals(_tsType)) {
					forIndexList.add(table);
				} else if ("L".equals(_tsType)) {
					forLobList.add(table);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			r.close();
		}
	}

	private static void loadPrivileges(Connection connection,
			EList<Privilege> privilegeList, LUWTableSpace tablespace)
			throws SQLException {
		Database database = tablespace.getDatabase();

		int options = ((LUWCatalogDatabase) database).getLoadOptions();

		// Privileges are not loaded when this load option is set
		if ((options & 0x800) == 0x800)
			return;

		String query = "SELECT TBSPACE, GRANTOR, GRANTEE, GRANTEETYPE, USEAUTH FROM SYSCAT.TBSPACEAUTH ORDER BY TBSPACE FOR FETCH ONLY";
		String orderQuery = "SELECT DISTINCT TBSPACE FROM SYSCAT.TBSPACEAUTH ORDER BY TBSPACE FOR FETCH ONLY";

		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: loadPrivileges", connection, query,
				new String[] { "TBSPACE" },
				new String[] { LUWUtil.getIdentifier(tablespace.getName()) },
				orderQuery);

		try {
			// The connection's user name is read once and compared case-insensitively with each
			// grantee; privileges granted to that user are marked as system granted.
			String userName = connection.getMetaData().getUserName();
			while (r.next()) {
				String _useauth = r.getString("USEAUTH");

				// Rows with USEAUTH "N" carry no privilege and are skipped; "G" makes the
				// privilege grantable.
				if ("N".equals(_useauth))
					continue;

				String _grantor = r.getString("GRANTOR").trim();
				String _grantee = r.getString("GRANTEE").trim();
				String _granteeType = r.getString("GRANTEETYPE");

				AuthorizationIdentifier grantor = LUWCatalogDatabase
						.getAuthorizationId(database, _grantor, null);

				// Any grantee type other than "G" is looked up as a user, "U"; the grantor is
				// looked up with a null type.
				if (!("G".equals(_granteeType)))
					_granteeType = "U";

				AuthorizationIdentifier grantee = LUWCatalogDatabase
						.getAuthorizationId(database, _grantee, _granteeType);

				boolean isSystemGranted = userName.equalsIgnoreCase(_grantee);

				LUWCatalogPrivilege privilege = new LUWCatalogPrivilege();
				privilege.setAction("USE");
				privilege.setGrantable(_useauth.equals("G"));
				privilegeList.add(privilege);

				privilege.setGrantor(grantor);
				privilege.setGrantee(grantee);
				LUWCatalogPrivilege.setAsSystemGranted(privilege,
						isSystemGranted);

				CatalogLoadNotifier.notifyLoadObject(tablespace, privilege);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			r.close();
			CatalogLoadNotifier.notifyLoadComplete(tablespace);
		}
	}

	/**
	 * Uses the same lazy load and returns the same list as getRegularDataTables; the other two
	 * getCatalog table getters mirror the index and LOB getters in the same way.
	 */
	public EList getCatalogRegularDataTables() {
		if (!tableLoaded)
			loadTables();

		return regularDataTables;
	}

	public EList getCatalogIndexDataTables() {
		if (!tableLoaded)
			loadTables();

		return indexDataTables;
	}

	public EList getCatalogLOBDataTables() {
		if (!tableLoaded)
			loadTables();

		return LOBDataTables;
	}

	/**
	 * Finds a buffer pool by exact name in the database's list. When none matches, a new one is
	 * created through the database definition's element factory, named, and attached to the
	 * database with setDatabase.
	 */
	private static LUWBufferPool getBufferPool(LUWDatabase database,
			String bpName) {
		EList<LUWBufferPool> bps = database.getBufferpools();

		for (Iterator iterator = bps.iterator(); iterator.hasNext();) {
			LUWBufferPool bp = (LUWBufferPool) iterator.next();
			if (bp.getName().equals(bpName))
				return bp;
		}

		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition
				.getDataModelElementFactory();

		LUWBufferPool bp = (LUWBufferPool) factory.create(LUWPackage.eINSTANCE
				.getLUWBufferPool());
		bp.setName(bpName);
		bp.setDatabase(database);

		return bp;
	}

	/**
	 * Tries the catalog database's own schema lookup first when the database is a
	 * LUWCatalogDatabase. Otherwise, or if that lookup finds nothing, it scans the schemas for an
	 * exact, case-sensitive name match, returning null if there is none.
	 */
	private static Schema getSchema(LUWTableSpace tableSpace, String schemaName) {
		Database d = tableSpace.getGroup().getDatabase();

		Schema s = null;
		if (d instanceof LUWCatalogDatabase) {
			s = ((LUWCatalogDatabase) d).getSchema(schemaName);
			if (s != null)
				return s;
		}

		EList<Schema> schemas = d.getSchemas();

		for (Iterator iterator = schemas.iterator(); iterator.hasNext();) {
			Schema schema = (Schema) iterator.next();
			if (schema.getName().equals(schemaName))
				return schema;
		}

		return null;
	}

	/**
	 * Resolves the schema first and returns null if it is missing. Then it tries the catalog
	 * schema's lookup and falls back to an exact name scan of the schema's tables.
	 */
	private static Table getTable(LUWTableSpace tableSpace, String tableName,
			String schName) {
		Schema schema = getSchema(tableSpace, schName);

		if (schema == null)
			return null;

		if (schema instanceof LUWCatalogSchema) {
			Table t = ((LUWCatalogSchema) schema).getTable(schName, tableName);
			if (t != null)
				return t;
		}

		EList<Table> tables = schema.getTables();

		for (Iterator iterator = tables.iterator(); iterator.hasNext();) {
			Table table = (Table) iterator.next();
			if (table.getName().equals(tableName))
				return table;
		}

		return null;
	}

	/**
	 * Returns the index with the exact given name on the resolved table, or null when either the
	 * table or the index is not found.
	 */
	public static Index getIndex(LUWTableSpace tableSpace, String tabSchemaName,
			String tabName, String idxName) {
		Table table = getTable(tableSpace, tabName, tabSchemaName);
		
		if (table != null) {
			EList<Index> indexes = table.getIndex();
			for (Iterator iterator = indexes.iterator(); iterator.hasNext();) {
				Index idx = (Index) iterator.next();
				if (idx.getName().equals(idxName))
					return idx;
			}
		}

		return null;
	}

	/**
	 * Only tables are collected here, and a new list is built on each call.
	 */
	private Collection<ICatalogObject> getImpactedObjects() {
		Collection<ICatalogObject> impacts = new ArrayList<ICatalogObject>();
		Connection connection = getConnection();

		impacts.addAll(getImpactedTables(connection, this));
		
		return impacts;
	}

	/**
	 * Unlike the loaders, runs a prepared statement directly on the connection, bypassing the
	 * cache, and binds the same identifier to all three placeholders, so a table counts when its
	 * data, index or long data lives here. DISTINCT keeps each table once, and tables not in the
	 * model are dropped. A SQLException is printed and the tables found so far are returned; the
	 * result set and statement are closed in reverse order.
	 */
	protected static Collection<ICatalogObject> getImpactedTables(
			Connection connection, LUWTableSpace tablespace) {
		Collection<ICatalogObject> impacts = new ArrayList<ICatalogObject>();

		try {
			String tspName = LUWUtil.getIdentifier(tablespace.getName());
			StringBuilder qryB = new StringBuilder(
					"SELECT DISTINCT A.TABNAME, A.TABSCHEMA ").append(
					"FROM SYSCAT.TABLES A ").append(
					"WHERE A.TYPE='T' ").append(
					" AND ( A.TBSPACE = ?").append(
					"   OR INDEX_TBSPACE = ?").append(
					"   OR LONG_TBSPACE = ?").append(
					"  )").append(
					" FOR FETCH ONLY");

			String query = qryB.toString();

			PreparedStatement s = connection.prepareStatement(query);
			try {
				s.setString(1, tspName);
				s.setString(2, tspName);
				s.setString(3, tspName);

				ResultSet r = s.executeQuery();

				try {
					while (r.next()) {
						String tabName = r.getString("TABNAME").trim();		
						String schemaName = r.getString("TABSCHEMA").trim();
						Table t = LUWCatalogTableSpace.getTable(tablespace, tabName, schemaName);
						
						if (t != null)
							impacts.add((ICatalogObject) t);
					}
				} finally {
					r.close();
				}
			} finally {
				s.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return impacts;
	}

	/**
	 * The common table expression assigns each table to its index tablespace, or to its data
	 * tablespace when it has no separate index tablespace. Joining that with SYSCAT.INDEXES
	 * attributes each index to the tablespace that holds it. Each index found in the model is
	 * added and announced through CatalogLoadNotifier, and completion is announced even when the
	 * query fails.
	 */
	protected static Collection<ICatalogObject> getImpactedIndexes(
			Connection connection, LUWTableSpace tablespace) {
		Database database = tablespace.getDatabase();
		Collection<ICatalogObject> impacts = new ArrayList<ICatalogObject>();

		String query = "WITH T ( TBSPACE, TABNAME, TABSCHEMA ) AS ( "
				+ " SELECT DISTINCT INDEX_TBSPACE AS TBSPACE, TABNAME, TABSCHEMA "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE INDEX_TBSPACE IS NOT NULL UNION ALL "
				+ " SELECT TBSPACE, TABNAME, TABSCHEMA "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE INDEX_TBSPACE IS NULL "
				+ "  AND TBSPACE IS NOT NULL ) SELECT DISTINCT T.TBSPACE, "
				+ " A.TABSCHEMA, A.TABNAME, A.INDNAME, "
				+ " A.INDSCHEMA, A.INDEXTYPE FROM SYSCAT.INDEXES A, T WHERE ( A.TABNAME=T.TABNAME "
				+ " AND A.TABSCHEMA=T.TABSCHEMA "
				+ " AND A.TABSCHEMA=T.TABSCHEMA ) ORDER BY TBSPACE FOR FETCH ONLY";
		String orderQuery = "SELECT DISTINCT INDEX_TBSPACE AS TBSPACE "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE INDEX_TBSPACE IS NOT NULL UNION "
				+ " SELECT TBSPACE "
				+ " FROM SYSCAT.TABLES "
				+ " WHERE INDEX_TBSPACE IS NULL "
				+ "  AND TBSPACE IS NOT NULL ORDER BY TBSPACE FOR FETCH ONLY";

		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache,
				"Tablespace: getImpactedIndexes", connection, query,
				new String[] { "TBSPACE" },
				new String[] { LUWUtil.getIdentifier(tablespace.getName()) },
				orderQuery);

		try {
			while (r.next()) {
				String indexName = r.getString("INDNAME").trim();
				String tabName = r.getString("TABNAME").trim();
				String schemaName = r.getString("TABSCHEMA").trim();

				Index index = LUWCatalogTableSpace.getIndex(tablespace, schemaName,
						tabName, indexName);
				if (index != null) {
					impacts.add((ICatalogObject) index);
					CatalogLoadNotifier.notifyLoadObject(tablespace, index);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				r.close();
			} catch (SQLException e) {
			}
			CatalogLoadNotifier.notifyLoadComplete(tablespace);
		}

		return impacts;
	}

	/**
	 * Each piece of lazily loaded data has two flags. The loaded flag is set once a load attempt
	 * finishes. The loading flag is set only while its synchronized loader runs, so a getter
	 * reached on the same thread during that load returns the partly filled value instead of
	 * recursing.
	 */
	private boolean resizeInfoLoaded = false;
	private boolean resizeInfoLoading = false;

	private boolean containerLoaded = false;
	private boolean containerLoading = false;

	private boolean bufferPoolLoaded = false;
	private boolean bufferPoolLoading = false;

	private boolean tableLoaded = false;
	private boolean tableLoading = false;

	private boolean privilegeLoaded = false;
	private boolean privilegeLoading = false;
	
	private boolean managementTypeLoaded = false;
	private boolean managementTypeLoading = false;
}
