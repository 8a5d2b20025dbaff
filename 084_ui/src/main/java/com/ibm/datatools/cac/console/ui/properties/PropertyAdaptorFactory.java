/*
 * Supplies tabbed property sheet pages for workbench parts through the Eclipse adapter mechanism.
 * Each request wraps the adaptable part in a minimal stub that reuses the part's site and reports
 * a fixed contributor ID. The stub then answers the requested type, and only IPropertySheetPage
 * yields a page, built around the stub.
 */
package com.ibm.datatools.cac.console.ui.properties;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

public class PropertyAdaptorFactory implements IAdapterFactory
{
	/**
	 * Stub whose lifecycle, title and listener methods do nothing; only getSite, getAdapter and
	 * getContributorId carry behaviour.
	 */
	private static class WorkbenchPartAdapter implements IWorkbenchPart, ITabbedPropertySheetPageContributor
	{
		private IWorkbenchPart source;
		
		public WorkbenchPartAdapter(IWorkbenchPart source)
		{
			this.source = source;
		}
		
		public void addPropertyListener(IPropertyListener listener) {}
		public void createPartControl(Composite parent) {}
		public void dispose() {}
		public IWorkbenchPartSite getSite()
		{
			return source.getSite();
		}
		public String getTitle() { return null; }
		public Image getTitleImage() { return null;	}
		public String getTitleToolTip() { return null;}
		public void removePropertyListener(IPropertyListener listener) {}
		public void setFocus() {}			
		@Override
		public Object getAdapter(Class type)
		{
			// Any other type gets null, matching the single entry in getAdapterList.
			if (type == IPropertySheetPage.class)
				return new PropertySheetPage(this);
			else
			{
				return null;
			}
		}

		public String getContributorId()
		{
			return PropertySheetPage.CONTRIBUTOR_ID;
		}			
	}
	
	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
		// The cast throws ClassCastException for objects that are not IWorkbenchPart; each call
		// builds a fresh wrapper and page.
		WorkbenchPartAdapter w = new WorkbenchPartAdapter((IWorkbenchPart)adaptableObject);
		return w.getAdapter(adapterType);		
	}

	public Class[] getAdapterList()
	{
		Class[] adaptable = new Class[] { IPropertySheetPage.class };
		return adaptable;
	}
}
