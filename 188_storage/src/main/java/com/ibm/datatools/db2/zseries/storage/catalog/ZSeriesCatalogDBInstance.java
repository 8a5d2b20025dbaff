/*
 * Presents a DB2 for z/OS database as a catalog-backed model object that fills its privileges and
 * tablespaces on first access by querying the SYSIBM catalog tables over the database's JDBC
 * connection. Each list is loaded once, guarded by its own flag, until refresh clears the flags
 * and the next access reloads it. Tablespace loading has two modes set by the shared CatalogCache:
 * a batch mode that reads every database's tablespaces once and files them in the cache by
 * database name, and a per-instance mode that reads only this database's rows into its own list.
 * Model change notifications are switched off while a list is being rebuilt.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogPrivilege;
import com.ibm.datatools.internal.core.util.CatalogCache;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.LockSizeType;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesDatabaseInstanceImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ZSeriesCatalogDBInstance extends ZSeriesDatabaseInstanceImpl implements ICatalogObject {

	/**
	 * Set to true as soon as a tablespace load starts, so a failed or skipped load is not retried
	 * until refresh clears it.
	 */
	private boolean tablespaceLoaded = false;
	/**
	 * Same role as tablespaceLoaded, for the privilege list.
	 */
	private boolean privilegeLoaded = false;
	/**
	 * Maps tablespace name to its model object; a reload swaps in a new map but reuses the objects
	 * from the old one, so existing references keep their identity.
	 */
	private HashMap cachedTablespace = new HashMap();

	/**
	 * Clears both load flags so the next getter call reloads from the catalog; cachedTablespace is
	 * kept so reloaded rows reuse their earlier objects.
	 */
	public void refresh() {
	    if(tablespaceLoaded) {
	        tablespaceLoaded = false;
		}
		privilegeLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Borrows the owning database's connection; the database must be a ZSeriesCatalogDatabase or
	 * the cast fails.
	 */
	public Connection getConnection() {
		ZSeriesCatalogDatabase database = (ZSeriesCatalogDatabase)getCatalogDatabase();
		return database.getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}

	/**
	 * Lazy accessor: the first call runs the catalog query, and later calls return the same list
	 * until refresh.
	 */
	public EList getPrivileges() {
		if (!privilegeLoaded)
			loadPrivileges();
		return privileges;
	}

	/**
	 * For derived feature ID 7 the privileges are loaded first, so the inherited check sees the
	 * catalog contents instead of an unloaded, empty list.
	 */
	public boolean eIsSet(EStructuralFeature eFeature){
		int id = this.eDerivedStructuralFeatureID(eFeature);
		if( id == 7){
			this.getPrivileges();
		}
		return super.eIsSet(eFeature);
	}

	/**
	 * Synchronized, and the flag is checked again inside, so two threads that both see an unloaded
	 * list run the query only once.
	 */
	private synchronized void loadPrivileges() {
		if (privilegeLoaded)
			return;

		// The flag is set before any work, so an early return or exception below still counts as
		// loaded.
		privilegeLoaded = true;
		EList privileges = super.getPrivileges();
		
		// Detaches the old privileges from their grantor and grantee before clearing, so stale
		// entries are not left attached to the authorization IDs.
		Iterator iter = privileges.iterator();
		while (iter.hasNext()){
			Privilege privilege = (Privilege) iter.next();
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}
		privileges.clear();
		// Notifications are suppressed while the list is rebuilt, so listeners do not see each
		// individual add.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			Database database = getDatabase();
			int options = ((ZSeriesCatalogDatabase)database).getLoadOptions();
			// Load option bit 0x800 turns privilege loading off; the list stays empty.
			if ((options & 0x800) == 0x800)
					return;
			Connection connection = getConnection();
			if (connection == null)
					return;
			String query = "SELECT GRANTOR,GRANTEE," +
				"CREATETABAUTH, " +
				"CREATETSAUTH, " +
				"DBADMAUTH,"+
				"DBCTRLAUTH, " +
				"DBMAINTAUTH,"+
				"DISPLAYDBAUTH, " +
				"DROPAUTH,"+
				"IMAGCOPYAUTH,"+
				"LOADAUTH, " +
				"REORGAUTH,"+
				"RECOVERDBAUTH," +
				"REPAIRAUTH," +
				"STARTDBAUTH," +
				"STATSAUTH," +
				"STOPAUTH" +
				" FROM SYSIBM.SYSDBAUTH WHERE NAME=?"; 
			PreparedStatement s = connection.prepareStatement(query);
			// The single parameter is this instance's name, matched against SYSDBAUTH.NAME.
			s.setString(1, getName());
			
			ResultSet r = s.executeQuery();
			try {
				// The connection's user name is compared with each grantee to mark privileges
				// granted to the connected user.
				String userName = connection.getMetaData().getUserName();
			
				while (r.next()) {
					// Trimmed because catalog IDs can carry trailing padding; the trimmed ID is
					// used to look up the shared AuthorizationIdentifier.
					String grantorId = r.getString("GRANTOR").trim();
					AuthorizationIdentifier grantor = ((ZSeriesCatalogDatabase)database).getAuthorizationId(grantorId);
					String granteeId = r.getString("GRANTEE").trim();
					AuthorizationIdentifier grantee = ((ZSeriesCatalogDatabase)database).getAuthorizationId(granteeId);
					ZSeriesCatalogPrivilege privilege = null;
					// Case-insensitive match, so grantee "dbuser" still counts as the connection
					// user "DBUSER".
					boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);
					
					// Each authority column yields at most one privilege: a blank value means not
					// held, "G" means held with grant option, and any other non-blank value, such
					// as "Y", means held without it.
					String auth = r.getString("CREATETABAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("CREATETAB");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						// The privilege is added to the list before its grantor and grantee are
						// set, and this order is repeated for every column below.
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("CREATETSAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("CREATETS");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("DBADMAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("DBADM");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("DBCTRLAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("DBCTRL");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("DBMAINTAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("DBMAINT");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("DISPLAYDBAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("DISPLAYDB");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("DROPAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("DROP");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("IMAGCOPYAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("IMAGCOPY");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
				auth = r.getString("LOADAUTH").trim();
					if ( ! auth.equals("")) {
						privilege = new ZSeriesCatalogPrivilege();
						privilege.setAction("LOAD");
						if (auth.equals("G")) {
							privilege.setGrantable(true);
						}
						privileges.add(privilege);
						privilege.setGrantor(grantor);
						privilege.setGrantee(grantee);
						ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
					}
    			auth = r.getString("REORGAUTH").trim();
    				if ( ! auth.equals("")) {
    					privilege = new ZSeriesCatalogPrivilege();
    					privilege.setAction("REORG");
    					if (auth.equals("G")) {
    						privilege.setGrantable(true);
    					}
    					privileges.add(privilege);
    					
    					privilege.setGrantor(grantor);
    					privilege.setGrantee(grantee);
    					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
    				}
    			auth = r.getString("RECOVERDBAUTH").trim();
    				if ( ! auth.equals("")) {
    					privilege = new ZSeriesCatalogPrivilege();
    					privilege.setAction("RECOVERDB");
    					if (auth.equals("G")) {
    						privilege.setGrantable(true);
    					}
    					privileges.add(privilege);
    					
    					privilege.setGrantor(grantor);
    					privilege.setGrantee(grantee);
    					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
    				}    				
    			auth = r.getString("REPAIRAUTH").trim();
    				if ( ! auth.equals("")) {
    					privilege = new ZSeriesCatalogPrivilege();
    					privilege.setAction("REPAIR");
    					if (auth.equals("G")) {
    						privilege.setGrantable(true);
    					}
    					privileges.add(privilege);
    					
    					privilege.setGrantor(grantor);
    					privilege.setGrantee(grantee);
    					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
    				}    				
    			auth = r.getString("STARTDBAUTH").trim();
    				if ( ! auth.equals("")) {
    					privilege = new ZSeriesCatalogPrivilege();
    					privilege.setAction("STARTDB");
    					if (auth.equals("G")) {
    						privilege.setGrantable(true);
    					}
    					privileges.add(privilege);
    					
    					privilege.setGrantor(grantor);
    					privilege.setGrantee(grantee);
    					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
    				}      				
    			auth = r.getString("STATSAUTH").trim();
    				if ( ! auth.equals("")) {
    					privilege = new ZSeriesCatalogPrivilege();
    					privilege.setAction("STATS");
    					if (auth.equals("G")) {
    						privilege.setGrantable(true);
    					} 
    					privileges.add(privilege); 
    					
    					privilege.setGrantor(grantor);
    					privilege.setGrantee(grantee);
    					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
    				}      				
    			// The STOPAUTH column is reported with action name "STOPDB", not "STOP".
    			auth = r.getString("STOPAUTH").trim();
    				if ( ! auth.equals("")) {
    					privilege = new ZSeriesCatalogPrivilege();
    					privilege.setAction("STOPDB");
    					if (auth.equals("G")) {
    						privilege.setGrantable(true);
    					}
    					privileges.add(privilege);
    					
    					privilege.setGrantor(grantor);
    					privilege.setGrantee(grantee);
    					ZSeriesCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
    				}       				
				}
			}
			catch (Exception e) {
				// A failure while reading rows keeps the privileges built so far and only prints
				// the stack trace.
				e.printStackTrace();
			}			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}
	
	/**
	 * Synchronized lazy loader behind getCatalogTablespaces; the list it fills is the inherited
	 * tablespaces list.
	 */
	private synchronized void loadTablespaces() {
		if (tablespaceLoaded)
			return;

		tablespaceLoaded = true;
		EList tablespaces = null;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			tablespaces = super.getTablespaces();
			int options = ((ZSeriesCatalogDatabase)getCatalogDatabase()).getLoadOptions();
			// Load option bit 0x80 turns tablespace loading off, leaving the list as it is.
			if ((options & 0x80) == 0x80)
					return;
			// Exceptions from the catalog load are swallowed here, so a failed query yields an
			// empty or partial list.
			loadCatalogTablespaces();
		} catch (Exception e) {
		}

		Database database = getCatalogDatabase();
		CatalogCache cache = CatalogCache.getCache(database);
		// In batch mode loadCatalogTablespaces fills the shared cache, not this list, so the list
		// is rebuilt from the cache entries recorded for this instance.
		if (cache.isBatchLoading() && cache.isLoaded("TABLESPACES")) {
			Collection<SQLObject> tablespacesList = cache.getTableSpaces(this);
			tablespaces.clear();
			tablespaces.addAll(tablespacesList);
		}
		eSetDeliver(deliver);
	}
	
	/**
	 * Runs the SYSTABLESPACE query; in batch mode the first call for a cache reads every
	 * database's tablespaces, and later calls return at once because "TABLESPACES" is already
	 * marked loaded.
	 */
	public synchronized void loadCatalogTablespaces() {
		
		// set of object names cache 
		CatalogCache cache = CatalogCache.getCache(getDatabase());

		if (cache.isBatchLoading()) {
			if (cache.isLoaded("TABLESPACES")) {
				return;
			} else {
				// Marked before the query runs, so a failing batch query is not repeated by the
				// other database instances.
				cache.setLoaded("TABLESPACES");				
			}
		}		

		// The old map is kept only for lookups in the row loop, letting placeholders made by
		// getTablespace or earlier loads be refilled, not replaced.
		HashMap oldCache = cachedTablespace;
			cachedTablespace = new HashMap();
			EList tablespaceList = super.getTablespaces();
			tablespaceList.clear();
		ZSeriesCatalogDatabase database = (ZSeriesCatalogDatabase)getCatalogDatabase();
		
		try {
			String query;
			
			query = "SELECT NAME,TYPE,LOG,DSSIZE,SEGSIZE,CLOSERULE,ERASERULE,MAXROWS," +
				"LOCKRULE,LOCKMAX,BPOOL,ENCODING_SCHEME,DBNAME,IMPLICIT,STATUS,CREATOR FROM SYSIBM.SYSTABLESPACE";

			if (cache.isBatchLoading()) {
				// "1=1" gives the batch query a WHERE clause so the optional filter can always be
				// appended with AND.
				query += " WHERE 1=1";
			} else {
				query += " WHERE DBNAME=?"; 				
			}

			// apply filter
			ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance()
			.getConnectionForDatabase(database);

			// A filter stored under this instance's name plus "::" takes precedence; the
			// connection-wide filter is used only when none is found.
			ConnectionFilter tspFilter = connectionInfo
				.getFilter(getName()
						+ "::"
						+ "DatatoolsTablespaceFilterPredicate");

			if (tspFilter == null) {
				tspFilter = connectionInfo
						.getFilter("DatatoolsTablespaceFilterPredicate");
			}

			if (tspFilter != null) {
				
					// The filter predicate is turned into an SQL condition on the NAME column.
					query += " AND " + CatalogLoadUtil.getFilterString(tspFilter.getPredicate(), "NAME");
				}

				PreparedStatement s = getConnection().prepareStatement(query);
				// Only the per-instance query has a DBNAME parameter to bind.
				if (!cache.isBatchLoading()) {
					s.setString(1, getName());
				}
				ResultSet r = s.executeQuery();
				r.findColumn("NAME");
				// Column positions are resolved once, so each row reads its values by index.
				int typeOrdinal = r.findColumn("TYPE");
				int logOrdinal = r.findColumn("LOG");
				int dssizeOrdinal = r.findColumn("DSSIZE");
				int segsizeOrdinal = r.findColumn("SEGSIZE");
				int closeRuleOrdinal = r.findColumn("CLOSERULE");
				int eraseRuleOrdinal = r.findColumn("ERASERULE");
				int maxrowsOrdinal = r.findColumn("MAXROWS");
				int lockRuleOrdinal = r.findColumn("LOCKRULE");
				int lockMaxOrdinal = r.findColumn("LOCKMAX");
				int bpoolOrdinal = r.findColumn("BPOOL");
				int encodingOrdinal = r.findColumn("ENCODING_SCHEME");
				int dbnameOrdinal = r.findColumn("DBNAME");
				int implicitOrdinal = r.findColumn("IMPLICIT");
				int statusOrdinal = r.findColumn("STATUS");
				int creatorOrdinal = r.findColumn("CREATOR");
				while (r.next()) {
					String name = r.getString("NAME").trim();
					// Looked up by trimmed name in the previous map, so a tablespace seen before
					// keeps the same object.
					ZSeriesCatalogTableSpace tablespace = (ZSeriesCatalogTableSpace) oldCache.get(name);
					if (tablespace == null) {
						tablespace = new ZSeriesCatalogTableSpace();
						tablespace.setName(name);
					}

					tablespace.setAsBatchLoad(true);
					
					String type = r.getString(typeOrdinal);
					// TYPE "L" maps to large, "O" to LOB, and every other code, "I" and "K"
					// included, to blank.
					if (type.equals("L")) {
						tablespace.setTablespaceType(ZSeriesTableSpaceType.LARGE_LITERAL);
					}
					else if (type.equals("O")) {
						tablespace.setTablespaceType(ZSeriesTableSpaceType.LOB_LITERAL);
					}
					else {
						tablespace.setTablespaceType(ZSeriesTableSpaceType.BLANK_LITERAL);
					}
					
					String log = r.getString(logOrdinal);
					// Only an explicit "N" turns logging off; any other value means logged.
					if (log.equals("N")) {
						tablespace.setLog(false);
					}
					else {
						tablespace.setLog(true);
					}

					int dsSize = r.getInt(dssizeOrdinal);
					// The catalog value is scaled down by 2^20 with integer division, e.g. 4194304
					// becomes 4, and values under 1048576 become 0.
					dsSize = dsSize / (1024 * 1024);
					tablespace.setDsSize(dsSize);

					int segSize = r.getInt(segsizeOrdinal);
					tablespace.setSegSize(segSize);
					
					// Member cluster is taken from the same TYPE code: "I" or "K" sets it, all
					// other codes clear it.
					if (type.equals("I") || type.equals("K")) {
						tablespace.setMemberCluster(true);
					}
					else {
						tablespace.setMemberCluster(false);
					}
					
					String closeRule = r.getString(closeRuleOrdinal);
					// Close, erase and implicit are each true only for "Y"; any other value gives
					// false.
					if (closeRule.equals("Y")) {
						tablespace.setClose(true);
					}
					else {
						tablespace.setClose(false);
					}
					
					String eraseRule = r.getString(eraseRuleOrdinal);
					if (eraseRule.equals("Y")) {
						tablespace.setErase(true);
					}
					else {
						tablespace.setErase(false);
					}
					
					String implicit = r.getString(implicitOrdinal);
					if (implicit.equals("Y")) {
						tablespace.setImplicit(true);
					}
					else {
						tablespace.setImplicit(false);
					}
					
					int maxRows = r.getInt(maxrowsOrdinal);
					tablespace.setMaximumRows(maxRows);

					String lockRule = r.getString(lockRuleOrdinal);
					// A LOCKRULE code outside A, L, P, R, S and T leaves the lock size as it was,
					// which for a reused object can be the previous load's value.
					if (lockRule.equals("A")) {
						tablespace.setLockSize(LockSizeType.ANY_LITERAL);
					}
					else if (lockRule.equals("L")) {
						tablespace.setLockSize(LockSizeType.LOB_LITERAL);
					}
					else if (lockRule.equals("P")) {
						tablespace.setLockSize(LockSizeType.PAGE_LITERAL);
					}
					else if (lockRule.equals("R")) {
						tablespace.setLockSize(LockSizeType.ROW_LITERAL);
					}
					else if (lockRule.equals("S")) {
						tablespace.setLockSize(LockSizeType.TABLESPACE_LITERAL);
					}
					else if (lockRule.equals("T")) {
						tablespace.setLockSize(LockSizeType.TABLE_LITERAL);
					}
					int lockMax = r.getInt(lockMaxOrdinal);
					tablespace.setLockMax(lockMax);
					
					// The buffer pool name is trimmed; the CREATOR value below is passed on
					// untrimmed.
					String bpool = r.getString(bpoolOrdinal).trim();
					tablespace.setBufferPoolName(bpool);
					String encodingScheme = r.getString(encodingOrdinal);					
					// ENCODING_SCHEME "E", "A" and "U" give EBCDIC, ASCII and Unicode; anything
					// else gives none.
					if (encodingScheme.equals("E")) {
						tablespace.setEncodingScheme(CCSIDType.EBCDIC_LITERAL);
					}
					else if (encodingScheme.equals("A")) {
						tablespace.setEncodingScheme(CCSIDType.ASCII_LITERAL);
					}
					else if (encodingScheme.equals("U")) {
						tablespace.setEncodingScheme(CCSIDType.UNICODE_LITERAL);
					}
					else {
						tablespace.setEncodingScheme(CCSIDType.NONE_LITERAL);
					}
					String status = r.getString(statusOrdinal);
					// Only STATUS "T" marks the tablespace as not defined; a null status counts as
					// defined.
					tablespace.setDefine(!"T".equals(status));
					
					// In batch mode rows go to the shared cache under their trimmed DBNAME and are
					// not added to this instance's list or map; loadTablespaces copies them over
					// later.
					if (cache.isBatchLoading()) {
						String dbname = r.getString(dbnameOrdinal).trim();
						cache.cacheTableSpace(dbname, name, tablespace);
					} else {
						tablespaceList.add(tablespace);
						cachedTablespace.put(name, tablespace);
					}

					String creator = r.getString(creatorOrdinal);
					// The owner is set from the CREATOR value for every row, in either mode.
					ZSeriesCatalogStorageProvider.setOwner(tablespace, creator);					
				}
				r.close();
				s.close();
			}
		catch(Exception e) {
			// no TS objects
		}
	}

	/**
	 * Returns the inherited tablespaces list, loading it on the first call after creation or
	 * refresh.
	 */
	public synchronized EList getCatalogTablespaces() {
		if (!tablespaceLoaded)
			loadTablespaces();
		return tablespaces;
	}
	
	/**
	 * Returns the known tablespace of that name, or creates an empty one tied to this instance and
	 * records it, so the next catalog load fills that same object; repeated calls with a name give
	 * the same object.
	 */
	protected ZSeriesTableSpace getTablespace(String tablespaceName) {
		ZSeriesTableSpace tablespace = (ZSeriesTableSpace)cachedTablespace.get(tablespaceName);
		if (tablespace != null) {
			return tablespace;
		}
		tablespace = new ZSeriesCatalogTableSpace();
		tablespace.setName(tablespaceName);
		cachedTablespace.put(tablespaceName, tablespace);
		tablespace.setDatabaseInstance(this);
		return tablespace;
	}
	
}
