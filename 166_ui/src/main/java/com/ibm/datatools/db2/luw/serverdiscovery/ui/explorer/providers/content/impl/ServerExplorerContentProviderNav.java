/*
 * Builds a navigator tree that lists discovered DB2 data sources and their remote servers beneath
 * a remote-server folder node. getChildren handles three levels: the folder gets one "Discovered
 * Remote Servers" node, that node gets one node per data source name, and each data source node
 * gets the servers returned by DiscoveredServersProvider. discoveredSourcesByFolder carries each
 * folder's source names to the next level, and hash caches server arrays per data source name. A
 * background path, startFetchingDeferredChildren, fetches servers in a job and hands them through
 * an element collector to addChildren. addChildren and runClearPlaceholderJob then update the
 * viewer in UI jobs.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.providers.content.impl;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.DiscoveredDataSourcesProvider;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.DiscoveredServersProvider;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.UiPlugin;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.job.PendingUpdateAdapter;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.IDataSourceNode;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.IDiscoveredServersNode;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.IServiceManager;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteServerFolderNode;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;
import org.eclipse.ui.progress.IElementCollector;
import org.eclipse.ui.progress.WorkbenchJob;

public class ServerExplorerContentProviderNav implements
		ICommonContentProvider {
	/**
	 * Last failure message from a server fetch, or null; the fetch job resets it and addChildren
	 * reads it to choose between the back-end error and the none-found message.
	 */
	String errMsg = null;
	
	/**
	 * Server arrays keyed by data source name; it is replaced with an empty table each time a
	 * discovered-servers node is expanded, so cached results last only until the next such
	 * expansion.
	 */
	Hashtable hash = null;
	
	/**
	 * Maps each remote-server folder node to the list of data source names read for it, so the
	 * discovered-servers level finds its own folder's list.
	 */
	private Hashtable discoveredSourcesByFolder = new Hashtable();
	private static final String DISCOVERED_REMOTE_SERVERS = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_DISCOVERED_REMOTE_SERVERS;
	private static final String FETCHING_CHILDREN = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_PROGRESS_FETCHING_CHILDREN;
	private static final String CLEAR_JOB = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_PROGRESS_CLEAR;
	private static final String ADDING_CHILDREN = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_PROGRESS_ADDING_CHILDREN;
	private static final String DB2_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_DB2_MSG;
	private static final String BACKEND_ERR = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_ERROR_SERVER_DISCOVERY_BACKEND_ERR;
	private static final String NONE_FOUND = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_ERROR_SERVER_DISCOVERY_NONE_FOUND;

	
	/**
	 * Most recent list read or looked up; the per-folder map, not this field, is what the second
	 * level relies on.
	 */
	private List discoveredSources; 
	
	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
	protected static final IVirtualNodeServiceFactory virtualNodeFactory = IServiceManager.INSTANCE.getVirtualNodeServiceFactory();
    protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService(); 
	
	private CommonViewer viewer;


	
	/**
	 * Only the first CommonViewer seen is kept, and later input changes do not replace it; the UI
	 * jobs reach the tree through this reference.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if(viewer instanceof CommonViewer && this.viewer == null)
			this.viewer = (CommonViewer) viewer;		
	}

	public Object[] getChildren(Object parentElement) {
	
		if(parentElement instanceof IRemoteServerFolderNode){
			
			// The folder node's parent is the connected SQL object, used to find its connection.
			SQLObject obj = (SQLObject) ((IVirtualNode) parentElement).getParent();
			
			ConnectionInfo conInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject(obj);
			
			Connection con = conInfo.getSharedConnection();
			
			// Without a shared connection nothing can be discovered, so the folder stays empty.
			if(con == null)
				return EMPTY_ELEMENT_ARRAY;
			
			Database database = conInfo.getSharedDatabase();
			
			//Get the DB2 version
			DB2Version dbVersion = DB2Version.getSharedInstance(conInfo);	
	
			// Servers below DB2 8.2 get no discovered-servers node at all.
			if (!dbVersion.isAtLeast(8, 2))
				return EMPTY_ELEMENT_ARRAY;

			//Show up the Discovered Remote Servers folder
			DiscoveredDataSourcesProvider dataSources = new DiscoveredDataSourcesProvider((LUWDatabaseImpl)database);
			// Recorded per remote server folder so the discovered-servers branch below builds its
			// child nodes from the list of its own folder.
			discoveredSources = dataSources.getNodes(); 
			// A null result is not stored, so an earlier list for the same folder stays in the
			// map.
			if(discoveredSources != null)
				discoveredSourcesByFolder.put(parentElement, discoveredSources);
			// The folder node is shown only when at least one data source name was found; a null
			// or empty list gives no children.
			if(discoveredSources != null && discoveredSources.size()>0)
				return new Object[] {virtualNodeFactory.makeDiscoveredServersNode(DISCOVERED_REMOTE_SERVERS,DISCOVERED_REMOTE_SERVERS,parentElement )};
			else
				return EMPTY_ELEMENT_ARRAY;				
			
		}else if(parentElement instanceof IDiscoveredServersNode){
			// Resetting the cache here means that expanding the discovered-servers node again
			// forces fresh server lookups for its data sources.
			hash = new Hashtable();
			discoveredSources = (List) discoveredSourcesByFolder.get(((IVirtualNode) parentElement).getParent());
			// One child per source name, in list order; each element must be a String, and the
			// name is passed as both of the first two arguments. For example, two names give two
			// data source nodes.
			Object[] objs = new Object[discoveredSources.size()];
			for(int i =0;i<discoveredSources.size();i++){
				String s = (String)discoveredSources.get(i); 
				objs[i] = virtualNodeFactory.makeDataSourceNode(s,s,parentElement);					
			}
			return objs;			
			
		}else if(parentElement instanceof IDataSourceNode){
			//get connection	
			SQLObject obj = (SQLObject) ((IVirtualNode) ((IVirtualNode) ((IVirtualNode) parentElement).getParent()).getParent()).getParent();			
			
			ConnectionInfo conInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject(obj);
			
			//Get the database object 
			Database database = conInfo.getSharedDatabase();
			
			//Get the Data source name
			String folderName = ((IDataSourceNode)parentElement).getName();
			
			//Connection Filtering 
			boolean filterCriteria = false;
			// Filter key is "<database name>::<data source
			// name>::DatatoolsDiscoveredServerFilterPredicate"; filterCriteria becomes true only
			// when a filter is stored under that key, and it is passed on to the server lookup.
			ConnectionFilter filter = conInfo.getFilter(database.getName() + "::" + folderName +"::"+ "DatatoolsDiscoveredServerFilterPredicate");
			if(filter==null){
				filter = conInfo.getFilter(database.getName() + "::" + folderName +"::"+ "DatatoolsDiscoveredServerFilterPredicate");
			}else	
				filterCriteria = true;	
				
			//If the data source is already in the hashtable, show the cached data.
			UiPlugin.getDefault().trace("Hash="+hash);
			// A hit returns the array cached by an earlier fetch job for this data source, without
			// contacting the server.
			if(hash.containsKey(folderName))
				return (Object[]) hash.get(folderName);
			
			//Connect to the remote server through DiscoveredServersProvider.
			Object[] objs = null;	
			// Synchronous lookup on the calling thread; servers are returned in the order of the
			// provider's Vector.
			try{	
				DiscoveredServersProvider p = new DiscoveredServersProvider((LUWDatabaseImpl)database,((IDataSourceNode)parentElement).getName());
				objs = null;
				Vector discoveredServers = p.getDiscoveredServers(filterCriteria);			
				objs = new Object[discoveredServers.size()];		
				for(int i =0; i<discoveredServers.size() ; i++){
					((LUWDiscoveredServer)discoveredServers.elementAt(i)).setName(((LUWDiscoveredServer)discoveredServers.elementAt(i)).getName());
					objs[i] = (LUWDiscoveredServer)discoveredServers.elementAt(i);
				}
			}catch(Exception e){
				// Any failure yields an empty array plus an error dialog, and the message is kept
				// in errMsg.
				errMsg = e.getMessage();
				e.printStackTrace();
				UiPlugin.getDefault().trace("Exception"+errMsg);
				objs = EMPTY_ELEMENT_ARRAY;
				MessageDialog.openError(
						Display.getDefault().getActiveShell(), DB2_MSG, BACKEND_ERR);
			}			
			return objs;
		}
		return EMPTY_ELEMENT_ARRAY;		
	}
	
	/**
	 * Fetches the servers of one data source node in a background job, caches them in hash, and
	 * delivers them, or null on failure, to the collector built for this parent and placeholder.
	 */
	protected void startFetchingDeferredChildren(final Object parent, final PendingUpdateAdapter placeholder, final Database database, final boolean filterCriteria) {
		
		 IElementCollector collector = createElementCollector(parent, placeholder);
		 final String folderName = ((IDataSourceNode)parent).getName();
		 
		 // Cancels any earlier job whose belongsTo matches this node, so repeated expansion leaves
		 // only the newest fetch running.
		 Job.getJobManager().cancel(parent);
	   	 String jobName = FETCHING_CHILDREN + folderName;
		 Job job = new Job(jobName) {
	            public IStatus run(IProgressMonitor monitor) {
	            	Object[] objs = null;
	            	// Cleared first so that a failure from an earlier run does not turn an empty
	            	// result into a back-end error.
	            	errMsg = null;
	        		try {
	        			DiscoveredServersProvider p = new DiscoveredServersProvider((LUWDatabaseImpl)database,((IDataSourceNode)parent).getName());
	    				objs = null;
	    				Vector discoveredServers = p.getDiscoveredServers(filterCriteria);
	    				objs = new Object[discoveredServers.size()];		
	    				for(int i =0; i<discoveredServers.size() ; i++){
	    					((LUWDiscoveredServer)discoveredServers.elementAt(i)).setName(((LUWDiscoveredServer)discoveredServers.elementAt(i)).getName());
	    					objs[i] = (LUWDiscoveredServer)discoveredServers.elementAt(i);
	    				}
	    				// Only a successful fetch is cached; later getChildren calls for this name
	    				// return the array directly.
	    				hash.put(((IDataSourceNode)parent).getName(), objs);
	        		}catch(Exception e){
	        			errMsg = e.getMessage();
	    				e.printStackTrace();
	    				UiPlugin.getDefault().trace("Exception"+errMsg);
	        		}	        		
	                // Called even after a failure: objs is then null, and addChildren, seeing
	                // errMsg set, shows the back-end error.
	                collector.add(objs, new NullProgressMonitor());
	                return Status.OK_STATUS;
	            }

	            // Matches when the family is the parent node itself or one of its ancestors
	            // through IWorkbenchAdapter parents.
	            public boolean belongsTo(Object family) {
	                return isParent(family, parent);
	            }

	            // Recursive climb: for example, a family equal to the grandparent matches after
	            // two getParent steps, and the climb stops with false once an element has no
	            // adapter or no parent.
	            private boolean isParent(Object family, Object child) {
	                if (family.equals(child))
	                    return true;
	                IWorkbenchAdapter workbenchAdapter = getWorkbenchAdapter(child);
	                if (workbenchAdapter == null)
	                    return false;
	                Object elementParent = workbenchAdapter.getParent(child);
	                if (elementParent == null)
	                    return false;
	                return isParent(family, elementParent);
	            }

	            // Direct implementation first, then IAdaptable lookup; anything else has no
	            // adapter.
	            private IWorkbenchAdapter getWorkbenchAdapter(Object element) {
	                if (element instanceof IWorkbenchAdapter)
	                    return (IWorkbenchAdapter) element;
	                if (!(element instanceof IAdaptable))
	                    return null;
	                Object workbenchAdapter = ((IAdaptable) element)
	                        .getAdapter(IWorkbenchAdapter.class);
	                if (workbenchAdapter == null)
	                    return null;
	                else
	                    return (IWorkbenchAdapter) workbenchAdapter;
	            }
	        };

	        // Add a listener that removed the placeholder when the job completes.
	        // We need to do this for both errors and normal completion
	        job.addJobChangeListener(new JobChangeAdapter() {
	            // done fires for success, failure and cancellation alike, so the placeholder is
	            // always scheduled for removal.
	            public void done(IJobChangeEvent event) {
	                runClearPlaceholderJob(placeholder);
	            }
	        });
	        job.setUser(true);
	        job.schedule();
		
	}
	
	/**
	 * Removes the placeholder from the tree in a UI job and marks it removed, so later calls do
	 * nothing.
	 */
	protected void runClearPlaceholderJob(final PendingUpdateAdapter placeholder) {
        // Don't remove the place holder if it has already been removed
        if (placeholder.isRemoved()) {
			return;
		}
        WorkbenchJob clearJob = new WorkbenchJob(CLEAR_JOB) {
            public IStatus runInUIThread(IProgressMonitor monitor) {
                // Checked again on the UI thread because addChildren may have removed the
                // placeholder after this job was scheduled.
                if (!placeholder.isRemoved()) {
                    AbstractTreeViewer treeViewer = getViewer();
                    Control control = treeViewer.getControl();
                    // A disposed tree cannot be changed, so the job ends as cancelled.
                    if (control.isDisposed())
						return Status.CANCEL_STATUS;
                    treeViewer.remove(placeholder);
                    placeholder.setRemoved(true);
                }
                return Status.OK_STATUS;
            }
        };
        clearJob.setUser(true);
        clearJob.schedule();
    }

	
	/**
	 * Both add forms route to addChildren with the same parent and placeholder, and done clears
	 * the placeholder.
	 */
	protected IElementCollector createElementCollector(
			final Object parent, final PendingUpdateAdapter placeholder) {

        return new IElementCollector() {
            public void add(Object element, IProgressMonitor monitor) {
                add(new Object[] { element }, monitor);
            }

            public void add(Object[] elements, IProgressMonitor monitor) {
                // There may be many queued elements, so just proceed
                addChildren(parent, elements, monitor, placeholder);
            }

            public void done() {
                runClearPlaceholderJob(placeholder);
            }
        };
	}
	
	public Object getParent(Object element) {
		if(element instanceof IVirtualNode)
			return ((IVirtualNode) element).getParent();
		else
			return null;
	}

	/**
	 * Every element shows as expandable; whether it really has children is known only after
	 * getChildren runs.
	 */
	public boolean hasChildren(Object element) {
		return true;
	}

	/**
	 * Contributes no root elements; this provider only adds children under existing nodes.
	 */
	public Object[] getElements(Object inputElement) {
		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Empty lists map to the shared empty array instead of a new zero-length one.
	 */
	protected Object[] getViewerArrays(Object parent,
			final List collection) {
		if (collection.isEmpty())
			return (EMPTY_ELEMENT_ARRAY);
		return (collection
				.toArray(new Object[collection.size()]));
	}

	public void dispose() {
	}

	public void init(ICommonContentExtensionSite aConfig) {
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

	/**
	 * Null until inputChanged has seen a CommonViewer.
	 */
	private CommonViewer getViewer() {
		return viewer;
	}
	
	protected void addChildren(final Object parent, final Object[] children,
			IProgressMonitor monitor, final PendingUpdateAdapter placeholder) {

		WorkbenchJob updateJob = new WorkbenchJob(ADDING_CHILDREN) {

			public IStatus runInUIThread(IProgressMonitor updateMonitor) {
				final AbstractTreeViewer treeViewer = getViewer();

				boolean childrenAdded = false;
				// A null array counts as no children, as does a zero-length one.
				if (children != null && children.length > 0)
					childrenAdded = true;
				// Empty result with a stored error message: the placeholder is dropped and the
				// back-end error is shown.
				if(!childrenAdded && errMsg!=null){	
					treeViewer.getControl().setRedraw(true);
					treeViewer.remove(placeholder);
					placeholder.setRemoved(true);
					MessageDialog.openError(
							Display.getDefault().getActiveShell(), DB2_MSG, BACKEND_ERR);
					return Status.OK_STATUS;
				}
				// Empty result and no error: the data source simply has no servers, so the
				// none-found message is shown.
				if(!childrenAdded){
					treeViewer.getControl().setRedraw(true);
					treeViewer.remove(placeholder);
					placeholder.setRemoved(true);
					MessageDialog.openError(
							Display.getDefault().getActiveShell(), DB2_MSG, NONE_FOUND);
					return Status.OK_STATUS;
				}if (treeViewer.getControl().isDisposed())
					return Status.CANCEL_STATUS;
				// Redraw is switched off around the add so that all children appear in one
				// repaint.
				treeViewer.getControl().setRedraw(false);
				treeViewer.add(parent, children);
				treeViewer.getControl().setRedraw(true);
				return Status.OK_STATUS;
			}
		};
		updateJob.setUser(true);
		updateJob.schedule();
	}
}
