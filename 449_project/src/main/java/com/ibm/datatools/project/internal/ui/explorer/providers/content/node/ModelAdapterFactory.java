package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.IContributorResourceAdapter;
import org.eclipse.ui.views.properties.FilePropertySource;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A adapter factory that can be used to create Eclipse resources given a {
 * @link com.ibm.datatools.project.ui.node.IModel }. This can be used to determine the Eclipse IProject
 * associated with a saved model or as a way to gaining access to {@link org.eclipse.core.resources.IFile} extension
 * of a data model {@link com.ibm.datatools.project.ui.node.IModel}.
 *
 */
public class ModelAdapterFactory implements IAdapterFactory, IContributorResourceAdapter
{
	/**
	 * The set of suppoted adapters
	 */
	private static Class[] PROPERTIES = new Class[] {IFile.class, IResource.class, IPropertySource.class};
	
	/**
	 * Get IPropetySource information for the data model. This is achieved using
	 * the standard ui.views.properties.FilePropertySource to get the IPropertySource
	 * of the data model. The {@link com.ibm.datatools.project.ui.node.IModel} IFile
	 * resource is used as the basis for the IPropertySource information.
	 * @param resource IModel resource
	 * @return IPropertySource for the specified resource.
	 */
	private IPropertySource getProperties(IFile resource)
	{
		// Builds a new property source on every call, so the properties always reflect the model's
		// file at that moment.
		return new FilePropertySource(resource);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	public Object getAdapter(Object adaptableObject, @SuppressWarnings("rawtypes") Class key)
	{
	    // Assumes the factory is only registered for IModel objects that are Model instances. Any
	    // other object throws ClassCastException.
	    IModel model = (IModel) adaptableObject;

		// IFile and IResource both yield the model's underlying resource.
		// IContributorResourceAdapter yields this factory, so getAdaptedResource below is used.
		// Unknown keys return null.
		if (IFile.class.equals(key) || IResource.class.equals(key))
			return ((Model) model).getModel();
		else if (IContributorResourceAdapter.class.equals(key))
			return this;
		else if (IPropertySource.class.equals(key))
			// This gets the file that the IModel represents and gets the
			// Properties from that as well.
			return getProperties((IFile) ((Model)model).getModel());		
		else
			return null;		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	@SuppressWarnings("rawtypes")
	public Class[] getAdapterList() {
		// getAdapter also answers IContributorResourceAdapter, which this list does not include.
		return PROPERTIES;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IContributorResourceAdapter#getAdaptedResource(org.eclipse.core.runtime.IAdaptable)
	 */
	public IResource getAdaptedResource(IAdaptable adaptable) {
		// Goes back through the adaptable's own getAdapter, which for a model normally reaches the
		// IFile branch above. Returns null when no file is found.
		return (IFile) adaptable.getAdapter(IFile.class);
	}
}
