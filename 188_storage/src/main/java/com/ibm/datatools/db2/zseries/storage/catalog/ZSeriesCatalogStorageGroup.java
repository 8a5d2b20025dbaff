/*
 * Models a DB2 for z/OS storage group whose details are read lazily from the SYSIBM catalog
 * tables: volumes, VCAT, SMS class names, privileges, statistics and the database instances that
 * use it. Each lazy loader checks and sets a per-feature flag, turns off EMF notification delivery
 * while it fills the model, and restores the previous delivery setting afterwards. The public
 * static loaders take an explicit connection and storage group and run the SQL themselves. The
 * instance loaders pass them the connection of the owning catalog database. refresh() clears flags
 * so that the next getter re-queries the catalog.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogPrivilege;
import com.ibm.datatools.db2.zseries.l10n.Messages;
import com.ibm.datatools.db2.zseries.util.ZSeriesUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesStorageGroupImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ZSeriesCatalogStorageGroup extends ZSeriesStorageGroupImpl implements ICatalogObject, IDatabaseObject {

	/**
	 * Load flags: volumesLoaded, vcatLoaded, privilegeLoaded and smsClasLoaded are cleared by
	 * refresh(), and statisticsLoaded only by refresh(int).
	 */
	private boolean volumesLoaded = false;
	private boolean vcatLoaded = false;

	private boolean dbInstanceLoaded = false;

	private boolean privilegeLoaded = false;
	
	private boolean statisticsLoaded = false;
    private boolean smsClasLoaded;

	/**
	 * Cached statistics, replaced by the collection built by the static getStatistics on the first
	 * load after a refresh(int).
	 */
	private Collection statistics = new ArrayList();

	public ZSeriesCatalogStorageGroup() {
		super();
	}

	public void refresh() {

		// Only the volume list is emptied here; the VCAT, SMS class values and privileges keep
		// their old values until the next getter reloads them, and loadPrivileges empties its own
		// list before refilling it.
		if( volumesLoaded){
			volumeIds.clear();
			volumesLoaded = false;
		}
		vcatLoaded = false;
        privilegeLoaded = false;
		this.smsClasLoaded = false; 	
		
		RefreshManager.getInstance().referesh(this);

	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Assumes the owning database is a ZSeriesCatalogDatabase; any other Database type fails the
	 * cast with a ClassCastException.
	 */
	public Connection getConnection() {
		Database database = (Database) getCatalogDatabase();
		return ((ZSeriesCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}
    

     /**
      * Only the lowest bit matters: refreshType 3 gives 3 & 1 = 1 and drops the cached statistics,
      * while 2 gives 0 and leaves them.
      */
     public void refresh(int refreshType) {
		// bit 1 requests a statistics refresh
		if ( (1 & refreshType) == 1) {
			statistics.clear();
			statisticsLoaded = false;
		}
	}

	public EList getVolumeIds() {
		if (!volumesLoaded)
			loadVolumnes();
		return volumeIds;
	}

	public ZSeriesVCAT getVcat() {
		if (!vcatLoaded)
			loadVcat();
		return vcat;
	}
    
    /*  Getters for the SMS class values, so they can be loaded in lazy fashion. */ 
    public String getDataClas() 
    {
        if( !smsClasLoaded ){
        	 loadSMSClas();
        }
        return dataClas;
    }
    
    public String getMgmtClas() 
    {
        if( !smsClasLoaded ){
       	                loadSMSClas();
        }
        return mgmtClas;
    }
    
    public String getStorClas() 
    {
        if( !smsClasLoaded ){
       	                loadSMSClas();
        }
        return storClas;
    }
    
    /**
     * The flag is set before the query, so a failed load is not retried until refresh() clears it.
     * Any exception is swallowed, leaving the previous class values in place.
     */
    private void loadSMSClas() 
    {
        if( smsClasLoaded ){
        	return;
        }
        smsClasLoaded = true;   
        // Delivery is switched off so the setters called while loading fire no EMF notifications,
        // then it is restored to whatever it was before.
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try 
        {           
            loadSMSClas( getConnection(), this );
        } 

        catch (Exception e) 
        {
        }
        eSetDeliver(deliver);

    }
    public static void loadSMSClas(java.sql.Connection connection, ZSeriesCatalogStorageGroup sg) throws SQLException 
    {
      
        float ver = ZSeriesUtil.getDatabaseVersion(sg.getDatabase());
        // Catalog version 8.0 or lower returns here without querying, so the three class values
        // stay unchanged.
        if (ver <= 8.0) {
            // storage group SMS Classes only exist for V9 and higher.
            return;
        }
        String query = "select DATACLAS,MGMTCLAS,STORCLAS FROM SYSIBM.SYSSTOGROUP " +
            "WHERE NAME = ?";

        PreparedStatement s = connection.prepareStatement(query);
        java.sql.ResultSet r = null;
        try {
            s.setString(1, sg.getName());
            r = s.executeQuery();
            // Only the first matching row is read; the values are trimmed before being stored.
            if (r.next()) {
                String dataclas = (String) r.getString("DATACLAS").trim(); 
                sg.setDataClas( dataclas );
                String mgmtclas = (String) r.getString("MGMTCLAS").trim();
                sg.setMgmtClas( mgmtclas ); 	
                String storclas = (String) r.getString("STORCLAS").trim();
                sg.setStorClas( storclas );
        


            }
        } catch (SQLException e) {
            // Skip the loading of DATACLAS, MGMTCLAS, and/or STORCLAS if the columns don't exist
        } finally {
            closeQuietly(r, s);
        }
    }
    
    
    public EList getPrivileges() {
        if( !privilegeLoaded ){  	
        	loadPrivileges();	
        } 
        return privileges;
    }
    
	public ICatalogObject[] getImpacted() {

		ICatalogObject[] objs = new ICatalogObject[0];
		return objs;
	}

	/**
	 * The flag is set even when the query failed, because the static getStatistics catches
	 * SQLException and returns whatever it gathered, possibly an empty collection.
	 */
	public Collection getStatistics() {
		if (!statisticsLoaded) {
			this.statistics = getStatistics(getConnection(), this);
			statisticsLoaded = true;
		}
		return statistics;
	}
    /**
     * Calling the lazy getter first makes sure the feature is loaded before the superclass checks
     * whether it is set.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {

    	// trigger lazy loading of the feature before asking the model
    	int id = eDerivedStructuralFeatureID(eFeature);

    	// Each ID is paired with the getter it triggers: 8 is volume IDs, 12 is VCAT, 7 is
    	// privileges, and 9 to 11 are the three SMS classes. Other IDs go straight to the
    	// superclass.
    	if (id == 8) {
    		getVolumeIds();
    	} else if (id == 12) {
    		getVcat();

    	} else if( id == 7 ){
    		getPrivileges();
    	} else if( id == 9 ){
    		getDataClas();
    	} else if( id == 10 ){
    		getMgmtClas();
    	} else if( id == 11 ){
    		getStorClas();
    	}


    	return super.eIsSet(eFeature);
    }

	/**
	 * The superclass getter is used so that filling the list does not re-enter getVolumeIds, which
	 * would call this method again while the flag is still false. Unlike the other loaders, the
	 * flag is set only after the load.
	 */
	private synchronized void loadVolumnes() {
		if (volumesLoaded) {
			return;
		}
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try 
		{
			loadVolumes(getConnection(), super.getVolumeIds(), this);
		} 

		catch (Exception e) {
		}
		volumesLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * The flag is set first, so a failing VCAT query is not repeated on later calls to getVcat.
	 */
	private synchronized void loadVcat() {
		if (vcatLoaded) {
			return;
		}
		vcatLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try 
		{
			loadVCAT(getConnection(), this);
		} 

		catch (Exception e) {
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegeLoaded) {
			return;
		}
		privilegeLoaded = true;
		// The old privileges have their grantor and grantee unset before the list is cleared, so
		// no stale entries stay linked to authorization identifiers.
		EList privileges = super.getPrivileges();
		for (Iterator iter = privileges.iterator(); iter.hasNext();) {
			Privilege privilege = (Privilege) iter.next();
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}
		privileges.clear();

		boolean deliver = eDeliver();
		eSetDeliver(false);
		try 
		{
			loadPrivileges(getConnection(), privileges, this);
		} 

		catch (Exception e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}

	/**
	 * Appends each VOLID as read, without trimming, and does not clear the list first. Errors are
	 * printed and swallowed, so the list may be only partly filled.
	 */
	public static void loadVolumes(Connection connection, EList volumeList,
			ZSeriesStorageGroup sp) throws SQLException {
		PreparedStatement s = null;
		ResultSet r = null;
		try { 
			String query = "SELECT VOLID  FROM SYSIBM.SYSVOLUMES " +
				"WHERE SGNAME = ?";
			s = connection.prepareStatement(query);
			s.setString(1, sp.getName());
			r = s.executeQuery();
			while (r.next()) {
				String volId = (String) r.getString("VOLID");
				volumeList.add(volId);
			}
		} catch (Exception e) {	
			System.out.println(e.toString());	
		} finally {
			closeQuietly(r, s);
		}
	}

	/**
	 * Every matching row calls setVcat, so if there are several rows the last one wins. A missing
	 * VCAT is created by getVCAT.
	 */
	public static void loadVCAT(Connection connection, ZSeriesStorageGroup sg)
			throws SQLException {
		String query = "select VCATNAME FROM SYSIBM.SYSSTOGROUP " +
			"WHERE NAME = ?";

		PreparedStatement s = connection.prepareStatement(query);
		ResultSet r = null;
		try {
			s.setString(1, sg.getName());
			r = s.executeQuery();
			while (r.next()) {
				String vcatName = (String) r.getString("VCATNAME").trim();
				ZSeriesVCAT vcat = getVCAT(
						(ZSeriesDatabase)sg.getDatabase(),
					vcatName);	
				sg.setVcat(vcat);	
			}
		} catch (SQLException e) {

		} finally {
			closeQuietly(r, s);
		}
	}


	/**
	 * Builds at most one USE privilege per SYSRESAUTH row for this storage group. Prepare and
	 * execute run outside the try block, so their SQLException reaches the caller, while errors
	 * inside the row loop are only printed.
	 */
	public static void loadPrivileges(Connection connection,
			EList privilegeList, ZSeriesStorageGroup sg) throws SQLException {

		Database database = sg.getDatabase();
		// load option 0x800 suppresses loading of privileges
		int options = ((ZSeriesCatalogDatabase)database ).getLoadOptions();		 
		// For example, load options 0x801 give 0x801 & 0x800 = 0x800, so no privileges are loaded.
		if( ( options & 0x800 ) == 0x800 ){
			return;
		}

		String query = "SELECT GRANTOR,GRANTEE,GRANTEETYPE,USEAUTH "+ 
			"FROM SYSIBM.SYSRESAUTH "+
			"WHERE " + 
			"OBTYPE = 'S'  AND NAME = ?";
		PreparedStatement s = connection.prepareStatement(query);
		s.setString(1, sg.getName());
		java.sql.ResultSet r = s.executeQuery();
		try {
			String userName = connection.getMetaData().getUserName();

			while (r.next()) {

				String grantorId = (String) r.getString("GRANTOR").trim();

				// create correct authorization identifier 

				AuthorizationIdentifier grantor = ((ZSeriesCatalogDatabase)database ).getAuthorizationId(grantorId );

				String granteeId = (String) r.getString("GRANTEE").trim();

				String granteeType = (String) r.getString("GRANTEETYPE") ;
				AuthorizationIdentifier grantee; 
				// Grantee type L is mapped to a role identifier ("R"); every other type is mapped
				// to a user identifier ("U").
				if( granteeType.equals( "L")){ 
					grantee = ZSeriesCatalogDatabase.getAuthorizationId(database, granteeId, "R" ); 
				}
				else { 
					grantee = ZSeriesCatalogDatabase.getAuthorizationId(database, granteeId, "U" ); 
				}

				// A privilege is marked system-granted when its grantee matches the connection's
				// user name, ignoring case.
				boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);

				ZSeriesCatalogPrivilege privilege = null;

				String executeAuth = (String) r.getString("USEAUTH").trim();

				// A blank USEAUTH means no USE privilege for this row; G additionally makes the
				// privilege grantable.
				if (!executeAuth.equals("")) {
					privilege = new ZSeriesCatalogPrivilege();
					privilege.setAction("USE");
					if (executeAuth.equals("G"))
						privilege.setGrantable(true);
					privilegeList.add(privilege);
					privilege.setGrantor(grantor);
					privilege.setGrantee(grantee);
					ZSeriesCatalogPrivilege.setAsSystemGranted( privilege, isSystemGranted);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		r.close();
		s.close();
	}

	/**
	 * Returns the database's VCAT whose name matches exactly; if none matches, it creates a new
	 * catalog VCAT with that name and the database set on it.
	 */
	private static ZSeriesVCAT getVCAT(ZSeriesDatabase database, String vcatName) {
		for (Iterator it = database.getVcats().iterator(); it.hasNext(); ) {
			ZSeriesVCAT vcat = (ZSeriesVCAT) it.next(); 
			if ( vcat.getName().equals(vcatName)) {
				return vcat;
			}
		}
		ZSeriesVCAT vcat = new ZSeriesCatalogVCAT();
		vcat.setName(vcatName);
		vcat.setDatabase(database);
		return vcat;
	}

	private synchronized void loadDatabaseInstance() {
		if (dbInstanceLoaded) {
			return;
		}

		// Set before querying, so a failed load is not retried.
		dbInstanceLoaded = true;
		EList dbInstances = super.getDatabaseInstances();
		Connection connection = getConnection();
		PreparedStatement s = null;
		ResultSet r = null;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try 
		{
			String query = "SELECT DISTINCT NAME FROM SYSIBM.SYSDATABASE "
					+ "WHERE STGROUP = ?";

			ZSeriesCatalogDatabase database = (ZSeriesCatalogDatabase)getCatalogDatabase();

			// With owner filtering on, the owner list from the database is spliced into the SQL
			// text as an IN list rather than bound as a parameter.
			if( database.isFilterByOwner() ){
				query += " AND CREATOR IN ("
					+ database.getOwnersForFilter() + ")";
			}

			s = connection.prepareStatement(query);
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				String dbInstanceName = (String) r.getString("NAME").trim();

				// Only instances already present in the owning database model are linked; names
				// with no match are skipped.
				ZSeriesDatabaseInstance dbInst = getDBInstance( this,  dbInstanceName);
				if (dbInst != null) {
					dbInstances.add(dbInst);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(r, s);
		}

		eSetDeliver(deliver);
	}

	/**
	 * Linear search by exact name over the owning database's instances; returns null when none
	 * matches.
	 */
	public static ZSeriesDatabaseInstance getDBInstance(ZSeriesStorageGroup sg, 
			String dbInstanceName) { 
		ZSeriesDatabase db = (ZSeriesDatabase)sg.getDatabase();
		for (Iterator iter = db.getDatabaseInstances().iterator(); iter
		.hasNext();) {
			ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) iter
			.next();
			if (dbInstance.getName().equals(dbInstanceName)) {
				return dbInstance;
			}
		}
		return null;
	}
	/**
	 * Each catalog row can add up to two entries. A null STATSTIME is skipped, and SPACEF is
	 * skipped only when it is -1. JDBC getFloat returns 0 for SQL NULL, so a NULL SPACEF is still
	 * added as 0. For example, a row with no STATSTIME and SPACEF 1200 yields just the SPACEF
	 * entry.
	 */
	public static Collection getStatistics(Connection connection,
			ZSeriesStorageGroup sg) {
		Collection statistics = new ArrayList();
		PreparedStatement s = null;
		java.sql.ResultSet r = null;

		try {
			String query = "SELECT STATSTIME,SPACEF FROM SYSIBM.SYSSTOGROUP "
					+ "WHERE NAME = ?";
			s = connection.prepareStatement(query);
			s.setString(1, sg.getName());
			r = s.executeQuery();
			while (r.next()) {
				CatalogStatistics stats = null;
				Timestamp stats_time = (Timestamp) r.getTimestamp("STATSTIME");
				if (stats_time != null) {
					stats = new CatalogStatistics("STATSTIME",
							Messages.STAT_TIME, Messages.STAT_TIME_DES,
							stats_time, "");
					statistics.add(stats);
				}

				float spacef = r.getFloat("SPACEF");

				if( spacef != -1 ){

					stats = new CatalogStatistics("SPACEF",
							Messages.STAT_STG_SPACE,
							Messages.STAT_STG_SPACE_DES, spacef,
							"SYSIBM.SYSSTOGROUP");
					statistics.add(stats);

				}
			}

			return statistics;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(r, s);
		}
		return statistics;
	}

	/**
	 * Closes the result set before its statement. Null arguments are skipped and close errors are
	 * ignored, so the finally blocks that use this never throw.
	 */
	private static void closeQuietly(ResultSet r, PreparedStatement s) {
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

	/**
	 * Loads once on first call and then returns the cached list.
	 */
	public EList getCatalogDatabaseInstances() {

		 loadDatabaseInstance();
		 return databaseInstances;
	}
}
