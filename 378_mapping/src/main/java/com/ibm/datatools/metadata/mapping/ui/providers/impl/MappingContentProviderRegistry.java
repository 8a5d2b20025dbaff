/*
 * Builds a map from EPackage to a list of view content providers from the plug-in's
 * viewContentProvider extensions when it is constructed. Each for element is instantiated from its
 * class attribute. Each resulting IViewContentProvider is then registered under every package it
 * reports. Lookups elsewhere use the first provider in a package's list.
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
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EPackage;

public class MappingContentProviderRegistry implements IContentProviderRegistry
{

	/**
	 * Keys are EPackage objects and values are provider lists; getTypeToProviderMap returns this
	 * same map.
	 */
	HashMap _map;

	public MappingContentProviderRegistry()
	{
		initialize();
	}

	public Map getTypeToProviderMap()
	{
		return _map;
	}

	/**
	 * Creates the package's list on first use. Before appending, entries whose runtime class is
	 * exactly the new provider's class are removed, so a re-registered provider goes to the end.
	 */
	public void registerProviderForType(Object provider, EPackage pkg)
	{

		List list = (List) _map.get(pkg);
		if (list == null)
		{
			list = new Vector(3);
			_map.put(pkg, list);
		}

		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i).getClass() == provider.getClass())
				list.remove(i);
		}
        
		list.add(provider);
	}

	/**
	 * Removal uses the list's equality test; returns the provider when removed, otherwise null,
	 * including for an unknown package.
	 */
	public Object unregisterProviderForType(Object provider, EPackage pkg)
	{

		List list = (List) _map.get(pkg);
		if (list == null)
		{
			return null;
		}
		if (list.remove(provider))
		{
			return provider;
		}
		else
		{
			return null;
		}
	}

	private void initialize()
	{
		_map = new HashMap();
		IExtension[] extensions;
		IConfigurationElement[] elements;
		// When the extension point does not exist the map stays empty and every lookup finds
		// nothing.
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.metadata.mapping.ui", "viewContentProvider");
		if (extensionPoint == null)
			return;
		Vector viewContentProviderVector = new Vector();
		extensions = extensionPoint.getExtensions();
		for (int j = 0; j < extensions.length; j++)
		{
			elements = extensions[j].getConfigurationElements();
			for (int i = 0; i < elements.length; i++)
			{
				if (elements[i].getName().equals("for"))
				{ //$NON-NLS-1$
					Object o = null;
					try
					{
						// A provider that fails to instantiate is logged and skipped; results that
						// are not IViewContentProvider are dropped.
						o = elements[i].createExecutableExtension("class"); //$NON-NLS-1$
					}
					catch (CoreException e)
					{
						MSLEditorPlugin.getDefault().log("Cannot register view content provider.", e);
					}
					if (o instanceof IViewContentProvider)
						viewContentProviderVector.add(o);
				}
			}
		}
		// Providers are registered in extension registry order, which decides which provider sits
		// first for a shared package.
		for (int i = 0; i < viewContentProviderVector.size(); i++)
		{
			EPackage[] _extensionEPackages= ((IViewContentProvider) viewContentProviderVector.elementAt(i)).getSupportedPackages();
			for (int k = 0; k < _extensionEPackages.length; k++)
			{
				registerProviderForType(viewContentProviderVector.elementAt(i), _extensionEPackages[k]);
			}

		}
	}
}
