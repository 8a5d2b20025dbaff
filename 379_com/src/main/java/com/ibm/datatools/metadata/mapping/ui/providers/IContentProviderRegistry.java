package com.ibm.datatools.metadata.mapping.ui.providers;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;

/**
 * Maps EPackages to the providers registered for them. Each key of getTypeToProviderMap is a
 * registered package.
 */
public interface IContentProviderRegistry {

	/**
	 * Register an object with a particular type. Type is usually
	 * a package. The object is usually an IViewContentProvider.
	 * 
	 * @param provider
	 * @param type
	 */
	public void registerProviderForType(Object provider, EPackage type);
	
	/**
	 * Unregister an IViewContentProvider with a particular type.
	 * Type is usually a package.
	 * 
	 * @param provider
	 * @param type
	 * @return the unregistered provider
	 */
	public Object unregisterProviderForType(Object provider, EPackage type);
	
	/**
	 * This is an accessor for a map with a key that is usually a package
	 * and it maps to a view content provider (IViewContentProvider) for that package.
	 * @return a map of packages to IViewContentProvider;
	 */
	public Map getTypeToProviderMap();

}
