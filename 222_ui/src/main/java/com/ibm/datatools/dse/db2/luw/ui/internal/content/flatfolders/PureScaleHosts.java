/*
 * Folder listing the hosts of a database's cluster, loaded through LoadManager by a single host
 * loader. When the nearest non-folder parent is an LUWCatalogDatabase, refresh first rebuilds an
 * instance object and its cluster from the live connection. The instance name comes from a catalog
 * query, the level from a profile property, and the members from the connection. It then attaches
 * the connection profile to the cluster and its members and saves them as an XML resource under
 * the workspace metadata folder. Only after that does the normal folder refresh run.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogCluster;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabaseManager;
import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.AliasNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.db.models.db2.DB2Cluster;
import com.ibm.db.models.db2.DB2DatabaseManager;
import com.ibm.db.models.db2.DB2Member;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.graphics.Image;

public class PureScaleHosts extends FlatFolder {
	/**
	 * These constants build the save path workspaceRoot/.metadata/.plugins/PLUGIN_DIR/profileName.
	 * DB_VERSION is the profile property key read as the cluster level.
	 */
	private final static String METADATA_DIR = ".metadata";     //$NON-NLS-1$
	private final static String PLUGINS_DIR = ".plugins"; //$NON-NLS-1$
	private final static String PLUGIN_DIR = "com.ibm.datatools.core.db2.luw.load"; //$NON-NLS-1$
	private final static String DB_VERSION = "org.eclipse.datatools.connectivity.db.version";     //$NON-NLS-1$

	public PureScaleHosts(Object parent) {
		super(parent, IAManager.FlatFolder_pureScaleHosts, new AliasNode("", "", null)); //$NON-NLS-1$
	}

	@Override
	protected void loadContents(ILoadManagerListener progress) {
		LoadManager.load(this, progress, 
				new ChildrenLoader[] {
					LUWLoadUtility.loadPureScaleHosts
				});
	}
	
	@Override
	public Image getIcon(IDataToolsUIServiceManager imageService) {
		// Asks the label service for this folder's icon instead of using a fixed image.
		return imageService.getLabelService().getElementIcon(this);
	}
    @Override
    public void refresh()
    {
      // The extra step runs only for an LUWCatalogDatabase parent; for any other parent only the
      // inherited refresh runs. The metadata is written before super.refresh() is called.
      Object parentObject = getNonFolderParent();
      
      if ((parentObject instanceof LUWCatalogDatabase))
      	doExtraRefresh((LUWCatalogDatabase) parentObject);
      super.refresh();
    }
	/**
	 * Returns early, writing nothing, when the database has no registered connection info or that
	 * info has no profile. The instance object is named after the profile, while the cluster takes
	 * the queried instance name.
	 */
	private static void doExtraRefresh(LUWCatalogDatabase parentObject) {
		// We need a connection profile
		ConnectionInfo connectionInfo = 
			DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(parentObject);

		if (connectionInfo == null)
			return;

		IConnectionProfile profile = connectionInfo.getConnectionProfile();
		if (profile == null)
			return;
		
		// Rebuild the instance and its pureScale cluster from the live connection
		// and save them in the workspace metadata
		DB2DatabaseManager dbMgr = new LUWCatalogDatabaseManager();
		dbMgr.setName(profile.getName());
			
		// If this connection is null, getInstanceName yields an empty string, so the cluster name
		// is empty.
		Connection connection = parentObject.getConnection();
		String instanceName = getInstanceName(connection);

		LUWCatalogCluster newCluster = new LUWCatalogCluster();
		// getDatabaseVersion can hand back null when the profile lacks the version property, and
		// that null becomes the level.
		newCluster.setLevel(getDatabaseVersion(profile));
		newCluster.setName(instanceName);
		try {
			// A failed member query is printed, and the stored metadata is left as it is.
			newCluster.loadMembers(connection);
		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}
		List<SQLObject> members = newCluster.getMembers();
		// The instance and cluster are linked both ways only when at least one member was loaded.
		// With zero members dbMgr has no cluster, so addInstanceToResource saves the instance
		// alone.
		if (members.size() > 0) {
			dbMgr.setCluster(newCluster);
			newCluster.setInstance(dbMgr);
		}

		// The profile is attached to the cluster and to every member even when the cluster was not
		// linked to the instance.
		ConnectionUtil.setConnectionProfile(newCluster, profile);
		for (Iterator<SQLObject> iterator = members.iterator(); iterator
				.hasNext();) {
			SQLObject member = (SQLObject) iterator.next();
			ConnectionUtil.setConnectionProfile(member, profile);
		}

		String rootLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();

		String connectionName = profile.getName();

		// Example: a workspace root of /ws and a profile named DB1 give
		// /ws/.metadata/.plugins/PLUGIN_DIR/DB1 with a slash separator. The profile name is used
		// unchanged as the file name.
		String resourceLocation = rootLocation  + File.separator + METADATA_DIR +
			                       File.separator + PLUGINS_DIR + File.separator + 
			                       PLUGIN_DIR + File.separator + connectionName;
		
		// The resource is created in DataToolsPlugin's shared resource set, for a file URI built
		// from that path.
		Resource r = 
			DataToolsPlugin.getDefault().getResourceSet().createResource(URI.createFileURI(resourceLocation));
	    addInstanceToResource( dbMgr, r ); 
		
		Map<String,Object> options = new HashMap<String,Object>();
		// Saved as XML with a declaration and UTF-8 encoding. An IOException from save is caught
		// and ignored, so a failed write is not reported.
		options.put("DECLARE_XML", Boolean.TRUE); //$NON-NLS-1$
		options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			r.save(options);
		} catch (IOException e) {
		}	
	}

    /**
     * Adds the instance, then its cluster, then each cluster member to the resource through the
     * command manager, stopping after the instance when it has no cluster.
     */
    private static void addInstanceToResource(  final DB2DatabaseManager dbMgr, final Resource r ) 
	  {
	    // copy all referenced instances to the output resource
	    final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();
	    manager.addContents( r, dbMgr);
	    DB2Cluster cluster = dbMgr.getCluster();
	    if (cluster == null) {
	    	return;
	    }
	    manager.addContents( r, cluster );
	    List<DB2Member> members = cluster.getMembers();
	    for (EObject m : members) {
	    	manager.addContents( r, m );
	    }
	}
	
	/**
	 * Returns an empty string for a null profile; otherwise it returns the raw DB_VERSION
	 * property, which may be null.
	 */
	private static String getDatabaseVersion(IConnectionProfile profile) {
		String retValue = ""; //$NON-NLS-1$
		if (profile != null) {
			retValue =
					profile.getBaseProperties().getProperty(DB_VERSION);
		} 
		return retValue;
	}

	/**
	 * Runs one catalog query and reads only the first row. A null connection, no row, or any
	 * SQLException gives an empty string. The statement and result set are closed in finally.
	 */
	private static String getInstanceName(Connection con) {
	    if (con == null) return ""; //$NON-NLS-1$

	    String instName = "";  //$NON-NLS-1$
	    String query = "SELECT INST_NAME FROM SYSIBMADM.ENV_INST_INFO"; //$NON-NLS-1$
	    
	    Statement stmt = null;
	    ResultSet rs = null;
	    try {
	      stmt = con.createStatement();
	    
	      rs = stmt.executeQuery(query);
	      if (rs.next()) {
	    	  instName = rs.getString("INST_NAME"); //$NON-NLS-1$
	      }
	    } catch (SQLException sqle){
	      instName = ""; //$NON-NLS-1$
	    }
	    finally {
	      safeClose(stmt, rs);  
	    }
	    
	    return instName;
	}

	/**
	 * Closes the result set before its statement, each only when non-null. SQLExceptions from
	 * either close are ignored, so both closes are attempted.
	 */
	public static void safeClose(Statement stmt, ResultSet rs)
	  {
	    if (rs != null)
	    {
	      try
	      {
	        rs.close();
	      } 
	      catch (SQLException e)
	      {
	      }
	    }    
	    
	    if (stmt != null)
	    {
	      try
	      {
	        stmt.close();
	      } 
	      catch (SQLException e)
	      {
	      }
	    }    
	  }
	
	/**
	 * Accepts any non-null object, so this folder does not filter its children by type.
	 */
	@Override
	public boolean canContainObjectType(Object obj) {
		if (obj == null)
			return false;

		return true;
	}

	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }
}
