package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Flat folder base class.
 *
 * <p>A folder holds a flat (i.e., non-hierarchical) collection of objects,
 * optionally subfolders, and loads its contents on first request through
 * the subclass's {@link #loadContents(ILoadManagerListener)}.</p>
 */
public abstract class FlatFolder {

    /**
     * A zero-length array has no elements to change, so one instance can be shared.
     */
    protected static final Object[] NO_CONTENTS = new Object[0];
    protected static final String DUMMY = "";
    /**
     * Placeholder node given to the label service when a folder has neither a create node nor a
     * virtual node, so an icon can still be looked up.
     */
    public static final Object DUMMYNODE = new TableNode(DUMMY, DUMMY, null);
    private String name; // Folder name
    private String description;
    private Object parent;
    private FlatFolder[] childfolders;
    private Collection<Object> contents;
    /**
     * Null means nothing can be created here; the create label, icon and type getters then return
     * empty arrays.
     */
    private IVirtualCreationNode createnode = null;
    // new child context
    private boolean newChildNeedsSchema = false;
    private boolean newChildNeedsTable = false;
    private boolean newChildNeedsDatabaseInstance = false;
    private boolean newChildNeedsView = false;
    private IVirtualNode vnode;
    /**
     * Resolved when the class is loaded, so RDBCorePlugin must already be available at that point.
     */
    public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
    /**
     * Starts false, so testConnection passes without checking until setNoConnection(false) turns
     * checking on.
     */
    private boolean hasConnection = false;

    /**
     * Creates a container/folder.
     * @param parent
     *    The parent of this folder, either a folder or a non-folder object.
     *
     * @param name
     *    The name of the folder.
     */
    public FlatFolder(Object parent, String name)
        {
        this.parent = parent;
        this.name = name;
        // Null contents means "not loaded yet"; the first getContents call triggers loadContents.
        contents = null;
        description = null;
        childfolders = null;
        }

    /**
     * Creates a container/folder.
     * @param parent
     *    The parent of this folder, either a folder or a non-folder object.
     *
     * @param name
     *    The name of the folder.
     *
     * @param createnode
     *    The IVirtualCreationNode used to identify what can be created within
     *    this folder.
     */
    public FlatFolder(Object parent, String name, IVirtualCreationNode createnode)
        {
        this(parent, name);
        this.createnode = createnode;
        }

    /**
     * Creates a container/folder.
     * @param parent
     *    The parent of this folder, either a folder or a non-folder object.
     *
     * @param name
     *    The name of the folder.
     *
     * @param vnode
     *    The IVirtualNode if defined, which is typically a non-folder node.
     */
    public FlatFolder(Object parent, String name, IVirtualNode vnode)
        {
        this(parent, name);
        this.vnode = vnode;
        }

    /**
     * Always one element: the nearest Database ancestor, or this folder when no Database is found.
     */
    public Object[] getRootObjects()
        {
        Database db = ObjectListUtility.getAncestorByType(this, Database.class);
        return new Object[] { (db != null) ? db : this };
        }

    /**
     * Returns the parent of this folder.
     * It is either a folder or a non-folder such as a database instance.
     * @return The parent container/folder.
     */
    public Object getParent()
        {
        return parent;
        }

    /**
     * Returns the parent object that is not a FlatFolder.
     * @return This folder's parent that is not a folder.
     */
    public Object getNonFolderParent()
        {
        Object par = parent;
        // Skips nested folders and stops at the first non-folder ancestor, which is null if the
        // top folder has a null parent.
        while (par instanceof FlatFolder)
            {
            par = ((FlatFolder) par).getParent();
            }
        return par;
        }

    /**
     * Returns the parent object that is not a FlatFolder as an SQLObject.
     * @return This folder's parent that is not a folder.
     */
    public SQLObject getSQLContainer()
        {
        Object ancestor = getNonFolderParent();
        // Null when the first non-folder ancestor is not an SQLObject.
        return (ancestor instanceof SQLObject) ? (SQLObject) ancestor : null;
        }

    /**
     * Creating the set here marks the folder as loaded, so a later getContents will not call
     * loadContents.
     */
    public void addToContents(Object child)
        {
        if (contents == null)
            contents = new LinkedHashSet<Object>();
        // After setContents the collection is a list, so this check is what keeps duplicates out.
        if (!contents.contains(child))
            contents.add(child);
        }

    /**
     * Unlike addToContents, this does not filter duplicates when contents is a list from
     * setContents.
     */
    public void addAllToContents(Collection<Object> children)
        {
        if( contents == null )
            contents = new LinkedHashSet<Object>();
        contents.addAll(children);
        }

    /**
     * Returns the connection profile associated with this folder.
     * The connection profile is found in the path hierarchy of this folder.
     */
    public IConnectionProfile getConnectionProfile()
        {
        // Uses the ancestor directly if it is a profile, otherwise the profile of the SQL object's
        // connection; null in every other case.
        Object ret=getNonFolderParent();
        if( ret instanceof IConnectionProfile )
            return (IConnectionProfile) ret;
        if( ret instanceof SQLObject )
            {
            ConnectionInfo info = ConnectionUtil.getConnectionForEObject((SQLObject) ret);
            return (info != null) ? info.getConnectionProfile() : null;
            }
        // Ok, nothing found.
        return null;
        }

    /**
     * Returns the folder's label.
     * @return Label
     */
    public String getName()
        {
        return name;
        }

    /**
     * Replaces this folder's label.
     * @param name New label.
     */
    public void setName(String name)
        {
        this.name = name;
        }

    /**
     * Returns this folder's description.
     * @return Descripton or label if no description yet defined.
     */
    public String getDescription()
        {
        // Falls back to the label, so callers never get null when a name is set.
        return (description != null) ? description : name;
        }

    /**
     * Sets this folder's description.
     * @param description Description of the folder's contents.
     */
    public void setDescription(String description)
        {
        this.description = description;
        }

    /**
     * Returns true if contains a subfolder(s).
     * @return True if it has subfolders.
     */
    public boolean hasChildren()
        {
        // Only null counts as having no subfolders; an empty array still returns true.
        if (childfolders != null)
            return true;
        else
            return false;
        }

    /**
     * Returns subfolders.
     * @return Subfolders, or null if there are none.
     */
    public FlatFolder[] getChildren()
        {
        return childfolders;
        }

    /**
     * Sets folder's child folders.
     * @param children Child folders or null if there are no children.
     */
    protected void setChildren(FlatFolder[] children)
        {
        childfolders = children;
        }

    /**
     * Returns the contents of the folder.
     * These contents are the children of this folder and not the children
     * of any subfolders, which means the contents might not have the same type.
     * @return Object contents or zero length array if no contents.
     */
    public Object[] getContents()
        {
        return getContents(null, null);
        }

    /**
     * Returns the contents of the folder.
     * if no connection,or if connection missed,  make sure to disconnect
     * These contents are the children of this folder and not the children
     * of any subfolders, which means the contents might not have the same type.
     * @param progress The progressmonitor interface.
     * @param connInfo The connection to test, or null to look it up from the parent.
     * @return Object contents or zero length array if no contents.
     */
    public Object[] getContents(ILoadManagerListener progress,ConnectionInfo connInfo)
        {
        // Only a profile passed in is disconnected. Contents are left untouched, so a later call
        // can retry the load.
        if(!testConnection(connInfo)){
            if(connInfo !=null) {
                IConnectionProfile cp = connInfo.getConnectionProfile();
                cp.disconnect();
            }
            // A new empty array, not NO_CONTENTS, is returned here.
            return new Object[0];
        }
        
        if (contents == null)
            {
            // The set is created before loading so loadContents can add into it. This also marks
            // the folder as loaded, so the load happens once even if it adds nothing.
            contents = new LinkedHashSet<Object>();
            internalLoadContents(progress);
            }
        // Returns a new array, so callers cannot change the folder's contents through it.
        return contents.toArray();
        }

    /**
     * Subclasses override this to wrap or replace the call to loadContents.
     */
    protected void internalLoadContents(ILoadManagerListener progress)
        {
        loadContents(progress);
        }

    private boolean testConnection(ConnectionInfo connInfo)
        {
        // With checking off, the folder always counts as connected.
        if(!hasConnection){
            return true;
        }
        Object par = getNonFolderParent();
        // Without an EObject ancestor there is no connection to look up, so this counts as
        // disconnected.
        if (! (par instanceof EObject))
            return false;
        EObject parent = (EObject) par;
        // A passed-in connection takes precedence over looking one up from the ancestor.
        ConnectionInfo cinfo = connInfo ==null? ConnectionUtil.getConnectionForEObject(parent):connInfo;
        Connection connection =cinfo ==null?null:cinfo.getSharedConnection();
        if (connection == null)
            return false;
        
     // Test the connection - valid as of JDBC 4 spec
        try {
			// Connection.isValid takes seconds, so this waits up to 280 s, a little under five
			// minutes.
			int timeout = 280;
			return connection.isValid(timeout);
		} catch (SQLException sqle) {
		} catch (AbstractMethodError ame) {
		}
        // Reached only when isValid throws: an SQLException, or an AbstractMethodError from a
        // driver without JDBC 4 support. The connection is then treated as valid.
        return true;
        }


    public void setContents(Object[] contents)
        {
        // Copied into a new list, so later changes to the caller's array do not reach the folder.
        // Null makes the next getContents reload.
        this.contents = (contents != null) ? new ArrayList<Object>(Arrays.asList(contents)) : null;
        }

    protected boolean hasContents()
        {
        return false;
        }

    /**
     * Delegate function to load the contents.
     * @param progressListener
     */
    protected abstract void loadContents(ILoadManagerListener progressListener);

    /**
     *   Returns the Create labels for this folder.
     *  @return Create labels or zero-length array if not supported.
     */
    public String[] getCreateLabels()
        {
        return (createnode == null) ? new String[0] : createnode.getCreateLabel();
        }

    public IVirtualNode getCreateNode()
        {
        // The create node takes precedence; otherwise the virtual node is returned, which may be
        // null.
        return (createnode == null) ? vnode : (IVirtualNode) createnode;
        }

    /**
     *   Returns this folder's create icons.
     *  @return Create icons or zero-length array if not supported.
     */
    public ImageDescriptor[] getCreateIcons()
        {
        return (createnode == null) ? new ImageDescriptor[0] : createnode.getCreateImageDescriptor();
        }

    /**
     * Returns array of object types that can be created for this folder.
     * @return Array of creatable types, or zero-length array for no creates.
     */
    public EClass[] getCreateTypes()
        {
        return (createnode == null) ? new EClass[0] : createnode.getCreateType();
        }

    /** Sets whether this folder's create wants a schema. */
    protected void setRequiredContextForNewChild(boolean needsSchema, boolean needsTable)
        {
        // Keeps the database-instance requirement off.
        setRequiredContextForNewChild(needsSchema, needsTable, false);
        }

    /** Sets whether this folder's create wants a schema. */
    protected void setRequiredContextForNewChild(boolean needsSchema, boolean needsTable, boolean needsDatabaseInstance)
        {
        this.newChildNeedsSchema = needsSchema;
        this.newChildNeedsTable = needsTable;
        this.newChildNeedsDatabaseInstance = needsDatabaseInstance;
        }

    /** Indicates whether this folder's create needs a schema. */
    public boolean newChildNeedsSchema()
        {
        return newChildNeedsSchema;
        }

    /** Indicates whether this folder's create needs a table. */
    public boolean newChildNeedsTable()
        {
        return newChildNeedsTable;
        }

    /** Indicates whether this folder's create needs the database. */
    public boolean newChildNeedsDatabaseInstance()
        {
        return newChildNeedsDatabaseInstance;
        }

    protected void setRequiredContextForNewChild(boolean needsSchema, boolean needsTable, boolean needsDatabaseInstance, boolean needsView)
        {
        setRequiredContextForNewChild(needsSchema, needsTable, needsDatabaseInstance);
        this.newChildNeedsView = needsView;
        }

    public boolean newChildNeedsView()
        {
        return newChildNeedsView;
        }

    /**
     * Whether an object of this type belongs in this folder. Folders that hold one kind of
     * object say so; a folder that does not answers no.
     */
    public boolean canContainObjectType(Object obj)
        {
        return false;
        }

    public Image getIcon(IDataToolsUIServiceManager imageService)
        {
        // With no service there is no icon; the dummy node covers a folder that has no node of its
        // own.
        if (imageService == null)
            return null;
        Object cn = this.getCreateNode();
        if (cn == null)
            cn = DUMMYNODE;
        return imageService.getLabelService().getElementIcon(cn);
        }

    public void refresh()
        {
        Object parentObject = getNonFolderParent();
        // Only catalog-backed ancestors are refreshed; otherwise this does nothing.
        if (parentObject instanceof ICatalogObject)
            {
            IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(parentObject);
            }
        }

    public boolean isContentsLoaded()
        {
        // True once contents exist, even if empty.
        if (contents != null)
            return true;
        else
            return false;
        }
    
    /**
     * Resets the contents of the folder.
     */
    public void resetContents()
        {
        // Sets contents back to null, so the next getContents calls loadContents again.
        setContents(null);
        }

    public boolean hasConnection()
        {
        return hasConnection;
        }

    public void setNoConnection(boolean noConnection)
        {
        // The flag is inverted: passing false turns the connection check on.
        this.hasConnection = ! noConnection;
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }
    }
