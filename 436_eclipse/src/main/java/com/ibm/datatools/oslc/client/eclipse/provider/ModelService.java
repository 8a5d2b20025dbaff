/*
 * Finds the RDF provider for a data model file. Keys are the file extension, optionally followed
 * by a server id and a product string. The single shared instance fills its map once, from the
 * modelProvider extension point, and lookups only read it. getModelrdf loads the file as an EMF
 * resource and sends its first SQL root to the provider found by extension alone.
 */
package com.ibm.datatools.oslc.client.eclipse.provider;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class ModelService {

	/**
	 * Keys are plain concatenations such as ext, ext+server or ext+server+vendor, e.g.
	 * "dbm"+"S"+"V" gives "dbmSV". A later registration with the same key replaces the earlier
	 * one.
	 */
	private HashMap<String, IModelProvider> providers = new HashMap<String, IModelProvider>();

	public static final ModelService INSTANCE = new ModelService();

	/**
	 * Returns the {@link IModelProvider} registered for the file extension of the specified resource
	 * @return the provider, or null if none is registered
	 */
	public IModelProvider getModelProvider(IResource resource){
		String ext = resource.getFileExtension();

		if (providers.containsKey(ext)) {
			return providers.get(ext);
		} else {
			return null;
		}
	}

	public IModelProvider getModelProvider(URI uri){
		String ext = uri.fileExtension();

		if (providers.containsKey(ext)) {
			return providers.get(ext);
		} else {		
			return null;
		}
	}


	/**
	 * Matches only providers registered with a server attribute; a null id is concatenated as the
	 * text "null".
	 */
	public IModelProvider getModelProvider(URI uri, String id){
		String ext = uri.fileExtension();
		if (providers.containsKey(ext + id)){
			return providers.get(ext + id);
		} else{
			return null;
		}
	}

	public IModelProvider getModelProvider(IResource resource, String id){
		String ext = resource.getFileExtension();
		if (providers.containsKey(ext + id)){
			return providers.get(ext + id);
		} else{
			return null;
		}
	}

	/**
	 * Only dbm providers are registered with a vendor, so only dbm files can match here.
	 */
	public IModelProvider getModelProvider(URI uri, String id, String product){
		String ext = uri.fileExtension();
		if (providers.containsKey(ext + id + product)){
			return providers.get(ext + id + product);
		} else{
			return null;
		}
	}

	public IModelProvider getModelProvider(IResource resource, String id , String product){
		String ext = resource.getFileExtension();
		if (providers.containsKey(ext + id + product)){
			return providers.get(ext + id + product);
		} else{
			return null;
		}
	}


	public String getModelrdf(IResource resource) {
		URI uri = URI.createPlatformResourceURI(resource.getFullPath().toOSString(), false);
		Resource newR = EMFUtilities.getOrLoadEMFResource(uri);
		List root = SQLObjectUtilities.getRoots(newR);
		IModelProvider provider = getModelProvider(resource);
		String rdf = "";
		if (provider != null) {
			// Precondition: the resource has at least one root, since get(0) on an empty list
			// throws; roots after the first are ignored.
			rdf = provider.getRdfString((SQLObject) root.get(0));
		}
		return rdf;
	}


	/**
	 * Runs once, when INSTANCE is initialized; the provider map is built only here.
	 */
	private ModelService(){

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint ep = pluginRegistry.getExtensionPoint("com.ibm.datatools.oslc.client.eclipse", "modelProvider"); 

		IExtension[] extensions = ep.getExtensions();
		for(int i = 0;i<extensions.length;i++){
			IConfigurationElement[] ce =extensions[i].getConfigurationElements();
			// only the first "provider" element of each extension is registered
			for (int j=0;j<ce.length;j++){
				if (ce[j].getName().equals("provider")){
					String ext = ce[j].getAttribute("ext");
					String server = ce[j].getAttribute("server");
					String vendor = ce[j].getAttribute("vendor");

					try {
						IModelProvider provider = (IModelProvider) ce[j].createExecutableExtension("class");
						// With no server, the key is ext alone. With a server on a non-dbm file,
						// it is ext+server. For dbm, a non-empty vendor is appended too, e.g. ext
						// dbm, server S, vendor V gives dbmSV.
						if (server !=null && !server.equals("")){
							if (ext.equalsIgnoreCase("dbm")){
								if (vendor != null && !vendor.equalsIgnoreCase("")){
									providers.put(ext + server + vendor , provider);

								}else {
									providers.put(ext + server, provider);					
								}
							} else
								providers.put(ext + server, provider);					
						}else
							providers.put(ext, provider);					
					} catch (CoreException e) {
						// A provider class that fails to load is skipped, but the break below
						// still ends the scan of this extension.
						e.printStackTrace();
					}
					break;
				}
			}

		}

	}

}
