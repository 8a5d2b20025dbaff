/*
 * Reads one DB2 for z/OS table space's definition, partitions, tables, privileges, statistics and
 * impacted tables from the SYSIBM catalog tables, using the JDBC connection of the catalog
 * database that owns it. Each group has its own loaded flag. A getter runs the matching private
 * load method on first access. That method turns off EMF notification, calls a public static
 * loader that queries the catalog and fills the model, and then restores notification. refresh()
 * resets the flags and clears the loaded lists so the next getter reads the catalog again;
 * refresh(int) resets impacts and statistics the same way.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogPrivilege;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.l10n.Messages;
import com.ibm.datatools.db2.zseries.util.ZSeriesUtil;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.LockSizeType;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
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

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Catalog-backed table space: its inherited model fields stay empty until a getter needs them, and
 * are then filled from catalog queries keyed by the table space name and its database name.
 */
public class ZSeriesCatalogTableSpace extends ZSeriesTableSpaceImpl implements ICatalogObject, IDatabaseObject {

	/*
	 * lazy load the object (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#refresh()
	 */
	public void refresh() {
		// Only the flag is reset here; the attribute values stay until the next getter reloads
		// them and overwrites them from the catalog row.
		this.loaded = false;
		// The lists are cleared only when they were loaded, because calling getPartitions() on an
		// unloaded list would first run the partition query just to empty the result.
		if (this.partitionLoaded == true) {
			getPartitions().clear();
			this.partitionLoaded = false;
		}
		if (this.tableLoaded == true) {
			getTables().clear();
			getMQTs().clear();
			this.tableLoaded = false;
		}
		this.partitionLoaded = false;
		this.privilegeLoaded = false;
		// Turning batch mode off makes sure the next load() really queries SYSTABLESPACE instead
		// of returning early.
		setAsBatchLoad(false);
		RefreshManager.getInstance().referesh(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#isSystemObject
	 * ()
	 */
	public boolean isSystemObject() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getConnection
	 * ()
	 */
	public Connection getConnection() {
		try {
			// Any failure here, such as a database that is not a ZSeriesCatalogDatabase, is
			// swallowed, so callers get null instead of an exception.
			Database database = this.getCatalogDatabase();
			return ((ZSeriesCatalogDatabase) database).getConnection();
		} catch (Exception e) {
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getCatalogDatabase
	 * ()
	 */
	public Database getCatalogDatabase() {
		return getDatabaseInstance().getDatabase();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#refresh(int)
	 */
	public void refresh(int refreshType) {
		if ((0 & refreshType) == 0) {
			this.impacts.clear();
			this.impactsLoaded = false;
		}
		// Bit 1 of refreshType drops the cached statistics, so getStatistics() queries again on
		// its next call; for example, refreshType 1 or 3 sets this bit, and 2 does not.
		if ((1 & refreshType) == 1) {
			this.statistics.clear();
			this.statisticsLoaded = false;
		}

	}

	/**
	 * @return Returns the bufferPool.
	 */
	public String getBufferPoolName() {
		// Each getter in this family follows the same pattern: the first access runs load(), which
		// fills every SYSTABLESPACE attribute at once, so later getters return the stored field
		// without a query.
		if (!this.loaded) {
			load();
		}
		return bufferPoolName;
	}

	/**
	 * 
	 * @return Returns the tablespaceType.
	 */
	public ZSeriesTableSpaceType getTablespaceType() {
		if (!loaded) {
			load();
		}
		return tablespaceType;
	}

	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link com.ibm.db.models.db2.zSeries.ZSeriesPartition}. It is
	 * bidirectional and its opposite is '
	 * {@link com.ibm.db.models.db2.zSeries.ZSeriesPartition#getTableSpace
	 * <em>Table Space</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Partitions</em>' containment reference list.
	 */
	public EList getPartitions() {
		// super.partitions is returned directly because loadPartitions fills the list it obtains
		// from super.getPartitions(), which bypasses this override and so avoids recursion.
		if (!partitionLoaded) {
			loadPartitions();

		}
		return super.partitions;
	}

	/**
	 * 
	 * @return boolean isLog.
	 */
	public boolean isLog() {
		if (!loaded) {
			load();
		}
		return log;
	}

	/**
	 * 
	 * @return boolean isDefine.
	 */
	public boolean isDefine() {
		if (!loaded) {
			load();
		}
		return define;
	}

	/**
	 * 
	 * @return int dsSize.
	 */
	public int getDsSize() {
		if (!loaded) {
			load();
		}
		return dsSize;
	}

	/**
	 * 
	 * @return int maxPartitions.
	 */
	public int getMaxPartitions() {
		// maxPartitions has its own flag and query instead of joining load(), since it is read
		// only on newer catalog versions.
		if (!maxPartitionsLoaded) {
			loadMaxPartitions();
		}
		return maxPartitions;
	}
	private void loadMaxPartitions() {
		if (maxPartitionsLoaded)
			return;
		// The flag is set before the query, so a failed or skipped query is not retried until the
		// object is rebuilt; maxPartitions then keeps its current value.
		this.maxPartitionsLoaded = true;
		// Notification delivery is saved and turned off so that setMaxPartitions does not fire a
		// change event, and it is restored to its earlier state afterwards.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadMaxPartitions(getConnection(), this);
		} catch (Exception e) {
		}
		eSetDeliver(deliver);
		
	}
	public static void loadMaxPartitions(Connection connection, ZSeriesCatalogTableSpace ts)
	throws SQLException
	{
		// The catalog is queried only when the database version is above 8, for example 9 or 10;
		// at 8 or below the method returns and the stored maxPartitions is left unchanged.
		float ver = ZSeriesUtil.getDatabaseVersion(ts.getDatabaseInstance().getDatabase());
		if(ver <= 8) return;
		StringBuilder query = new StringBuilder();
		query.append("select MAXPARTITIONS FROM SYSIBM.systablespace WHERE NAME = ?");
		query.append(" AND DBNAME = ?");
		PreparedStatement s = connection.prepareStatement(query.toString());
		s.setString(1, ts.getName());
		s.setString(2, ts.getDatabaseInstance().getName());

		ResultSet r = s.executeQuery();
		try {
			// Only the first matching row is read; if no row matches, nothing is set.
			if (r.next()) {
				int maxPartitons = r.getInt("MAXPARTITIONS");
				ts.setMaxPartitions(maxPartitons);
			}
		} catch (SQLException e) {
		}
		r.close();
		s.close();
	}

	/**
	 * 
	 * @return int segSize.
	 */
	public int getSegSize() {
		if (!loaded) {
			load();
		}
		return segSize;
	}

	/**
	 * 
	 * @return boolean isMemberCluster .
	 */
	public boolean isMemberCluster() {
		if (!loaded) {
			load();
		}
		return memberCluster;
	}

	/**
	 * 
	 * @return boolean isClose.
	 */
	public boolean isClose() {
		if (!loaded) {
			load();
		}
		return close;
	}

	/**
	 * 
	 * @return boolean isErase.
	 */
	public boolean isErase() {
		if (!loaded) {
			load();
		}
		return erase;
	}

	/**
	 * 
	 * @return CCSIDType ecodingScheme.
	 */
	public CCSIDType getEncodingScheme() {
		if (!loaded) {
			load();
		}
		return encodingScheme;
	}

	/**
	 * 
	 * @return int maximumRows.
	 */
	public int getMaximumRows() {
		if (!loaded) {
			load();
		}
		return maximumRows;
	}

	/**
	 * 
	 * @return int lockMax.
	 */
	public int getLockMax() {
		if (!loaded) {
			load();
		}
		return lockMax;
	}

	/**
	 * Returns the privileges of this table space, loading them from the
	 * catalog on first access.
	 */
	public EList getPrivileges() {
		if (!privilegeLoaded) {
			loadPrivileges();
		}
		return privileges;
	}

	/*
	 * (non-Javadoc)
	 */
	public ICatalogObject[] getImpacted() {
		// Impacted objects are computed once and cached; each call copies the cache into a new
		// array, so callers can't change the cached collection through the result.
		if (!this.impactsLoaded) {
			this.impacts = this.getImpactedObjects();
			this.impactsLoaded = true;
		}
		ICatalogObject[] objs = new ICatalogObject[impacts.size()];
		impacts.toArray(objs);
		return objs;
	}

	/*
	 * (non-Javadoc)
	 */
	public Collection getStatistics() {
		// Partition statistics and LOB statistics are added to one collection; getLOBStatistics
		// contributes nothing unless the table space type is LOB.
		if (!this.statisticsLoaded) {
			this.statistics.addAll(getStatistics(getConnection(), this));
			this.statistics.addAll(getLOBStatistics(getConnection(), this));
			this.statisticsLoaded = true;
		}
		return this.statistics;
	}

	/**
	 * Loads the requested feature from the catalog, if needed, before
	 * checking whether it is set.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		// Each recognized feature id calls its lazy getter first, so the inherited eIsSet sees the
		// values loaded from the catalog instead of the unloaded defaults. Ids not listed here go
		// straight to the inherited check.
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == 19)
			getBufferPoolName();
		else if (id == 8)
			getTablespaceType();
		else if (id == ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS)
			getPartitions();
		else if (id == 17)
			getLockMax();
		else if (id == 10)
			isLog();
		else if (id == 11)
			getDsSize();
		else if (id == 12)
			getSegSize();
		else if (id == 13)
			isMemberCluster();
		else if (id == 14)
			isClose();
		else if (id == 15)
			isErase();
		else if (id == 20)
			getEncodingScheme();
		else if (id == 16)
			getMaximumRows();
		else if (id == 7) {
			getPrivileges();
		}
		
		return super.eIsSet(eFeature);
	}

	private synchronized void loadPartitions() {
		if (partitionLoaded)
			return;
		// Notification is switched off while partitions are added, and the prior delivery state is
		// restored at the end.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadPartitions(this.getConnection(), super.getPartitions(), this);
		} catch (Exception e) {
		}
		// Unlike load(), the flag is set after the query, but this is still reached when the query
		// throws, so a failed load is not retried until refresh() resets it.
		partitionLoaded = true;
		eSetDeliver(deliver);
	}

	private synchronized void loadTables() {
		if (tableLoaded)
			return;
		// The flag is set before querying, so if a getter is re-entered during the load it returns
		// at once instead of querying again.
		this.tableLoaded = true;
		boolean deliver = eDeliver();

		eSetDeliver(false);

		try {
			// The super getters are passed so the lists are filled directly, without going back
			// through the lazy catalog accessors.
			loadTables(this.getConnection(), super.getTables(), super.getMQTs(), super.getAuxTables(), this);
		} catch (Exception e) {
			// ignore
		}

		eSetDeliver(deliver);
	}

	private synchronized void load() {
		if (loaded)
			return;
		// The flag is set first so that setters or getters reached during the load do not start a
		// second load.
		this.loaded = true;
		// In batch mode, load() marks the object loaded and queries nothing, so the attributes
		// keep whatever values they already hold.
		if (batchLoad)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Connection connection = getConnection();
		DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
				this.getCatalogDatabase());
		definition.getDataModelElementFactory();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			StringBuilder query = new StringBuilder();
			query
					.append("SELECT TYPE,LOG,DSSIZE,SEGSIZE,CLOSERULE,ERASERULE,MAXROWS,LOCKRULE,LOCKMAX,BPOOL,ENCODING_SCHEME,IMPLICIT,STATUS FROM ");
			query.append("SYSIBM.SYSTABLESPACE WHERE DBNAME = ?");
			query.append(" AND NAME = ?");
			s = connection.prepareStatement(query.toString());
			s.setString(1, this.getDatabaseInstance().getName());
			s.setString(2, this.getName());
			r = s.executeQuery();
			String type, log, lockRule, closeRule, eraseRule, encodingScheme, bpool, status;
			int segSize, dsSize, lockMax, maxRows;
			// Each row overwrites all the attributes, so if several rows match, the last one wins;
			// if no row matches, the attributes keep their prior values.
			while (r.next()) {

				type = r.getString("TYPE");
				// TYPE "L" maps to large and "O" to LOB; every other code, including "I" and "K",
				// maps to the blank type.
				if (type.equals("L")) {
					this.setTablespaceType(ZSeriesTableSpaceType.LARGE_LITERAL);
				} else if (type.equals("O")) {
					this.setTablespaceType(ZSeriesTableSpaceType.LOB_LITERAL);
				} else {
					this.setTablespaceType(ZSeriesTableSpaceType.BLANK_LITERAL);
				}
				log = r.getString("LOG");
				// Only "N" turns logging off; any other LOG value counts as logged.
				if (log.equals("N")) {
					this.setLog(false);
				} else {
					this.setLog(true);
				}
				// set the DSSIZE attribute
				dsSize = r.getInt("DSSIZE");
				// convert from KB to GB
				dsSize = dsSize / (1024 * 1024);
				// The DSSIZE value is divided by 1024*1024 using integer division, for example
				// 4194304 becomes 4; values below 1048576 become 0.
				this.setDsSize(dsSize);

				// set the segSize attribute
				segSize = r.getInt("SEGSIZE");
				this.setSegSize(segSize);

				// TYPE "I" or "K" marks member cluster; these codes still fall into the blank
				// table space type above.
				if (type.equals("I") || type.equals("K")) {
					this.setMemberCluster(true);
				} else {
					this.setMemberCluster(false);
				}
				// set the closeRule attribute
				closeRule = r.getString("CLOSERULE");

				if (closeRule.equals("Y")) {
					this.setClose(true);
				} else {
					this.setClose(false);
				}

				// set the erase attribute
				eraseRule = r.getString("ERASERULE");
				if (eraseRule.equals("Y")) {
					this.setErase(true);
				} else {
					this.setErase(false);
				}
				String implicit = r.getString("IMPLICIT");
				if (implicit.equals("Y")) {
					this.setImplicit(true);
				} else {
					this.setImplicit(false);
				}
				maxRows = r.getInt("MAXROWS");
				this.setMaximumRows(maxRows);

				lockRule = r.getString("LOCKRULE");
				// A LOCKRULE value that matches none of these six codes leaves the lock size
				// unchanged.
				if (lockRule.equals("A")) {
					this.setLockSize(LockSizeType.ANY_LITERAL);
				} else if (lockRule.equals("L")) {
					this.setLockSize(LockSizeType.LOB_LITERAL);
				} else if (lockRule.equals("P")) {
					this.setLockSize(LockSizeType.PAGE_LITERAL);
				} else if (lockRule.equals("R")) {
					this.setLockSize(LockSizeType.ROW_LITERAL);
				} else if (lockRule.equals("S")) {
					this.setLockSize(LockSizeType.TABLESPACE_LITERAL);
				} else if (lockRule.equals("T")) {
					this.setLockSize(LockSizeType.TABLE_LITERAL);
				}

				lockMax = r.getInt("LOCKMAX");

				this.setLockMax(lockMax);

				// BPOOL is trimmed because the catalog value may be padded with blanks.
				bpool = r.getString("BPOOL").trim();
				this.setBufferPoolName(bpool);

				encodingScheme = r.getString("ENCODING_SCHEME");

				// Any ENCODING_SCHEME other than "E", "A" or "U" maps to NONE.
				if (encodingScheme.equals("E")) {
					this.setEncodingScheme(CCSIDType.EBCDIC_LITERAL);
				} else if (encodingScheme.equals("A")) {
					this.setEncodingScheme(CCSIDType.ASCII_LITERAL);

				} else if (encodingScheme.equals("U")) {
					this.setEncodingScheme(CCSIDType.UNICODE_LITERAL);

				} else {
					this.setEncodingScheme(CCSIDType.NONE_LITERAL);
				}

				status = r.getString("STATUS");
				// The table space counts as defined unless STATUS is exactly "T"; a null STATUS
				// also gives true.
				this.setDefine(!"T".equals(status));
			}
		} catch (Exception e) {
			// A failure, such as a null column read by equals, is printed, and the attributes read
			// before it stay set.
			System.out.println(e.toString());
		} finally {
			try {
				if (r != null)
					r.close();
			} catch (SQLException e) {
			}
			try {
				if (s != null)
					s.close();
			} catch (SQLException e) {
			}
		}
		// Delivery is restored after the finally block has closed the result set and the
		// statement.
		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegeLoaded)
			return;
		// The flag is set before loading, so an exception during the load leaves the list as
		// partly filled and does not retry it.
		privilegeLoaded = true;
		EList privileges = super.getPrivileges();
		Iterator iter = privileges.iterator();
		// Grantor and grantee are set to null on each old privilege before the list is cleared, so
		// the discarded privileges no longer refer to authorization ids.
		while (iter.hasNext()) {
			Privilege privilege = (Privilege) iter.next();
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}
		privileges.clear();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadPrivileges(this.getConnection(), privileges, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}

	public static void loadPartitions(Connection connection, EList partitionList, ZSeriesTableSpace tableSpace)
			throws SQLException 
	{
		// Storage groups and VCATs are looked up in this database, so the partitions refer to
		// objects in the same database model.
		ZSeriesDatabase database = tableSpace.getDatabaseInstance().getDatabase();
		DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
				database);
		definition.getDataModelElementFactory();
		try {
			StringBuilder query = new StringBuilder();
			query
					.append("SELECT PARTITION,PQTY, SQTY,COMPRESS,GBPCACHE,STORTYPE, FREEPAGE, PCTFREE, LIMITKEY,STORNAME, VCATNAME, TRACKMOD FROM SYSIBM.SYSTABLEPART WHERE TSNAME = ?");
			query.append(" AND DBNAME = ?");
			PreparedStatement s = connection.prepareStatement(query.toString());
			s.setString(1, tableSpace.getName());
			s.setString(2, tableSpace.getDatabaseInstance().getName());

			ResultSet r = s.executeQuery();

			String compress, type, sgName, vcatName, gbpCache, trackmod;

			int pqty, sqty, partitionNum;
			// One ZSeriesCatalogPartition is built for each SYSTABLEPART row of this table space
			// and added to partitionList in result order.
			while (r.next()) {
				ZSeriesPartition partition = new ZSeriesCatalogPartition();
				partitionNum = r.getInt("PARTITION");
				partition.setNumber(partitionNum);
				pqty = r.getInt("PQTY");
				// Positive PQTY and SQTY values are multiplied by 4, for example 180 becomes 720;
				// zero and negative values are stored as read.
				if (pqty > 0)
					pqty *= 4;
				partition.setPrimaryQuantity(pqty);
				sqty = r.getInt("SQTY");
				if (sqty > 0)
					sqty *= 4;
				partition.setSecondaryQuantity(sqty);

				compress = r.getString("COMPRESS");
				if (compress.equals("Y")) {
					partition.setCompress(true);
				} else {
					partition.setCompress(false);
				}
				gbpCache = r.getString("GBPCACHE");

				// GBPCACHE "A", "N" and "S" map directly; any other value, including blank,
				// becomes CHANGED.
				if (gbpCache.equals("A")) {
					partition.setGPBCache(GBPCacheType.ALL_LITERAL);
				} else if (gbpCache.equals("N")) {
					partition.setGPBCache(GBPCacheType.NONE_LITERAL);
				} else if (gbpCache.equals("S")) {
					partition.setGPBCache(GBPCacheType.SYSTEM_LITERAL);
				} else {
					partition.setGPBCache(GBPCacheType.CHANGED_LITERAL);
				}

				type = r.getString("STORTYPE");
				// Only STORTYPE "I" marks the partition as using a storage group; otherwise it is
				// treated as VCAT-defined, though both lookups below still run.
				if (type.equals("I")) {
					partition.setUseStorageGroup(true);
				} else {
					partition.setUseStorageGroup(false);
				}
				partition.setFreePage(r.getInt("FREEPAGE"));
				partition.setPctFree(r.getInt("PCTFREE"));

				partition.setLimitKey(r.getString("LIMITKEY").trim());
				sgName = r.getString("STORNAME").trim();
				ZSeriesStorageGroup sg = ZSeriesCatalogPartition.getStorageGroup(database, sgName);
				partition.setStorageGroup(sg);
				vcatName = r.getString("VCATNAME").trim();
				ZSeriesVCAT vcat = ZSeriesCatalogPartition.getVCAT(database, vcatName);
				partition.setVcat(vcat);
				trackmod = r.getString("TRACKMOD");
				// Track-modified is false only for an explicit "N"; a null or any other value
				// gives true.
				if ("N".equals(trackmod))
					partition.setTrackMod(false);
				else
					partition.setTrackMod(true);
				// The ending limit is set from the same trimmed LIMITKEY column that was just
				// stored as the limit key.
				String limitKey = r.getString("LIMITKEY").trim();
				((ZSeriesCatalogPartition) partition).setEndingLimit(limitKey);
				partitionList.add(partition);
			}
			// The statement and result set are closed only on the success path; after an exception
			// they are left for the driver to clean up.
			s.close();
			r.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	public static void loadTables(Connection connection, EList tableList, EList MQTS, EList auxList,
			ZSeriesTableSpace tableSpace)
			throws SQLException 
	{
		try {
			StringBuilder query = new StringBuilder();
			query.append("SELECT NAME,CREATOR, TYPE FROM SYSIBM.SYSTABLES WHERE TSNAME = ?");
			query.append(" AND DBNAME = ?");
			// Only types T, M and X are fetched; they are later sorted into the three lists by the
			// class of the resolved table, not by this code.
			query.append(" AND TYPE in ('T','M','X')");
			
			ZSeriesDatabase database = tableSpace.getDatabaseInstance().getDatabase();
			if (database instanceof ZSeriesCatalogDatabase) {
				ZSeriesCatalogDatabase catalogDatabase = (ZSeriesCatalogDatabase) database;
				// When the database filters by owner, the owner list is appended as literal SQL
				// text inside IN (...), not bound as parameters.
				if (catalogDatabase.isFilterByOwner()) {
					query.append(" AND OWNER IN (")
							.append(catalogDatabase.getOwnersForFilter())
							.append(")");
				}
			}
			
			PreparedStatement s = connection.prepareStatement(query.toString());
			s.setString(1, tableSpace.getName());
			s.setString(2, tableSpace.getDatabaseInstance().getName());
			ResultSet r = s.executeQuery();
			String tabSchema, tabName, type;

			Table table;
			while (r.next()) {
				tabSchema = r.getString("CREATOR").trim();
				tabName = r.getString("NAME").trim();

				type = r.getString("TYPE");
				// getTable returns null when the schema or table is not found, and such rows fall
				// through every branch and are dropped.
				table = getTable(tableSpace, tabName, tabSchema, type);
				if (table instanceof ZSeriesTable) {
					tableList.add(table);
				} else if (table instanceof DB2MaterializedQueryTable) {
					MQTS.add(table);
				} else if (table instanceof ZSeriesAuxiliaryTable) {
					auxList.add(table);
				}
			}
			r.close();
			s.close();
		} catch (Exception e) {
			// ignore
		}
	}

	public static void loadPrivileges(Connection connection, EList privilegeList, ZSeriesTableSpace tableSpace)
			throws SQLException {
		Database database = tableSpace.getDatabaseInstance().getDatabase();
		int options = ((ZSeriesCatalogDatabase) database).getLoadOptions();
		// When bit 0x800 is set in the database's load options, privilege loading is skipped and
		// the list stays empty.
		if ((options & 0x800) == 2048) {
			return;
		}
		StringBuilder query = new StringBuilder();
		query
				.append("SELECT GRANTOR,GRANTEE,GRANTEETYPE, USEAUTH FROM SYSIBM.SYSRESAUTH WHERE OBTYPE = 'R'  AND QUALIFIER = ?");
		query.append(" AND NAME = ?");
		PreparedStatement s = connection.prepareStatement(query.toString());
		s.setString(1, tableSpace.getDatabaseInstance().getName());
		s.setString(2, tableSpace.getName());
		ResultSet r = s.executeQuery();
		String grantorId, granteeId, granteeType, userName,  executeAuth;
		AuthorizationIdentifier grantor, grantee;
		try {
			userName = connection.getMetaData().getUserName();
			ZSeriesCatalogPrivilege privilege;
			while (r.next()) {
				grantorId = r.getString("GRANTOR").trim();
				grantor = ((ZSeriesCatalogDatabase) database).getAuthorizationId(grantorId);
				granteeId = r.getString("GRANTEE").trim();
				granteeType = r.getString("GRANTEETYPE");
				// Grantee type "L" resolves to an authorization id of kind "R", and every other
				// type resolves to kind "U".
				if (granteeType.equals("L")) {
					grantee = ZSeriesCatalogDatabase.getAuthorizationId(database, granteeId, "R");
				} else {
					grantee = ZSeriesCatalogDatabase.getAuthorizationId(database, granteeId, "U");
				}

				// A privilege counts as system granted when its grantee matches the connection's
				// user name, ignoring case.
				boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);
				privilege = null;
				executeAuth = r.getString("USEAUTH").trim();
				// A blank USEAUTH yields no privilege; any other value yields a USE privilege,
				// which is grantable only when the value is "G".
				if (executeAuth.equals("")) {
					// no privilege
				} else {
					privilege = new ZSeriesCatalogPrivilege();
					privilege.setAction("USE");
					if (executeAuth.equals("G")) {
						privilege.setGrantable(true);
					}
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);
					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege,isSystemGranted);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These close calls run after the catch, so they also run when a row fails to process; if
		// executeQuery throws, the SQLException goes to the caller.
		r.close();
		s.close();
	}

	private static Schema getSchema(ZSeriesTableSpace tableSpace, String schemaName) {
		Database d = tableSpace.getDatabaseInstance().getDatabase();
		// A catalog database resolves the schema itself; any other database is searched by exact,
		// case-sensitive name, and null is returned when nothing matches.
		if (d instanceof ZSeriesCatalogDatabase) {
			return ((ZSeriesCatalogDatabase) d).getSchema(schemaName);
		} else {
			Schema s;
			for (Iterator it = d.getSchemas().iterator(); it.hasNext();) {
				s = (Schema) it.next();
				if (s.getName().equals(schemaName)) {
					return s;
				}
			}
			return null;
		}
	}

	public static Table getTable(ZSeriesTableSpace tableSpace, String tableName, String schName, String tableType) {
		Schema schema = getSchema(tableSpace, schName);
		if (schema == null)
			return null;
		// Catalog schemas look up the table themselves; for other schemas the tables are scanned
		// for an exact name match, and null means not found.
		if (schema instanceof ZSeriesCatalogSchema) {
			return ((ZSeriesCatalogSchema) schema).getTable(tableName);
		} else {
			Table table;
			for (Iterator iter = schema.getTables().iterator(); iter.hasNext();) {
				table = (Table) iter.next();
				if (table.getName().equals(tableName)) {
					return table;
				}
			}
			return null;
		}
	}

	/**
	 * 
	 * @param batchLoad
	 */
	public void setAsBatchLoad(boolean batchLoad) {
		this.batchLoad = batchLoad;
	}

	@SuppressWarnings("restriction")
	public EList getCatalogTables() {
		// Each of these accessors triggers the single loadTables() call, which fills all three
		// lists at once, so the first call to any of them loads the others too.
		loadTables();
		return this.tables;
	}

	@SuppressWarnings("restriction")
	public EList getCatalogMQTs() {
		loadTables();
		return this.MQTs;
	}

	@SuppressWarnings("restriction")
	public EList getCatalogAuxTables() {
		loadTables();
		return this.auxTables;
	}
	
	@SuppressWarnings("restriction")
	private Collection getImpactedObjects() {
		Collection  impacts = new ArrayList();
		Connection connection = this.getConnection();
		// get the impacted tables
		impacts.addAll(getImpactedTables(connection, this));
		return impacts;
	}

	protected static Collection getImpactedTables(Connection connection, ZSeriesTableSpace tablespace) {
		Collection impacts = new ArrayList();
		try {
			Table t;
			StringBuilder query = new StringBuilder();
			// Only types M and T are selected, so auxiliary tables are never reported as impacted.
			query.append("SELECT NAME, CREATOR, TYPE  FROM SYSIBM.SYSTABLES WHERE TYPE IN ('M','T') AND TSNAME = ?");
			query.append(" AND DBNAME = ?");
			PreparedStatement s = connection.prepareStatement(query.toString());
			s.setString(1, tablespace.getName());
			s.setString(2, tablespace.getDatabaseInstance().getName());

			ResultSet r = s.executeQuery();

			String tabName, schemaName, type;
			while (r.next()) {
				tabName = r.getString("NAME").trim();
				schemaName = r.getString("CREATOR").trim();
				type = r.getString("TYPE");

				t = getTable(tablespace, tabName, schemaName, type);
				// Rows whose schema or table can't be resolved are skipped instead of being added
				// as null.
				if (t != null) {
					impacts.add(t);
				}
			}
			r.close();
			s.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return impacts;

	}

	protected static Collection getImpactedPackages(Connection connection, ZSeriesTableSpace tablespace) {
		Collection impacts = new ArrayList();
		try {
			StringBuilder query = new StringBuilder();
			query.append("SELECT DNAME, DOWNER FROM SYSIBM.SYSPACKAGEDEP WHERE BTYPE = 'R' AND BNAME = ?");
			query.append(" AND BQUALIFIER = ?");
			PreparedStatement s = connection.prepareStatement(query.toString());
			// BNAME is bound to the table space name and BQUALIFIER to its database name.
			s.setString(1, tablespace.getName());
			s.setString(2, tablespace.getDatabaseInstance().getName());

			ResultSet r = s.executeQuery();

			// the dependent packages are not resolved, so nothing is collected
			while (r.next()) {
			}
			r.close();
			s.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return impacts;
	}

	public static Collection getStatistics(Connection connection, ZSeriesTableSpace tablespace) {
		Collection statistics = new ArrayList();
		try {
			StringBuilder query = new StringBuilder();
			query
					.append("SELECT STATSTIME,PARTITION,CARDF,FARINDREF,NEARINDREF,PERCACTIVE,PERCDROP,SPACEF,DSNUM,EXTENTS,AVGROWLEN FROM SYSIBM.SYSTABLEPART WHERE DBNAME = ?");
			query.append(" AND TSNAME = ?");
			PreparedStatement s = connection.prepareStatement(query.toString());
			s.setString(1, tablespace.getDatabaseInstance().getName());
			s.setString(2, tablespace.getName());
			ResultSet r = s.executeQuery();
			Timestamp stats_time;

			float spacef;
			Collection tempStat;
			int dsnum, extents;
			CatalogStatistics stats = null;
			// Each SYSTABLEPART row gives one batch of statistics; a column whose value is -1, or
			// a null STATSTIME, is left out of the batch.
			while (r.next()) {
				tempStat = new ArrayList();
				// partition level statistics
				int partNum = r.getInt("PARTITION");
				stats_time = r.getTimestamp("STATSTIME");
				if (stats_time != null) {
					stats = new CatalogStatistics("STATSTIME", Messages.STAT_TIME, Messages.STAT_TIME_DES, stats_time,
							"");
					tempStat.add(stats);
				}
				float cardf = r.getFloat("CARDF");
				if (cardf != -1) {
					stats = new CatalogStatistics("CARDF", Messages.STAT_TSP_CARDF, Messages.STAT_TSP_CARDF_DES, cardf,
							"");
					tempStat.add(stats);
				}
				int farIndref = r.getInt("FARINDREF");
				if (farIndref != -1) {
					stats = new CatalogStatistics("FARINDREF", Messages.STAT_FARINDREF, Messages.STAT_FARINDREF_DES,
							farIndref, "");
					tempStat.add(stats);
				}
				int nearIndref = r.getInt("NEARINDREF");
				if (nearIndref != -1) {
					stats = new CatalogStatistics("NEARINDREF", Messages.STAT_NEARINDREF, Messages.STAT_NEARINDREF_DES,
							nearIndref, "");
					tempStat.add(stats);
				}
				int percActive = r.getInt("PERCACTIVE");
				if (percActive != -1) {
					stats = new CatalogStatistics("PERCACTIVE", Messages.STAT_PERC_ACTIVE,
							Messages.STAT_PERC_ACTIVE_DES, percActive, "");
					tempStat.add(stats);
				}
				int percDrop = r.getInt("PERCDROP");
				if (percDrop != -1) {
					stats = new CatalogStatistics("PERCDROP", Messages.STAT_PERC_DROP, Messages.STAT_PERC_DROP_DES,
							percDrop, "");
					tempStat.add(stats);
				}
				spacef = r.getFloat("SPACEF");
				if (spacef != -1) {
					stats = new CatalogStatistics("SPACEF", Messages.STAT_TSP_SPACEF, Messages.STAT_TSP_SPACEF_DES,
							spacef, "SYSIBM.SYSTABLEPART");
					tempStat.add(stats);
				}
				dsnum = r.getInt("DSNUM");
				if (dsnum != -1) {
					stats = new CatalogStatistics("DSNUM", Messages.STAT_DSNUM, Messages.STAT_DSNUM_DES, dsnum,
							"SYSIBM.SYSTABLEPART");
					tempStat.add(stats);
				}
				extents = r.getInt("EXTENTS");
				if (extents != -1) {
					stats = new CatalogStatistics("EXTENTS", Messages.STAT_EXTENTS, Messages.STAT_EXTENTS_DES, extents,
							"SYSIBM.SYSTABLEPART");
					tempStat.add(stats);
				}
				int avgRowLen = r.getInt("AVGROWLEN");
				if (avgRowLen != -1) {
					stats = new CatalogStatistics("AVGROWLEN", Messages.STAT_AVG_ROW_LEN,
							Messages.STAT_AVG_ROW_LEN_DES, avgRowLen, "");
					tempStat.add(stats);
				}

				// A row with a positive partition number is wrapped in one "PARTITION n" entry,
				// for example partition 3 with CARDF and SPACEF gives a single "PARTITION 3" entry
				// holding those two values. A row with partition 0 adds its values directly, and
				// an empty batch for a partition adds nothing.
				if (partNum > 0) {
					if (tempStat.size() > 0) {
						statistics.add(new CatalogStatistics(new StringBuilder("PARTITION ").append(partNum).toString(),
								MessageFormat.format(Messages.STAT_PARTITION, new Integer(partNum)), MessageFormat
										.format(Messages.STAT_PARTITION_DES, new Integer(partNum)), tempStat,
								"SYSIBM.SYSTABLEPART"));
					}
				} else {
					statistics.addAll(tempStat);
				}
			}
			r.close();
			s.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return statistics;
	}

	public static Collection getLOBStatistics(Connection connection, ZSeriesTableSpace tablespace) {
		Collection statistics = new ArrayList();
		// getTablespaceType() may run load() here; any type other than LOB returns the empty
		// collection without a query.
		if (tablespace.getTablespaceType() != ZSeriesTableSpaceType.LOB_LITERAL) {
			return statistics;
		}
		try {
			StringBuilder query = new StringBuilder();
			query.append("SELECT STATSTIME,FREESPACE,ORGRATIO FROM SYSIBM.SYSLOBSTATS WHERE DBNAME = ?");
			query.append(" AND NAME = ?");

			PreparedStatement s = connection.prepareStatement(query.toString());
			s.setString(1, tablespace.getDatabaseInstance().getName());
			s.setString(2, tablespace.getName());
			ResultSet r = s.executeQuery();
			Timestamp stats_time;
			int freeSpace;
			CatalogStatistics stats = null;
			// Each SYSLOBSTATS row adds its values flat to the result, with no grouping; FREESPACE
			// and ORGRATIO values of -1 are skipped.
			while (r.next()) {
				stats_time = r.getTimestamp("STATSTIME");
				if (stats_time != null) {
					stats = new CatalogStatistics("STATSTIME", Messages.STAT_TIME, Messages.STAT_TIME_DES, stats_time,
							"");
					statistics.add(stats);
				}
				freeSpace = r.getInt("FREESPACE");
				if (freeSpace != -1) {
					stats = new CatalogStatistics("FREESPACE", Messages.STAT_FREE_PAGES, Messages.STAT_FREE_PAGES_DES,
							freeSpace, "SYSIBM.SYSLOBSTATS");
					statistics.add(stats);
				}
				float orgRatiof = r.getFloat("ORGRATIO");
				if (orgRatiof != -1) {
					stats = new CatalogStatistics("ORGRATIO", Messages.STAT_ORGAN_RATIO, Messages.STAT_ORGAN_RATIO_DES,
							orgRatiof, "SYSIBM.SYSLOBSTATS");
					statistics.add(stats);
				}
			}
			r.close();
			s.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return statistics;
	}

	/**
	 * Covers every attribute that load() reads from SYSTABLESPACE; partitions, tables, privileges,
	 * statistics, impacts and maxPartitions each have their own flag, so every group is queried on
	 * its own.
	 */
	private boolean loaded = false;

	private boolean partitionLoaded = false;

	private boolean tableLoaded = false;

	/**
	 * While true, load() marks the object loaded without querying; setAsBatchLoad sets it, and
	 * refresh() turns it back off.
	 */
	private boolean batchLoad = false;

	private boolean privilegeLoaded = false;

	private boolean statisticsLoaded = false;

	private boolean impactsLoaded = false;
	private boolean maxPartitionsLoaded;
	/**
	 * The cache behind getImpacted(), filled once and then reused until refresh(int) clears it.
	 */
	private Collection impacts = new ArrayList();

	/**
	 * The statistics cache, added to only while statisticsLoaded is false, so its entries are
	 * never duplicated between refreshes.
	 */
	private Collection statistics = new ArrayList();

}
