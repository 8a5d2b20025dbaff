/*
 * Adapter factory for JavaSource nodes. File and resource requests go through the node itself, and
 * IPropertySource requests wrap the node's file in a ResourcePropertySource. The factory returns
 * itself as the IContributorResourceAdapter, which maps an adaptable to its IFile.
 */
package com.ibm.datatools.project.dev.routines.nodes;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.IContributorResourceAdapter;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.ResourcePropertySource;

public class JavaSourceAdapterFactory implements IAdapterFactory, IContributorResourceAdapter {

	/**
	 * The advertised list names only IFile and IPropertySource, although getAdapter also answers
	 * IResource and IContributorResourceAdapter.
	 */
	private static final Class[] PROPERTIES = {IFile.class, IPropertySource.class};
	
	private IPropertySource getProperties(IFile resource){
		return new ResourcePropertySource(resource);
	}
	

	public Object getAdapter(Object adaptableObject, Class key) {
		// The cast expects the adaptable to be a JavaSource; any other object throws
		// ClassCastException here.
		JavaSource source = (JavaSource)adaptableObject;
		if (IFile.class.equals(key) || IResource.class.equals(key)) return source.getAdapter(key);
		else if (IContributorResourceAdapter.class.equals(key)) return this;
		else if (IPropertySource.class.equals(key)){
			// Asks the node for its file and wraps that file in a property source, if there is one.
			IFile file = (IFile)source.getAdapter(IFile.class);
			return file == null ? null : getProperties(file);
		}else return null;
	}

	public Class[] getAdapterList() {
		return PROPERTIES;
	}

	/**
	 * Contributions target the adaptable's IFile adapter, or null when it has none.
	 */
	public IResource getAdaptedResource(IAdaptable adaptable) {
		return (IFile)adaptable.getAdapter(IFile.class);
		
	}

}
