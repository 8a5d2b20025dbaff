package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectAdapterNotFound;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.logging.Trace;
import com.ibm.datatools.core.ui.modelexplorer.services.IAdapterService;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Manages the resource adapters and the explorer adapters registered per file extension
 */
public class ResourceAdapterManager implements IAdapterService {
	
	/**
	 * Eagerly created singleton; all registration state lives in this one instance.
	 */
	private static final ResourceAdapterManager manager = new ResourceAdapterManager();
	private Map          explorerAdapterMap = new HashMap();
	
	public class NullResourceException extends Exception {
		private static final long serialVersionUID = 1L;
	}
	
	/**
	 * Returns the unique current instance of this manager
	 * 
	 * @return
	 */
	public static ResourceAdapterManager getManager() {
		return manager;
	}
	
	/**
	 * Pushes the current observer list to every listener on resources with this extension: to the
	 * ResourceAdapter, which opens the model for new observers, and to its EObjectAdapter.
	 */
	private void updateResourceAdapters(List adapters, String extension) {
		Iterator resources = DataToolsPlugin.getDefault().getResourceSet().getResources().iterator();
		while (resources.hasNext()) {
			Resource currentResource = (Resource)resources.next();
			IFile file = EMFUtilities.getIFile(currentResource);
			// Resources without a workspace file are skipped. String.equals makes the match
			// case-sensitive, and a file with no extension never matches.
			if (file != null && extension.equals(file.getFileExtension())) {
				Iterator resourceAdapters = currentResource.eAdapters().iterator();
				while (resourceAdapters.hasNext()) {
					Object currentAdapter = resourceAdapters.next();
					if (currentAdapter instanceof IResourceListener) {
						((IResourceListener)currentAdapter).updateExplorerObserver(adapters);
						try {
							((IResourceListener)currentAdapter).getEObjectAdapter().setExplorerObserver(adapters);
						} catch (EObjectAdapterNotFound e) {
								Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
						}
					}
				}
			}
		}
	}

	private void addToAdapterList(IEMFExplorerAdapter adapter, List list, String extension) {
		list.add(adapter);
		// The map holds this very list, so getExplorerAdapter returns the live registered list.
		explorerAdapterMap.put(extension, list);
	}
	
	/**
	 * Allows to register a new class of resource for listening
	 * 
	 * @param adapter
	 * @param extensions
	 */
	public void addExplorerAdapter(IEMFExplorerAdapter adapter, String[] extensions) {
		//TODO implement their uniqueness
		int n = extensions.length;
		for (int i = 0; i<n; i++) {
			if (!explorerAdapterMap.containsKey(extensions[i])) {
				addToAdapterList(adapter, new ArrayList(), extensions[i]);
				updateResourceAdapters((List)explorerAdapterMap.get(extensions[i]), extensions[i]);
			} else {
				addToAdapterList(adapter, (List)explorerAdapterMap.get(extensions[i]), extensions[i]);
				updateResourceAdapters((List)explorerAdapterMap.get(extensions[i]), extensions[i]);
			}	
		}
	}
	
	/**
	 * Allows to unregister a new class of resource for listening
	 * 
	 * @param adapter
	 */
	public void removeExplorerAdapter(IEMFExplorerAdapter adapter, String[] extensions) {
		int n = extensions.length;
		for (int i = 0; i<n; i++) {
			// Unknown extensions are ignored. An emptied list stays in the map, so the map is
			// still non-empty afterwards.
			if (explorerAdapterMap.containsKey(extensions[i])) {
				List adapters = (List)explorerAdapterMap.get(extensions[i]);
				if (adapters.contains(adapter)) {
					adapters.remove(adapter);
				}
				updateResourceAdapters(adapters, extensions[i]);
			}
		}
	}
	
	/**
	 * Allows to unregister a list of resource that should have automatic opening disabled
	 * 
	 * @param extensions
	 */
	public void unqueueOpenedModel(String[] extensions) {
		int n = extensions.length;
		for (int i = 0; i<n; i++) {
			FileOpenAction.unqueueOpenedModel(extensions[i]);
		}
	}
	
	/**
	 * Returns the list of registered adapter for the passed resource extension
	 * 
	 * @param resourceExtension
	 * @return
	 */
	public List getExplorerAdapter(String resourceExtension) {
		return (List)explorerAdapterMap.get(resourceExtension);
	}

	/**
	 * Returns the list of registered adapter for the passed resource
	 * 
	 * @param resource
	 * @return
	 */
	public List getExplorerAdapter(Resource resource) {		
		IFile file = EMFUtilities.getIFile(resource);
		return file != null ? getExplorerAdapter(file.getFileExtension()) : null;
	}	
	
	private IResourceListener getResourceAdapter(Resource resource) throws NullResourceException {
		if (resource != null) {
			// The first IResourceListener already on the resource is reused, so a resource keeps
			// one listener.
			for (Iterator s = resource.eAdapters().iterator(); s.hasNext();) {
				Object adapter = s.next();
				if (adapter instanceof IResourceListener) {
					Trace.trace("Existing Listener was found and reused for resource -> " + resource, CoreUIDebugOptions.MODEL_EXPLORER);  //$NON-NLS-1$
					return (IResourceListener)adapter;
				}
			}
			// Null means no explorer adapter is registered for any extension, or none for this
			// resource (one with no workspace file); adapt then queues the file instead.
			List adapters = getExplorerAdapter(resource);
			return !explorerAdapterMap.isEmpty() && adapters != null ? 
				ResourceAdapter.getAdapter(resource, adapters) : null;
		} else {
			throw new NullResourceException();
		}
	}
	
	/** 
	 * Returns the relative Adapter registered on the specified Resource
	 * 
	 * @param resource
	 * @return
	 * @throws EObjectAdapterNotFound
	 */
	public Adapter getEObjectAdapter(Resource resource) throws EObjectAdapterNotFound {
		if (resource != null) {
			for (Iterator s = resource.eAdapters().iterator(); s.hasNext();) {
				Object adapter = s.next();
				// Only ResourceAdapter counts here. A null resource also ends in
				// EObjectAdapterNotFound rather than NullResourceException.
				if (adapter instanceof ResourceAdapter) {
					return ((ResourceAdapter)adapter).getEObjectAdapter();
				}
			}
			
		} 
		throw new EObjectAdapterNotFound();
	}	
	
	/**
	 * adapt the hierarchy tree
	 * 
	 * @param eObject
	 */
	public void adapt(EObject eObject) {
		try {
			// Objects not in a resource are skipped silently.
			if (eObject.eResource() != null) {
				Adapter adapter = getEObjectAdapter(eObject.eResource());
				if (!eObject.eAdapters().contains(adapter)) {
					eObject.eAdapters().add(adapter);
				}
			}
		} catch (EObjectAdapterNotFound e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
	/**
	 * adapt a resource
	 * 
	 * @param resource
	 * @return
	 */
	public IResourceListener adapt(Resource resource) throws NullResourceException {
		IResourceListener adapter = getResourceAdapter(resource);
		// The listener is attached only once per resource.
		if (adapter != null && !resource.eAdapters().contains(adapter)) {
			Trace.trace("Add new Resource Adapter for resource -> " + resource, CoreUIDebugOptions.MODEL_EXPLORER); //$NON-NLS-1$
			resource.eAdapters().add((Adapter)adapter);
		}  else if (adapter == null && EMFUtilities.getIFile(resource) != null) {
			// spawn queuing for new or invalid resource; one with no workspace file is skipped
			FileOpenAction.queue(EMFUtilities.getIFile(resource), null);
		}
		return adapter;
	}
	
	/**
	 * adapt a resource
	 * 
	 * @param resource
	 * @return
	 */
	public IResourceListener adapt(IResource resource) throws NullResourceException {
		return adapt(EMFUtilities.getEMFResource(resource));
	}
	
	/**
	 * Dispose an adapter when a resource is about to be closed
	 * 
	 * @param resource
	 */
	public void disposeAdapter(Resource resource) {
		if (resource != null) {
			for (int i = 0; i < resource.eAdapters().size();i++) {
				Object adapter = resource.eAdapters().get(i);
				if (adapter instanceof IResourceListener) {
					Trace.trace("Existing Listener was found and released", CoreUIDebugOptions.MODEL_EXPLORER);  //$NON-NLS-1$
					// Removing a ResourceAdapter sends it REMOVING_ADAPTER, which closes the
					// editor if the model is open.
					resource.eAdapters().remove(adapter);
				}
			}
		} else {
			return;
		}
	}
}
