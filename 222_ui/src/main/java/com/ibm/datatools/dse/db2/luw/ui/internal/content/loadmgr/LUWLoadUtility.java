/*
 * Defines ChildrenLoader constants for DB2 LUW content: federated servers, wrappers, user mappings
 * and nicknames, several kinds of schema tables, column masks, row permissions, PL/SQL packages
 * and pureScale members. Each loader's basicLoad fetches a collection from a parent of the
 * expected type or returns NO_CHILDREN_LIST. Its includeChild then keeps only the target type.
 * Many loaders read the same schema table list and differ only in their filters, so adding a table
 * kind means checking each filter for overlap. The loaders hold no state and are shared as static
 * constants.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr;

import com.ibm.datatools.dse.db2.luw.ui.internal.util.LUWObjectListUtility;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Cluster;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Member;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Load utility for LUW specific tables, federated objects, etc.
 * 
 */
public class LUWLoadUtility extends LoadUtility
{
	/**
	 * Children loader for Server User Mappings
	 */
	public static final ChildrenLoader loadServerUserMappings = new ChildrenLoader("User Mappings", new String[] { "core.db2.luw.LUWUserMapping" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// A server's user mappings are returned as they are; any non-server parent, including
			// null, yields the shared empty list.
			return (parent instanceof LUWServer) ? ((LUWServer) parent).getUserMappings() : LUWLoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof LUWUserMapping);
		}
	};	
	
	/**
	 * Children loader for Server Nicknames
	 */
	public static final ChildrenLoader loadServerNicknames = new ChildrenLoader("Nicknames", new String[] { "core.db2.luw.LUWNickname" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Nicknames are read from the server here, unlike loadSchemaNicknames, which reads
			// them from a schema's table list.
			return (parent instanceof LUWServer) ? ((LUWServer) parent).getNicknames() : LUWLoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof LUWNickname);
		}
	};
	/**
	 * Children loader for Wrapper Servers
	 */
	public static final ChildrenLoader loadWrapperServers = new ChildrenLoader("Servers", new String[] { "core.db2.luw.LUWServer" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Wrapper and database parents both lead to servers; this loader and
			// loadDatabaseServers differ only in which parent they accept.
			return (parent instanceof LUWWrapper) ? ((LUWWrapper) parent).getServers() : LUWLoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof LUWServer);
		}
	};	
	
	
	/**
	 * Children loader for Database Servers
	 */
	public static final ChildrenLoader loadDatabaseServers = new ChildrenLoader("Servers", new String[] { "core.db2.luw.LUWServer" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Returns the servers listed directly on the database, without going through a
			// wrapper.
			return (parent instanceof LUWDatabase) ? ((LUWDatabase) parent).getServers() : LUWLoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof LUWServer);
		}
	};		
	
	/**
	 * Children loader for Database Wrappers
	 */
	public static final ChildrenLoader loadDatabaseWrappers = new ChildrenLoader("Wrappers", new String[] { "core.db2.luw.LUWWrapper" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Wrappers come straight from the database; any other parent gets the empty list.
			return (parent instanceof LUWDatabase) ? ((LUWDatabase) parent).getWrappers() : LUWLoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof LUWWrapper);
		}
	};

	
	/**
	 * Load children loader for Tables & Views.
	 */
	public static final ChildrenLoader loadSchemaTablesAndViews = new ChildrenLoader("Tables & Views", new String[] { "core.sql.tables.BaseTable", "core.sql.tables.ViewTable" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			return (parent instanceof Schema) ? ((Schema) parent).getTables() : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			// The schema table list also holds aliases and MQTs, which have their own loaders, so
			// both are excluded here; any other Table passes.
			return (object instanceof Table) && !((object instanceof DB2Alias) || (object instanceof DB2MaterializedQueryTable));			
		}
	};

	/**
	 * Load children loader for LUW Tables.
	 */
	public static final ChildrenLoader loadSchemaTables = new ChildrenLoader("LUW Tables", new String[] { "core.sql.tables.BaseTable" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			return (parent instanceof Schema) ? ((Schema)parent).getTables() : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			// Nicknames are excluded so that they show only under the nickname loaders.
			return (object instanceof LUWTable) && !(object instanceof LUWNickname);
		}
	};

    /**
     * Load children loader for LUW Temporary Tables.
     */
    public static final ChildrenLoader loadSchemaTempTables = new ChildrenLoader("LUW Temporary Tables", new String[] { "core.db2.TemporaryTable" })
    {
    	protected List<Object> basicLoad(Object parent, Object monitor)
    	{
    		return (parent instanceof Schema) ? ((Schema)parent).getTables() : NO_CHILDREN_LIST;
    	}

    	public boolean includeChild(Object object)
    	{
    		// Temporary tables are picked out of the same schema table list by type alone.
    		return (object instanceof LUWTemporaryTable);    		
    	}
    };
    
    /**
	 * Load children loader for LUW Tables & Nicknames.
	 */
	public static final ChildrenLoader loadSchemaTablesAndNickNames = new ChildrenLoader("LUW Tables", new String[] { "core.sql.tables.BaseTable","core.db2.luw.LUWNickname" })  //$NON-NLS-1$//$NON-NLS-2$
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			return (parent instanceof Schema) ? ((Schema)parent).getTables() : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			// Differs from loadSchemaTables only by not excluding nicknames, so any nickname that
			// is an LUWTable is kept.
			return (object instanceof LUWTable);
		}
	};

	/**
     * Load children loader for LUW Tables & MQTs.
     */
    public static final ChildrenLoader loadSchemaTablesAndMQTs = new ChildrenLoader("LUW Tables and MQTs", new String[] { "core.sql.tables.BaseTable", "core.db2.DB2MaterializedQueryTable"})
    {
    	protected List<Object> basicLoad(Object parent, Object monitor)
    	{
    		return (parent instanceof Schema) ? ((Schema)parent).getTables() : NO_CHILDREN_LIST;
    	}

    	public boolean includeChild(Object object)
    	{
    		// Keeps plain LUW tables and LUW MQTs together, with nicknames excluded. For example,
    		// a base table and an MQT in the same schema both pass, while a nickname does not.
    		return (((object instanceof LUWTable) && !(object instanceof LUWNickname)) ||
    				(object instanceof LUWMaterializedQueryTable));
    	}
    };

 	    
    /**
     * Load children loader for LUW Column Masks
     */
    public static final ChildrenLoader loadSchemaMasks = new ChildrenLoader("LUW Column Masks", new String[] { "core.db2.DB2Mask" })  //$NON-NLS-1$//$NON-NLS-2$
    {
    	protected List<Object> basicLoad(Object parent, Object monitor)
    	{
        	// Nickname parents are turned away by the first test, so only LUW tables and LUW MQTs
        	// supply masks; every other parent gets the empty list.
        	if (parent instanceof LUWTable && !(parent instanceof LUWNickname)) {
        		return ((LUWTable)parent).getMasks();       		
        	} else if (parent instanceof LUWMaterializedQueryTable) {
        		return ((LUWMaterializedQueryTable)parent).getMasks();       		
        	} else
        		return LUWLoadUtility.NO_CHILDREN_LIST;
    	}

    	public boolean includeChild(Object object)
    	{
    		return (object instanceof DB2Mask);    		
    	}
    };

    /**
     * Load children loader for LUW Row Permissions
     */
    public static final ChildrenLoader loadSchemaPermissions = new ChildrenLoader("LUW Row Permissions", new String[] { "core.db2.DB2Permission" })  //$NON-NLS-1$//$NON-NLS-2$
    {
        protected List<Object> basicLoad(Object parent, Object monitor)
        {
        	// Uses the same parent rules as loadSchemaMasks but reads the permissions list
        	// instead.
        	if (parent instanceof LUWTable && !(parent instanceof LUWNickname)) {
        		return ((LUWTable)parent).getPermissions();       		
        	} else if (parent instanceof LUWMaterializedQueryTable) {
        		return ((LUWMaterializedQueryTable)parent).getPermissions();       		
        	} else
        		return LUWLoadUtility.NO_CHILDREN_LIST;
        }

        public boolean includeChild(Object object)
        {
            return (object instanceof DB2Permission);
        }
    };

	// ----------------------------------------------------------
	// Federated Objects
	// ----------------------------------------------------------

	/**
	 * Load children loader for Nicknames
	 */
	public static final ChildrenLoader loadSchemaNicknames = new ChildrenLoader("Nicknames", new String[] { "core.db2.luw.LUWNickname" })  //$NON-NLS-1$//$NON-NLS-2$
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Nicknames sit in the schema table list alongside other tables, hence the type filter
			// below.
			return (parent instanceof Schema) ? ((Schema)parent).getTables() : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof LUWNickname);
		}
	};
	
	/**
	 * Load children loader for Federated Stored Procedures
	 */
	public static final ChildrenLoader loadSchemaFederatedStoredProcedures = new ChildrenLoader("Federated Stored Procedures", new String[] { "core.db2.luw.LUWFederatedSP" })  //$NON-NLS-1$//$NON-NLS-2$
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Federated procedures are drawn from the schema's general procedure list, so
			// includeChild filters out every other procedure.
			return (parent instanceof Schema) ? ((Schema)parent).getProcedures() : NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof FederatedProcedure);
		}
	};
	
    /**
    * Load children loader for PL/SQL Packages.
    */
    public static final ChildrenLoader loadSchemaPLSQLPackages = new ChildrenLoader("PLSQL Packages", new String[] { "core.db2.luw.PlsqlPackage"})
    {
    	protected List<Object> basicLoad(Object parent, Object monitor)
    	{
    		// PL/SQL packages are stored among a DB2Schema's modules; a parent that is only a
    		// Schema gets nothing.
    		return (parent instanceof DB2Schema) ? ((DB2Schema)parent).getModules() : NO_CHILDREN_LIST;
    	}

    	public boolean includeChild(Object object)
    	{
    		return (object instanceof PLSQLPackage);
    	}
    };
    
   /**
    * Load children loader for pureScale hosts.
    */
    public static final ChildrenLoader loadPureScaleHosts = new ChildrenLoader("pureScale Hosts", new String[] { })
    {
    	protected List<Object> basicLoad(Object parent, Object monitor)
    	{
    		if (!(parent instanceof LUWDatabase))
    			return LUWLoadUtility.NO_CHILDREN_LIST;
    		// Members are found through the database's pureScale cluster, which is null when the
    		// database has none, giving the empty list.
    		DB2Cluster cluster = LUWObjectListUtility.getPureScaleCluster((LUWDatabase) parent);
    		// no pureScale cluster, so no hosts
    		if (cluster == null)
    			return LUWLoadUtility.NO_CHILDREN_LIST;
    		List<DB2Member> members = cluster.getMembers();
    		// The member list is copied into a new ArrayList<Object>, which also adapts its
    		// element type to the List<Object> return type.
    		return new ArrayList<Object>(members);
    	}

    	public boolean includeChild(Object object)
    	{
    		return (object instanceof DB2Member);
    	}
    };
    
	/**
	 * Returns the copyright string.
	 * 
	 * @return The copyright string.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	}	
}
