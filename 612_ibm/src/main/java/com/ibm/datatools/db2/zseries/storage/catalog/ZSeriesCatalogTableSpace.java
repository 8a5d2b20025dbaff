/*
 * Presents a tablespace from the system catalog as a model object whose attributes, partitions,
 * tables, privileges, statistics and impacted objects are read from the SYSIBM catalog tables only
 * when first asked for. The queries run over the JDBC connection of the owning catalog database.
 * Each group of data has its own loaded flag: a getter calls a synchronized private loader, which
 * checks the flag, turns off model notification, runs a static query method that fills the
 * inherited fields or list, and then restores notification. The public static loaders take a
 * connection and a target list, so they work for any ZSeriesTableSpace. refresh() and refresh(int)
 * reset the flags so that the next access queries the catalog again.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogPrivilege;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.l10n.Messages;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.LockSizeType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesTableSpaceImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.wst.rdb.internal.models.sql.accesscontrol.Privilege;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class ZSeriesCatalogTableSpace extends ZSeriesTableSpaceImpl implements ICatalogObject, IDatabaseObject {

	/**
	 * Resets every lazy group so the next getter reads the catalog again; statistics and impacts
	 * are left to refresh(int).
	 */
	public void refresh() {
		loaded = false;
		if (partitionLoaded) {
			// The list is cleared while partitionLoaded is still true, so the overridden
			// getPartitions() returns the cached list instead of first loading it again just to
			// empty it.
			getPartitions().clear();
			partitionLoaded = false;
		}
		if (tableLoaded) {
			getTables().clear();
			getMQTs().clear();
			tableLoaded = false;
		}
		partitionLoaded = false;
		privilegeLoaded = false;
		// Turns batch mode off so that the next attribute getter really queries SYSTABLESPACE
		// instead of returning straight away.
		setAsBatchLoad(false);
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Returns null if the owning database cannot be reached or is not a ZSeriesCatalogDatabase,
	 * because any exception from the lookup or the cast is swallowed.
	 */
	public Connection getConnection() {
		try {
			Database database = getCatalogDatabase();
			return ((ZSeriesCatalogDatabase) database).getConnection();
		} catch (Exception e) {
		}
		return null;

	}

	public Database getCatalogDatabase() {

		return getDatabaseInstance().getDatabase();
	}

	/**
	 * refreshType is a bit mask: bit 1 clears the cached statistics. For example, 3 (3 & 1 = 1)
	 * clears them, while 2 (2 & 1 = 0) keeps them.
	 */
	public void refresh(int refreshType) {
		// impact data is always reset, statistics only when requested
		if (0 == 0) {
			impacts.clear();
			impactsLoaded = false;
		}
		if ((1 & refreshType) == 1) {
			statistics.clear();
			statisticsLoaded = false;
		}

	}

	/**
	 * Each attribute getter below follows the same pattern: one load() call fills every
	 * SYSTABLESPACE-backed field at once, so the first getter to run pays for the query for all of
	 * them.
	 */
	public String getBufferPoolName() {
		if (!loaded)
			load();
		return bufferPoolName;

	}

	public ZSeriesTableSpaceType getTablespaceType() {
		if (!loaded)
			load();
		return tablespaceType;
	}

	public org.eclipse.emf.common.util.EList getPartitions() {
		if (!partitionLoaded)
			loadPartitions();
		// Returns the inherited field directly, because calling super.getPartitions() here would
		// be redundant once loadPartitions has filled that same list.
		return super.partitions;
	}

	public boolean isLog() {
		if (!loaded)
			load();
		return log;
	}

	public int getDsSize() {
		if (!loaded)
			load();
		return dsSize;
	}

	public int getSegSize() {
		if (!loaded)
			load();
		return segSize;
	}

	public boolean isMemberCluster() {
		if (!loaded)
			load();
		return memberCluster;
	}

	public boolean isClose() {
		if (!loaded)
			load();
		return close;
	}

	public boolean isErase() {
		if (!loaded)
			load();
		return erase;
	}

	public CCSIDType getEncodingScheme() {
		if (!loaded)
			load();
		return encodingScheme;
	}

	public int getMaximumRows() {
		if (!loaded)
			load();
		return maximumRows;
	}

	public int getLockMax() {
		if (!loaded)
			load();
		return lockMax;
	}

	public EList getPrivileges() {
		if (!privilegeLoaded)
			loadPrivileges();
		return privileges;
	}

	/**
	 * Impacts are computed once and cached until refresh(int) clears them; the caller gets a fresh
	 * array copy on each call, so changing it does not touch the cache.
	 */
	public ICatalogObject[] getImpacted() {
		if (!impactsLoaded) {
			impacts = getImpactedObjects();
			impactsLoaded = true;
		}

		ICatalogObject[] objs = new ICatalogObject[impacts.size()];
		impacts.toArray(objs);
		return objs;
	}

	public Collection getStatistics() {
		if (!statisticsLoaded) {
			// General partition statistics come first, then LOB statistics, which getLOBStatistics
			// adds only for LOB tablespaces. Both calls run only while statisticsLoaded is false.
			statistics.addAll(getStatistics(getConnection(), this));
			statistics.addAll(getLOBStatistics(getConnection(), this));
			statisticsLoaded = true;
		}
		return statistics;

	}

	/**
	 * EMF may ask whether a feature is set before any getter has run, so the matching lazy getter
	 * is called first for its side effect of loading. Any feature id not listed goes straight to
	 * the inherited check.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		// load the requested feature lazily before asking whether it is set
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 18) {
			getBufferPoolName();
		} else if (id == 7) {
			getTablespaceType();
		} else if (id == 22) {
			getPartitions();
		} else if (id == 16) {
			getLockMax();
		} else if (id == 9) {
			isLog();
		} else if (id == 10) {
			getDsSize();
		} else if (id == 11) {
			getSegSize();
		} else if (id == 12) {
			isMemberCluster();
		} else if (id == 13) {
			isClose();
		} else if (id == 14) {
			isErase();
		} else if (id == 19) {
			getEncodingScheme();
		} else if (id == 15) {
			getMaximumRows();
		} else if (id == 6) {
			getPrivileges();

		}
		return super.eIsSet(eFeature);
	}

	private synchronized void loadPartitions() {
		if (partitionLoaded)
			return;
		// Notification is switched off while rows are added and the previous setting is restored
		// afterward, so listeners do not see one event per partition.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// super.getPartitions() is used because the overridden getter would call back into
			// this loader while partitionLoaded is still false and recurse without end.
			loadPartitions(getConnection(), super.getPartitions(), this);
		} catch (Exception e) {

		}
		// The flag is set even when the query failed, so a failed load is not retried until
		// refresh() resets it.
		partitionLoaded = true;
		eSetDeliver(deliver);
	}

	private synchronized void loadTables() {
		if (tableLoaded)
			return;
		// The flag is set before querying, so a failure leaves the table lists as they were and no
		// retry happens until refresh().
		tableLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadTables(getConnection(), super.getTables(), super.getMQTs(), this);
		} catch (Exception e) {

		}
		eSetDeliver(deliver);
	}

	private synchronized void load() {
		if (loaded)
			return;
		// The flag is set first so that getters reached during loading, through getConnection or
		// the setters, return at once instead of re-entering the query. A failed query is not
		// retried until refresh().
		loaded = true;
		// In batch mode the fields keep whatever values were set from outside, and they still
		// count as loaded.
		if (batchLoad)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();
		DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
				getCatalogDatabase());
		definition.getDataModelElementFactory();

		try {
			String query = "SELECT " + "TYPE," + "LOG," + "DSSIZE," + "SEGSIZE," + "CLOSERULE,"
					+ "ERASERULE," + "MAXROWS," + "LOCKRULE," + "LOCKMAX," + "BPOOL," + "ENCODING_SCHEME"
					+ " FROM SYSIBM.SYSTABLESPACE WHERE " + "DBNAME=?"
					+ " AND NAME =?";
			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, getDatabaseInstance().getName());
			s.setString(2, getName());

			ResultSet r = s.executeQuery();

			// A matching row is expected to be unique by database and tablespace name. If no row
			// matches, every field keeps its previous value.
			while (r.next()) {

				String type = r.getString("TYPE");
				// The TYPE code picks the tablespace kind: "L" gives LARGE, "O" gives LOB, and any
				// other code, including the "I" and "K" used below, gives BLANK.
				if (type.equals("L")) {
					setTablespaceType(ZSeriesTableSpaceType.LARGE_LITERAL);
				} else if (type.equals("O")) {
					setTablespaceType(ZSeriesTableSpaceType.LOB_LITERAL);
				} else
					setTablespaceType(ZSeriesTableSpaceType.BLANK_LITERAL);

				String log = r.getString("LOG");
				if (log.equals("N"))
					setLog(false);
				else
					setLog(true);

				int dsSize = r.getInt("DSSIZE");
				// Integer division by 1,048,576, so 4194304 becomes 4, and any value below 1048576
				// becomes 0.
				dsSize /= (1024 * 1024);
				setDsSize(dsSize);

				int segSize = r.getInt("SEGSIZE");
				setSegSize(segSize);

				// Member clustering is taken from the same TYPE code, and only the codes "I" and
				// "K" set it.
				if (type.equals("I") || type.equals("K"))
					setMemberCluster(true);
				else
					setMemberCluster(false);

				String closeRule = r.getString("CLOSERULE");
				if (closeRule.equals("Y"))
					setClose(true);
				else
					setClose(false);

				String eraseRule = r.getString("ERASERULE");
				if (eraseRule.equals("Y"))
					setErase(true);
				else
					setErase(false);

				int maxRows = r.getInt("MAXROWS");
				setMaximumRows(maxRows);

				String lockRule = r.getString("LOCKRULE");
				// A LOCKRULE code outside A, L, P, R, S and T leaves the lock size unchanged.
				if (lockRule.equals("A"))
					setLockSize(LockSizeType.ANY_LITERAL);
				else if (lockRule.equals("L"))
					setLockSize(LockSizeType.LOB_LITERAL);
				else if (lockRule.equals("P"))
					setLockSize(LockSizeType.PAGE_LITERAL);
				else if (lockRule.equals("R"))
					setLockSize(LockSizeType.ROW_LITERAL);
				else if (lockRule.equals("S"))
					setLockSize(LockSizeType.TABLESPACE_LITERAL);
				else if (lockRule.equals("T"))
					setLockSize(LockSizeType.TABLE_LITERAL);

				int lockMax = r.getInt("LOCKMAX");
				setLockMax(lockMax);

				String bpool = r.getString("BPOOL").trim();
				setBufferPoolName(bpool);

				String encodingScheme = r.getString("ENCODING_SCHEME");
				// Any ENCODING_SCHEME code other than E, A or U maps to NONE.
				if (encodingScheme.equals("E"))
					setEncodingScheme(CCSIDType.EBCDIC_LITERAL);
				else if (encodingScheme.equals("A"))
					setEncodingScheme(CCSIDType.ASCII_LITERAL);
				else if (encodingScheme.equals("U"))
					setEncodingScheme(CCSIDType.UNICODE_LITERAL);
				else
					setEncodingScheme(CCSIDType.NONE_LITERAL);

			}

			r.close();
			s.close();

		} catch (Exception e) {
			System.out.println(e.toString());
		}

		// Notification is restored even after a failed query, because the catch block above falls
		// through to this line.
		eSetDeliver(deliver);

	}

	private synchronized void loadPrivileges() {
		if (privilegeLoaded)
			return;
		privilegeLoaded = true;
		// super.getPrivileges() avoids recursion into the overridden getter, which would call this
		// loader again.
		org.eclipse.emf.common.util.EList privileges = super.getPrivileges();
		Iterator iter = privileges.iterator();
		while (iter.hasNext()) {
			Privilege privilege = (Privilege) iter.next();
			// Existing privileges are detached from their grantor and grantee before the list is
			// emptied, so those identifiers do not keep references to the discarded privileges.
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}
		privileges.clear();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadPrivileges(getConnection(), privileges, this);
		} catch (Exception e) {

			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}

	/**
	 * Appends one new ZSeriesCatalogPartition for each SYSTABLEPART row of the tablespace to
	 * partitionList without clearing it first; the caller is responsible for emptying the list
	 * beforehand.
	 */
	public static void loadPartitions(java.sql.Connection connection,

	org.eclipse.emf.common.util.EList partitionList,

	ZSeriesTableSpace tableSpace) throws SQLException {

		ZSeriesDatabase database = tableSpace.getDatabaseInstance().getDatabase();
		DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
				database);
		definition.getDataModelElementFactory();

		try {

			String query = "SELECT PARTITION"
					+ ","
					+ "PQTY"
					+ ","
					+ " SQTY"
					+ ","
					+ "COMPRESS"
					+ ","
					+ "GBPCACHE"
					+ ","
					+ "STORTYPE"
					+ ","
					+ " FREEPAGE"
					+ ","
					+ " PCTFREE"
					+ ","
					+ " LIMITKEY"
					+ ","
					+ "STORNAME"
					+ ","
					+ " " + "VCATNAME"
					+ " FROM SYSIBM.SYSTABLEPART WHERE TSNAME =?"
					+ " AND DBNAME =?";

			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, tableSpace.getName());
			s.setString(2, tableSpace.getDatabaseInstance().getName());
			ResultSet r = s.executeQuery();

			while (r.next()) {
				ZSeriesPartition partition = new ZSeriesCatalogPartition();

				int partitionNum = r.getInt("PARTITION");
				partition.setNumber(partitionNum);

				// --------------------------------
				int pqty = r.getInt("PQTY");
				// The primary quantity is stored as four times the catalog value, so a PQTY of 10
				// becomes 40.
				partition.setPrimaryQuantity(pqty*4);

				// --------------------------------
				int sqty = r.getInt("SQTY");
				// Only positive SQTY values are scaled: 25 becomes 100, while 0 or -1 is stored
				// unchanged.
				if(sqty>0)
					sqty =  sqty*4; 

				partition.setSecondaryQuantity(sqty);

				// --------------------------------
				String compress = r.getString("COMPRESS");
				if (compress.equals("Y"))
					partition.setCompress(true);
				else
					partition.setCompress(false);

				// --------------------------------
				String gbpCache = r.getString("GBPCACHE");
				// Codes other than A, N and S, including a blank, fall back to CHANGED.
				if (gbpCache.equals("A"))
					partition.setGPBCache(GBPCacheType.ALL_LITERAL);
				else if (gbpCache.equals("N"))
					partition.setGPBCache(GBPCacheType.NONE_LITERAL);
				else if (gbpCache.equals("S"))
					partition.setGPBCache(GBPCacheType.SYSTEM_LITERAL);
				else
					partition.setGPBCache(GBPCacheType.CHANGED_LITERAL);

				// --------------------------------
				String storType = r.getString("STORTYPE");
				// Only STORTYPE "I" marks the partition as using a storage group. The storage
				// group and VCAT are still looked up by name below in both cases.
				if (storType.equals("I"))
					partition.setUseStorageGroup(true);
				else
					partition.setUseStorageGroup(false);

				// --------------------------------
				partition.setFreePage(r.getInt("FREEPAGE"));

				// --------------------------------
				partition.setPctFree(r.getInt("PCTFREE"));

				// --------------------------------
				partition.setLimitKey(r.getString("LIMITKEY").trim());

				// --------------------------------
				String sgName = r.getString("STORNAME").trim();

				// The trimmed names are resolved to model objects through the partition class
				// helpers against the owning database.
				ZSeriesStorageGroup sg = ZSeriesCatalogPartition.getStorageGroup(database, sgName);
				partition.setStorageGroup(sg);

				// --------------------------------
				String vcatName = r.getString("VCATNAME").trim();
				ZSeriesVCAT vcat = ZSeriesCatalogPartition.getVCAT(database, vcatName);
				partition.setVcat(vcat);
				// The partition is added only after all of its attributes are set.
				partitionList.add(partition);

			}
			s.close();
			r.close();

		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}

	/**
	 * Loads the tables of types 'T' and 'M' in this tablespace and sorts each resolved model table
	 * into tableList or MQTS by its runtime type. Any database error is swallowed and leaves the
	 * lists partly filled.
	 */
	public static void loadTables(java.sql.Connection connection, org.eclipse.emf.common.util.EList tableList,
			org.eclipse.emf.common.util.EList MQTS, ZSeriesTableSpace tableSpace) throws SQLException {

		try {
			String query = "SELECT " + "NAME" + "," + "CREATOR" + ", " + "TYPE" + " FROM SYSIBM.SYSTABLES WHERE "
					+ "TSNAME=?" + " AND " + "DBNAME = ?" + " AND TYPE in ('T','M')";

			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, tableSpace.getName());
			s.setString(2, tableSpace.getDatabaseInstance().getName());
			ResultSet r = s.executeQuery();

			while (r.next()) {
				// tables of tablespace
				String tabSchema = r.getString("CREATOR").trim();
				String tabName = r.getString("NAME").trim();

				String type = r.getString("TYPE");

				// add to table list

				Table table = getTable(tableSpace, tabName, tabSchema, type);
				// A table that getTable cannot resolve comes back as null, fails both instanceof
				// tests and is dropped. The ZSeriesTable test comes first, so an object that
				// matched both types would go to tableList.
				if (table instanceof ZSeriesTable)
					tableList.add(table);
				else if (table instanceof DB2MaterializedQueryTable)
					MQTS.add(table);

			}

			r.close();
			s.close();
		} catch (Exception e) {

		}

	}

	/**
	 * Builds one USE privilege for each SYSRESAUTH row of object type 'R' whose QUALIFIER is the
	 * database name and whose NAME is the tablespace name. Preparing and executing the query
	 * happen outside the try, so a failure there throws SQLException to the caller.
	 */
	public static void loadPrivileges(java.sql.Connection connection, org.eclipse.emf.common.util.EList privilegeList,
			ZSeriesTableSpace tableSpace) throws SQLException {
		Database database = tableSpace.getDatabaseInstance().getDatabase();

		String query = "SELECT " + "GRANTOR" + "," + "GRANTEE" + "," + "GRANTEETYPE" + ", " + "USEAUTH"

		+ " FROM SYSIBM.SYSRESAUTH WHERE "

		+ "OBTYPE = 'R'  AND QUALIFIER=?" + " AND NAME=?";

		PreparedStatement s = connection.prepareStatement(query);
		s.setString(1, tableSpace.getDatabaseInstance().getName());
		s.setString(2, tableSpace.getName());

		ResultSet r = s.executeQuery();

		try {
			// The connection's user name is compared with each grantee to flag privileges granted
			// to the connected user.
			String userName = connection.getMetaData().getUserName();
			while (r.next()) {

				// Grantor
				String grantorId = r.getString("GRANTOR").trim();
				AuthorizationIdentifier grantor = ((ZSeriesCatalogDatabase) database).getAuthorizationId(grantorId);

				// grantee
				String granteeId = r.getString("GRANTEE").trim();
				String granteeType = r.getString("GRANTEETYPE");
				AuthorizationIdentifier grantee = null;

				// A GRANTEETYPE of "L" looks the grantee up with kind "R", and every other type
				// uses kind "U".
				if (granteeType.equals("L"))
					grantee = ZSeriesCatalogDatabase.getAuthorizationId(database, granteeId, "R");
				else
					grantee = ZSeriesCatalogDatabase.getAuthorizationId(database, granteeId, "U");

				boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);

				ZSeriesCatalogPrivilege privilege = null;

				String executeAuth = r.getString("USEAUTH").trim();

				// A blank USEAUTH means there is no grant, and no privilege is created. "G" makes
				// the privilege grantable, and any other non-blank code makes it non-grantable.
				if (!executeAuth.equals("")) {
					// USE
					privilege = new ZSeriesCatalogPrivilege();
					privilege.setAction("USE");
					if (executeAuth.equals("G"))
						privilege.setGrantable(true);
					// The privilege is added before its grantor and grantee are set. Notification
					// is already off from the calling loader, so listeners see no intermediate
					// states.
					privilegeList.add(privilege);
				
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);
					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					
				}  

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		r.close();
		s.close();

	}

	/**
	 * A catalog database resolves the name through its own lookup. Any other database is scanned
	 * for an exact, case-sensitive name match, and null is returned when none matches.
	 */
	private static Schema getSchema(ZSeriesTableSpace tableSpace, String schemaName) {
		Database d = tableSpace.getDatabaseInstance().getDatabase();
		if (d instanceof ZSeriesCatalogDatabase)
			return ((ZSeriesCatalogDatabase) d).getSchema(schemaName);
		else {
			Iterator it = d.getSchemas().iterator();
			while (it.hasNext()) {
				Schema s = (Schema) it.next();
				if (s.getName().equals(schemaName))
					return s;
			}
			return null;
		}
	}

	/**
	 * Returns null when the schema or table cannot be found. Callers use that null to skip rows.
	 */
	public static Table getTable(ZSeriesTableSpace tableSpace, String tableName, String schName, String tableType) {
		Schema schema = getSchema(tableSpace, schName);
		if (schema == null)
			return null;

		// Catalog schemas resolve the table themselves; other schemas are scanned linearly by
		// exact name.
		if (schema instanceof ZSeriesCatalogSchema)
			return ((ZSeriesCatalogSchema) schema).getTable(tableName);
		else {
			Iterator iter = schema.getTables().iterator();
			while (iter.hasNext()) {
				Table table = (Table) iter.next();
				if (table.getName().equals(tableName))
					return table;
			}
			return null;
		}
	}

	/**
	 * While batchLoad is true, load() marks the attributes as loaded without querying, so values
	 * supplied from outside are kept; refresh() turns it off again.
	 */
	public void setAsBatchLoad(boolean batchLoad) {
		this.batchLoad = batchLoad;

	}

	/**
	 * Both catalog getters share one loadTables call, so the first of them to run fills tables and
	 * MQTs together.
	 */
	public EList getCatalogTables() {
		loadTables();
		return tables;
	}
	public EList getCatalogMQTs(){
		loadTables();
		return mqTs;
	}
	
	private Collection getImpactedObjects() {
		Collection impacts = new ArrayList();
		Connection connection = getConnection();
		impacts.addAll(getImpactedTables(connection, this));
		return impacts;
	}

	/**
	 * Returns the resolved tables and materialized query tables stored in the tablespace. On an
	 * SQLException it returns whatever was collected up to that point.
	 */
	protected static Collection getImpactedTables(Connection connection, ZSeriesTableSpace tablespace) {

		Collection impacts = new ArrayList();

		try {

			String query = "SELECT NAME, CREATOR, TYPE " + " FROM SYSIBM.SYSTABLES WHERE TYPE IN ('M','T')" +
					" AND TSNAME =?" + " AND DBNAME=?";
			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, tablespace.getName());
			s.setString(2, tablespace.getDatabaseInstance().getName());

			ResultSet r = s.executeQuery();
			while (r.next()) {
				String tabName = r.getString("NAME").trim();
				String schemaName = r.getString("CREATOR").trim();

				String type = r.getString("TYPE");

				Table t = getTable(tablespace, tabName, schemaName, type);
				if (t != null)
					impacts.add(t);
			}
			r.close();
			s.close();
			return impacts;
		} catch (SQLException e) {
			e.printStackTrace();
			return impacts;
		}
	}

	protected static Collection getImpactedPackages(Connection connection, ZSeriesTableSpace tablespace) {

		Collection impacts = new ArrayList();

		try {

			String query = "SELECT DNAME, DOWNER FROM SYSIBM.SYSPACKAGEDEP WHERE BTYPE = 'R' " + "AND BNAME=?"
					+ " AND BQUALIFIER=?";
			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, tablespace.getName());
			s.setString(2, tablespace.getDatabaseInstance().getName());

			ResultSet r = s.executeQuery();
			while (r.next()) {

			}
			r.close();
			s.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return impacts;
	}

	/**
	 * Builds statistics from SYSTABLEPART rows, skipping any value equal to -1. Rows with a
	 * partition number above 0 are wrapped into one nested "PARTITION n" entry, and only when at
	 * least one value survived. Rows with partition 0 are added flat to the result.
	 */
	public static Collection getStatistics(Connection connection, ZSeriesTableSpace tablespace) {

		Collection statistics = new ArrayList();
		try {
			String query = "SELECT " + "STATSTIME" + "," + "PARTITION" + "," + "CARDF" + "," + "FARINDREF" + ","
					+ "NEARINDREF" + "," + "PERCACTIVE" + "," + "PERCDROP" + "," + "SPACEF" + "," + "DSNUM" + ","
					+ "EXTENTS" + "," + "AVGROWLEN" + " FROM SYSIBM.SYSTABLEPART WHERE DBNAME=?"
					+ " AND TSNAME =?";

			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, tablespace.getDatabaseInstance().getName());
			s.setString(2, tablespace.getName());
			ResultSet r = s.executeQuery();

			while (r.next()) {
				Collection tempStat = new ArrayList();
				CatalogStatistics stats = null;
				int partNum = r.getInt("PARTITION");

				Timestamp stats_time = r.getTimestamp("STATSTIME");

				if (stats_time != null) {
					stats = new CatalogStatistics("STATSTIME", Messages.STAT_TIME, Messages.STAT_TIME_DES, (Object) stats_time, (String) ""); //$NON-NLS-1$//$NON-NLS-2$
					tempStat.add(stats);
				}

				float cardf = r.getFloat("CARDF");
				if (cardf != -1) {
					stats = new CatalogStatistics("CARDF", Messages.STAT_TSP_CARDF, Messages.STAT_TSP_CARDF_DES,
							(Object) new Float(cardf), (String) "");
					tempStat.add(stats);
				}

				int farIndref = r.getInt("FARINDREF");
				if (farIndref != -1) {
					stats = new CatalogStatistics("FARINDREF", Messages.STAT_FARINDREF, Messages.STAT_FARINDREF_DES,
							(Object) new Integer(farIndref), (String) "");
					tempStat.add(stats);
				}

				int nearIndref = r.getInt("NEARINDREF");
				if (nearIndref != -1) {
					stats = new CatalogStatistics("NEARINDREF", Messages.STAT_NEARINDREF, Messages.STAT_NEARINDREF_DES,
							(Object) new Integer(nearIndref), (String) "");
					tempStat.add(stats);
				}

				int percActive = r.getInt("PERCACTIVE");
				if (percActive != -1) {
					stats = new CatalogStatistics("PERCACTIVE", Messages.STAT_PERC_ACTIVE,
							Messages.STAT_PERC_ACTIVE_DES,
							(Object) new Integer(percActive), (String) "");
					tempStat.add(stats);
				}

				int percDrop = r.getInt("PERCDROP");
				if (percDrop != -1) {
					stats = new CatalogStatistics("PERCDROP", Messages.STAT_PERC_DROP, Messages.STAT_PERC_DROP_DES,
							(Object) new Integer(percDrop), (String) "");
					tempStat.add(stats);
				}

				float spacef = r.getFloat("SPACEF");
				if (spacef != -1) {
					stats = new CatalogStatistics("SPACEF", Messages.STAT_TSP_SPACEF, Messages.STAT_TSP_SPACEF_DES,
							(Object) new Float(spacef), (String) "SYSIBM.SYSTABLEPART");
					tempStat.add(stats);
				}

				int dsnum = r.getInt("DSNUM");
				if (dsnum != -1) {
					stats = new CatalogStatistics("DSNUM", Messages.STAT_DSNUM, Messages.STAT_DSNUM_DES,
							(Object) new Integer(dsnum), (String) "SYSIBM.SYSTABLEPART");
					tempStat.add(stats);
				}

				int extents = r.getInt("EXTENTS");
				if (extents != -1) {
					stats = new CatalogStatistics("EXTENTS", Messages.STAT_EXTENTS, Messages.STAT_EXTENTS_DES,
							(Object) new Integer(extents), (String) "SYSIBM.SYSTABLEPART");
					tempStat.add(stats);
				}

				int avgRowLen = r.getInt("AVGROWLEN");
				if (avgRowLen != -1) {
					stats = new CatalogStatistics("AVGROWLEN", Messages.STAT_AVG_ROW_LEN, Messages.STAT_AVG_ROW_LEN_DES,
							(Object) new Integer(avgRowLen), (String) "");
					tempStat.add(stats);
				}

				// For example, a row for partition 3 with only CARDF present yields one entry
				// named "PARTITION 3" holding that single CARDF statistic.
				if (partNum > 0) {
					if (tempStat.size() > 0)
						statistics.add(new CatalogStatistics("PARTITION " + partNum,
								MessageFormat.format(Messages.STAT_PARTITION, new Integer(partNum)),
								MessageFormat.format(Messages.STAT_PARTITION_DES, new Integer(partNum)), tempStat,
								"SYSIBM.SYSTABLEPART"));
				} else
					statistics.addAll(tempStat);
			}
			r.close();
			s.close();

			return statistics;

		} catch (SQLException e) {
			e.printStackTrace();
			return statistics;
		}
	}

	/**
	 * Returns an empty collection for any tablespace that is not of type LOB. The type check may
	 * itself trigger load() on a catalog tablespace.
	 */
	public static Collection getLOBStatistics(Connection connection, ZSeriesTableSpace tablespace) {
		Collection statistics = new ArrayList();

		if (tablespace.getTablespaceType() != ZSeriesTableSpaceType.LOB_LITERAL)
			return statistics;

		try {
			String query = "SELECT " + "STATSTIME" + "," + "FREESPACE" + "," + "ORGRATIO" + " FROM SYSIBM.SYSLOBSTATS "
					+ "WHERE DBNAME=?" + " AND NAME =?";

			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, tablespace.getDatabaseInstance().getName());
			s.setString(2, tablespace.getName());
			ResultSet r = s.executeQuery();

			// Each SYSLOBSTATS row adds its statistics flat, and a value of -1 is skipped just as
			// in getStatistics.
			while (r.next()) {
				CatalogStatistics stats = null;

				Timestamp stats_time = r.getTimestamp("STATSTIME");
				if (stats_time != null) {
					stats = new CatalogStatistics("STATSTIME", Messages.STAT_TIME, Messages.STAT_TIME_DES, (Object) stats_time, (String) "");
					statistics.add(stats);
				}

				int freeSpace = r.getInt("FREESPACE");
				if (freeSpace != -1) {
					stats = new CatalogStatistics("FREESPACE", Messages.STAT_FREE_PAGES, Messages.STAT_FREE_PAGES_DES,
							(Object) new Integer(freeSpace), (String) "SYSIBM.SYSLOBSTATS");
					statistics.add(stats);
				}

				float orgRatio = r.getFloat("ORGRATIO");
				if (orgRatio != -1) {
					stats = new CatalogStatistics("ORGRATIO", Messages.STAT_ORGAN_RATIO, Messages.STAT_ORGAN_RATIO_DES,
							(Object) new Float(orgRatio), (String) "SYSIBM.SYSLOBSTATS");
					statistics.add(stats);
				}
			}
			r.close();
			s.close();

			return statistics;
		} catch (SQLException e) {
			e.printStackTrace();
			return statistics;
		}
	}

	/**
	 * True once load() has run for the SYSTABLESPACE attributes; refresh() resets it.
	 */
	private boolean loaded = false;

	private boolean partitionLoaded = false;

	/**
	 * Guards the shared load of tables and MQTs; refresh() clears both lists when it resets this
	 * flag.
	 */
	private boolean tableLoaded = false;

	private boolean batchLoad = false;

	private boolean privilegeLoaded = false;

	/**
	 * Cached statistics are kept until refresh(int) is called with bit 1 set.
	 */
	private boolean statisticsLoaded = false;

	/**
	 * Impacts are reset on every refresh(int) call, whatever the mask.
	 */
	private boolean impactsLoaded = false;

	private Collection impacts = new ArrayList();

	private Collection statistics = new ArrayList();
}
