/*
 * Supplies a partition group whose table spaces and database partitions are read lazily from the
 * system catalog over the owning database's connection. The getters and eIsSet start a one-time
 * load for each list, guarded by loaded and loading flags, and refresh clears the loaded flags so
 * that the next access queries again. Each load runs with EMF notification turned off. It fills
 * the inherited list through static loaders that read a PersistentResultSet keyed by this group's
 * name, and it reports each object and the end of the load to CatalogLoadNotifier. Table spaces
 * from the latest load are also kept in a map indexed by name.
 */
package com.ibm.datatools.db2.luw.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogCache;
import com.ibm.datatools.internal.core.util.CatalogLoadNotifier;
import com.ibm.datatools.internal.core.util.FilterUtility;
import com.ibm.datatools.internal.core.util.PersistentResultSet;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.db.models.db2.luw.TableSpaceType;
import com.ibm.db.models.db2.luw.impl.LUWPartitionGroupImpl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWCatalogPartitionGroup extends LUWPartitionGroupImpl implements ICatalogObject {
	@Override
	public synchronized void refresh() {
		// Clearing the loaded flags makes the next getTableSpaces or getPartitions call query the
		// catalog again, and that reload rebuilds the list.
		this.tableSpaceLoaded = false;
		this.partitionLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}
	
	@Override
	public Connection getConnection() {
		// Assumes the owning database is an LUWCatalogDatabase; any other Database type makes the
		// cast throw ClassCastException.
		Database database = getDatabase();
		return ((LUWCatalogDatabase) database).getConnection();
	}

	@Override
	public Database getCatalogDatabase() {
		return this.getDatabase();
	}

	@Override
	public EList getTableSpaces() {
		// The first call loads from the catalog, and later calls return the same list until
		// refresh resets the flag.
		if (!tableSpaceLoaded) {
			loadTableSpaces();
		}
		return tableSpaces;
	}
	
	@Override
	public EList getPartitions() {
		if (!partitionLoaded) {
			loadPartitions();
		}
		return partitions;
	}
	
	@Override
	public boolean eIsSet(final EStructuralFeature eFeature) {
		// Calling the lazy getters first means eIsSet reports on the loaded lists rather than on
		// the empty ones that exist before loading.
		final int id = this.eDerivedStructuralFeatureID(eFeature);
		// 9: table spaces feature, 8: partitions feature
		if (id == 9) {
			getTableSpaces();
		} else if (id == 8) {
			getPartitions();
		}
		return super.eIsSet(eFeature);
	}

	/**
	 * Loaded marks a finished load, even one that failed. Loading stops a nested call from the
	 * same thread, because synchronized methods are reentrant and would otherwise start a second
	 * load.
	 */
	private boolean tableSpaceLoaded = false;
	private boolean tableSpaceLoading = false;
	private boolean partitionLoaded = false;
	private boolean partitionLoading = false;
	

	private synchronized void loadTableSpaces() {
		if (tableSpaceLoaded || tableSpaceLoading) 
			return;
		tableSpaceLoading = true;
		// Uses the inherited getter so the lazy override is not entered again while the list is
		// filled.
		EList<LUWTableSpace> tablespaceList = super.getTableSpaces();
		Connection connection = getConnection();
		boolean deliver = this.eDeliver();
		// Delivery is switched off while the list is filled, so adding items raises no EMF
		// notifications; the earlier setting is restored afterwards.
		this.eSetDeliver(false);
		try {
			loadTableSpaces(connection, tablespaceList, this,
					((LUWCatalogDatabase) getCatalogDatabase()).getLoadOptions());
		} catch (Exception e) {
		} finally {
			// The flag is set even when the load throws, so a failed load is not retried until
			// refresh.
			tableSpaceLoaded = true;
			tableSpaceLoading = false;
		}
		this.eSetDeliver(deliver);
	}
	
	private synchronized void loadPartitions() {
		if (partitionLoaded || partitionLoading) 
			return;
		partitionLoading = true;
		EList<LUWDatabasePartition> partitionList = super.getPartitions();
		// Partitions are never reused across loads: the list is emptied and rebuilt from new
		// objects.
		partitionList.clear();
		Connection connection = getConnection();
		boolean deliver = this.eDeliver();
		this.eSetDeliver(false);
		try {
			loadPartitions(connection, partitionList, this);
		} catch (Exception e) {
		} finally {
			partitionLoaded = true;
			partitionLoading = false;
		}
		this.eSetDeliver(deliver);
	}
	
	public static void loadTableSpaces(Connection connection,
			EList<LUWTableSpace> tableSpaceList, LUWCatalogPartitionGroup pg,
			int options) throws SQLException {
		// Snapshot taken before the clear, so that a table space with a matching name and type can
		// be reused instead of recreated, keeping the same object for anything that already holds
		// it.
		LUWTableSpace[] oldList = tableSpaceList
				.toArray(new LUWTableSpace[tableSpaceList.size()]);
		tableSpaceList.clear();
		// The name map is replaced here, so it only ever holds table spaces from this load.
		pg.iniCachedTablespace();
		// When bit 0x80 is set in the options, the list and the map stay empty and no query runs.
		if ((options & 0x80) != 0) {
			return;
		}
	
		LUWDatabase database = pg.getDatabase();
		float ver = LUWCatalogDatabase.getVersion(database);
		
		String query = null; 
		// Version 9.0 and later also join the snapshot table function to read FS_CACHING. Earlier
		// versions, for example 8.2, use the shorter query and never read that column.
		if (ver >= 9.0f)
			query = "SELECT DISTINCT TBSPACE, DBPGNAME, TBSPACETYPE, DATATYPE, "
				+ " EXTENTSIZE, PREFETCHSIZE, OVERHEAD, TRANSFERRATE, "
				+ " DROP_RECOVERY, PAGESIZE, REMARKS, TBSPACEID, FS_CACHING "
				+ " FROM SYSCAT.TABLESPACES, "
				+ " TABLE(SNAP_GET_TBSP_V91('')) T "
				+ " WHERE T.TBSP_ID = TBSPACEID AND 1=1";
		else 
			query = "SELECT DBPGNAME, TBSPACE, TBSPACETYPE, DATATYPE, "
					+ " EXTENTSIZE, PREFETCHSIZE, OVERHEAD, TRANSFERRATE, "
					+ " DROP_RECOVERY, PAGESIZE, REMARKS FROM SYSCAT.TABLESPACES WHERE 1=1";
		
		// add tablespaces filter
		String tablespacesFilter = getTablespaceFilter(database);
		// The base query ends in WHERE 1=1, so the filter can always be appended with AND.
		if (tablespacesFilter != null) {
			query += " AND (" + tablespacesFilter + ")";
		}
		query += " ORDER BY DBPGNAME FOR FETCH ONLY";
		
		String orderQuery = "SELECT DISTINCT DBPGNAME FROM SYSCAT.TABLESPACES ORDER BY DBPGNAME FOR FETCH ONLY";

		CatalogCache cache = CatalogCache.getCache(database);
		// Both the main query and the order query are sorted by DBPGNAME, and this group's
		// identifier is passed as the value for that column.
		PersistentResultSet r = new PersistentResultSet(cache, 
				"PartitionGroup: loadTableSpaces" , 
				connection, query, 
				new String[] {"DBPGNAME"}, 
				new String[] {LUWUtil.getIdentifier(pg.getName())}, 
				orderQuery);

		try {
			while (r.next()) {
				String _tbspace = r.getString("TBSPACE");
				String _datatype = r.getString("DATATYPE");
				String _tbspacetype = r.getString("TBSPACETYPE");
				String _dropRecovery = r.getString("DROP_RECOVERY");
				int _extentSize = r.getInt("EXTENTSIZE");
				int _prefetchSize= r.getInt("PREFETCHSIZE");
				double _overhead = r.getDouble("OVERHEAD");
				double _transferrate = r.getDouble("TRANSFERRATE");
				int _pagesize = r.getInt("PAGESIZE");
				String _remarks = r.getString("REMARKS");

				// A reused table space is refreshed and keeps its management and table space
				// types. Only a new one takes them from TBSPACETYPE and DATATYPE, and codes other
				// than those tested leave them unset.
				LUWTableSpace tableSpace = findTablespace(oldList, _tbspace,
						LUWPackage.eINSTANCE.getLUWTableSpace());
				if (tableSpace != null) {
					tableSpaceList.add(tableSpace);
					((ICatalogObject)tableSpace).refresh();
				} else {
					tableSpace = new LUWCatalogTableSpace();
					tableSpace.setName(_tbspace);
					if (_tbspacetype.equals("S"))
						tableSpace.setManagementType(ManagementType.SYSTEM_MANAGED_LITERAL);
					else if (_tbspacetype.equals("D"))
						tableSpace.setManagementType(ManagementType.DATABASE_MANAGED_LITERAL);
					
					// tablespace type
					if (_datatype.equals("A")) {
						tableSpace.setTablespaceType(TableSpaceType.REGULAR_LITERAL);
					} else if (_datatype.equals("L")) {
						tableSpace.setTablespaceType(TableSpaceType.LARGE_LITERAL);
					} else if (_datatype.equals("T")) {
						tableSpace.setTablespaceType(TableSpaceType.SYSTEM_TEMP_LITERAL);
					} else if (_datatype.equals("U")) {
						tableSpace.setTablespaceType(TableSpaceType.USER_TEMP_LITERAL);
					}
					tableSpaceList.add(tableSpace);
				}
				// These attributes are set on reused and new table spaces alike, so reused objects
				// take on the current catalog values.
				tableSpace.setDatabase(pg.getDatabase());
				tableSpace.setDescription(_remarks);
				tableSpace.setExtentSize(_extentSize);
				tableSpace.setPreFetchSize(_prefetchSize);
				tableSpace.setOverhead(_overhead);
				tableSpace.setTransferRate(_transferrate);
				tableSpace.setRecoverDroppedTableOn(("Y".equals(_dropRecovery)) ? true : false);
				// Sizes are accepted both in KB and in bytes: 4 maps to FOUR_KB and 8192 to
				// EIGHT_K, while any other value, such as 4096, falls to FOUR_K.
				switch (_pagesize) {
				case 4:
					tableSpace.setPageSize(PageSizeType.FOUR_KB_LITERAL);
					break;
				case 8:
					tableSpace.setPageSize(PageSizeType.EIGHT_KB_LITERAL);
					break;
				case 16:
					tableSpace.setPageSize(PageSizeType.SIXTEEN_KB_LITERAL);
					break;
				case 32:
					tableSpace.setPageSize(PageSizeType.THIRTY_TWO_KB_LITERAL);
					break;

				case 8192:
					tableSpace.setPageSize(PageSizeType.EIGHT_K_LITERAL);
					break;
				case 16384:
					tableSpace.setPageSize(PageSizeType.SIXTEEN_K_LITERAL);
					break;
				case 32768:
					tableSpace.setPageSize(PageSizeType.THIRTY_TWO_K_LITERAL);
					break;
				default:
					tableSpace.setPageSize(PageSizeType.FOUR_K_LITERAL);
				}
				
				if (ver >= 9.0f) {
					// Codes other than 0, 1 and 3 leave file system caching as it was.
					switch(r.getInt("FS_CACHING")) {
					case 0:
						tableSpace.setFileSystemCaching(FileSystemCachingType.FILE_CACHING_LITERAL);
						break;
					case 1:
						tableSpace.setFileSystemCaching(FileSystemCachingType.NO_FILE_CACHING_LITERAL);
						break;
					case 3:
						tableSpace.setFileSystemCaching(FileSystemCachingType.NONE_LITERAL);
						break;
					default:
						break;
					}
				}
				pg.cacheTablespace(tableSpace);
				CatalogLoadNotifier.notifyLoadObject(pg, tableSpace);
			}
		} catch (Exception e) {
			// An exception while reading rows ends the loop early, and the rows already added stay
			// in the list.
			e.printStackTrace();
		} finally {
			// Closing the result set and sending the completion notice happen on both normal and
			// failed runs.
			r.close();
			CatalogLoadNotifier.notifyLoadComplete(pg);
		}
	}

	
	public static void loadPartitions(Connection connection,
			EList<LUWDatabasePartition> partitionList, LUWPartitionGroup pg)
			throws SQLException {
		Database database = pg.getDatabase();
		// Partitions are created through the element factory registered for this database's
		// definition rather than constructed directly.
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		// IS_CATALOG is the string 'true' when the partition number equals the partition of the
		// catalog group, and 'false' otherwise.
		String query = "SELECT DBPGNAME, DBPARTITIONNUM, HOST_NAME, PORT_NUMBER, SWITCH_NAME, (CASE WHEN " +
				"DBPARTITIONNUM = (SELECT DBPARTITIONNUM FROM SYSCAT.DBPARTITIONGROUPDEF WHERE DBPGNAME = 'IBMCATGROUP') THEN 'true' ELSE 'false' END) AS IS_CATALOG " +
				"FROM TABLE(DB_PARTITIONS()) AS T, SYSCAT.DBPARTITIONGROUPDEF WHERE DBPARTITIONNUM = PARTITION_NUMBER " + " ORDER BY DBPGNAME FOR FETCH ONLY";
		String orderQuery = "SELECT DISTINCT DBPGNAME FROM SYSCAT.DBPARTITIONGROUPDEF ORDER BY DBPGNAME FOR FETCH ONLY";

		CatalogCache cache = CatalogCache.getCache(database);
		PersistentResultSet r = new PersistentResultSet(cache, 
				"PartitionGroup: loadPartitions" , 
				connection, query,
				new String[] {"DBPGNAME"},
				new String[] {LUWUtil.getIdentifier(pg.getName())},
				orderQuery);
		try {
			while (r.next()) {
				int partitionNum = r.getInt("DBPARTITIONNUM");
				String hostName = r.getString("HOST_NAME");
				int portNum = r.getInt("PORT_NUMBER");
				String switchName = r.getString("SWITCH_NAME");
				String isCatalogPartition = r.getString("IS_CATALOG");
				LUWDatabasePartition partition = (LUWDatabasePartition) factory.create(LUWPackage.eINSTANCE.getLUWDatabasePartition());
				partition.setNumber(partitionNum);
				partition.setPortNumber(portNum);
				partition.setHostName(hostName);
				partition.setSwitchName(switchName);
				// Any other value leaves the catalog-partition flag at its default.
				if (isCatalogPartition.equals("true")) {
					partition.setCatalogPartition(true);
				}
				partitionList.add(partition);
				CatalogLoadNotifier.notifyLoadObject(pg, partition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			r.close();
			CatalogLoadNotifier.notifyLoadComplete(pg);
		}	
	}
	
	private static LUWTableSpace findTablespace(LUWTableSpace[] list,
			String name, EClass metaclass) {
		// Matches on both the name and the exact metaclass, so an instance of a subclass with the
		// same name is not reused. Scans the array in order and returns null when nothing matches.
		for (LUWTableSpace tablespace : list) {
			if (tablespace.getName().equals(name)
					&& tablespace.eClass() == metaclass) {
				return tablespace;
			}
		}
		return null;
	}
	
	/**
	 * A hash map of loaded tablespaces, tableSpaceName -> tablespace.
	 */
	private Map<String, LUWTableSpace> cachedTablespace = new HashMap<String, LUWTableSpace>();
	
	/**
	 * Add the tablespace to the cached hash map.
	 */
	protected void cacheTablespace(LUWTableSpace tablespace) {
		// A later table space with the same name replaces the earlier entry.
		cachedTablespace.put(tablespace.getName(), tablespace);
	}
	
	protected void iniCachedTablespace() {
		this.cachedTablespace = new HashMap<String, LUWTableSpace>();
	}
	
	protected LUWTableSpace getCachedTablespace(String tablespaceName) {
		// Returns null for names not seen in the latest load.
		return cachedTablespace.get(tablespaceName);
	}
	
	private static String getTablespaceFilter(LUWDatabase database) {
		// Null means the caller adds no filter clause to the query.
		if (!FilterUtility.filtersExistInDatabase(database)) return null;
		FilterUtility futil = new FilterUtility(	
				database, 
                "DatatoolsTablespaceFilterPredicate", 
                "TBSPACE",
                "DBPGNAME");
        // The filter is composed over the database's groups, using the predicate and the TBSPACE
        // and DBPGNAME columns given above.
        EList<ENamedElement> pgs = database.getGroups();
		
		return futil.composeFilter(pgs);
	}
    
    private static final short FSC_CAHING = 0;
    private static final short FSC_NO_CAHING = 1;
    private static final short FSC_NONE = 3;
    
    private static final long serialVersionUID = -7285599913861546629L;

}
