package com.ibm.datatools.project.ui.internal.common;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * This factory is to add properties page to data project item's property sheet pages.
 * According to eclipse's tabbed property design, if an object doesn't provide an extended
 * property tabbed sheet page, there is no content displayed.
 *
 */
public class PropertySheetPageAdaptorFactory implements IAdapterFactory {
	/**
	 * Must match the contributor id under which the tabbed property tabs are registered, or the
	 * sheet shows no content.
	 */
	private static final String DATATOOLS_ID = "com.ibm.datatools.properties"; //$NON-NLS-1$
	
	/**
	 * Stateless, so one shared instance serves every adapted object.
	 */
	private static final ITabbedPropertySheetPageContributor DATATOOLS_PAGECONTRIBUTOR =
		new ITabbedPropertySheetPageContributor() {
			public String getContributorId() {
				return DATATOOLS_ID;
			}
		};
	
	
	/**
	 * adapt the ITabbedPropertySheetPageContributor to "com.ibm.datatools.properties"
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		
		// Every adaptable object gets the same contributor; any other adapter type yields null.
		if (ITabbedPropertySheetPageContributor.class == adapterType) {
			return DATATOOLS_PAGECONTRIBUTOR;
		}
		return null;
	}

	public Class[] getAdapterList() {
		// Has to list exactly the type handled in getAdapter so the adapter manager sends requests
		// here.
		return new Class[] {ITabbedPropertySheetPageContributor.class};
	}

}
