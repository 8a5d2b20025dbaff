package com.ibm.datatools.core.internal.ui.command.compare;

import java.util.List;

/**
 * <p>
 * <p>
 * Register a listener to IResourceSet performance enhancements. Add THIS as an adapter to a
 * IResourceSet add this INSTANCE to the list of IResourceSetListener
 */
public interface IResourceSetListener extends IEditingDomainListener {

	// the shared instance
	public static final IResourceSetListener INSTANCE = new ResourceSetAdapter();

	/**
	 * <p>
	 * <p>
	 * ask the IResourceSetListener INSTANCE what are its current listeners.
	 * 
	 * @return listeners to the IResourceSetListener INSTANCE
	 */
	public List getListeners();

	/**
	 * <p>
	 * <p>
	 * add a listener to the IResourceSetListener INSTANCE if listener already in return as a no-op
	 * 
	 * @param listener to the IResourceSetListener INSTANCE
	 */
	public void addListener(IEditingDomainListener listener);

	/**
	 * <p>
	 * <p>
	 * remove a listener to the IResourceSetListener INSTANCE if listener NOT already in return as a
	 * no-op
	 * 
	 * @param listener to the IResourceSetListener INSTANCE
	 */
	public void removeListener(IEditingDomainListener listener);
}
