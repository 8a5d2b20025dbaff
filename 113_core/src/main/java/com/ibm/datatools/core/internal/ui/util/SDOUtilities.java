/*
 * Keeps state shared by all callers in statics: the plugin's resource set, a graph root list and a
 * cache of catalog preloaders keyed by database product. removeAdapters(Resource) strips
 * change-recorder and cross-reference adapters from a resource. Through removeAdapters(EObject),
 * it then strips change recorders from each root object and from every element the containment
 * service finds under it. getCatalogPreloder resolves a preloader from the cache, else from the
 * catalogPreloader extension point, else a default CatalogPreloader.
 */
package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.re.CatalogPreloadProvider;
import com.ibm.datatools.internal.core.util.CatalogPreloader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.impl.TransactionChangeRecorder;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;

public class SDOUtilities {

	private static final String SDO_CHANGE_RECORDER = "SDOChangeRecorder";

	private static final ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();

	/**
	 * This list is static and getGraphRoots returns it directly, so every caller shares and can
	 * change the same list.
	 */
	private static List graphRootList = new ArrayList();

	/**
	 * Maps a product string to its CatalogPreloadProvider; only providers created from extensions
	 * are stored.
	 */
	private static Hashtable preloaders = new Hashtable();

	/*
	 * (non-javadoc) Removes all TransactionChangeRecorder adapters from input EObject.
	 * input: eObject
	 */
	private static void removeAdapters(EObject eObject) {

		// Each recorder is disposed and then removed through the iterator, which avoids a
		// ConcurrentModificationException on the adapter list.
		Iterator iterator = eObject.eAdapters().iterator();
		while (iterator.hasNext()) {
			Object adapter = iterator.next();
			if (adapter instanceof TransactionChangeRecorder) {
				((TransactionChangeRecorder) adapter).dispose();
				iterator.remove();
			}
		}

	}

	/*
	 * (non-javadoc) Removes all TransactionChangeRecorder and CrossReferenceAdapter from input resource and contents.
	 * input: resource
	 */
	private static void removeAdapters(Resource r) {
		Iterator iterator = r.eAdapters().iterator();
		while (iterator.hasNext()) {
			Object adapter = iterator.next();
			if (adapter instanceof TransactionChangeRecorder) {
				((TransactionChangeRecorder) adapter).dispose();
				iterator.remove();
			}
			else {
			    if (adapter instanceof CrossReferenceAdapter)
			    {
			        ((CrossReferenceAdapter) adapter).unsetTarget(r);
				    iterator.remove();			        
			    }
			}
		}
		// Drops every adapter still left on the resource, whatever its type, without dispose or
		// unsetTarget.
		r.eAdapters().clear();

		EObject current;
		Iterator contentIterator = r.getContents().iterator();
		while (contentIterator.hasNext()) {
			current = (EObject) contentIterator.next();
			removeAdapters(current);
			// Descendants are reached through the containment service, so only elements it reports
			// lose their recorders.
			Iterator it = ContainmentServiceImpl.INSTANCE.getAllContainedElements(current).iterator();
			while (it.hasNext()) {
				EObject e = (EObject) it.next();
                removeAdapters(e);
			}
		}
	}

	/*
	 * (non-javadoc) Gets catalog preloader for the input database.
	 */
	private static CatalogPreloadProvider getCatalogPreloder(Database database) {
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		// The product string is the cache key, so databases of the same product share one
		// provider.
		String dbProduct = databaseDefinition.getProduct();
		CatalogPreloadProvider preloader = (CatalogPreloadProvider) preloaders.get(dbProduct);
		if (preloader != null)
			return preloader;
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core", "catalogPreloader");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				// Only elements named loader are considered; their product attribute is matched
				// against the database's product, and their provider attribute names the class to
				// create.
				if (configElements[j].getName().equals("loader")) {
					String product = configElements[j].getAttribute("product");
					if (product.equals(dbProduct)) {
						try {
							preloader = (CatalogPreloadProvider) configElements[j].createExecutableExtension("provider");
							// This break ends only the scan of the current extension's elements;
							// later extensions are still examined.
							break;
						}
						catch (CoreException e) {
							// A creation failure is logged, and the search goes on with the next
							// extension.
							IStatus status = new Status(IStatus.ERROR, RDBCorePlugin.getDefault().getBundle().getSymbolicName(), 4, "The error was detected when creating the catalog preloader for " + product, e);
							DataToolsPlugin.getDefault().getLog().log(status);
							break;
						}
					}
				}
			}
		}
		if (preloader != null) {
			preloaders.put(dbProduct, preloader);
			return preloader;
		}
		// The fallback is not cached, so each call for a product with no loader gets a new
		// CatalogPreloader.
		return new CatalogPreloader();
	}

	public static List getGraphRoots() {
		return graphRootList;
	}

}
