/*
 * Loads a model for a location string into an EMF resource set and tells whether a location names
 * an existing workspace file. loadModel turns the location into a URI, demand-loads it with
 * location tracking turned on, and returns the first root object or throws with the first load
 * error. isLoaderForLocation and getSourceObject both map the location to a workspace file through
 * getFile, and getDisplayString builds a label from a specification's location and root.
 */
package com.ibm.datatools.metadata.mapping.model.loading;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.Resource.Diagnostic;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class FilelResourceLoader implements IExternalModelResourceLoader
{
        public EObject loadModel(ResourceSet resourceSet, String location)
                                               throws Exception
	{
		if(resourceSet == null)
			throw new RuntimeException("ResourceSet cannot be null!");
		URI resourceURI = null;
                try { 
                  // A location that parses as a URL is used as given; anything else, such as
                  // "proj/schemas/a.xsd", falls into the catch and becomes a workspace-relative
                  // platform resource URI.
                  URL url = new URL(location);
                  resourceURI = URI.createURI(url.toExternalForm());
               } catch (MalformedURLException e) {
                  // Only a non-null location gets the platform fallback; otherwise the URI stays
                  // null and the method returns null.
                  if (location != null)
				resourceURI = URI.createPlatformResourceURI(location);
		}
		if(resourceURI != null)
                {
			resourceSet.getLoadOptions().put("XSD_TRACK_LOCATION", Boolean.TRUE); //$NON-NLS-1$
			Resource schemaResource = resourceSet.getResource(resourceURI, true);
			List errors = schemaResource.getErrors();
			// Any load diagnostic aborts the call, and only the first error's message is carried
			// in the thrown exception.
			if(errors.size() > 0)
			    throw new Exception(((Diagnostic)errors.get(0)).getMessage());
			return (EObject) schemaResource.getContents().get(0);
                }
                return null;
	}

	public boolean isLoaderForLocation(String location) {
		try { 
                   IFile file = getFile(location);
		   // Any exception while building the path or looking up the file counts as not handled.
		   if (file != null && file.exists())
		   	return true;
		   return false;
                } catch (Exception e) {
		   return false;
                }
	}

	private IFile getFile(String location) { 
		IPath path = new Path(location);
		return ResourcesPlugin.getWorkspace().getRoot().getFile(path);
	}

	public Object getSourceObject(String location) {
		return getFile(location);
	}

	public String getDisplayString(MSLResourceSpecification spec) {
		// Location "proj/schemas/order.xsd" with root "Order" gives "order.xsd" in quotes, the
		// localized root label and ="Order"; a location with no slash is used whole, since
		// lastIndexOf returns -1 and the substring starts at 0.
		return new StringBuffer("\"") //$NON-NLS-1$
		    .append(
		        spec.getLocation().substring(
		            spec.getLocation().lastIndexOf('/') + 1))
		    .append("\" ") //$NON-NLS-1$
		    .append(
		        MappingModelPlugin
		            .getPlugin()
		            .getString(
		                "_UI_MSLResourceSpecification_root_feature")).append("=\"").append(spec.getRoot()).append("\"").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
