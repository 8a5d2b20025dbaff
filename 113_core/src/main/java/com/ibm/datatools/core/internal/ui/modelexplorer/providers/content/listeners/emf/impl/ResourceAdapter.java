/*
 * Attaches to an EMF resource, records its top-level root objects, and turns resource
 * notifications into opening and closing the model in the editor service and in a list of explorer
 * observers. At construction it obtains one EObjectAdapter, which it later attaches to every
 * contained object once the resource is loaded, and whose notifications it disables while loading
 * or opening. Notifications are handled on the display thread. When a root is removed, it closes
 * the model, detaches itself from the resource and drops all its state, so the instance holds
 * nothing afterwards.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectAdapterNotFound;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.logging.Trace;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;

/**
 * Bridge adapter that conveys the information between the ObjectAdapter and the RS life cycle related events  
 */
public class ResourceAdapter extends AdapterImpl implements IResourceListener {
		
	/**
	 * Exclusive upper bound of the random cookie: nextInt(10000) yields 0 to 9999. The cookie only
	 * labels trace messages.
	 */
	private static final int MAX_GENERATOR = 10000;
	
	/**
	 * Open flag of the model. It is set before a load or when observers are told to open, and
	 * cleared on close or on a failed load. isLoaded and isAlreadyOpen both return it.
	 */
	private boolean isOpen;
	/**
	 * Root candidates accepted by setRoot. It is null after cleanUp.
	 */
	private List rootList;
	private Resource theEMFResource;
	private EObjectAdapter eObjectAdapter;
	private boolean isLoading;
	/**
	 * Set once every observer has been told to open the model. Together with isOpen it decides
	 * whether an added root opens the model or is registered as an extra root.
	 */
	private boolean openModelComplete;
	/**
	 * First root added outside loading before the model opened. loadingStarts opens the model for
	 * it and then clears it.
	 */
	private SQLObject root;
	/**
	 * File handed to observers. Only openModel(IFile, Resource, boolean) assigns it.
	 */
	private IFile file;
	private List explorerObservers;
	private static Random generator = new Random();
	private int cookie;
	/**
	 * Fetched from the plugin once, when the class is initialised, and shared by all instances.
	 */
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	/**
	 * Makes the walk over the content tree in spawnAddToAdapter run at most once per instance.
	 */
	private boolean hasAdaptedOnOpen = false;
	
	// cleanup mechanism
	private void cleanUp() {
		// Only isRoot and updateNotRoot check rootList for null after this point.
		theEMFResource = null;
		eObjectAdapter = null;
		root = null;
		file = null;
		this.rootList.clear();
		rootList = null;
		explorerObservers.clear();
		explorerObservers = null;
	}
	
	private ResourceAdapter() {
		rootList = new ArrayList(4);
		// The object adapter is obtained by passing this instance to
		// EObjectAdapter.registerAdapter, and it stays the only one this adapter hands out.
		eObjectAdapter = EObjectAdapter.registerAdapter(this);
		isLoading      = false;
		openModelComplete = false;
		root = null;
		cookie = generator.nextInt(MAX_GENERATOR);
	}	
	
	private ResourceAdapter(Resource emfResource, List observer) {
		this();
		explorerObservers = observer;
		theEMFResource    = emfResource;
		eObjectAdapter.setExplorerObserver(observer);
		Trace.trace("Allocate new Resource Adapter - Adapter Number " + cookie, CoreUIDebugOptions.MODEL_EXPLORER); //$NON-NLS-1$
		// A clean loaded resource opens its first root right away. The loadingStarts and
		// loadingEnds calls around it keep the object adapter silent in between; root is still
		// null here, so loadingStarts opens nothing by itself. An unloaded resource matches
		// neither branch and waits for notifications.
		if (theEMFResource.isLoaded() && !theEMFResource.isModified()) {
			loadingStarts();
			// Only the first top-level object is a root candidate; an empty contents list has
			// none.
			EObject current = theEMFResource.getContents().isEmpty() ? null : (EObject)theEMFResource.getContents().get(0);
			if (current != null && setRoot(current)) {
				if (current instanceof SQLObject) {
					// add this EObjectAdapter to the Object
					current.eAdapters().add(eObjectAdapter); // open model
					eObjectAdapter.addNewModelRoot(file, (SQLObject)current);  //ordering
					triggerOpenModel();
				}
			}
			loadingEnds();
			spawnAddToAdapter();
		} else if (theEMFResource.isLoaded() && theEMFResource.isModified()) {
			// opening existing dirty resources
			// About to be opened!
			EObject current = theEMFResource.getContents().isEmpty() ? null : (EObject)theEMFResource.getContents().get(0);
			// Unlike the clean case, no editor open is requested and no loading bracket is used.
			if (current != null && setRoot(current)) {
				if (current instanceof SQLObject) {
					// add this EObjectAdapter to the Object
					current.eAdapters().add(eObjectAdapter); // open model
					eObjectAdapter.addNewModelRoot(file, (SQLObject)current);  //ordering
				}
			}
			spawnAddToAdapter();			
		}
	}
	
    private boolean setRoot(EObject newObject)
    {
        // A root is an object whose EClass the helper accepts as a root and that the containment
        // service puts in no container. It is recorded only once, but true is returned again for
        // an object already recorded.
        boolean isRoot = ResourceProjectExplorerHelper.INSTANCE.isRootElement(newObject.eClass()) && containmentService.getContainer(newObject) == null;
        if (isRoot && !rootList.contains(newObject))
        {
            rootList.add(newObject);
        }
        return isRoot;
    }
    
 
    private boolean isRoot(EObject object)
    {
        if (rootList != null)
        {
            // Any root-typed entry of the list matches, compared by identity.
            for (Object o : rootList)
            {
                if (o instanceof EObject)
                {
                    EObject eobj = (EObject) o;
                    if (ResourceProjectExplorerHelper.INSTANCE.isRootElement(eobj.eClass()))
                    {
                        if (object == o)
                        {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
	
	/**
	 * To get a reference of this Adapter
	 * 
	 * @param emfResource
	 * @return
	 */	
	static ResourceAdapter getAdapter(Resource emfResource, List observer) {
		// The observer list is copied, so later changes to the caller's list do not reach this
		// adapter. A null list throws NullPointerException from the ArrayList constructor.
		return new ResourceAdapter(emfResource, new ArrayList(observer));
	}
	
	/**
	 * Get the related EObjectAdapter
	 * 
	 * @return
	 */
	public EObjectAdapter getEObjectAdapter() throws EObjectAdapterNotFound {
		// Null only after cleanUp.
		if (eObjectAdapter != null) {
			return eObjectAdapter;
		} else {
			throw new EObjectAdapterNotFound();
		}
	}	

	/**
	 * manage the adapter notification
	 * 
	 * @param notification
	 */
	private void manageNotification(Notification notification) {
		Trace.trace("Called in Resource Notification -> " + notification.getFeature(), CoreUIDebugOptions.MODEL_EXPLORER); //$NON-NLS-1$
		switch (notification.getEventType()) {
			case Notification.ADD: {
				Object object = notification.getNewValue();
				if (object instanceof EObject && setRoot((EObject)object)) {  
					// Before the model is fully open, the root gets the object adapter. During
					// loading it opens the model now; otherwise it is parked in root with
					// notification disabled until loading starts.
					if (!openModelComplete || !isModelOpen()) {
						((SQLObject)object).eAdapters().add(eObjectAdapter); // open model
						if (isLoading) {
							triggerOpenModel();
						} else {
							if (root == null) {
								root = (SQLObject)object;
								eObjectAdapter.disableNotification();
							}
						}
					} else {
						// The model is already open, so the root is a further database; it is
						// registered under the current file.
						Trace.trace("########### *********** Adding a new Database ******** ##########",  //$NON-NLS-1$
								CoreUIDebugOptions.MODEL_EXPLORER);
						// check for newly added model
						((EObject)object).eAdapters().add(eObjectAdapter); // open model
						eObjectAdapter.addNewModelRoot(file, (SQLObject)object);  //ordering
					}
				}
				break;
			}
			case Notification.REMOVE: {
				Object db = notification.getOldValue();
				if (db instanceof EObject && isRoot((EObject)db)) {
			    	cleanUpModelRoot(notification, (SQLObject)db);
				}													 
				break;
			}
			case Notification.REMOVE_MANY:{
				Object all = notification.getOldValue();
 				if (all instanceof EList) {
 					for (Iterator i = ((EList)all).iterator();i.hasNext();) {
 						Object next = i.next();
 						if (next instanceof EObject && isRoot((EObject)next)) {
 					    	cleanUpModelRoot(notification, (SQLObject)next);
 						}
 					}
 				}
 				break;
			}
			// -1 and these event types need no action.
			case -1:
			case Notification.UNSET:
			case Notification.ADD_MANY:
			case Notification.MOVE:
			case Notification.RESOLVE: {
				break;
			}
			case Notification.REMOVING_ADAPTER: {
				// Closes the editor only while the model is marked open. The post-decrement prints
				// the old cookie value.
				shouldCloseModel();
				Trace.trace("Clean up Adapter " + cookie-- + " for resource -> " + notification.getNotifier(), CoreUIDebugOptions.MODEL_EXPLORER);  //$NON-NLS-1$ //$NON-NLS-2$
				break;
			}
			case Notification.SET: {
				// A load shows up as isLoaded being set and then isModified being cleared while
				// isLoading is true. The second event ends the loading phase and adapts the
				// content tree.
				if (notification.getFeatureID(Resource.class) == Resource.RESOURCE__IS_LOADED) {
					// about to be loaded!
					loadingStarts();
				} else if (notification.getFeatureID(Resource.class) == Resource.RESOURCE__IS_MODIFIED && isLoading && !theEMFResource.isModified()) {
					// done loading
					loadingEnds();
					spawnAddToAdapter();
				} else if (notification.getFeatureID(Resource.class) == Resource.RESOURCE__IS_MODIFIED && !theEMFResource.isModified()) {
					// modified flag cleared outside loading, nothing to do
				} else {					
					// Any other SET whose old value is a recorded root and whose new value is an
					// instance of the same EClass swaps that root in rootList. The new root is
					// appended at the end.
					Object oldObject = notification.getOldValue();
					Object newObject = notification.getNewValue();
					
					if (rootList.contains(oldObject)) {
						if (oldObject instanceof EObject && newObject instanceof EObject) {
							if (((EObject)oldObject).eClass().isInstance(newObject)) {
								rootList.remove(oldObject);
								rootList.add(newObject);
							}
						}
					}
				}
				break;
			}
			default: {
				Trace.trace("Resource default", CoreUIDebugOptions.MODEL_EXPLORER);  //$NON-NLS-1$
				break;
			}
		}
	}
	
	/**
	 * The notifier
	 * 
	 * @param notification
	 */
	public void notifyChanged(final Notification notification) {
		// syncExec blocks the notifying thread until the handler has finished on the display
		// thread. When it is called on the display thread, the handler runs directly.
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				manageNotification(notification);
			}
		});
    }	
	
	private void addToAdapter(Iterator children) {
		while (children.hasNext()) {
			Object object = children.next();
			if (object instanceof EObject) {
				EObject child = (EObject)object;
				// Descends first, so contained elements get the adapter before their container
				// does.
				addToAdapter(containmentService.getContainedElements(child).iterator());
				synchronized (child) {
					// The contains check stops the adapter from being attached twice, for example
					// to a root that the constructor or an ADD already adapted.
					if (!child.eAdapters().contains(eObjectAdapter)) {
						child.eAdapters().add(eObjectAdapter);
					}
				}
			}
		}
	}	
	
	private void spawnAddToAdapter() {
		// add the created ObjectAdapter to the EObjects
		if (!hasAdaptedOnOpen) {
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					if (theEMFResource != null) {
						addToAdapter(theEMFResource.getContents().iterator());
					} else {
						Trace.trace(" *** ResourceAdapter.spawnAddToAdapter - theEMFResource is null  *** ", CoreUIDebugOptions.MODEL_EXPLORER); //$NON-NLS-1$
					}
				}
			});
		}
		// The flag is set even when theEMFResource was null and nothing was adapted.
		hasAdaptedOnOpen = true;
	}
	
	private void cleanUpModelRoot(Notification notification, SQLObject db) {
		if (rootList.contains(db)) {
			rootList.remove(db);
		}
		// closeModel clears the open flag before the detach below.
		closeModel(db);
		// Removing this adapter makes EMF send it a REMOVING_ADAPTER notification. Because the
		// flag is already cleared, shouldCloseModel then leaves the editor alone.
		removeResourceAdapter(theEMFResource);
		// Must come last, because the calls above still read rootList, file, explorerObservers and
		// theEMFResource.
		cleanUp();
	}
	
	private void openModel(Resource emfResource) {
		// Asks the editor service to open the resource's workspace file. It does not set the open
		// flag itself.
		IFile file = EMFUtilities.getIFile(emfResource);
		IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(file);
	}
	
	private boolean isModelOpen() { 
		return isOpen;
	}
	
	private void setModelOpen() { 
		isOpen = true;
	}	

	private void setModelClose() { 
		isOpen = false;
	}

	private void openModel(IFile file, Resource emfResource, boolean select) { 
		// Does nothing for an unloaded resource. Object notifications stay off while observers
		// open the model, and openModelComplete is set only after every observer has been told.
		if (emfResource.isLoaded()) {
			eObjectAdapter.disableNotification();
			this.file = file;
			setModelOpen();
			Trace.trace(" *** Opening Database Model *** ", CoreUIDebugOptions.MODEL_EXPLORER);			 //$NON-NLS-1$
			openObserverModel(file, emfResource, select);
			openModelComplete = true;
			eObjectAdapter.enableNotification();
		}
	}	
	
	private void closeModel(EObject db) {
		Trace.trace(" *** Closing Model *** ", CoreUIDebugOptions.MODEL_EXPLORER);  //$NON-NLS-1$
		setModelClose();
		closeModel(file, db);
	}
	
	private void closeModel(IFile file, EObject db) {
		for (Iterator f = explorerObservers.iterator(); f.hasNext();) {
			IEMFExplorerAdapter observer = (IEMFExplorerAdapter)f.next();
			observer.closeModel(file, db);
		}
	}
	
	private void openObserverModel(IFile file, Resource emfResource, boolean select) {
		// custom adapters
		openObserverModel(file, emfResource, new ArrayList(explorerObservers), select);
	}
	
	private void openObserverModel(IFile file, Resource emfResource, List list, boolean select) {
		// custom adapters
		for (Iterator f = list.iterator();f.hasNext();) {
			IEMFExplorerAdapter observer = (IEMFExplorerAdapter)f.next();
			openObserverModel(file, emfResource, observer, select);
		}
	}	
	
	private void openObserverModel(IFile file, Resource emfResource, IEMFExplorerAdapter observer, boolean select) {
		// custom adapters
		observer.openModel(file, emfResource, select);
	}
	
	private void shouldCloseModel() {
		if (isModelOpen()) {
			// Passes the resource itself, not the tracked file, to the editor service.
			IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(theEMFResource, true);
		}
	}


	private void removeResourceAdapter(Resource resource) {
		if (resource.eAdapters().contains(this)) {
			resource.eAdapters().remove(this);
		}
	}
	
	private void triggerOpenModel() {
		// Because of the open flag, an editor open is requested only while the model is marked
		// closed.
		if (!isModelOpen()) {
			openModel(theEMFResource);
		}		
	}
	
	private void loadingStarts() {
		Trace.trace("Resource is being Loaded", CoreUIDebugOptions.MODEL_EXPLORER); //$NON-NLS-1$
		isLoading = true;
		eObjectAdapter.disableNotification();
		
		// open the model for a root that was added before loading started
		if (root !=null) {
		    triggerOpenModel();
		    root = null;
		}
		
	}
	
	private void loadingEnds() {
		Trace.trace("Resource is Modified", CoreUIDebugOptions.MODEL_EXPLORER); //$NON-NLS-1$
		isLoading = false;
		// Re-enables the notifications that loadingStarts or the constructor turned off.
		eObjectAdapter.enableNotification();
		
	}

	/**
	 * Method used to update the list of resource auto-opening observers
	 * 
	 * @param newList
	 */
	synchronized public void updateExplorerObserver(List newList) {
		 // Each observer not already known is told to open the model with selection true, using
		 // the current file. The list is then replaced by the copy.
		 List newExplorerObserver = new ArrayList(newList);
		 for (Iterator i = newExplorerObserver.iterator(); i.hasNext();) {
			 IEMFExplorerAdapter observer = (IEMFExplorerAdapter)i.next();
			 if (!explorerObservers.contains(observer)) {
				 // new explorer unknown, add theEMFResource to the model 
				 openObserverModel(file, theEMFResource, observer, true);
			 }
		 }
		 explorerObservers = newExplorerObserver;
	}
	
	/**
	 * expose load on a resource
	 */
	public void load() {
		load(true);
	}	

	/**
	 * expose load on a resource
	 */
	public void load(boolean selection) {
		try {
			if (!theEMFResource.isLoaded()) {
				// Marking the model open first makes triggerOpenModel, reached from the
				// notifications fired during the load, skip its editor request.
				setModelOpen();
				Map options = new HashMap();
		        // These string keys match EMF's XMLResource option names: write an XML
		        // declaration, use UTF-8, and record features the model does not know.
		        options.put("DECLARE_XML", Boolean.TRUE);
		        options.put("ENCODING", "UTF-8");		        
		        options.put("RECORD_UNKNOWN_FEATURE", Boolean.TRUE);
				theEMFResource.load(options);
				openModel(theEMFResource);
			}
		    
		} catch (IOException e) {
			// A load failure is logged and the model marked closed; it still opens below if the
			// resource ended up loaded.
			setModelClose();
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
		// Also reached when the resource was already loaded. Each call therefore tells every
		// observer to open the model with the given selection flag.
		if (theEMFResource != null && theEMFResource.isLoaded()) {
			openModel(EMFUtilities.getIFile(theEMFResource), theEMFResource, selection);
		}
	}
	
	/**
	 * Returns whether the model is open
	 */
	public boolean isLoaded() {
		// Reports the open flag, not the EMF load state, the same as isAlreadyOpen.
		return isOpen;
	}
	
	/**
	 * Returns whether the model is already open
	 */
	public boolean isAlreadyOpen() {
		return isModelOpen();
	}

	/**
	 * Updates the tracked file when the resource has been replaced
	 */
	public void updateResource(IResource oldResource, IResource newResource) {
		// Follows only a move or rename of the tracked file. A newResource that is not an IFile
		// throws ClassCastException.
		if (file != null && file.equals(oldResource)) {
			this.file = (IFile)newResource;
		}
	}

	/**
	 * Removes the passed object from the list of roots.
	 * 
	 * @param child
	 */
	public void updateNotRoot(EObject child) {
		// The null check lets this be called after cleanUp, when it does nothing.
		if (rootList != null) {
			if (rootList.contains(child)) {
				rootList.remove(child);
			}
		}
	}

}
