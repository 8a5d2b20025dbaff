/*
 * Adapts a DatabaseDevelopmentProject node to the workspace project it wraps, to a resource
 * property source built over that project, or to this factory acting as the contributor resource
 * adapter. getAdaptedResource gets the project back by routing through the node's own getAdapter.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.IContributorResourceAdapter;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.ResourcePropertySource;

public class DatabaseDevelopmentProjectAdapterFactory implements IAdapterFactory, IContributorResourceAdapter {

	/**
	 * Adapter types this factory declares in getAdapterList.
	 */
	private final static Class[] PROPERTIES = new Class[]{IProject.class, IResource.class, IPropertySource.class};
	
	private IPropertySource getProperties(IProject resource) {
			return new ResourcePropertySource(resource);
	}
	
	public Object getAdapter(Object adaptableObject, Class key) {
		// The cast is unchecked, so any adaptable that is not a DatabaseDevelopmentProject throws
		// ClassCastException.
		DatabaseDevelopmentProject project = (DatabaseDevelopmentProject)adaptableObject;
		if (IProject.class.equals(key)||IResource.class.equals(key))
			return project.getProject();
		else if (IContributorResourceAdapter.class.equals(key))
			return this;
		else if (IPropertySource.class.equals(key))
			return getProperties(project.getProject());
		// Any other key yields null.
		return null;
	}

	public Class[] getAdapterList() {
		return PROPERTIES;
	}

	public IResource getAdaptedResource(IAdaptable adaptable) {
		return (IProject)adaptable.getAdapter(IProject.class);
	}
}
