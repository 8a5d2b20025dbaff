package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.ui.internal.content.provider.AllFlatFoldersContentProvider;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.dbtools.pkey.Activator;
import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Flat folder that is not backed by a containing data model object.
 * <p>
 * Its contents are tied to the SQL objects taken from a selection (see {@link #handleSelection}). These objects
 * are also remembered by their primary keys, so that they can be found again in the database after the
 * folder contents have been reset.
 */
public abstract class PseudoFlatFolder extends FlatFolder {

  /**
   * Description pattern for a single associated object: folder name, object type and object name.
   */
  private static final String CONTEXT_SINGLE_PARENT = IAManager.ShowAction_ShowForSchemaLabel;
  /**
   * Description pattern for several associated objects: folder name and object type.
   */
  private static final String CONTEXT_MULTIPLE_PARENTS = IAManager.ShowAction_ShowForType;
  
  /**
   * Description pattern for a single associated object contained in a schema: folder name, object type,
   * schema name and object name.
   */
  private static final String CONTEXT_TWO_PART_PARENT = IAManager.ShowAction_CustomActionHeader;
  protected static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;
  private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
  /**
   * Database of the first selected object that has one. PKeys are resolved against it.
   */
  private Database database = null;
  private boolean noPkeyProvider = false;
  private PKeyProvider pkeyProvider = null;
  /**
   * Kept across resetContents, so the associated objects can be found again.
   */
  protected List<PKey> associatedPKeys = null;
  /**
   * Null means not yet identified. An empty list means none were found.
   */
  protected List<SQLObject> associatedObjects = null;
  
  private ConnectionInfo connectionInfo;
  
  public PseudoFlatFolder(Object parent, String folderName) {
    super(parent, folderName);
  }
  
  public PseudoFlatFolder( String folderName, IVirtualCreationNode createnode ) {
	  super( null, folderName, createnode );
  }

  public PseudoFlatFolder(String title) {
    this( title, (IVirtualNode)null );
  }
  
  public PseudoFlatFolder( String folderName, IVirtualNode vnode ) {
	  super( null, folderName, vnode );
  }

  public void setContents(Object[] contents) {
    if (contents != null) {
      // Duplicates are removed, keeping first-occurrence order.
      contents = eliminateDuplicateContents(contents);
    }
    super.setContents(contents);
  }

  private Object[] eliminateDuplicateContents(Object[] contents) {
    Set<Object> set = new LinkedHashSet<Object>(contents.length);
    set.addAll(Arrays.asList(contents));
    // Returns the original array when nothing was dropped. Example: [a, b, a] becomes [a, b], and
    // [a, b] is returned as is.
    return set.size() != contents.length
               ? set.toArray()
               : contents;
  }
  
  /**
   * Static utility to simplify repeated folder discovery operations.
   * <p>
   * The flat folders of the root database of the given object are searched recursively for the first
   * folder of the specified type.
   * @param object {@link EObject} any data modeled object
   * @param containerClass {@link FlatFolder} subtype
   * @return {@link FlatFolder} Instance or null
   */
  public static FlatFolder getFlatFolder(EObject object, Class<? extends FlatFolder> containerClass) {
    return getFlatFolder(object, containerClass, null);
  }
  
  /**
   * Static utility to simplify repeated folder discovery operations.
   * <p>
   * The flat folders of the root database of the given object are searched recursively for the first
   * folder of the specified type.
   * <p>
   * A non-empty <code>message</code> is set as the description of the found folder.
   * @param object {@link EObject} any data modeled object
   * @param containerClass {@link FlatFolder} subtype
   * @param message description to set, or null
   * @return {@link FlatFolder} Instance or null
   */
  public static FlatFolder getFlatFolder(EObject object, Class<? extends FlatFolder> containerClass, String message) {
    if (object == null)
      return null;

    // The root element of the object is cast to Database.
    Database db = (Database) containmentService.getRootElement(object);
    
    AllFlatFoldersContentProvider fcp = new AllFlatFoldersContentProvider();
    Object[] folders = fcp.getChildren(db);
    // Depth-first search in child order. The first match is returned.
    FlatFolder folder = getFlatFolder(folders, containerClass);

    // A null or empty message leaves the found folder's description unchanged.
    if( folder != null && message != null && message.length() != 0) {
      setMessage(folder, message);
    }

    return folder;
  }
  
  private static FlatFolder getFlatFolder(Object[] contents, Class<? extends FlatFolder> containerClass) {
    if (contents == null)
      return null;

    for (Object child : contents) {
      if (child instanceof FlatFolder) {
        FlatFolder folder = getFlatFolder((FlatFolder) child, containerClass);
        if (folder != null)
          return folder;
      }
    }

    return null;
  }
  
  private static FlatFolder getFlatFolder(FlatFolder folder, Class<? extends FlatFolder> containerClass) {
    // Subclasses match too. The children of a matching folder are not searched.
    if (containerClass.isAssignableFrom(folder.getClass())) {
      return folder;
    } else {
      return getFlatFolder(folder.getChildren(), containerClass);
    }
  }
  
  protected void internalLoadContents(ILoadManagerListener progressListener) {
    // Associated objects must be known before the description is built and before loading, because
    // both read them.
    identifyAssociatedObjects();
    setDescription();
	  loadContents(progressListener);
  }
  
  public Object[] getRootObjects() {
    return new Object[] {this};
  }
  
  public Object getParent() {
    // The first associated object stands in for the parent. Otherwise the constructor's parent is
    // used, which is null for the title-only constructors.
    if (associatedObjects != null && associatedObjects.size() > 0) {
      return associatedObjects.get(0);
    }
    return super.getParent();
  }
  
  public SQLObject[] getAssociatedSQLObjects() {
    if (associatedObjects != null) {
      // Gives an empty array when the list is empty. It gives null when no list exists and the
      // parent is not an SQLObject.
      return associatedObjects.toArray(new SQLObject[0]);
    } else {
      Object parent = getParent();
      return parent instanceof SQLObject
                 ? new SQLObject[] { (SQLObject) parent }
                 : null;
    }
  }
  
  /**
   * @return The first associated SQL Object (if any), or null; the inherited non-folder parent
   *         while no associated objects are known.
   */
  public Object getNonFolderParent() {
    // Null list: inherited parent. Empty list: null. Otherwise: the first associated object.
    if (associatedObjects == null) {
      return super.getNonFolderParent();
    } else if (associatedObjects.size() > 0) {
      return associatedObjects.get(0);
    } else {
      return null;
    }
  }
  
  public SQLObject getSQLContainer() {
    Object par = getNonFolderParent();
    return par instanceof SQLObject
    ? (SQLObject) par
    : null;
  }
  

  private static void setMessage(FlatFolder folder, String message) {
    if (message != null && message.length() > 0) {
      folder.setDescription(message);
    }
  }
  
  public void setDescription() {
    setDescription(getSQLContainer());
  }
  
  public void setDescription(SQLObject parent) {
    if (parent == null) {
      return;
    }
    EObject container = containmentService.getContainer(parent);
    // Objects contained in a schema get a description that includes the schema name.
    if (container instanceof Schema) {
      setDescription((Schema) container, parent);
    } else {
      String type = uiService.getLabelService(parent).getDisplayType();
      String message;
      // With more than one associated object, only the type of the first one is named.
      if (associatedObjects != null && associatedObjects.size() > 1) {
        message = MessageFormat.format(CONTEXT_MULTIPLE_PARENTS, getName(), type);
      } else {
        message = MessageFormat.format(CONTEXT_SINGLE_PARENT, getName(), type, parent.getName());
      }
      setDescription(message);
    }
  }
  
  public void setDescription(Schema parentSchema, SQLObject parent) {
    String type = uiService.getLabelService(parent).getDisplayType();
    String message;
	if (associatedObjects != null && associatedObjects.size() > 1) {
      message = MessageFormat.format(CONTEXT_MULTIPLE_PARENTS, super.getName(), type);
	} else {
      message = MessageFormat.format(CONTEXT_TWO_PART_PARENT, super.getName(), type, parentSchema.getName(), parent.getName());
    }
    setDescription(message);
  }

  protected ConnectionInfo getConnectionInfo() {
	  return connectionInfo;
  }

  protected void setConnectionInfo(ConnectionInfo connectionInfo) {
	  this.connectionInfo = connectionInfo;
  }
	
  public void handleSelection(IStructuredSelection selection) {
    // Any previous association is replaced. Entries that are not SQLObjects are skipped.
    associatedObjects = new ArrayList<SQLObject>();
    associatedPKeys = new ArrayList<PKey>();
    
    for (Object object : selection.toArray()) {
      if (object instanceof SQLObject) {
        associatedObjects.add((SQLObject) object);
        addAssociatedPKeyForObject((SQLObject) object);
      }
    }
  }

  private void addAssociatedPKeyForObject(SQLObject object) {
    if (noPkeyProvider) {
      return;
    } else if (pkeyProvider == null) {
      // The provider and database are fixed by the first object that has a Database ancestor.
      // Objects without one get no key.
      Database db = (Database) ObjectListUtility.getAncestorByType(object, Database.class);
      if (db == null)
        return;
      database = db;
      // The provider is chosen by the database vendor and version, with PKeyProviderImpl as the
      // fallback.
      pkeyProvider = Activator.getDefault().getPKeyProvider(db.getVendor(), db.getVersion());
      if (pkeyProvider == null)
        pkeyProvider = new PKeyProviderImpl();
      if (pkeyProvider == null) {
        noPkeyProvider = true;
        return;
      }
    }

	PKey pkey = pkeyProvider.identify(object);
    // Objects without a key stay associated for now, but cannot be found again after a reset.
    if (pkey != null) {
      associatedPKeys.add(pkey);
    }
  }

  public void resetContents() {
    super.resetContents();
    // After the inherited reset, the associated objects are dropped, so the next load finds them
    // again from their PKeys.
    forgetAssociatedObject();
  }
  
  protected void forgetAssociatedObject() {
    associatedObjects = null;
  }
  
  private void identifyAssociatedObjects() {
    if (associatedObjects != null)
      return;
    
    List<SQLObject> assoc = new ArrayList<SQLObject>();
    associatedObjects = assoc;
    // Without a database nothing was keyed. The empty list stops further lookups until the next
    // reset.
    if (database == null)
      return;
    
    for (PKey pkey : associatedPKeys) {
      SQLObject obj = (SQLObject) pkey.find(database);
      // Objects that no longer exist in the database are skipped.
      if (obj != null) {
        assoc.add(obj);
      }
    }
    
    if (associatedObjects == null) {
      associatedObjects = assoc;
    }
  }

  public boolean testConnection() {
    IConnectionProfile profile = getConnectionProfile();
    if (profile == null) {
      // A folder with no connection profile counts as reachable.
      return true;
    }
    Object folderParentObj = getNonFolderParent();
    ConnectionInfo cinfo = ConnectionUtil.getConnectionForEObject( (EObject)folderParentObj );
    setConnectionInfo(cinfo);
    if (cinfo == null) {
      return false;
    } else {
      Connection connection = connectionInfo.getSharedConnection();
      if (connection == null) {
        return false;
      }
      boolean isOpen = true;
      try {
        // isValid takes seconds, so this waits up to 280 seconds.
        int timeout = 280;
		isOpen = connection.isValid(timeout);
      }
      catch (SQLException
             | AbstractMethodError e)
      {
        // the connection is treated as open when its validity cannot be checked
      }
      if (isOpen) {
        return true;
      }
      // be sure that the profile is fully disconnected
      if (connectionInfo != null) {
        IConnectionProfile cp = connectionInfo.getConnectionProfile();
        cp.disconnect();
      }
      return false;
    }
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }

}
