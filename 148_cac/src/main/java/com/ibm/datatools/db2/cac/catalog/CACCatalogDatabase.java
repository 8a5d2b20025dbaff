/*
 * Builds and caches the catalog model of one database, read from a single JDBC connection passed
 * to the constructor. Each kind of object (schemas, capture schemas, authorization IDs,
 * privileges, publications, subscriptions, publication and replication queues, capture parameters)
 * is filled lazily the first time its getter runs. A loaded flag then makes later calls return the
 * cached list until refresh, a narrower refresh method or a filter change clears that flag. The
 * publication loader reads the publication queues first, because each publication is attached to
 * one of those queue objects through a cache keyed by send queue name. The is...Exist probes query
 * the system catalog for optional tables or columns, and most of them keep the answer until
 * refresh.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.db.models.db2.cac.CACCaptureParms;
import com.ibm.db.models.db2.cac.CACPubQueue;
import com.ibm.db.models.db2.cac.CACPublication;
import com.ibm.db.models.db2.cac.CACReplQueue;
import com.ibm.db.models.db2.cac.CACSendQueue;
import com.ibm.db.models.db2.cac.CACSubscription;
import com.ibm.db.models.db2.cac.impl.CACDatabaseImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.IActionFilter;

/**
 * Catalog-backed database node that runs its catalog queries lazily and also acts as an
 * IActionFilter for menu enablement through testAttribute.
 */
public class CACCatalogDatabase extends CACDatabaseImpl implements
		ICatalogObject, IActionFilter {
	
	/**
	 * The only connection used for every query in this class; the constructor rejects null, so it
	 * is never null afterwards.
	 */
	private Connection connection;
	/**
	 * Each ...Loaded flag is set only after its load has succeeded, with the exceptions noted at
	 * loadPrivileges and loadVsamCaptureSchemas. While a flag is false the matching getter queries
	 * again.
	 */
	private boolean schemasLoaded = false;
	/**
	 * Maps each trimmed schema name to its CACCatalogSchema, so getSchema can look names up and
	 * loadSchemas can drop names that repeat once trimmed.
	 */
	private HashMap cachedSchemas = new HashMap();
	/**
	 * Maps each trimmed GRANTEE to its CACCatalogUser; getAuthID uses it to resolve the grantor
	 * and grantee of each privilege.
	 */
	private HashMap cachedAuth = new HashMap();
	private boolean authIdsLoaded = false;
	private boolean privilegesLoaded = false;
    private boolean pubsLoaded = false;
    private boolean subsLoaded = false;
    private boolean pubQsLoaded = false;
    private boolean subQsLoaded = false;
    private boolean capParmsLoaded = false;
    /**
     * Each ...Checked/...Exist pair caches one catalog probe: Exist holds the last answer and
     * Checked records that a probe succeeded.
     */
    private boolean adabasSystemTablesChecked = false;
    private boolean adabasSystemTablesExist = false;
    private boolean datacomSystemTablesChecked = false;
    private boolean datacomSystemTablesExist = false;
    private boolean db2SystemTablesChecked = false;
    private boolean db2SystemTablesExist = false;
    /**
     * Written only by isDb2SystemTablesExist, so it reads false until that method has run once.
     */
    private boolean db2PlanNameExist = false;
    private boolean idmsSystemTablesChecked = false;
    private boolean idmsSystemTablesExist = false;
    private boolean imsSystemTablesChecked = false;
    private boolean imsSystemTablesExist = false;
    private boolean imsSelectionColumnsExist = false;
    private boolean imsSelectionColumnsChecked = false;
    private boolean seqSystemTablesChecked = false;
    private boolean seqSystemTablesExist = false;
    private boolean vsamSystemTablesChecked = false;
    private boolean vsamSystemTablesExist = false;
    private boolean vsamXMUrlExist = false;
    private boolean vsamXMUrlChecked = false;
    /**
     * Unlike the pairs above, these two have no Checked flag; isReplTablesExist and
     * isReplSubsExist query on every call and store the answer here.
     */
    private boolean replTablesExist = false;
    private boolean replSubsExist = false;
    
	/**
	 * Created on first use by registerFilterListener so that only one listener is added to the
	 * connection's filters per instance.
	 */
	private FilterListener filterListener = null;
	
	private boolean captureSchemasLoaded = false;
	/**
	 * Capture schemas are kept in a plain list, apart from the model's schema list, and are not
	 * entered into cachedSchemas.
	 */
	private List captureSchemas = new ArrayList();
	
	private boolean vsamCaptureSchemasLoaded = false;
	private List vsamCaptureSchemas = new ArrayList();
	
	/**
	 * Maps trimmed SENDQ names to publication queue objects; loadPubQs fills it and loadPubs reads
	 * it to attach each publication to its queue.
	 */
	private Hashtable pubQcache = new Hashtable();

	/**
	 * User name of the connection; addPrivilege compares each grantee with it, ignoring case, to
	 * mark privileges granted to the connected user.
	 */
	private String  userName = "";

	/**
	 * Rejects a null connection at once with a RuntimeException, so every later query can use the
	 * field without a check.
	 */
	public CACCatalogDatabase(Connection connection) {
		if (connection == null) {
		    System.err.println("null connection");
			throw new RuntimeException();
		}
		this.connection = connection;
		try {
			// A metadata failure is only traced; userName then keeps its initial value and
			// construction still succeeds.
			userName = connection.getMetaData().getUserName();
		} catch (SQLException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}
	
	/**
	 * Drops every cached result so the next getter calls query the catalog again, then notifies
	 * the RefreshManager listeners about this node.
	 */
	public synchronized void refresh() {

	    //reload statuses for system tables	    	    
	    adabasSystemTablesChecked = false;
	    datacomSystemTablesChecked = false;
	    db2SystemTablesChecked = false;
	    idmsSystemTablesChecked = false;
	    imsSystemTablesChecked = false;
	    seqSystemTablesChecked = false;
	    // The IMS selection column and VSAM XM_URL checks are not reset here, so their cached
	    // answers outlive a refresh.
	    vsamSystemTablesChecked = false;
	    
		// Each list is cleared only when its flag was set. Lists that were never loaded are
		// already empty or hold nothing from this class.
		if (authIdsLoaded) {
		    authIdsLoaded = false;
			authorizationIds.clear();
		}
		
		if (privilegesLoaded) {
		    privilegesLoaded = false;
			privileges.clear();
		}
		
		if (schemasLoaded) {
		    schemasLoaded = false;
			schemas.clear();
		}

		if (captureSchemasLoaded) {
		    captureSchemasLoaded = false;
			captureSchemas.clear();	
		}
		
		if (vsamCaptureSchemasLoaded) {
		    vsamCaptureSchemasLoaded = false;
			vsamCaptureSchemas.clear();	
		}
		
        // super is used so that the getters of this class, which would load on demand, are
        // bypassed while clearing.
        if (pubsLoaded) {
            pubsLoaded = false;
            super.getPublications().clear();
        }

        if (subsLoaded) {
            subsLoaded = false;
            super.getSubscriptions().clear();
        }
        
        if (pubQsLoaded) {
            pubQsLoaded = false;
            super.getPubQs().clear();
        }
        
        if (subQsLoaded) {
            subQsLoaded = false;
            super.getSubQs().clear();
        }
        
        // Capture parameters are a single reference, not a list, so resetting means setting it to
        // null.
        if (capParmsLoaded) {
            capParmsLoaded = false;
            super.setCaptureParms(null);
        }
        
		// Notification comes last, so listeners that read the model again find cleared flags and
		// trigger fresh loads.
		RefreshManager.getInstance().referesh(this);
	}

    /**
     * Narrow refresh that reloads only subscriptions; all other cached data stays.
     */
    public synchronized void refreshSubs() {

        if (subsLoaded) {
            subsLoaded = false;
            super.getSubscriptions().clear();
        }
                        
        RefreshManager.getInstance().referesh(this);
    }
	
    /**
     * Clears publications, notifies listeners and then loads again at once. The publication list
     * is therefore refilled before this method returns, unless the load fails.
     */
    public synchronized void refreshPubs() {

        if (pubsLoaded) {
            pubsLoaded = false;
            super.getPublications().clear();
        }
        
        RefreshManager.getInstance().referesh(this);
        
        getPublications();
    }

	/**
	 * Only resets the cache; the next getCaptureParms or reloadCaptureParms reads the row again.
	 * Unlike the other refresh methods, it sends no RefreshManager notification.
	 */
	public synchronized void refreshCapParms() {

        if (capParmsLoaded) {
            capParmsLoaded = false;
            super.setCaptureParms(null);
        }   	    		
	}

    /**
     * Clears only the publication queue list. pubQcache keeps its entries until loadPubQs runs
     * again and clears it.
     */
    public synchronized void refreshPubQs() {

        if (pubQsLoaded) {
            pubQsLoaded = false;
            super.getPubQs().clear();
        }
        
        RefreshManager.getInstance().referesh(this);
    }
	
	/**
	 * Every database node built by this class reports itself as a user object, not a system
	 * object.
	 */
	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return connection;
	}
	
	public Database getCatalogDatabase() {
		return this;
	}

	/**
	 * Unsynchronized check followed by the synchronized loader, which checks the flag again so two
	 * threads cannot both run the query.
	 */
	public EList getSchemas() {
	    
		if (!schemasLoaded){
			loadSchemas();
		}
		
		return schemas;
	}
	
	/**
	 * Returns the live internal list, so callers see it emptied by refresh.
	 */
	public List getCaptureSchemas() {
		if (!captureSchemasLoaded) {
			loadCaptureSchemas();
		}
		return captureSchemas;
	}
	
	public List getVsamCaptureSchemas() {
		if (!vsamCaptureSchemasLoaded) {
			loadVsamCaptureSchemas();
		}
		return vsamCaptureSchemas;
	}
	
	/**
	 * Loading authorization IDs also loads privileges, because loadAuthIds empties the privilege
	 * list while it rebuilds the users.
	 */
	public EList getAuthorizationIds() {
		if (!authIdsLoaded) {
			loadAuthIds();
			loadPrivileges();
		}
		return authorizationIds;
	}
	
	public EList getPrivileges() {
		if (!privilegesLoaded) {
			loadPrivileges();
		}
		return privileges;
	}
	
	/**
	 * Publication loading also fills the publication queues first; see loadPubs.
	 */
	public EList getPublications() {
	    if (!pubsLoaded) {
	        loadPubs();
	    }
	    
	    // the superclass makes the list where no load filled it (a server without replication tables)
	    return super.getPublications();
	}

    public EList getSubscriptions() {
        if (!subsLoaded) {
            loadSubs();
        }
        
        return super.getSubscriptions();
    }

	/**
	 * Can return null when the replication tables are missing or when no capture parameter row has
	 * a non-blank QMGR.
	 */
	public CACCaptureParms getCaptureParms() {
	    if (!capParmsLoaded) {
	        loadCaptureParms();
	    }	    
	    
	    return super.getCaptureParms();
	}
	
	/**
	 * Forces a new read even if parameters were loaded. The loader still returns early when the
	 * replication tables are missing.
	 */
	public void reloadCaptureParms() {
		capParmsLoaded = false;
		loadCaptureParms();
	}
	
    public EList getPubQs() {
        if (!pubQsLoaded) {
            loadPubQs();
        }
        
        return super.getPubQs();
    }
    
    public EList getSubQs() {
        if (!subQsLoaded) {
            loadSubQs();
        }
        
        return super.getSubQs();
    }
    
    /**
     * For each feature id listed, the matching getter runs first so its lazy list is filled before
     * the superclass decides whether the feature is set. Without this, an unloaded list would read
     * as empty or unset.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);

		if (id == 10) {
			getSchemas();
		} else if (id == 13) {
			getAuthorizationIds();
		} else if (id == 7) {	
			getPrivileges();		
        } else if (id == 16) {
            getPublications();        
        } else if (id == 17) {
            getSubscriptions();        
        } else if (id == 20) {
            getPubQs();
        } else if (id == 19) {
            getSubQs();
		}
		
		// Feature ids not listed go straight to the superclass without any load.
		return super.eIsSet(eFeature);		
	}

	/**
	 * Reset and Requery all the schemas/collections in the catalog database
	 * 
	 */
	private synchronized void loadSchemas() {		
		// Checked again inside the lock, because the getter's check ran without it and another
		// thread may have finished the load in between.
		if (schemasLoaded) {
			return;
		}	
		
		// Registers the filter listener so that later schema filter changes call refresh through
		// FilterListener.
		registerFilterListener();
		
		cachedSchemas.clear();
		
		// super.getSchemas() is required here: this class's getSchemas would call loadSchemas
		// again while the flag is still false.
		EList schemaList = super.getSchemas();
		schemaList.clear();

		// EMF notifications are switched off during the bulk add and restored at the end, so
		// listeners see one settled state instead of an event for each schema.
		boolean deliver = eDeliver();
		eSetDeliver(false);

		// A filter stored under "<database name>::DatatoolsSchemaFilterPredicate" takes priority;
		// the plain key is the fallback.
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getInstance().getConnectionForDatabase(this);
		
        ConnectionFilter filter = connectionInfo.getFilter(getName() + "::"
                + "DatatoolsSchemaFilterPredicate");

		// Use default filter if no instance-specific filter found
		if(filter == null){
			filter =	 connectionInfo.getFilter("DatatoolsSchemaFilterPredicate");
		}
		
		// The same predicate text is appended to each of the three UNION branches, once after
		// OWNER and twice after CREATOR. Schemas that own only routines, tables or indexes are
		// therefore all listed.
		String query = "";
		if (filter != null) {
			query = "SELECT DISTINCT OWNER AS SCHEMA FROM SYSIBM.SYSROUTINES "
					+ "WHERE OWNER "
					+ filter.getPredicate()
					+ " UNION "
					+ "SELECT DISTINCT CREATOR AS SCHEMA FROM SYSIBM.SYSTABLES WHERE CREATOR "
					+ filter.getPredicate()
					+ " UNION "
					+ "SELECT DISTINCT CREATOR AS SCHEMA FROM SYSIBM.SYSINDEXES WHERE CREATOR "
					+ filter.getPredicate();
		} else {					
			query = "SELECT DISTINCT OWNER AS SCHEMA FROM SYSIBM.SYSROUTINES "
				+ "UNION "
				+ "SELECT DISTINCT CREATOR AS SCHEMA FROM SYSIBM.SYSTABLES "
				+ "UNION "
				+ "SELECT DISTINCT CREATOR AS SCHEMA FROM SYSIBM.SYSINDEXES";
		}
		
		try {									
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);

			while (r.next()) {
				String schemaName = r.getString(1);

				if (schemaName != null) {
					schemaName = schemaName.trim();

					// UNION removes exact duplicates only. Names such as "ABC " and "ABC" meet
					// here after trimming, and only the first is kept.
					if (!cachedSchemas.containsKey(schemaName)) {
						Schema schema = new CACCatalogSchema(); 
						schema.setName(schemaName);
						schemaList.add(schema);
						cachedSchemas.put(schemaName, schema);
					} 
				}
			}
							
			r.close();
			} finally {
				s.close();
			}

			// Reached only when the query and result reading succeed; on failure the flag stays
			// false and the next getSchemas tries again.
			schemasLoaded = true;
		} catch (Exception e) {
		    // Errors are traced and swallowed; the caller gets whatever schemas were added before
		    // the failure.
		    LogUtils.getInstance().writeTrace(e.getMessage(), e);		    
		}

		// Delivery is restored on both the success path and the caught-exception path, because the
		// catch block does not rethrow.
		eSetDeliver(deliver);
	}
	
	/**
	 * Looks a schema up by name and loads schemas first if needed. Returns null when the name is
	 * not in the loaded, filtered set; schemaName must not be null because it is trimmed.
	 */
	public CACCatalogSchema getSchema(String schemaName) {
		if (!schemasLoaded) {
			getSchemas();
		}
		
		// Trimming the key matches the trimmed keys stored by loadSchemas, so "ABC " finds the
		// schema stored as "ABC".
		return (CACCatalogSchema)cachedSchemas.get(schemaName.trim());
	}
	
	private synchronized void loadCaptureSchemas() {
		if (captureSchemasLoaded) {
			return;
		}
		
		// Register filter listener to do automatic refresh
		registerFilterListener();

		// Cleared on every real load, so repeated loads after refresh do not build up duplicates.
		captureSchemas.clear();
		
		String query = "";
		boolean firstQuery = false;
		query = "SELECT DISTINCT CREATOR AS SCHEMA FROM SYSIBM.SYSTABLES WHERE DATACAPTURE = 'Y' ";
					
		if( firstQuery){
			captureSchemasLoaded = true;
		} else{
			try {									
				Statement s = connection.createStatement();
				try {
				ResultSet r = s.executeQuery(query);
	
				while (r.next()) {
					String schemaName = r.getString(1);
	
					// Names are stored as returned, without trimming or a null check, and no
					// schema filter is applied to this query.
					Schema schema = new CACCatalogSchema(); 
					schema.setName(schemaName);
					captureSchemas.add(schema);
				}
								
				r.close();
				} finally {
					s.close();
				}
	
				captureSchemasLoaded = true;
			} catch (Exception e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}
		}
	}
	
	/**
	 * Loads schemas that own VSAM tables marked for data capture and that have at least one column
	 * with USE_RECORD_LENGTH = 1.
	 */
	private synchronized void loadVsamCaptureSchemas() {
		if (vsamCaptureSchemasLoaded) {
			return;
		}

		vsamCaptureSchemas.clear();
		
		// Without the VSAM catalog tables the list is marked loaded and left empty, so no query
		// runs until refresh.
		if ( !this.isVsamSystemTablesExist() ) {
			vsamCaptureSchemasLoaded = true;
			return;
		}
		
		// The join on NAME/TBNAME and CREATOR/TBCREATOR keeps only tables with such a column, and
		// DISTINCT gives each creator once.
		String query = "SELECT DISTINCT CREATOR AS SCHEMA FROM SYSCAC.SYSVSAMTABLES A, "
					+ " SYSCAC.SYSVSAMCOLUMNS B WHERE A.DATA_CAPTURE = 'Y'  "
					+ " AND A.NAME = B.TBNAME AND A.CREATOR = B.TBCREATOR AND "
					+ " B.USE_RECORD_LENGTH = 1";
		
		try {									
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);

			while (r.next()) {
				String schemaName = r.getString(1);

				Schema schema = new CACCatalogSchema(); 
				schema.setName(schemaName);
				vsamCaptureSchemas.add(schema);
			}
							
			r.close();
			} finally {
				s.close();
			}

			vsamCaptureSchemasLoaded = true;
		} catch (Exception e) {
		    LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}
	
	/**
	 * Rebuilds the authorization ID list and cachedAuth from the distinct grantees of four
	 * authorization catalog tables.
	 */
	private synchronized void loadAuthIds() {
		
		if (authIdsLoaded) {
			return;
		}	
		
		registerFilterListener();
		
		// Privileges are cleared as well, because each privilege points to a CACCatalogUser and
		// those objects are about to be replaced.
		EList privilegeList = super.getPrivileges();
		privilegeList.clear();

		EList authList = super.getAuthorizationIds();
		authList.clear();
		
		cachedAuth.clear();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			String query = "SELECT DISTINCT GRANTEE FROM SYSIBM.SYSTABAUTH" +
			" UNION SELECT DISTINCT GRANTEE FROM SYSIBM.SYSDBAUTH" +
			" UNION SELECT DISTINCT GRANTEE FROM SYSIBM.SYSROUTINEAUTH" +
			" UNION SELECT DISTINCT GRANTEE FROM SYSIBM.SYSUSERAUTH";
									
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);
		
			while (r.next()) {
				// Grantees are trimmed so that keys match the trimmed lookups in getAuthID.
				String authid = r.getString("GRANTEE").trim(); //$NON-NLS-1$

				// Grantees that are blank after trimming are skipped, so they never become users
				// or cache keys.
				if (authid.equals("")) { //$NON-NLS-1$
					continue;
				} else {
					AuthorizationIdentifier auth = new CACCatalogUser(); 
					auth.setName(authid);
					((CACCatalogUser)auth).setCatalogDatabase(this);
					authList.add(auth);
					cachedAuth.put(authid, auth);
				}
			} 
			
			authIdsLoaded = true;
			
			r.close();
			} finally {
				s.close();
			}
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}

		eSetDeliver(deliver);
	}

	/**
	 * Builds one privilege and adds it to privilegeList. type is the catalog flag value; "G" makes
	 * the privilege grantable and any other non-blank value leaves it non-grantable.
	 */
	void addPrivilege(EList privilegeList, String grantor, String grantee, String type, String name, String action) { 
		CACCatalogPrivilege priv = new CACCatalogPrivilege();
		priv.setName(name);
		priv.setAction(action);
		
		if (type.equals("G")) //$NON-NLS-1$
			priv.setGrantable(true);
		
		privilegeList.add(priv);
		
		// Grantor and grantee resolve to the cached users; a name not found in cachedAuth gives
		// null, for example a grantor that never appears as a grantee.
		priv.setGrantor(getAuthID(grantor));
		priv.setGrantee(getAuthID(grantee));

		// Example: grantee "db2user" with userName "DB2USER" marks the privilege as system
		// granted.
		boolean isSystemGranted = (grantee.equalsIgnoreCase(userName)) ? true: false;	
		CACCatalogPrivilege.setAsSystemGranted(priv, isSystemGranted);

		return;
	}
	
	/**
	 * Loads authorization IDs on first use and then returns the cached user for the trimmed ID, or
	 * null when it is absent.
	 */
	AuthorizationIdentifier getAuthID(String authId) {
		if (!authIdsLoaded) {
			getAuthorizationIds();
		}
		
		return (AuthorizationIdentifier)cachedAuth.get(authId.trim());
	}
	
	/**
	 * Builds privileges from SYSDBAUTH (DBADM on each named database) and SYSUSERAUTH (DISPLAY,
	 * SYSADM and SYSOPR on this database).
	 */
	private synchronized void loadPrivileges() {
		if (privilegesLoaded) {
			return;
		}
		
		EList privilegeList = super.getPrivileges();
		privilegeList.clear();

		// Auth IDs must exist before addPrivilege runs, since it resolves grantor and grantee
		// through cachedAuth. This returns at once if they are already loaded.
		loadAuthIds();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		// Each query has its own try block, so a failure in one still lets the other add its
		// privileges.
		String query = "SELECT GRANTOR, GRANTEE, NAME, DBADMAUTH FROM SYSIBM.SYSDBAUTH"; //$NON-NLS-1$

		try {
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);

			while (r.next()) {
				String grantor = r.getString(1);
				String grantee = r.getString(2);
				String name = r.getString(3);
				String dbAuth = r.getString(4);
				
				// Blank or null authority columns mean not granted and add nothing.
				if (dbAuth != null
					&& dbAuth.trim().length() != 0) {
					addPrivilege(privilegeList,grantor, grantee, dbAuth, name, "DBADM"); //$NON-NLS-1$
				}
			}
			
			r.close();
			} finally {
				s.close();
			}
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}

		// One SYSUSERAUTH row can add up to three privileges, all on this database's own name.
		// Example: DISPLAYAUTH 'Y', SYSADMAUTH 'G', SYSOPRAUTH ' ' adds a non-grantable DISPLAY
		// and a grantable SYSADM.
		query = "SELECT GRANTOR, GRANTEE, DISPLAYAUTH, SYSADMAUTH, SYSOPRAUTH FROM SYSIBM.SYSUSERAUTH"; //$NON-NLS-1$

		try {
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);

			while (r.next()) {
				String grantor = r.getString(1);
				String grantee = r.getString(2);
				String displayAuth = r.getString(3);
				String sysAdm = r.getString(4);
				String sysOpr = r.getString(5);
				if (displayAuth != null && displayAuth.trim().length() != 0) {
					addPrivilege(privilegeList, grantor, grantee, displayAuth, this.name, "DISPLAY"); //$NON-NLS-1$
				}
				if (sysAdm != null && sysAdm.trim().length() != 0) {
					addPrivilege(privilegeList, grantor, grantee, sysAdm, this.name, "SYSADM"); //$NON-NLS-1$
				}
				if (sysOpr != null && sysOpr.trim().length() != 0) {
					addPrivilege(privilegeList, grantor, grantee, sysOpr, this.name, "SYSOPR"); //$NON-NLS-1$
				}
			}
			
			r.close();
			} finally {
				s.close();
			}
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
		
		// Set even when a query failed, so a failed read is not retried until refresh clears the
		// flag.
		privilegesLoaded = true;

		eSetDeliver(deliver);
	}
	
	/**
	 * Loads publications from ASN.IBMQREP_SUBS, keeping only rows whose send queue is in the
	 * loaded, filtered publication queue set.
	 */
	private synchronized void loadPubs(){
	    
	    // isReplTablesExist queries the catalog on every call; when the table is missing the list
	    // stays as it was and the flag stays false.
	    if( pubsLoaded || !isReplTablesExist() )
	        return;
	    
		EList pubList = super.getPublications();
		pubList.clear();
		
		registerFilterListener();

	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    
	    //Sets up pubQcache
	    getPubQs();
	    
		// Publication filters are looked up first under "<database
		// name>::core.db2.cac.CACPublication", then under "ClassicPublicationFilterPredicate".
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getInstance().getConnectionForDatabase(this);
		
		ConnectionFilter filter = connectionInfo.getFilter(getName() + "::"
				+ "core.db2.cac.CACPublication");
		
		if (filter == null) {
			filter = connectionInfo
					.getFilter("ClassicPublicationFilterPredicate");
		}

	    // The query reads every subscription row without a subtype condition; the queue check
	    // below decides which rows become publications.
	    String query = "SELECT A.SUBNAME, A.SOURCE_OWNER, A.SOURCE_NAME," 
	    			+ "A.SENDQ, A.SUBTYPE, "
					+ " A.BEFORE_VALUES, A.CHANGED_COLS_ONLY, A.STATE,"
					+ " A.STATE_TIME, A.DESCRIPTION, A.TOPIC"
					+ "  FROM  ASN.IBMQREP_SUBS A"; 
	    
	    // The filter predicate is applied to SUBNAME only and is wrapped in parentheses to keep
	    // its logic separate.
	    if(filter != null) {
	    	query += " WHERE ( A.SUBNAME " + filter.getPredicate() + ")";
	    }
	    
	    try {
	        Statement s = connection.createStatement();
	        try {
	        ResultSet r = s.executeQuery(query);
	        
	        while( r.next() ) {
	            
	        	// Trimmed so that it matches the trimmed keys that loadPubQs puts into pubQcache.
	        	String sendQ = r.getString("SENDQ").trim(); //$NON-NLS-1$
	            
				CACSendQueue queue = (CACSendQueue) pubQcache.get(sendQ);

				// Only add if queue was found in queue collection filtered
				if (queue != null) {
					// Only loads supported publication types
					String format = queue.getMsgFormat().trim();
					// Repeats the message format condition that loadPubQs already puts in its
					// WHERE clause, checked here on the attached queue object.
					if (format.equals("X") || format.equals("J") || //$NON-NLS-1$ //$NON-NLS-2$
							format.equals("D") || format.equals("R")) {//$NON-NLS-1$//$NON-NLS-2$

						CACPublication pub = new CACCatalogPublication();

						pub.setSendQueue(queue);
						pub.setName(r.getString("SUBNAME").trim()); //$NON-NLS-1$
						pub.setSourceOwner(r.getString("SOURCE_OWNER").trim()); //$NON-NLS-1$
						pub.setSourceName(r.getString("SOURCE_NAME").trim()); //$NON-NLS-1$

						pub.setSubType(r.getString("SUBTYPE").trim()); //$NON-NLS-1$
						// Both flags become true only for the exact value "Y"; any other value
						// leaves the model default.
						if (r.getString("BEFORE_VALUES").equals("Y")) {//$NON-NLS-1$ //$NON-NLS-2$
							pub.setBeforeValues(true);
						}
						if (r.getString("CHANGED_COLS_ONLY").equals("Y")) {//$NON-NLS-1$ //$NON-NLS-2$
							pub.setChangedColsOnly(true);
						}
						pub.setState(r.getString("STATE")); //$NON-NLS-1$
						pub.setStateTime(r.getString("STATE_TIME")); //$NON-NLS-1$
						pub.setDescription(r.getString("DESCRIPTION")); //$NON-NLS-1$

						pub.setTopic(r.getString("TOPIC")); //$NON-NLS-1$

						pubList.add(pub);
					}
				}
	        }
	        
	        r.close();
	        } finally {
	            s.close();
	        }
	        
	        pubsLoaded = true;
	    } catch( Exception e ) {
	        LogUtils.getInstance().writeTrace(e.getMessage(), e); 
	    }
	    
	    eSetDeliver(deliver);
	}

    /**
     * Loads subscriptions with SUBTYPE 'N' and a SUBNAME greater than a blank, creating one model
     * object per row.
     */
    private synchronized void loadSubs(){
        
        if( subsLoaded || !isReplTablesExist() )
            return;
        
    	EList subList = super.getSubscriptions();
    	subList.clear();
        
    	registerFilterListener();
        
        boolean deliver = eDeliver();
        eSetDeliver(false);
        
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getInstance().getConnectionForDatabase(this);
		
		ConnectionFilter filter = connectionInfo.getFilter(getName() + "::"
				+ "core.db2.cac.CACSubscription");
		
		if(filter == null) {
			filter = connectionInfo.getFilter("ClassicSubscriptionFilterPredicate");
		}

        // The filter is added with AND because this query already has a WHERE clause.
        String query = "SELECT A.SUBNAME, A.SOURCE_OWNER, A.SOURCE_NAME, A.SUBTYPE,  " 
        	+ " A.STATE, A.STATE_TIME, A.DESCRIPTION "
        	+ " FROM ASN.IBMQREP_SUBS A"
        	+ " WHERE A.SUBNAME IS NOT NULL AND A.SUBNAME > ' ' AND A.SUBTYPE = 'N' ";
        
        if(filter != null) {
        	query += " AND ( SUBNAME " + filter.getPredicate() + ")";
        }
        
        try {
            Statement s = connection.createStatement();
            try {
            ResultSet r = s.executeQuery(query);
            
            while( r.next() ) {
                
                Object o;
                String type = r.getString("SUBTYPE"); //$NON-NLS-1$
                // The subtype picks the object class: 'N' makes a CACCatalogNativeSub and any
                // other value a CACCatalogReplSub.
                if( type.equals("N") ) { //$NON-NLS-1$
                    o =  new CACCatalogNativeSub();
                } else {
                    o =  new CACCatalogReplSub();
                }
                
                ((CACSubscription) o).setSubType(type);
              
                ((CACSubscription) o).setName(r.getString("SUBNAME").trim()); //$NON-NLS-1$
                ((CACSubscription) o).setSourceOwner(r.getString("SOURCE_OWNER").trim()); //$NON-NLS-1$
                ((CACSubscription) o).setSourceName(r.getString("SOURCE_NAME").trim()); //$NON-NLS-1$
                ((CACSubscription) o).setState(r.getString("STATE")); //$NON-NLS-1$
                ((CACSubscription) o).setStateTime(r.getString("STATE_TIME")); //$NON-NLS-1$
                ((CACSubscription) o).setDescription(r.getString("DESCRIPTION")); //$NON-NLS-1$
                
                // Added with EMF delivery switched off, so no notification goes out for each
                // subscription.
                subList.add( o );
            }
            
            r.close();
            } finally {
                s.close();
            }
            
            subsLoaded = true;
        } catch( Exception e ) {
            LogUtils.getInstance().writeTrace(e.getMessage(), e); 
        }
        
        eSetDeliver(deliver);
    }
    
    /**
     * Loads publication queues (send queues of the four listed message formats) and rebuilds
     * pubQcache for loadPubs.
     */
    private synchronized void loadPubQs() {
        
        if( pubQsLoaded || !isReplTablesExist() )
            return;
        
        EList pubQList = super.getPubQs();
        pubQList.clear();
        
        registerFilterListener();
        
        boolean deliver = eDeliver();
        eSetDeliver(false);
        
        // The cache is cleared together with the list, so loadPubs never sees a queue that was
        // filtered out.
        pubQcache.clear();
        
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getInstance().getConnectionForDatabase(this);
		
		ConnectionFilter filter = connectionInfo.getFilter(getName() + "::"
				+ "core.db2.cac.CACPublicationQ");
		
		if(filter == null) {
			filter = connectionInfo.getFilter("ClassicPublicationQFilterPredicate");
		}
        
        // SENDQUEUES also holds the replication queues with format 'C'; loadSubQs reads those into
        // a separate list.
        String query = "SELECT PUBQMAPNAME, SENDQ, MESSAGE_FORMAT, MSG_CONTENT_TYPE, " 
        	+ " STATE, STATE_TIME, MAX_MESSAGE_SIZE, DESCRIPTION"
        	+ " FROM ASN.IBMQREP_SENDQUEUES WHERE MESSAGE_FORMAT IN ('X','J','D','R')";
        
        if(filter != null) {
        	query += " AND ( PUBQMAPNAME " + filter.getPredicate() + ")";
        }
        
        try {
            Statement s = connection.createStatement();
            try {
            ResultSet r = s.executeQuery(query);
        
            while( r.next() ) {
                CACPubQueue pubQ = new CACCatalogPubQueue();
                pubQ.setName(r.getString("PUBQMAPNAME").trim()); //$NON-NLS-1$
                pubQ.setSendQ(r.getString("SENDQ").trim()); //$NON-NLS-1$
                pubQ.setMsgFormat(r.getString("MESSAGE_FORMAT").trim()); //$NON-NLS-1$
                pubQ.setMsgContentType(r.getString("MSG_CONTENT_TYPE").trim());   //$NON-NLS-1$
                pubQ.setState(r.getString("STATE").trim()); //$NON-NLS-1$
                pubQ.setStateTime(r.getString("STATE_TIME").trim()); //$NON-NLS-1$
                // getInt returns 0 when MAX_MESSAGE_SIZE is SQL NULL.
                pubQ.setMaxMsgSize(r.getInt("MAX_MESSAGE_SIZE")); //$NON-NLS-1$
                pubQ.setDescription(r.getString("DESCRIPTION")); //$NON-NLS-1$
                
                pubQList.add( pubQ );
                
                // The key is the trimmed send queue name; when two rows share a SENDQ, the later
                // one replaces the first in the cache while both stay in the list.
                pubQcache.put(pubQ.getSendQ().trim(), pubQ);
            }
        
            r.close();
            } finally {
                s.close();
            }
            
            // Must be set before the loop below: getPubQs would otherwise call loadPubQs again,
            // which would clear the list.
            pubQsLoaded = true;
            
            //Load all publication queue's with a reference to this database
            Iterator i = getPubQs().iterator();
            // Each queue gets a back-reference to this database.
            while( i.hasNext() )
                ((CACPubQueue)i.next()).setDatabase(this);
            
        } catch( Exception e ) {
            LogUtils.getInstance().writeTrace(e.getMessage(), e); 
        }
    
        eSetDeliver(deliver);
    }
    
    /**
     * Loads replication queues, the send queues with message format 'C', into the list returned by
     * getSubQs.
     */
    private synchronized void loadSubQs() {
        
        if( subQsLoaded || !isReplTablesExist() )
            return;
        
        EList subQList = super.getSubQs();
        subQList.clear();
        
        registerFilterListener();
        
        boolean deliver = eDeliver();
        eSetDeliver(false);
        
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry
				.getInstance().getConnectionForDatabase(this);
		
		ConnectionFilter filter = connectionInfo.getFilter(getName() + "::"
				+ "core.db2.cac.CACReplicationQ");
		
		if(filter == null) {
			filter = connectionInfo.getFilter("ClassicReplicationQFilterPredicate");
		}
        
        // Unlike loadPubQs, this loader fills no lookup cache; findQueue searches this list
        // instead.
        String query = "SELECT PUBQMAPNAME, SENDQ, RECVQ, STATE, STATE_TIME, " 
        	+ "  ERROR_ACTION, HEARTBEAT_INTERVAL, DESCRIPTION, MESSAGE_FORMAT" 
        	+ " FROM ASN.IBMQREP_SENDQUEUES WHERE MESSAGE_FORMAT = 'C'";
        
        if(filter != null) {
        	query += " AND ( PUBQMAPNAME " + filter.getPredicate() + ")";
        }
        
        try {
            Statement s = connection.createStatement();
            try {
            ResultSet r = s.executeQuery(query);
        
            while( r.next() ) {
                CACReplQueue subQ = new CACCatalogReplQueue();
                subQ.setName(r.getString("PUBQMAPNAME").trim()); //$NON-NLS-1$
                subQ.setSendQ(r.getString("SENDQ").trim()); //$NON-NLS-1$
                subQ.setMsgFormat(r.getString("MESSAGE_FORMAT").trim()); //$NON-NLS-1$
                String recvq = r.getString("RECVQ"); //$NON-NLS-1$
                // RECVQ may be NULL, so it becomes an empty string before trimming.
                if (recvq == null) {
                	recvq = ""; //$NON-NLS-1$
                }
                subQ.setRecvQ(recvq.trim());
                subQ.setState(r.getString("STATE").trim()); //$NON-NLS-1$
                subQ.setStateTime(r.getString("STATE_TIME").trim()); //$NON-NLS-1$
                subQ.setErrorAction(r.getString("ERROR_ACTION")); //$NON-NLS-1$
                // getInt returns 0 when HEARTBEAT_INTERVAL is SQL NULL.
                subQ.setHeartbeatInterval(r.getInt("HEARTBEAT_INTERVAL")); //$NON-NLS-1$
                subQ.setDescription(r.getString("DESCRIPTION")); //$NON-NLS-1$
                
                subQList.add( subQ );
            }
        
            r.close();
            } finally {
                s.close();
            }
            
            subQsLoaded = true;
            
            //Load all replication queue's with a reference to this database
            Iterator i = getSubQs().iterator();
            while( i.hasNext() )
                ((CACReplQueue)i.next()).setDatabase(this);
            
        } catch( Exception e ) {
            LogUtils.getInstance().writeTrace(e.getMessage(), e); 
        }
    
        eSetDeliver(deliver);
    }

    /**
     * Reads the first capture parameter row that has a non-blank queue manager into a single
     * CACCaptureParms.
     */
    private synchronized void loadCaptureParms() {
       
        if( capParmsLoaded || !isReplTablesExist() )
            return;

        boolean deliver = eDeliver();
        eSetDeliver(false);
        
        // Cleared first so that an empty result leaves no parameters from an earlier load.
        setCaptureParms(null);
        
        String query = "SELECT QMGR, RESTARTQ,ADMINQ, COMMIT_INTERVAL, ARCH_LEVEL "
        				+ " FROM ASN.IBMQREP_CAPPARMS WHERE QMGR IS NOT NULL AND QMGR > ' '";
        
        try {
            Statement s = connection.createStatement();
            try {
            ResultSet r = s.executeQuery(query);
        
            // Only the first row is used; any further rows are ignored.
            if( r.next() ) {
                CACCaptureParms capParms = new CACCatalogCaptureParms();
                capParms.setQMgr(r.getString("QMGR").trim()); //$NON-NLS-1$
                capParms.setRestartQ(r.getString("RESTARTQ").trim()); //$NON-NLS-1$
                // ADMINQ may be NULL and is then kept as null rather than trimmed.
                capParms.setAdminQ(r.getString("ADMINQ") == null ? null : r.getString("ADMINQ").trim()); //$NON-NLS-1$ //$NON-NLS-2$
                capParms.setCommitInterval(r.getInt("COMMIT_INTERVAL")); //$NON-NLS-1$
                capParms.setArchLevel(r.getString("ARCH_LEVEL").trim()); //$NON-NLS-1$
                
                // The file manager flag is set only when the trimmed QMGR equals the literal
                // "DSQ/FILEMGR" exactly.
                if( capParms.getQMgr().trim().equals("DSQ/FILEMGR") )
                    capParms.setFileMgr(true);
                
                capParms.setDatabase(this);
                
                setCaptureParms( capParms );
            }
        
            r.close();
            } finally {
                s.close();
            }
            
            // Marked loaded even when no row matched, so getCaptureParms keeps returning null
            // until a refresh or reloadCaptureParms.
            capParmsLoaded = true;
        } catch( Exception e ) {
            LogUtils.getInstance().writeTrace(e.getMessage(), e); 
        }
    
        eSetDeliver(deliver);
    }

	/**
	 * Called only from synchronized load methods, so the null check and the assignment happen
	 * under this object's lock.
	 */
	private void registerFilterListener() {
		if (filterListener == null) {
			ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
			filterListener = new FilterListener(this);
			connectionInfo.addFilterListener(filterListener);
		}
	}

	/**
	 * Keeps the cache in line with filter edits: schema-level keys refresh everything,
	 * object-level keys refresh one schema, and replication keys reset one loaded flag.
	 */
	private class FilterListener implements ConnectionFilterListener {
	    
		private CACCatalogDatabase db;
		
		FilterListener(CACCatalogDatabase db) {
			this.db = db;
		}

		public void connectionFilterAdded(String filterKey) {
			handleFilterUpdate(filterKey);
		}

		public void connectionFilterRemoved(String filterKey) {
			handleFilterUpdate(filterKey);
		}

		/**
		 * Keys are matched with indexOf, so both plain and "<prefix>::" keys reach the same
		 * branch.
		 */
		private void handleFilterUpdate(String filterKey) {
			
			if (filterKey.indexOf("DatatoolsSchemaFilterPredicate") >= 0
					|| filterKey.indexOf("DatatoolsDatabaseInstanceFilterPredicate") >= 0) {
				//if a schema filter is updated, we need to refresh this database to load the 
				//new list of schemas as well as to ensure that only objects under newly included
				//schemas are displayed
				db.refresh();
			} else if (filterKey.indexOf("DatatoolsTableFilterPredicate") >= 0
					|| filterKey.indexOf("DatatoolsViewFilterPredicate") >= 0
					|| filterKey.indexOf("DatatoolsSynonymFilterPredicate") >= 0
					|| filterKey.indexOf("DatatoolsSequenceFilterPredicate") >= 0
					|| filterKey.indexOf("DatatoolsSPFilterPredicate") >= 0) {
			    
			    //Hack to only refresh changed schema
				int sep = filterKey.indexOf("::"); //$NON-NLS-1$
				// A key without "::" has no schema prefix, so the whole database is refreshed.
				if (sep < 0) {
					db.refresh();
					return;
				}
				// Example: "MYSCHEMA::DatatoolsTableFilterPredicate" gives "MYSCHEMA".
				String schemaKey = filterKey.substring(0, sep);
				// getSchema loads schemas first if needed and returns null for a schema that is
				// not present, in which case nothing is refreshed.
				ICatalogObject schema = db.getSchema(schemaKey);
				
				if (schema != null) {
					schema.refresh();
				}
		    } else if( filterKey.indexOf("ClassicPublicationFilterPredicate") >= 0 ) { //$NON-NLS-1$
		        // Only the flag is reset; the list keeps its items until the next getter call,
		        // when the loader clears and refills it.
		        if( db.pubsLoaded )
		            db.pubsLoaded = false;
		    } else if( filterKey.indexOf("ClassicPublicationQFilterPredicate") >= 0 ) { //$NON-NLS-1$
		        if( db.pubQsLoaded )
		            db.pubQsLoaded = false;
		    } else if( filterKey.indexOf("ClassicSubscriptionFilterPredicate") >= 0 ) { //$NON-NLS-1$
		        if( db.subsLoaded )
		            db.subsLoaded = false;
		    } else if( filterKey.indexOf("ClassicReplicationQFilterPredicate") >= 0 ) { //$NON-NLS-1$
		        if( db.subQsLoaded )
		            db.subQsLoaded = false;
			}
		}
	}
	
	/**
	 * Linear search over the publication queues (isPubQ true) or the replication queues. Both
	 * sides are trimmed before comparing, and the method returns null when nothing matches. Either
	 * list is loaded on demand.
	 */
	CACSendQueue findQueue(String sendQName, boolean isPubQ) {
		Iterator i = null;
		
		if( isPubQ )
			i = getPubQs().iterator();
		else
			i = getSubQs().iterator();
		
		while( i.hasNext() ) {
			CACSendQueue q = (CACSendQueue)i.next();
			if( q.getSendQ().trim().equals(sendQName.trim())) {
				return q;
			}
		}		
		
		return null;
	}

	/**
	 * Checks PUBQMAPNAME across all send queue rows, publication and replication alike. It ignores
	 * the loaded filter and cache, and it returns false when the query fails.
	 */
	public boolean isDupPubName(String pubName) {
		boolean found = false;
		// The name is bound as a parameter and never concatenated into the SQL.
		String query = "SELECT 1 FROM ASN.IBMQREP_SENDQUEUES WHERE PUBQMAPNAME = ?"; //$NON-NLS-1$
		try {
			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1,pubName);
			ResultSet r = s.executeQuery();
			if( r.next() )
				found = true;
			r.close();
			s.close();
		} catch (Exception e) {
		    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
		}
		
		return found;
	}

	/**
	 * Same as isDupPubName but matches on SENDQ: it returns true when any send queue row already
	 * uses the name, and false on error.
	 */
	public boolean isDupSendQName(String sendQName) {
		boolean found = false;
		String query = "SELECT 1 FROM ASN.IBMQREP_SENDQUEUES WHERE SENDQ = ?"; //$NON-NLS-1$
		try {
			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1,sendQName);
			ResultSet r = s.executeQuery();
			if( r.next() )
				found = true;
			r.close();
			s.close();
		} catch (Exception e) {
		    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
		}
		
		return found;
	}
	
	/**
	 * Each probe in this group returns true when at least one of the listed SYSCAC tables exists,
	 * for example only SYSADABASTABLES. After a failed query, Checked stays false, so the next
	 * call probes again and meanwhile returns the previous answer.
	 */
	public boolean isAdabasSystemTablesExist() {
		if( !adabasSystemTablesChecked ){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'SYSCAC' AND NAME IN ('SYSADABASCOLUMNS','SYSADABASTABLES')"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					adabasSystemTablesExist = true;
				} else {
					adabasSystemTablesExist = false;					
				}
				r.close();
				s.close();	
				
				adabasSystemTablesChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return adabasSystemTablesExist;
	}
	
	public boolean isDatacomSystemTablesExist() {
		if( !datacomSystemTablesChecked){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'SYSCAC' AND NAME IN ('SYSDATACOMCOLUMNS','SYSDATACOMTABLES')"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					datacomSystemTablesExist = true;
				} else {
					datacomSystemTablesExist = false;					
				}
				r.close();
				s.close();	
				
				datacomSystemTablesChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return datacomSystemTablesExist;
	}
	
	/**
	 * Also probes for the PLAN_NAME column, the only code that sets the value read by
	 * isDb2PlanNameExist.
	 */
	public boolean isDb2SystemTablesExist() {
		if( !db2SystemTablesChecked ){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'SYSCAC' AND NAME IN ('SYSDB2COLUMNS','SYSDB2TABLES')"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ) {
					db2SystemTablesExist = true;
				} else {
					db2SystemTablesExist = false;					
				}
				r.close();
				s.close();							
				db2SystemTablesChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
			// check if PLAN NAME column exists in SYSDB2TABLES.
			query = "SELECT 1 FROM SYSIBM.SYSCOLUMNS WHERE NAME = 'PLAN_NAME' AND TBCREATOR = 'SYSCAC' AND TBNAME ='SYSDB2TABLES'"; //$NON-NLS-1$				
			// Runs even when the table probe failed, and whenever the table probe runs, because
			// refresh resets db2SystemTablesChecked.
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ) {
					db2PlanNameExist = true;
				} else {
					db2PlanNameExist = false;					
				}
				r.close();
				s.close();							
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return db2SystemTablesExist;
	}
	
	public boolean isIdmsSystemTablesExist() {
		if( !idmsSystemTablesChecked ){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'SYSCAC' AND NAME IN ('SYSIDMSCOLUMNS','SYSIDMSTABLES')"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					idmsSystemTablesExist = true;
				} else {
					idmsSystemTablesExist = false;					
				}
				r.close();
				s.close();	
				
				idmsSystemTablesChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return idmsSystemTablesExist;
	}
	
	public boolean isImsSystemTablesExist() {
		if( !imsSystemTablesChecked ){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'SYSCAC' AND NAME IN ('SYSIMSCOLUMNS','SYSIMSSEGMENTS')"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					imsSystemTablesExist = true;
				} else {
					imsSystemTablesExist = false;					
				}
				r.close();
				s.close();	
				
				imsSystemTablesChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return imsSystemTablesExist;
	}
	
	/**
	 * Probes for one column, PCB_SELECTION_METHOD, in SYSCAC.SYSIMSTABLES. Refresh does not reset
	 * this cache.
	 */
	public boolean isImsSelectionColumnsExist() {
		if( !imsSelectionColumnsChecked ){
			String query = ""; //$NON-NLS-1$			
			query = "SELECT 1 FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = 'SYSCAC' AND TBNAME = 'SYSIMSTABLES' AND NAME = 'PCB_SELECTION_METHOD'"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					imsSelectionColumnsExist = true;
				} else {
					imsSelectionColumnsExist = false;					
				}
				r.close();
				s.close();				
				imsSelectionColumnsChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return imsSelectionColumnsExist;
	}
	
	public boolean isSeqSystemTablesExist() {
		if( !seqSystemTablesChecked ){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'SYSCAC' AND NAME IN ('SYSSEQCOLUMNS','SYSSEQTABLES')"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					seqSystemTablesExist = true;
				} else {
					seqSystemTablesExist = false;					
				}
				r.close();
				s.close();	
				
				seqSystemTablesChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return seqSystemTablesExist;
	}
	
	public boolean isVsamSystemTablesExist() {
		if( !vsamSystemTablesChecked ){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'SYSCAC' AND NAME IN ('SYSVSAMCOLUMNS','SYSVSAMINDEXES','SYSVSAMTABLES')"; //$NON-NLS-1$
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					vsamSystemTablesExist = true;
				} else {
					vsamSystemTablesExist = false;					
				}
				r.close();
				s.close();	
				
				vsamSystemTablesChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return vsamSystemTablesExist;
	}
	
	/**
	 * Not cached: each replication loader calls it, so every load runs this extra catalog query
	 * first. On failure it returns the previous answer.
	 */
	public boolean isReplTablesExist() {
		String query = ""; //$NON-NLS-1$
		query = "SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'ASN' AND NAME = 'IBMQREP_SUBS'"; //$NON-NLS-1$
		try {
			Statement s = connection.createStatement();
			ResultSet r = s.executeQuery(query);
			if( r.next() ){ 
				replTablesExist = true;
			} else {
				replTablesExist = false;					
			}
			r.close();
			s.close();	
		} catch (Exception e) {
		    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
		}			
		
		return replTablesExist;
	}

	/**
	 * Returns the value cached by the last run of isDb2SystemTablesExist and never queries itself.
	 */
	public boolean isDb2PlanNameExist() {
		return db2PlanNameExist;
	}

	public boolean isVsamXMUrlExist() {
		// The XM_URL probe runs only when the VSAM catalog tables exist; otherwise the current
		// value, false unless set earlier, is returned without a query.
		if( isVsamSystemTablesExist() && !vsamXMUrlChecked ){
			String query = ""; //$NON-NLS-1$
			query = "SELECT 1 FROM SYSIBM.SYSCOLUMNS"
					+ " WHERE NAME = 'XM_URL'"
					+ " AND TBNAME='SYSVSAMTABLES'";
			try {
				Statement s = connection.createStatement();
				ResultSet r = s.executeQuery(query);
				if( r.next() ){ 
					vsamXMUrlExist = true;
				} else {
					vsamXMUrlExist = false;					
				}
				r.close();
				s.close();	
				
				vsamXMUrlChecked = true;
			} catch (Exception e) {
			    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
			}			
		}
		
		return vsamXMUrlExist;
	}

	/**
	 * True only when the count of matching routines is exactly 3; for example, with only the two
	 * ASN routines present the count is 2 and the result is false.
	 */
	public boolean isReplSubsExist() {
		String query = ""; //$NON-NLS-1$
		query = "SELECT COUNT(*) SUBCOUNT FROM SYSIBM.SYSROUTINES"
				+ " WHERE (OWNER = 'SYSCAC' AND NAME='DCUD_VSAM_FILES')"
				+ " OR (OWNER = 'ASN' AND NAME='IBMQREP_CREATESUBS') OR " 
				+ " (OWNER = 'ASN' AND NAME='IBMQREP_UPDATESUBS')"; 
		try {
			Statement s = connection.createStatement();
			ResultSet r = s.executeQuery(query);
			if( r.next() && r.getInt("SUBCOUNT") == 3){ //$NON-NLS-1$ 
				replSubsExist = true;
			} else {
				replSubsExist = false;					
			}
			r.close();
			s.close();	
		} catch (Exception e) {
		    LogUtils.getInstance().writeTrace(e.getMessage(), e); 
		}			
		
		return replSubsExist;
	}
	
	/**
	 * IActionFilter hook. Only the attribute "isV9" is tested; any other name returns true, so
	 * other menu conditions pass.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		// Boolean(String) is true only for "true", ignoring case; any other text, or null, gives
		// false.
		boolean testValue = new Boolean(value).booleanValue();
		
		boolean isV9 = false;
		
		if( name.equals("isV9") ) {
			
			// Requires a version string of at least two characters. Example: version "V9R1" makes
			// isV9 true, so value "true" returns true and "false" returns false.
			if( getVersion().substring(0, 2).equals("V9") )
				isV9 = true;
			
			if( testValue == isV9 ) {
				return true;
			} else {
				return false;
			}
		}
		
		return true;		
	}
}
