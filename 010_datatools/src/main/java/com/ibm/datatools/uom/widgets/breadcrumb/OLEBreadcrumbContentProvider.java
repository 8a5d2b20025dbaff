/*
 * Supplies tree content for breadcrumb viewers by handing each element to a vendor-specific
 * content provider declared through an Eclipse extension point. getChildren, getElements and
 * getParent resolve a vendor string from the element's type and use the first registered provider
 * with that vendor. The string comes from an ancestor Database, a connection's shared database, a
 * profile property or a fixed value. hasChildren instead decides from the element's type and the
 * expand-level and direction settings. Providers load on the first lookup, the last child array is
 * cached until the input changes, and dispose releases the parent provider and every loaded
 * provider.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OLEBreadcrumbContentProvider implements ITreeContentProvider {

	/**
	 * Pairs a provider created from the extension registry with the vendor attribute it was
	 * declared for.
	 */
	private static class BreadCrumbProviderInfo {
		public String vendor;
		public ITreeContentProvider provider;
		
		public BreadCrumbProviderInfo(ITreeContentProvider provider, String vendor) {
			this.provider = provider;
			this.vendor = vendor;
		}
	}
	
	
	private final ITreeContentProvider fParent;
	/**
	 * fLastInputElement and fElements form the one-entry cache of getChildren, which inputChanged
	 * clears.
	 */
	private Object fLastInputElement;
	private Object[] fElements;
	/**
	 * Only EXPAND_NONE and EXPAND_ONLY_1ST_LEVEL are compared in this class; any other level, such
	 * as the default 1000, puts no limit on expansion.
	 */
	public static int EXPAND_ALL_LEVEL = 1000;
	public static int EXPAND_NONE = 0;
	public static int EXPAND_ONLY_1ST_LEVEL = 1;
	/**
	 * Only the vertical direction changes behavior, and only in hasChildren.
	 */
	public static int CONTENT_DIRECTION_HORIZONTAL = 1;
	public static int CONTENT_DIRECTION_VERTICAL = 2;
	
	private int expandLevel = EXPAND_ALL_LEVEL;
	private int contentDirection = CONTENT_DIRECTION_VERTICAL;
	
	
	/**
	 * Null until the first getProvider call loads it; dispose sets it back to null.
	 */
	private List<BreadCrumbProviderInfo> providers = null;

	public OLEBreadcrumbContentProvider(ITreeContentProvider parentProvider, int contentDirection) {
		fParent= parentProvider;
		this.contentDirection = contentDirection;
	}
	
	public OLEBreadcrumbContentProvider(ITreeContentProvider parentProvider, int contentDirection, int expandLevel) {
		fParent= parentProvider;
		this.contentDirection = contentDirection;
		this.expandLevel = expandLevel;
	}

	public Object[] getChildren(Object element) {
		if (expandLevel == EXPAND_NONE) {
			// With EXPAND_NONE no element has children, not even the viewer input passed in
			// through getElements.
			return null;
		}
		
		// Cache of one entry checked by identity; a repeat request for the same element returns
		// the earlier array. Connection profiles are always read again, as their children
		// depend on the connection state.
		if (element == fLastInputElement && !(element instanceof IConnectionProfile)) {
			return fElements;
		}

		fLastInputElement= element;
		fElements= null;
		
		ITreeContentProvider provider = getProvider(element);
		if (provider != null) {
			// The provider may return null, which is cached and returned as it is.
			fElements = provider.getChildren(element);
		}
		else if(element instanceof ProfileManager){
			// The ProfileManager case reads the singleton's profiles of one category rather than
			// anything on the passed element.
			fElements = ProfileManager.getInstance().getProfilesByCategory("com.ibm.datatools.adm.explorer.systems"); //$NON-NLS-1$
		}
		
		return fElements;
	}

	public void dispose() {
		// The parent provider and the providers created from extensions are disposed.
		fParent.dispose();
		if (providers != null) {
			for (BreadCrumbProviderInfo providerInfo : providers) {
				providerInfo.provider.dispose();
			}
			// Resetting to null lets a later lookup load fresh providers through findProviders.
			providers = null;
		}
	}
	
	public Object[] getElements(Object inputElement) {
		// Root elements go through getChildren, so they share its cache and its EXPAND_NONE rule.
		return getChildren(inputElement);
	}

	
	public Object getParent(Object element) {
		ITreeContentProvider provider = getProvider(element);
		if (provider != null) {
			return provider.getParent(element);
		}
		
		// Without a vendor provider the element has no parent here.
		return null;
	}

	public boolean hasChildren(Object element) {
		// Flat folders are always leaves here.
		if(element instanceof FlatFolder){
			return false;
		}
		
		if (element instanceof IConnectionProfile) {
			IConnectionProfile cp = (IConnectionProfile) element;
			// Database-category profiles are expandable only while connected; other profiles fall
			// through to the settings check.
			if (cp.getProvider().getCategory().getId().equals("org.eclipse.datatools.connectivity.db.category")){
				if (IConnectionProfile.CONNECTED_STATE == cp.getConnectionState()){
					return true;
				}
				else{
					return false;
				}
			}	
		}
		
		// Every other element is expandable, except in a vertical layout limited to the first
		// level, where nothing expands.
		if (expandLevel == EXPAND_ONLY_1ST_LEVEL && contentDirection == CONTENT_DIRECTION_VERTICAL) {
			return false;
		} else
			return true;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Clearing the cache keeps a new input from being answered with the old element's
		// children.
		fLastInputElement = null;
		fElements = null;
	}
	
	private ITreeContentProvider getProvider(Object element) {
		if (element == null)
			return null;
		
		if (providers == null)
			findProviders();
		// Later type checks override earlier ones, so an element that matches several types takes
		// the last vendor set.
		String vendor = "";
		if (element instanceof FlatFolder || element instanceof ICatalogObject){
			Database database = (org.eclipse.datatools.modelbase.sql.schema.Database) 
					ObjectListUtility.getAncestorByType(element, org.eclipse.datatools.modelbase.sql.schema.Database.class);
			
			if (database != null) {
				vendor = database.getVendor();
			}
		}
		
		if(element instanceof ConnectionInfo){
			ConnectionInfo con = (ConnectionInfo)element;
			Database database = con.getSharedDatabase();
			if (database != null){
				vendor = database.getVendor();
			}
		}

		if (element instanceof IConnectionProfile) {
			IConnectionProfile cp = (IConnectionProfile) element;
			Properties props = cp.getBaseProperties();
			
			// A profile whose vendor property is missing or empty falls back to a fixed vendor
			// string.
			vendor = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");		//$NON-NLS-1$
			
			if (vendor == null || "".equals(vendor)) { //$NON-NLS-1$
				vendor = "DB2 UDB zSeries";//$NON-NLS-1$
			}
		}
		if(element instanceof Instance){
			vendor = "DB2 UDB"; //$NON-NLS-1$
		}
		
		// If no branch set a vendor, no provider is searched; otherwise the first match in
		// registry order wins.
		if (!"".equals(vendor)) { //$NON-NLS-1$
			Iterator i = providers.iterator();
			while (i.hasNext()) {
				BreadCrumbProviderInfo providerInfo = (BreadCrumbProviderInfo) i.next();
				if (providerInfo.vendor.equals(vendor)) {
					return providerInfo.provider;
				}
			}
		} 
		return null;
	}
	
	private void findProviders() {
		if (providers != null)
			return;
		
		// The list is assigned before loading, so it stays non-null even if no extension loads,
		// and the registry is not read again.
		providers = new ArrayList<>();
		
		IExtensionRegistry er = Platform.getExtensionRegistry();
		IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.uom.ui", "oleBreadcrumbProvider"); //$NON-NLS-1$ //$NON-NLS-2$
		
		IExtension[] extensions = ep.getExtensions();

		for (IExtension extension : extensions) {

			IConfigurationElement[] configElements = extension.getConfigurationElements();

			for (IConfigurationElement elem : configElements) {
				try {
					String vendor = elem.getAttribute("vendor"); //$NON-NLS-1$
					// createExecutableExtension creates an instance of the class named in the
					// contentProvider attribute.
					ITreeContentProvider provider = (ITreeContentProvider) elem.createExecutableExtension("contentProvider"); //$NON-NLS-1$
					providers.add(new BreadCrumbProviderInfo(provider, vendor));
				} catch (CoreException e) {
					// An element whose class fails to load is skipped, and the remaining elements
					// still load.
					continue;
				}
			}
		}
	}
	
    /**
     * @return the copyright statement.
     */
	public static String copyright(){
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
    }

}
