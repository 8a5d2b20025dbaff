package com.ibm.datatools.uom.internal.content.flatfolders;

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
 * Tree folder whose contents load lazily on first request and stay cached until reset. Two folders
 * are equal when their parent and name are equal.
 */
public abstract class FlatFolder
{

    protected final static Object[] NO_CONTENTS = new Object[0];

    protected static final String    DUMMY       = "";

    /**
     * Placeholder node used to pick an icon when a folder has no create node.
     */
    public static final Object       DUMMYNODE   = new TableNode(DUMMY, DUMMY, null);

    // vendor where the folder content comes from, DB2 UDB by default
    public String                    DBVendor    = "DB2 UDB";
    
	private String name;
	
	private String description;

	private final Object parent;
    
	private FlatFolder[] childfolders;
	
	protected Collection<Object> contents;
	
	private IVirtualNode vnode;
	
	private IVirtualCreationNode createnode = null;
	
	// whether new child needs a parent schema
	private boolean newChildNeedsSchema = false;

	// whether new child needs a parent table
	private boolean newChildNeedsTable = false;
	
	// whether new child needs a parent database instance
	private boolean newChildNeedsDatabaseInstance = false;
	
	// whether new child needs a parent view
	private boolean newChildNeedsView = false;
	
	// whether new child needs a parent MQT
	private boolean newChildNeedsMQT = false;
	
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
		
	// whether loading contents requires a valid connection
	private boolean hasConnection = false;

	public FlatFolder(final Object parent, final String name)
	{
		this.parent = parent;
		this.name = name;
		this.contents = null;
		this.description = null;
		this.childfolders = null;
		// Run in the constructor so that DBVendor is set from the nearest Database ancestor, or
		// null when there is none.
		this.getRootObjects();
	}
	
	public FlatFolder(final Object parent, final String name, final IVirtualCreationNode createnode)
	{
		this(parent, name);
		this.createnode = createnode;
	}
	
	public FlatFolder(final Object parent, final String name, final IVirtualNode vnode)
	{
		this(parent, name);
		this.vnode = vnode;
	}

	public Object[] getRootObjects(){
		final Database db =
			(Database)ObjectListUtility.getAncestorByType(this,Database.class);
		this.DBVendor = (db==null) ? null : db.getVendor();
		// Returns the ancestor database, or this folder itself if there is no database above it.
		return new Object[]{(db!=null) ? (Object)db : this};
	}
	
    /**
     * @return immediate parent -- could be FlatFolder or an SQLObject
     */
	public Object getParent()
	{
		return this.parent;
	}
	
    /**
     * @return first ancestor that is not a FlatFolder
     * @see getParent
     */
	public Object getNonFolderParent()
	{
	    Object par = this.parent;
	    while (par instanceof FlatFolder)
	    	par = ((FlatFolder)par).getParent();
	    return par;
	}
	
	public SQLObject getSQLContainer(){
		final Object ancestor = this.getNonFolderParent();
		return (ancestor instanceof SQLObject) ? (SQLObject)ancestor : null;
	}

	@SuppressWarnings("unchecked")
	public void addToContents(final Object child)
	{
	    // A LinkedHashSet keeps insertion order and drops duplicates.
	    if (this.contents == null) this.contents = new LinkedHashSet<Object>();
	    
	    if (!this.contents.contains(child))
	        this.contents.add(child);
	}
	
	@SuppressWarnings("unchecked")
	public void addAllToContents(final Collection<Object> children)
	{
	    if (this.contents == null) this.contents = new LinkedHashSet<Object>();
	    // If contents is an ArrayList from setContents, duplicates are not filtered here.
	    this.contents.addAll(children);
	}
	
	public IConnectionProfile getConnectionProfile()
	{
		IConnectionProfile ret = null;
		final Object ancestor = this.getNonFolderParent();
		if (ancestor instanceof IConnectionProfile)
			ret = (IConnectionProfile)ancestor;
		else if (ancestor instanceof SQLObject){
			final ConnectionInfo info = 
				ConnectionUtil.getConnectionForEObject((SQLObject)ancestor);
			ret = (info!=null) ? info.getConnectionProfile() : null;
		}
		return ret;
	}
	
	public String getName()
	{
		return this.name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return (this.description!=null) ? this.description : this.name;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}
	
	public boolean hasChildren()
	{
		boolean has = false;
		if (this.childfolders!=null) has=true;	
		return has;		
	}
	
	public FlatFolder[] getChildren(){return this.childfolders;}
	
	/**
	 * Sets the child folders.
	 */
	protected void setChildren(final FlatFolder[] children) {
		this.childfolders = children;
	}

	public Object[] getContents(){
		return getContents(null,null);
	}
	
		
	public Object[] getContents(final ILoadManagerListener progress, final ConnectionInfo connInfo) {
		
		// A failed connection check disconnects the given profile and returns an empty array
		// without loading anything.
		if(! this.testConnection(connInfo)){
			if(connInfo!=null){
			    IConnectionProfile cp = connInfo.getConnectionProfile();
				cp.disconnect();
			}
			return NO_CONTENTS;
		}
		
		// Null means not loaded yet. The empty set is created before loading so loaders can add to
		// it, and an empty result still counts as loaded.
		if(this.contents == null){
			this.contents = new LinkedHashSet<Object>();

			// call this.loadContents method. If you override this method, make sure that this.contents is not null after internalLoadContents() returns
			this.internalLoadContents(progress);
		}

		return this.contents.toArray();

	}
		
	protected void internalLoadContents(final ILoadManagerListener progress){
		// call this.loadContents method. If you override this method, make sure that this.contents is not null after internalLoadContents() returns
		this.loadContents(progress);
	}
	
	protected boolean testConnection(final ConnectionInfo connInfo) {
		// Folders that do not need a connection always pass.
		if( ! this.hasConnection){
			return true;
		}
		
	    final Object parentObject = getNonFolderParent();
		if (! (parentObject instanceof EObject) ){
			return false;
		}
		final EObject eParent = (EObject) parentObject;
		final ConnectionInfo cinfo = ( connInfo == null ) ? ConnectionUtil.getConnectionForEObject(eParent) : connInfo;
		final Connection connection = cinfo == null ? null : cinfo.getSharedConnection();
		if (connection == null) {
		    return false;
		}
		// test the connection of the owner object
		try {
		    // The timeout passed to isValid is in seconds.
		    final int timeout = 280;
		    return connection.isValid(timeout);
		} catch (final SQLException e) {
		    // Drivers that throw or do not implement isValid are treated as connected, so a check
		    // the driver cannot run never blocks loading.
		    return true;
		} catch (final AbstractMethodError e) {
		    return true;
		}
	}
	
	
	public void setContents(Object[] contents){
		// The array is copied into a list so callers cannot change it afterwards; null marks the
		// contents as unloaded.
		this.contents = contents != null ? new ArrayList<Object>(Arrays.asList(contents)) : null;
	}
	
	protected boolean hasContents() {return false;}
	
	/**
	 * populate contents.
	 */
	protected abstract void loadContents(final ILoadManagerListener progress);
	
	public String[] getCreateLabels(){
		return (this.createnode == null) ? new String[0] : this.createnode.getCreateLabel();
	}
	
	public IVirtualNode getCreateNode(){
		// The create node is preferred over the plain virtual node.
		return this.createnode == null ? this.vnode : (IVirtualNode)this.createnode;
	}
	
	public ImageDescriptor[] getCreateIcons(){
		return (this.createnode == null) ? new ImageDescriptor[0] : this.createnode.getCreateImageDescriptor();
	}
	
	public EClass[] getCreateTypes(){
		return (this.createnode == null) ? new EClass[0] : this.createnode.getCreateType();
	}
	
	/**
	 * To set the requirement of new child, call this function in the constructor.
	 */
	protected void setRequiredContextForNewChild(final boolean needsSchema, final boolean needsTable){
		this.setRequiredContextForNewChild(needsSchema, needsTable, false);
	}
	
	/**
	 * To set the requirement of new child, call this function in the constructor.
	 */
	protected void setRequiredContextForNewChild(final boolean needsSchema, final boolean needsTable, final boolean needsDatabaseInstance){
		this.newChildNeedsSchema = needsSchema;
		this.newChildNeedsTable = needsTable;
		this.newChildNeedsDatabaseInstance = needsDatabaseInstance;
	}

	/**
	 * To set the requirement of new child, call this function in the constructor.
	 */
	protected void setRequiredContextForNewChild(final boolean needsSchema, final boolean needsTable, final boolean needsDatabaseInstance, final boolean needsView){
		this.setRequiredContextForNewChild(needsSchema, needsTable, needsDatabaseInstance);
		this.newChildNeedsView = needsView;
	}

	/**
	 * To set the requirement of new child, call this function in the constructor.
	 */
	protected void setNewChildNeedsMQT(final boolean needsMQT){
		this.newChildNeedsMQT = needsMQT;
	}
	
	public boolean newChildNeedsSchema(){
		return this.newChildNeedsSchema;
	}

	public boolean newChildNeedsTable(){
		return this.newChildNeedsTable;
	}
	
	public boolean newChildNeedsView() {
		return this.newChildNeedsView;
	}
	
	public boolean newChildNeedsMQT() {
		return this.newChildNeedsMQT;
	}
	
	public boolean newChildNeedsDatabaseInstance(){
		return this.newChildNeedsDatabaseInstance;
	}
		
	/**
	 * Whether an object of this type belongs in this folder; a folder that holds no one kind answers no.
	 */
	public boolean canContainObjectType(Object obj) {
		return false;
	}
	
	public Image getIcon(final IDataToolsUIServiceManager imageService) 
    {
		if (imageService==null) return null;
		Object cn = this.getCreateNode();
		if (cn==null) cn=DUMMYNODE;
		return imageService.getLabelService().getElementIcon(cn);
    }
	
	/**
	 * Refresh the folder by refreshing its non-folder parent
	 * when that parent is a catalog object.
	 */
	public void refresh(){
    	   final Object parentObject = getNonFolderParent();
    	   if (parentObject instanceof ICatalogObject ){
	    	   IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(parentObject);
    	   }
	}
	
	public boolean isContentsLoaded(){
		if (this.contents != null)
			return true;
		return false;
	}
	
	public void resetContents(){
		this.setContents(null);
	}
	
	public boolean hasConnection() {
		return this.hasConnection;
	}

	public void setNoConnection(final boolean noConnection) {
		this.hasConnection = ! noConnection;
	}
	
	
	@Override
	public int hashCode() {
		int hash = 0;
		if ( this.parent != null )
			hash = hash + this.parent.hashCode();
		if ( this.name != null )
			hash = hash + this.name.hashCode();
		return hash;
	}
	
	/**
	 * Two FlatFolder object are equal if and only if their parent are equal and their names are also equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if ( o == this ) return true;
		if ( o instanceof FlatFolder == false ) return false;
		
		final FlatFolder folder = (FlatFolder) o;
		
		// A folder missing its parent or name is equal only to itself.
		if ( this.parent == null || folder.getParent() == null || this.name == null || folder.getName() == null )
			return false;
		
		return this.parent.equals(folder.getParent()) && this.name.equals(folder.getName());
	}
    
    public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
