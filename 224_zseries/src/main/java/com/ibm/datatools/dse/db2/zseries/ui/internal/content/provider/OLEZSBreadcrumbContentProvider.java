/*
 * Supplies parent and child links for a tree of systems, connection profiles and schema folders.
 * From the ProfileManager root, getChildren returns the systems held in SystemsRegistry.INSTANCE.
 * A profile outside the database category yields its registered instances. A connected database
 * profile yields the folders of its shared Database, flattened by one level. getParent walks the
 * same links upward: a FlatFolder goes to the profile of its connection, a database profile goes
 * to the registry system whose name equals its host, and any other profile goes to the
 * ProfileManager singleton.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.provider;

import com.ibm.datatools.adm.explorer.system.manager.SystemsRegistry;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OLEZSBreadcrumbContentProvider implements ITreeContentProvider
{
  /**
   * Category id that separates database connection profiles from the other profile kinds;
   * getChildren and getParent both branch on it.
   */
  private static final String CATEGORY_DB = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$
  /**
   * Property key that getMatchingSystem writes onto the system profile it returns.
   */
  private static final String PROPNAME_VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

  /**
   * Works out the children from the parent's type: ProfileManager, a non-database profile or a
   * database profile. A null result means no children. The unchecked warning comes from the raw
   * collections that the registry returns.
   */
  @SuppressWarnings("unchecked")
  public Object[] getChildren(Object parentElement) 
  {
    if (parentElement instanceof ProfileManager)
    {
      // get all connections defined in the System registry.
      return SystemsRegistry.INSTANCE.getSystems().toArray();
    }
    else if (!(parentElement instanceof IConnectionProfile))
    {
      return null;
    }

    IConnectionProfile connProfile = (IConnectionProfile) parentElement;

    // Non-database profiles sit one level below the root, so their children are whatever the
    // registry holds for that profile.
    if (!CATEGORY_DB.equals(connProfile.getCategory().getId()))
    {
      // get the IHost connections.
      return SystemsRegistry.INSTANCE.getInstances(connProfile).toArray();
    }
    else
    {
 
      if (connProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE)
      {
        return null; // connection profile is not active -- do not try to retrieve schema information
      }

      // Null here means the profile has no ConnectionInfo managed connection or no open
      // connection; it then shows no children.
      ConnectionInfo connInfo = getConnectionInfo(connProfile);
      if (connInfo == null)
      {
        return null;
      }

      Database database = connInfo.getSharedDatabase();
      if (database == null)
      {
        return null;
      }
      // Flattens one level: a folder with children [A, B] adds A and B but not itself, and a
      // folder whose getChildren is null adds itself. A folder with an empty array adds nothing.
      // Non-folder objects are skipped.
      List<FlatFolder> folderList = new ArrayList<FlatFolder>();
      for (Object obj : new FlatFoldersContentProvider().getChildren(database)) 
      {
         if (obj instanceof FlatFolder ){
           FlatFolder folder =  (FlatFolder)obj;
           FlatFolder[] kids = folder.getChildren();
           if(kids!=null){
             for (FlatFolder subObj : kids)
             {
                folderList.add(subObj);
             }
           }else{
             folderList.add(folder);
           }
         } 
      }

      return folderList.toArray();
    }
  }

  /**
   * Reverses getChildren so that a viewer can walk from a folder back up to the root.
   */
  public Object getParent(Object element) 
  {
    if (element instanceof FlatFolder)
    {
      // The folder's nearest non-folder ancestor must be an SQLObject; its connection leads back
      // to the owning profile.
      ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject((SQLObject)((FlatFolder)element).getNonFolderParent());

      return connInfo.getConnectionProfile();
    }
    else if (!(element instanceof IConnectionProfile))
    {
      return null;
    }

    IConnectionProfile profile = (IConnectionProfile) element;

    // Non-database profiles are direct children of the ProfileManager root, which matches the
    // first branch of getChildren.
    if (!CATEGORY_DB.equals(profile.getCategory().getId()))
    {
      return ProfileManager.getInstance();
    }

    // find the registered system whose name matches the database host
    return getMatchingSystem(profile);
  }

  /**
   * Reads the profile's host name and compares it with each registered system's name using
   * case-sensitive equals, so "host1" does not match "HOST1". The first match gets the vendor
   * property written into its base properties on every call and is returned. Null means no system
   * matched.
   */
  @SuppressWarnings("unchecked")  // library call does not support generics.
  private static Object getMatchingSystem(IConnectionProfile profile)
  {
    IConnectionDescriptor desc = IConnectionInformationService.INSTANCE.getConnectionInformation(profile);
    
    String host = desc.getHostName();

    // Takes an array snapshot of the registry, sized from a second getSystems() call.
    IConnectionProfile[] connProfiles = (IConnectionProfile[]) SystemsRegistry.INSTANCE.getSystems().toArray(new IConnectionProfile[SystemsRegistry.INSTANCE.getSystems().size()]);
    
    // connProfiles[] - got a list of all the datatools registry connections

    for (IConnectionProfile conn : connProfiles)
    {
      if (conn.getName().equals(host))
      {
        Properties prop = conn.getBaseProperties();
        prop.put(PROPNAME_VENDOR,"DB2 UDB zSeries");   //$NON-NLS-1$
        conn.setBaseProperties(prop);
        return conn;
      }
    }

    return null;
  }

  /**
   * Returns false for every element, so expansion cues come from the viewer rather than this
   * provider.
   */
  public boolean hasChildren(Object element)
  {
    return false;
  }

  /**
   * Gives no root elements; callers start from a ProfileManager through getChildren.
   */
  public Object[] getElements(Object inputElement)
  {
    return null;
  }

  public void dispose() 
  {
    // nothing to do
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
  {
    // nothing to do
  }

  /**
   * Returns the raw connection of the ConnectionInfo-typed managed connection. Returns null when
   * either the managed connection or its open connection is missing.
   */
  private static ConnectionInfo getConnectionInfo(IConnectionProfile profile)
  {
    IManagedConnection managedConn = profile.getManagedConnection(ConnectionInfo.class.getName());
    if (managedConn == null)
    {
      return null;
    }

    IConnection conn = managedConn.getConnection();
    return (conn != null) ? (ConnectionInfo)conn.getRawConnection() :  null;
  }

  /**
   * Returns a fixed notice string; no other code here calls it.
   */
  public static String copyright() {

    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
   }
}
