/*
 * Lets a workbench part be adapted to a property sheet page. getAdapter casts the adaptable object
 * to IWorkbenchPart, wraps it in a new WorkbenchPartAdapter and asks the wrapper for the requested
 * type. Only a request for IPropertySheetPage gives a new PropertySheetPage built around the
 * wrapper; any other type gives null. The wrapper passes only getSite on to the wrapped part and
 * gives the contributor id from PropertySheetPage. The IPropertySheetPage Class is looked up by
 * name on first use and kept in a static field.
 */
package com.ibm.datatools.modeler.properties;

import com.ibm.datatools.core.ui.properties.PropertySheetPage;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * Factory class for producing the property sheet pages
 * associated with the given IWorkbenchPart
 */
public class PropertyAdaptorFactory implements IAdapterFactory
{
	/**
	 * Cached IPropertySheetPage Class for getAdapterList; the nested class keeps its own field of
	 * the same name, so each is filled separately.
	 */
	static Class propertySheetPageClass;

	private static class WorkbenchPartAdapter implements IWorkbenchPart, ITabbedPropertySheetPageContributor
	{
		/**
		 * Part whose site is passed on; only getSite uses it.
		 */
		private IWorkbenchPart source;
		static Class propertySheetPageClass;

		public WorkbenchPartAdapter(IWorkbenchPart source)
		{
			this.source = source;
		}

		public void addPropertyListener(IPropertyListener listener)
		{
		}

		public void createPartControl(Composite parent)
		{
		}

		public void dispose()
		{
		}

		public IWorkbenchPartSite getSite()
		{
			// A null source throws NullPointerException here, not in the constructor.
			return this.source.getSite();
		}

		public String getTitle()
		{
			return null;
		}

		public Image getTitleImage()
		{
			return null;
		}

		public String getTitleToolTip()
		{
			return null;
		}

		public void removePropertyListener(IPropertyListener listener)
		{
		}

		public void setFocus()
		{
		}

		public Object getAdapter(Class type)
		{
		    // The first call loads the interface by name and later calls reuse the cached Class; a
		    // ClassNotFoundException is rethrown as NoClassDefFoundError.
		    Class propertySheetPage = propertySheetPageClass;
	        if (propertySheetPage == null) {
	            try {
	                propertySheetPage = Class.forName("org.eclipse.ui.views.properties.IPropertySheetPage");//$NON-NLS-1$
	            } catch (ClassNotFoundException ex) {
	                throw new NoClassDefFoundError(ex.getMessage());
	            }
	            propertySheetPageClass = propertySheetPage;
	        }
			// Identity check: only the exact IPropertySheetPage Class matches, not subtypes or
			// other adapter types.
			if (type == propertySheetPage)
			{
				// Each request builds a fresh page, passing the wrapper as both part and tabbed
				// contributor.
				return new PropertySheetPage(this);
			}
			return null;
		}

		public String getContributorId()
        {
			return PropertySheetPage.CONTRIBUTOR_ID;
        }
	}

	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
		// A non-IWorkbenchPart object throws ClassCastException, and every call makes a new
		// wrapper.
		WorkbenchPartAdapter partAdapter = new WorkbenchPartAdapter((IWorkbenchPart) adaptableObject);
		return partAdapter.getAdapter(adapterType);
	}

	public Class[] getAdapterList()
	{
		Class propertySheetPage = propertySheetPageClass;
        if (propertySheetPage == null) {
            try {
                propertySheetPage = Class.forName("org.eclipse.ui.views.properties.IPropertySheetPage");//$NON-NLS-1$
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            propertySheetPageClass = propertySheetPage;
        }
		return new Class[] {propertySheetPage};
	}
}
