/*
 * Maps each EPackage to an ordered list of view content providers, filled once at construction
 * from the viewContentProvider extension point. Each "for" element of an extension is instantiated
 * from its class attribute; instances that are IViewContentProvider are kept, and every package
 * each one reports is registered to it. ComposedViewProvider reads the map returned by
 * getTypeToProviderMap and uses the first provider in a package's list.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.ui.providers.IContentProviderRegistry;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EPackage;

/**
 * Default implementation for content view provider registries
 */

public class MappingContentProviderRegistry implements IContentProviderRegistry {

	/**
	 * Keys are EPackages and values are lists of providers; the map itself is handed out, so
	 * callers see and can change its live content.
	 */
	HashMap _map;
	
	public MappingContentProviderRegistry() {
		initialize();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IContentProviderRegistry#getTypeToProviderMap()
	 */
	public Map getTypeToProviderMap() {
		return _map;
	}

	public void registerProviderForType(Object provider, EPackage type) {
		// For example, registering a second instance of class P for package X replaces the earlier
		// P in X's list, and the new one goes to the end.
		List list = (List) _map.get(type);
		if (list == null) {
			list = new Vector(3);
			_map.put(type, list);
		}
		//Remove previous instances of this type
		for(int i = 0; i < list.size(); i++) {
			if(list.get(i).getClass() == provider.getClass()) list.remove(i);
		}
		list.add(provider);
	}

	/**
	 * Removal matches by equals rather than by class and returns the provider only if it was in
	 * the list; an emptied list stays in the map.
	 */
	public Object unregisterProviderForType(Object provider, EPackage type) {
		List list = (List) _map.get(type);

		if (list == null)
			return null;
		else if (list.remove(provider)) {
			return provider;
		} 
		return null;
	}
	
	private void initialize() {
		_map = new HashMap();
		
		// Do a "point-in-time" initialization of the handlers
		// based on the current registered extensions.
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.datatools.metadata.mapping.ui", //$NON-NLS-1$
				"viewContentProvider"); //$NON-NLS-1$
		// Without the extension point the map stays empty, so every lookup yields no provider.
		if (extensionPoint == null)
			return;
		
		Vector viewContentProviders = new Vector();
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("for")) { //$NON-NLS-1$
					Object provider = null;
					try {
						// A provider whose class cannot be created is logged and skipped, and the
						// other elements still load.
						provider = configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						MSLEditorPlugin.getDefault().log("Cannot register view content provider.", e);
					}
					if (provider instanceof IViewContentProvider) {
						viewContentProviders.add(provider);
					} 
				}
			}
		}
		// Providers are registered in extension order after all have been created, so within a
		// package the first contributed comes first.
		for (int i = 0; i < viewContentProviders.size(); i++) {
		
			EPackage supportedTypes[] = ((IViewContentProvider)viewContentProviders.elementAt(i)).getSupportedPackages();
			for (int j = 0; j < supportedTypes.length; j++) {			
				this.registerProviderForType(viewContentProviders.elementAt(i), supportedTypes[j]);
			}
		}
	}
}
