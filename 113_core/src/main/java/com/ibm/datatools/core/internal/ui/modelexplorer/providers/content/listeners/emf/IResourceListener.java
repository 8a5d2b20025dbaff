package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.EObjectAdapter;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectAdapterNotFound;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EObject;

/**
 * This interface defines common functionality for implementing
 * project-specific resource listeners to handle loading and
 * unloading models. There are potentially other methods that
 * must be implemented (by subclassing the ResourceListener class)
 * in order to notify other UI components about project-specific events.
 */
public interface IResourceListener {

	/**
	 * Takes one model object that is not the root; what the update does is up to the
	 * implementation.
	 */
	void updateNotRoot(EObject o);

	void load();

	/**
	 * The flag controls whether change notifications fire while the models load.
	 */
	void load(boolean enableNotification);

	boolean isLoaded();

	/**
	 * determines if the listener has been closed or not. This is determined
	 * when the listener is told that the first model resource is closing. It is
	 * assumed that closing one models resource means that they are all closing.
	 * If the resource listener is closed during the createSQLResource or
	 * associateDatabases actions, then irs isAlreadyOpen remains unchanged.
	 * 
	 * @return true if the IResourceListener is closed, false if it is open
	 */
	boolean isAlreadyOpen();

	/**
	 * This method updates the SQLObject Observer List with a list of observers.
	 * A new SQLObjectAdapter is created and notification is disabled until
	 * their is a change. Update basically adds the adapter to each of the
	 * SQLObjects that can have their status changed. After the SQLObjectAdapter
	 * is added to eAdapters, notification is enabled until the adapter list has
	 * been exhausted.
	 * 
	 * @param observers
	 */
	void updateExplorerObserver(List observers);

	/**
	 * The method simply queries the SQLObjectAdapter factory for an
	 * SQLObjectAdapter. If none exists, this must be an error.
	 * 
	 * @return adapter
	 * @throws EObjectAdapterNotFound
	 */
	EObjectAdapter getEObjectAdapter() throws EObjectAdapterNotFound;

	/**
	 * This method is called by the IResourceListener when an IResource's URI
	 * needs changing.
	 * 
	 * @param oldResource
	 * @param newResource
	 */
	void updateResource(IResource oldResource, IResource newResource);
}
