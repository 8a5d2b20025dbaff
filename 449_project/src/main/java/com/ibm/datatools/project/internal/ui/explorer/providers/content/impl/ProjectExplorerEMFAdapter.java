/*
 * Keeps a Common Navigator tree in step with EMF database models. Resource adapter events for
 * opening, closing, adding and removing elements become viewer add, remove, refresh, expand and
 * select calls, and model lifecycle events are relayed to listeners contributed through the
 * modelListenerService extension point. Construction loads those listeners and registers the
 * instance with the ResourceAdapterManager; dispose unregisters it and drops the content provider
 * and viewer. While node updates are disabled, updateNode records its targets in three sets that
 * enableNodeUpdate later flushes in one pass. It can also create a default data project and report
 * whether one is needed.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.compare.ui.ICompareAndSyncListener;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.diagram.adapters.IDiagramOperationListener;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ViewDependency;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.ui.services.IModelEvent;
import com.ibm.datatools.project.ui.services.IModelListenerService;
import com.ibm.datatools.project.ui.services.IServiceManager;
import com.ibm.datatools.project.ui.services.ModelListenerProxy;
import com.ibm.icu.text.Collator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.dynamichelpers.ExtensionTracker;
import org.eclipse.core.runtime.dynamichelpers.IExtensionChangeHandler;
import org.eclipse.core.runtime.dynamichelpers.IExtensionTracker;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.impl.BoundsImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.internal.progress.ProgressMonitorJobsDialog;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Responds to events and decides how to update the Explorer. Learns of the
 * relationship between project elements and EMF Model by implementing and
 * returning results of IModelEvent. Receives notifications from Resource type
 * extensions to update the tree of Project Explorer.
 */

public class ProjectExplorerEMFAdapter implements IEMFExplorerAdapter,
		IModelEvent, ICompareAndSyncListener, IDiagramOperationListener,IExtensionChangeHandler {
	
	/** the node service factory */
	private static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();
	
	/**
	 * Static, so it is shared by every adapter instance; it is filled lazily by
	 * getContainmentService on first use.
	 */
	private static ContainmentService containmentService;

	/**
	 * Built once for the default locale; shouldCreateDefaultProject uses it to compare project
	 * names by collation keys rather than by exact string equality.
	 */
	private static Collator collator =  Collator.getInstance(Locale.getDefault());

	/**
	 * Returns the cached containment service, asking the plugin for it only while the cached value
	 * is still null.
	 */
	private static ContainmentService getContainmentService() {
        if (containmentService == null)
            containmentService = DataToolsPlugin.getDefault().getContainmentService();
        return containmentService;
    }
	
    
    /**
     * Scans the content provider's registered models for the one whose adapted IResource equals
     * the file. It returns null when the provider has been cleared by dispose, when file is null,
     * or when no model matches.
     */
    private IModel getModel(IFile file) {
    	List modelList = contentProvider != null ? this.contentProvider.getModels() : Collections.EMPTY_LIST;
        for (Iterator iter= modelList.iterator(); iter.hasNext();) {
        	IModel model= (IModel) iter.next();
            if (file != null && file.equals(model.getAdapter(IResource.class)))
                return model;
        }
        return null;
	
    }
    
    /**
     * Parent in containment terms: SQL objects ask the containment service for their container and
     * virtual nodes report their own parent. Anything else has no parent here, so updateNode and
     * expandParentAndSelect skip parent work for it.
     */
    private Object getParent(Object obj) {
        
        if (obj instanceof SQLObject) {
            return getContainmentService().getContainer((SQLObject)obj);
        }
        else if (obj instanceof IVirtualNode) {
            return ((IVirtualNode)obj).getParent();
        }
        return null;

    }
    
	/**
	 * Requests the registered model listeners to open the given object in an
	 * editor; stops at the first listener that handles it.
	 */
	public void openEditor(Object obj) {
		if (obj != null) {
			// Listeners are tried in the order they were added by addExtension; the first one that
			// returns true handles the request, and the rest are not asked.
			for (Iterator iter = modelNotificationClients.iterator(); iter.hasNext();) {
				IModelListenerService listener = (IModelListenerService) iter.next();
				if (listener.openEditor(obj) )
					break;
			}
		}
	}
	
	/**
	 * Shall be called when a modelobject is about to close
	 * 
	 * @param modelObj
	 */
	public void sendModelCloseEvent(IModel modelObj,SQLObject[] root) {
		if ( modelNotificationClients != null) {
			for ( Iterator iter = modelNotificationClients.iterator(); iter.hasNext(); ) {
				IModelListenerService listener = (IModelListenerService) iter.next();
				listener.modelClosedEvent(modelObj,root);
			}
		}
	}
	
	// Shall be called when a modelobject is about to save.
	public void sendPreSavedModelEvent(Resource emfResource) {
		// Resolves the EMF resource to its workspace file and then to the registered model. A null
		// resource, a resource with no file, or a file with no registered model all produce no
		// event.
		IFile iFileResouce = emfResource != null ? EMFUtilities.getIFile(emfResource) : null;
		IModel modelObj = iFileResouce != null ? 
				contentProvider.getRegisteredModel(contentProvider.getModels(), iFileResouce) : null;
		if ( modelObj != null) {
			for ( Iterator iter = modelNotificationClients.iterator(); iter.hasNext(); ) {
				IModelListenerService listener = (IModelListenerService) iter.next();
				listener.modelPreSavedEvent(modelObj);
			}
		}
	}
	
	/**
	 * Shall be called when a modelobject is open
	 * 
	 * @param modelObj
	 */
	public void sendOpenModelEvent(IModel modelObj) {
		if ( modelObj != null) {
			for ( Iterator iter = modelNotificationClients.iterator(); iter.hasNext(); ) {
				IModelListenerService listener = (IModelListenerService) iter.next();
				listener.modelOpenedEvent(modelObj);
			}
		}
	}
	
	/**
	 * Send adaption event, when new root is added into Resource. 
	 * 
	 * @param root
	 */
	public void sendNewRootEvent(SQLObject root) {
		if ( root != null) {
			for ( Iterator iter = modelNotificationClients.iterator(); iter.hasNext() ; ) {
				IModelListenerService listener = (IModelListenerService) iter.next();
				listener.newRootEvent(root);
			}
		}
		
		// Make sure all the pending operations are finished.
		while(Display.getCurrent().readAndDispatch()){
			;
		}
		// Expands the new root so that two levels beneath it become visible.
		viewer.expandToLevel(root, 2);
	}
	
	/**
	 * Send adaption event, when a new model is Added into the folder . 
	 * 
	 * @param modelObj
	 */	
	public void sendNewModelEvent(IModel modelObj) {
		// Only open models are announced; a closed model added to a folder produces no event.
		if ( modelObj != null && modelObj.isOpen()) {
			for ( Iterator iter = modelNotificationClients.iterator(); iter.hasNext(); ) {
				IModelListenerService listener = (IModelListenerService) iter.next();
				listener.newModelEvent(modelObj);
			}
		}
	}
	
	/**
	 * Shall be called when create the overview diagram
	 * 
	 * @param root
	 * @param createOverviewDiagram
	 */
	public void sendCreateOverviewDiagramEvent(SQLObject root, boolean createOverviewDiagram) {
		if ( root != null) {
			for ( Iterator iter = modelNotificationClients.iterator(); iter.hasNext(); ) {
				IModelListenerService listener = (IModelListenerService) iter.next();
				listener.createOverviewDiagramEvent(root, createOverviewDiagram);
			}
		}
	}
	
	/**
	 * Proxies for the listeners contributed through the extension point, in registration order.
	 * addExtension appends to it and removeExtension prunes it as plugins come and go, and every
	 * send method walks it in order.
	 */
	private List modelNotificationClients;
	/**
	 * The viewer is captured once from the provider and used by most methods afterwards. Listeners
	 * are loaded before the adapter joins the ResourceAdapterManager, so the list is already
	 * filled when the manager starts delivering events.
	 */
	public ProjectExplorerEMFAdapter(IDataContentProvider provider){		
		contentProvider = provider;
		viewer = contentProvider.getViewer();
		if(modelNotificationClients == null) {
		  modelNotificationClients = new LinkedList();
		  registerModelListenerService();
		}
		ResourceAdapterManager.getManager().addExplorerAdapter(this,
				ResourceProjectExplorerHelper.INSTANCE
						.getSupportedModelExtensions());
	}
	
	/**
	 * Viewer of the project explorer
	 */
	private CommonViewer viewer;
	
	/**
	 * Asks the content provider each time instead of returning the cached viewer field.
	 */
	public CommonViewer getViewer(){
		return contentProvider.getViewer();
	}
	
	public void unqueueOpenedModel() {
		ResourceAdapterManager.getManager().unqueueOpenedModel(ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
	}
	
	/**
	 * Removes this adapter from the Resource adapter manager for every
	 * supported type.
	 */
	public void dispose() {		
		// Clearing contentProvider afterwards makes getModel(IFile) return null and makes
		// closeModel(IFile, EObject) return early. Methods that use the viewer field directly must
		// not be called after dispose.
		ResourceAdapterManager.getManager().removeExplorerAdapter(this, ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
		PlatformUI.getWorkbench().getExtensionTracker().unregisterHandler(this);
		contentProvider = null;
		viewer = null;
	}
	
	
	/**
	 * Should happen if a model is opened. Change the state of the folder first if
	 * it is closed. Change the state of the model to open. Refresh all changes
	 * to draw the given model with the correct icon.
	 */
	public void openModel(final IFile iFile, Resource emfResource, boolean isSelected){
	    // Reset on every call. The runnable sets it only when the folder node itself had to be
	    // added to the tree, and then refreshes the whole project before expanding the selection.
	    shouldRefresh = false;
		// syncExec blocks the caller until the runnable has finished on the UI thread, so the
		// model is open and shown by the time openModel returns.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				IModel m= getModel(iFile);
				if (m != null) {
					m.open();
					// The model is registered but not yet shown. If its folder is collapsed, the
					// folder's parent is expanded first, then the folder, and then the model node
					// is added. The casts assume that a model sits directly under a folder node.
					if (viewer.testFindItem(m) == null) {
						if(!viewer.getExpandedState(m.getParent())){
							viewer.expandToLevel(((IFolderNode)m.getParent()).getParent(), 1);
						}
						viewer.expandToLevel(m.getParent(), 1);
						viewer.add(m.getParent(), m);							
					}
					// Adds the model's root SQL objects beneath it. The recursive refresh then
					// updates the labels of the model and its subtree.
					viewer.add(m, ((IModel) m).getRoots());
					viewer.refresh(m, true);
				}	
				else {
					// The file has no registered model yet. The content provider's parent for the
					// file is taken as its folder node.
					IFolderNode f= contentProvider != null ? (IFolderNode) contentProvider.getParent(iFile) : null;
					if (f != null){
						if(!viewer.getExpandedState(f)){
							// The folder is missing from the tree altogether. It is added under
							// its own parent and expanded, and shouldRefresh is set so that the
							// project is refreshed later if the model is selected.
							if(viewer.testFindItem(f) == null){
								viewer.add(f.getParent(),f);
								viewer.expandToLevel(f, 1);
								shouldRefresh = true;
							} else {
								viewer.expandToLevel(f, 1);
							}
						}
						// Looks the file up again after the expansion above. A new model is built
						// for this folder by the node factory only when that lookup still finds
						// nothing.
						m= getModel(iFile);
						if (m == null) {
							m = nodeFactory.makeModel(iFile, f);
						}
						m.open();
					
						// The model is added to the tree only when addModel returns true; a false
						// result leaves the tree unchanged.
						if ( contentProvider.addModel(contentProvider.getModels(), m) && f != null) {
							if(!viewer.getExpandedState(f)){					    
								viewer.expandToLevel(((IFolderNode)m.getParent()).getParent(), 1);
							}
							viewer.add(f, m);
						}
					}

				}		
				final IModel selection= m;
				if (selection != null) {
					// isSelected only decides whether the model node is expanded; no viewer
					// selection is set here.
					if( isSelected ){
						if(shouldRefresh){
							viewer.refresh(iFile.getProject());
						}
						viewer.expandToLevel(selection, 1);						
					}
					// Listeners hear of the open only when a model was found or made and it
					// reports itself open.
					if ( m != null && m.isOpen()) {
						sendOpenModelEvent(m);
					}
				}
			}
		});
	}
	
    /**
     * This overload looks up the root model for an SQL object through the content provider, unlike
     * the private lookup by IFile.
     */
    public Object getModel(SQLObject sqlObject ) {
        return contentProvider.getRootModel(sqlObject);
    }
	/**
	 * Closes the model of the given file in the project explorer
	 * 
	 * @param file
	 * @param root
	 */
	public void closeModel(final IFile file, final EObject root) {

		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				// Does nothing once the adapter is disposed or once the viewer's control has been
				// disposed.
				if (contentProvider != null) {
					if (viewer.getControl().isDisposed())
						return;
				}
				else
					return;
				// The root is expected to be an SQLObject; the cast throws ClassCastException for
				// any other EObject.
				SQLObject db = (SQLObject) root;
				IModel m = getModel(file);

				// Listeners are told about the close before the model is closed or its nodes are
				// removed. This happens even when no model matches the file, in which case they
				// receive a null model.
				sendModelCloseEvent(m,new SQLObject[]{db});

				if (m != null) {
					m.close();
					viewer.remove(new SQLObject[] { db });
					// if (getViewer().refresh(model) is called before
					// viewer.remove(..), the update of artifact cann't be shown.
					viewer.refresh(m, true);
					// If the file no longer exists, the model is dropped from the provider's list
					// and from the tree. Otherwise it stays in the tree as a closed node.
					if(!file.exists()){
					    contentProvider.getModels().remove(m);						
						viewer.remove(m);
					}
					// The decoration service may be absent, and then no decoration refresh is
					// done.
					IDatabaseDecorationService decorator = IDataToolsUIServiceManager.INSTANCE.getDatabaseModelDecorationService();
					if (decorator != null)
					    decorator.refreshDatabaseDecoration(m);
				}
				
			}
		});
	}

    /**
	 * Closes the given model, notifies the listeners and removes it from the
	 * project explorer.
	 * 
	 * @param model
	 *            IModel to be closed
	 */
	public void closeModel(IModel model) {
	    // Unlike the file-based variant, this runs on the calling thread and closes the model even
	    // after dispose; only the tree and decoration work is skipped then. The model must be
	    // non-null.
	    sendModelCloseEvent(model, model.getRoots());
		model.close();
		if(contentProvider != null){
			viewer.remove(model);
			IDatabaseDecorationService decorator = IDataToolsUIServiceManager.INSTANCE.getDatabaseModelDecorationService();
			if (decorator != null)
			    decorator.refreshDatabaseDecoration(model);
		}
	}
		
	/**
	 * Adds an element and its displayable children to the given parent of the
	 * project explorer tree.
	 */
	public void addChild(Object parent, Object child) {
	    // While setDiagramOperationPerforming(true) is in effect, tree additions are ignored;
	    // removeChild and updateNode are suppressed the same way.
	    if ( isDiagramOperationPerforming)
	    	return;
		// A non-SQL child always passes this check. An SQL child passes only when
		// EMFUtilities.isGroupIDOK accepts it.
		if (parent != null
				&& (
						!( child instanceof SQLObject) 
						|| (child instanceof SQLObject && EMFUtilities.isGroupIDOK((SQLObject)child))
				)
		) {
			if (viewer.testFindItem(child) == null) { // No duplicate nodes to be added
				viewer.add(parent, child);
				// A dependency added under a view also gets a ViewDependency node beneath its
				// target table. The node is named after the view that contains the dependency, so
				// the dependency also appears under the table.
				if ( child instanceof Dependency) {
					if ( parent instanceof ViewTable) {
						if ((((Dependency)child).getTargetEnd()  instanceof Table ))
							viewer.add(((Dependency)child).getTargetEnd(), 
									new ViewDependency(((ViewTable)((Dependency)child).eContainer()).getName(),
									ResourceLoader.DATATOOLS_PROJECT_UI_DEPENDENCY_NAME_TEXT,
									((Dependency)child).getTargetEnd(), ((Dependency)child), viewer));
							
					}
				}
				// Recurses over the displayable contained elements with child as their parent. The
				// testFindItem check above stops an element already in the tree from being added
				// twice.
				if (child instanceof SQLObject) {
					Iterator childs = getContainmentService().getContainedDisplayableElements((SQLObject) child).iterator();
					while (childs.hasNext()) {
						addChild(child, childs.next());
					}
				}				
					// Each recursive call refreshes its own parent. Adding a table with three
					// columns therefore refreshes the table three times, once per column, and then
					// its parent once.
					viewer.refresh(parent);
			}
		} 
	}
		
	/**
	 * Removes an element from the given parent of the project explorer tree and
	 * refreshes the explorer.
	 */
	public void removeChild(EObject parent,	Object child) {
	    if ( isDiagramOperationPerforming)
	    	return;
		// For a view's dependency on a table, the target table is remembered so that its
		// ViewDependency node is refreshed away after the removal.
		Object dstTable = null;
		if ((parent instanceof ViewTable) && (child instanceof Dependency)) {
			if ((((Dependency)child).getTargetEnd()  instanceof Table ) ){
				dstTable = ((Dependency)child).getTargetEnd();
			}
		}	
		viewer.remove(child);
		// The selection moves to the parent only while node updates are enabled.
		if (enableUpdate) {
			viewer.setSelection(new StructuredSelection(parent), true);
		}
		
		if(dstTable != null){
			viewer.refresh(dstTable);
		}
		if ((child instanceof Column)){
			viewer.refresh((((Column)child).getTable())); 
		}	
	}
	
	/**
	 *  Adapts an IFile to its model; any other object is returned as is.
	 */
	public Object getAdapter(Object obj){
		// Any object other than an IFile is returned unchanged; a file with no registered model
		// yields whatever the provider returns for it.
		return obj instanceof IFile ? contentProvider.getModel((IFile) obj) : obj;
	}
	
	/**
	 * Updates the given element in the project explorer - refresh the whole
	 * element not just a part
	 */
	public void updateNode(Object obj){
	    if ( isDiagramOperationPerforming)
	    	return;
			// While updates are disabled, the refresh is queued in refreshHashSet for refreshNodes
			// instead of being done now.
			if (! enableUpdate){
				refreshHashSet.add(obj);
			}else{
				viewer.refresh(obj);
			}
		// Extra parent work depends on the type. Diagram bounds need none. A table's containment
		// parent gets a non-recursive refresh that leaves existing labels untouched. A
		// ViewDependency's own parent gets a full recursive refresh. Each of these is deferred
		// into its own set while updates are disabled.
		if(obj instanceof BoundsImpl){
			//the table is moved in the diagram,no need to refresh the tree
		}else if(obj instanceof Table){
			//only refresh the tree when the column is drag between tables in diagram
			Object parent = getParent(obj);
			if (parent != null) {
					if (! enableUpdate){
						tableParentRefreshHashSet.add(parent);
					}else{
						viewer.refresh(parent, false);
					}
			}
		}else if(obj instanceof ViewDependency){
		    //the dependency is deleted or added, refresh its parent and the children of its parent to update the trace information.
		    //Need to get Parent directly. Otherwise, the refresh may be override by other updateNode(...)
			Object parent = ((ViewDependency)obj).getParent();
			if(parent!=null){
				if(! enableUpdate){
					parentRefreshHashSet.add(parent);
				}else{
					viewer.refresh(parent, true);
				}
			}
		}
	}
	
	private boolean shouldRefresh;
	
	protected IDataContentProvider contentProvider;
	/**
	 * Brings Project Explorer to select the given node and visibly expand every
	 * ancestor.
	 */
	public void expandNode(ISelection oSel){
		// Make sure all the pending operations are finished.
		while(Display.getCurrent().readAndDispatch()){
			;
		}
		// The snapshot of expanded elements is taken once. Ancestors expanded later in this call
		// are not added to it, so nodes that share ancestors climb to the same point.
		java.util.List visibleList = java.util.Arrays.asList(viewer.getExpandedElements());
		Iterator iter = ((IStructuredSelection)oSel).iterator();
		while(iter.hasNext()){
			Object node = iter.next();
			Object parent = contentProvider.getParent(node);
			java.util.List ancestorsList = new ArrayList();
			// Climbs until it reaches an already expanded ancestor or the top, collecting
			// ancestors nearest first.
			while(parent != null && !visibleList.contains(parent)){
				ancestorsList.add(parent);
				parent = contentProvider.getParent(parent);				
			}
			// Expands from the outermost ancestor inward. For a column under table T, schema S and
			// database D, with only D expanded, the list is [T, S], and S is expanded before T.
			for(int i = ancestorsList.size()-1; i >= 0; --i ){
				Object parentExpansion = ancestorsList.get(i);
				viewer.expandToLevel(parentExpansion, 1);
			}
		}
		// oSel must be an IStructuredSelection; the cast above throws for any other kind of
		// selection.
		viewer.setSelection(oSel);
	}
	
	 public SQLObject[] getOpenedModels(IProject iProject){
	    return new SQLObject[0];
	}
	
    public Object[] getOpenedProjects() {
        return contentProvider.getRootNodeList();
    }

    
    /**
     * If the model node is not in the tree, the project it belongs to is refreshed first so that
     * the node can then be expanded.
     */
    private void expandModel(IModel m) {
        if ( m != null &&  viewer.testFindItem(m) == null) {
            viewer.refresh(m.getModel().getProject());
        }
        viewer.expandToLevel(m, 1);
        return;        
    }

	/**
	 * Selects the given selection in the explorer. A selected Resource or
	 * IFile is replaced by its model, which is expanded first.
	 */
	public void selectNode(ISelection selection) {
		// Make sure all the pending operations are finished.
		while(Display.getCurrent().readAndDispatch()){
			;
		}
		// Only the first element is inspected. A Resource or IFile whose model is found replaces
		// the whole selection with that single model.
		if (selection instanceof IStructuredSelection && ((IStructuredSelection)selection).getFirstElement() instanceof Resource) {
			IFile emfIFile = EMFUtilities.getIFile((Resource)((IStructuredSelection)selection).getFirstElement());
			if ( emfIFile != null ) {
				IModel m = getModel(emfIFile);
				if (m != null) {
					expandModel(m);
					selection = new StructuredSelection(m);
				}
			}
		}
        else if (selection instanceof IStructuredSelection && ((IStructuredSelection)selection).getFirstElement() instanceof IFile) {
            IModel m = getModel((IFile)((IStructuredSelection)selection).getFirstElement());
            if (m != null) {
                expandModel(m);
                selection = new StructuredSelection(m);
            }
        }
		viewer.setSelection(selection,true);
	}
	
	/**
	 * Loads the extensions present now, then registers as a handler filtered to this extension
	 * point. Plugins installed later reach addExtension, and removed ones reach removeExtension.
	 */
	public void registerModelListenerService() {
	    IExtensionTracker tracker=PlatformUI.getWorkbench().getExtensionTracker();
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint =
        	pluginRegistry.getExtensionPoint("com.ibm.datatools.project.ui", "modelListenerService");
        IExtension[] extensions = extensionPoint.getExtensions();
        for (int i = 0; i < extensions.length; i++) {
            addExtension(tracker, extensions[i]);
        }
        tracker.registerHandler(this, ExtensionTracker.createExtensionPointFilter(extensionPoint));
	}
	
	public void addExtension(IExtensionTracker tracker, IExtension extension){
	    IConfigurationElement[] configElements = extension.getConfigurationElements();
        for (int j = 0; j < configElements.length; j++) {
            // Only "provider" elements become proxies. Each proxy is registered strongly with the
            // tracker, so the same object comes back in removeExtension's array.
            if (configElements[j].getName().equals("provider")) //$NON-NLS-1$
            {
                ModelListenerProxy proxy =
                    new ModelListenerProxy(configElements[j]);
                tracker.registerObject(extension, proxy, IExtensionTracker.REF_STRONG);
                modelNotificationClients.add(proxy);
            }
        }
	}
	
	public void removeExtension(IExtension extension, Object[] objects){
	    // Only objects tracked for the removed extension arrive here; anything that is not a
	    // ModelListenerProxy is ignored.
	    for(Object o: objects){
           if( o instanceof ModelListenerProxy){
             modelNotificationClients.remove(o);
           }
        }
	}

     public void expandParentAndSelect(Object object) {
           // Make sure all the pending operations are finished.
           while(Display.getCurrent().readAndDispatch()){
               ;
           }
           // Uses the containment parent, not the content provider's, so nothing happens for
           // objects that have no such parent.
           Object parent = getParent(object);
           if (parent != null) {
               viewer.expandToLevel(parent, 1);
               viewer.setSelection(new StructuredSelection(object), true);
           }
     }

    /**
     * Returns the view id of the Project Explorer:
     * "com.ibm.datatools.project.ui.projectExplorer"
     */
    public String getExplorerID() {
        return "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$
    }

    /**
     * Appends the nature to the end of the project's current natures: a project with two natures
     * ends up with three, the new one last.
     */
    private void setDataNature(IProject project) {

        try {
            IProjectDescription description;
            description = project.getDescription();
            String[] prevNatures = description.getNatureIds();
            String[] newNatures = new String[prevNatures.length + 1];
            System.arraycopy(prevNatures, 0, newNatures, 0, prevNatures.length);
            newNatures[prevNatures.length] = "com.ibm.datatools.core.ui.DatabaseDesignNature"; //$NON-NLS-1$
            description.setNatureIds(newNatures);

            project.setDescription(description, null);
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Runs the creation as a WorkspaceModifyOperation in a forked, cancelable progress dialog. The
     * final list carries the project out of the anonymous class, and the method returns null when
     * creation failed or was interrupted.
     */
    protected IProject createDefaultProject(final String projectName, final boolean setDataNature) {
        
        final List projectList = new ArrayList(1);        
        final WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
            public void execute(IProgressMonitor monitor) {
                // create project operation
                IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
                IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(projectName);
                // A null location places the project in the default workspace location.
                description.setLocation(null);
                try {
                    project.create(description,monitor);
                    project.open(monitor);
                    if(setDataNature){
                        ProjectExplorerEMFAdapter.this.setDataNature(project);                    
                    }                                            
                    projectList.add(project);                
                } catch (Exception ex) {                
                  ex.printStackTrace();                    
                } 
             }
        };
              
        try {             
            new ProgressMonitorJobsDialog(Display.getDefault().getActiveShell()).run(true, true, op);            
        } catch (InterruptedException e) {
        } catch(InvocationTargetException e){}  
        
        return projectList.isEmpty() ? null : (IProject)projectList.get(0);              
        
    }    
    
    public IProject  createDefaultProject() {
        return createDefaultProject(ResourceLoader.DATATOOLS_PROJECT_UI_NEW_DATA_PROJECT,true);
    }
    
    /**
     * Needs no default project when any project is open and has the database design nature, or
     * when any project, open or not, has a name that collates equal to the default name. An empty
     * workspace yields true.
     */
    public boolean shouldCreateDefaultProject() {
		
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for(int i = 0,n = projects.length; i < n; i++){
          IProject project = projects[i];
          // A CoreException from hasNature skips only that project, and the loop carries on with
          // the next one.
          try{
            if ((project.isOpen() && projects[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) ||  //$NON-NLS-1$
              (collator.getCollationKey(project.getName()).compareTo(collator.getCollationKey(ResourceLoader.DATATOOLS_PROJECT_UI_NEW_DATA_PROJECT)) == 0)) {
                return false;
            }
            
          }catch(CoreException e){}
        }
        return true;
    }

    public void addDiagram(Object object, Diagram diagram) {
    }

    /**
     * @see com.ibm.datatools.core.ui.diagram.adapters.IDiagramOperationListener
     */
    public void removeDiagram(Object object, Diagram diagram) {
    	// The object must be an EObject; its container is refreshed so the removed diagram
    	// disappears from the tree.
    	viewer.refresh(((EObject)object).eContainer());
    }

    /**
     * Queued refresh state: refreshHashSet holds nodes queued for a plain refresh,
     * tableParentRefreshHashSet holds parents that get a non-recursive refresh, and
     * parentRefreshHashSet holds parents that get a recursive refresh. refreshNodes empties all
     * three.
     */
    private boolean enableUpdate = true;
    private HashSet refreshHashSet = new HashSet();
    private HashSet tableParentRefreshHashSet = new HashSet();
    private HashSet parentRefreshHashSet = new HashSet();
    private boolean isDiagramOperationPerforming = false;
    public void disableNodeUpdate(){
    	this.enableUpdate = false;
    }
    
    public void enableNodeUpdate(){
    	this.enableUpdate = true;
    	// Re-enabling flushes everything queued while updates were off.
    	refreshNodes();
    }
    
    public boolean getEnableNodeUpdate(){
    	
    	return enableUpdate;
    }
    
    public void setEnableNodeUpdate(boolean enableNodeUpdate){
    	if(enableNodeUpdate){
    		enableNodeUpdate();
    	}else{
    		disableNodeUpdate();
    	}
    }
    /**
     * Queued nodes that are themselves queued parents, or that have a queued ancestor, are
     * skipped, because that parent's refresh covers them. For example, column c with its table t
     * queued as a table parent: c is skipped and t gets a single non-recursive refresh.
     */
    private void refreshNodes(){
    	//if there are obj whose parents are table or column, we just refresh these parents
    		HashSet union = new HashSet(tableParentRefreshHashSet);
    		union.addAll(parentRefreshHashSet);
    		HashSet diff = new HashSet(refreshHashSet);
    		diff.removeAll(union);
    		for(Object o : diff){
    			boolean skip = false;
    			Object parent = o;
    			// Walks up through the content provider's parents until it reaches null or finds a
    			// queued ancestor.
    			while(parent != null){
    				parent = contentProvider.getParent(parent);
    				if(parent == null ){
    					
    				}else if(tableParentRefreshHashSet.contains(parent) || parentRefreshHashSet.contains(parent)){
    					skip = true;
    					break;
    				}
    			}
    			if(!skip){
    				viewer.refresh(o);
    			}
    		}
    		for(Object o : tableParentRefreshHashSet){
    			viewer.refresh(o, false);
    		}
    		for(Object o : parentRefreshHashSet){
    			viewer.refresh(o, true);
    		}
    		refreshHashSet.clear();
    		tableParentRefreshHashSet.clear();
    		parentRefreshHashSet.clear();
    }
    
    /**
     * Set to true while a diagram operation is in progress; addChild, removeChild and updateNode
     * then return without touching the tree.
     */
    public void setDiagramOperationPerforming(boolean isPerforming) {
    	isDiagramOperationPerforming = isPerforming;
    }
}
