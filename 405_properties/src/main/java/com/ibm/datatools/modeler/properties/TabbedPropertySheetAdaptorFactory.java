/*
 * Lets any adaptable object be adapted to a tabbed property sheet contributor that gives
 * PropertySheetPage's contributor id. Every request for ITabbedPropertySheetPageContributor gets
 * the same shared instance, whatever the object; other types get null. Both methods load that
 * interface's Class by name on first use and keep it in one shared static field.
 */
package com.ibm.datatools.modeler.properties;

import com.ibm.datatools.core.ui.properties.PropertySheetPage;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * 
 * Factory class for producing the tabbed property sheet page contributor
 * associated with the given IWorkbenchPart.
 */
public class TabbedPropertySheetAdaptorFactory implements IAdapterFactory
{
	/**
	 * Holds no state, so one instance serves every adaptable object.
	 */
	private static final ITabbedPropertySheetPageContributor adapter = new ITabbedPropertySheetPageContributor() {
		public String getContributorId() {
			return PropertySheetPage.CONTRIBUTOR_ID;
		}
	};
	
	static Class tabbedContributorClass;
	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
		Class tabbedContributor = tabbedContributorClass;
        if (tabbedContributor == null) {
            try {
                tabbedContributor = Class.forName("org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor");//$NON-NLS-1$
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            tabbedContributorClass = tabbedContributor;
        }
		// Exact identity match with the loaded interface; anything else gives null.
		if (tabbedContributor == adapterType)
		{
			return adapter;
		}
		return null;		
	}

	public Class[] getAdapterList() 
	{
		Class tabbedContributor = tabbedContributorClass;
        if (tabbedContributor == null) {
            try {
                tabbedContributor = Class.forName("org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor");//$NON-NLS-1$
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            tabbedContributorClass = tabbedContributor;
        }
		return new Class[]{tabbedContributor};
	}
}
