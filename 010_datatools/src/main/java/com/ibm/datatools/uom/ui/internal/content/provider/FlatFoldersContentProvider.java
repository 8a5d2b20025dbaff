/*
 * Supplies tree content for database objects grouped in flat folders by choosing among content
 * providers contributed through the flatContentProvider extension point. It picks them by matching
 * each provider's vendor and version patterns against the element's database. Contributed
 * providers are loaded lazily, once, on the first lookup. A generic provider built in the
 * constructor answers whenever no contributed provider matches. Each tree query resolves the
 * element to a vendor and version, collects every matching provider, and then merges their answers
 * or picks one. A static flag shared by all instances records whether the flat layout is active.
 */
package com.ibm.datatools.uom.ui.internal.content.provider;

import com.ibm.datatools.uom.ConnectionService;
import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class FlatFoldersContentProvider implements ITreeContentProvider {
	/**
	 * Pairs a contributed provider with the vendor and version regular expressions read from its
	 * extension element; a null pattern accepts any value.
	 */
	private static class ProviderInfo {
		public ProviderInfo(ITreeContentProvider provider, String vendor, String version) {
			this.provider = provider;
			this.vendor = vendor;
			this.version = version;
		}
		public ITreeContentProvider provider;
		public String vendor;
		public String version;
	}
	/**
	 * Stays null until findProviders runs; getProviders treats null as the signal to load, so the
	 * list is filled at most once per instance.
	 */
	private List<ProviderInfo> providers = null; // list of provider's for specific vendors
	/**
	 * Answers whenever no contributed provider matches; dispose sets it to null, so tree queries
	 * must not follow dispose.
	 */
	private ITreeContentProvider basicprovider; // generic provider (for a default)

	/** Whether the explorer shows a database's objects in flat folders (by kind) rather than by schema. */
	private static boolean flat = true;

	public static boolean isFlat() {
		return flat;
	}

	/**
	 * Flips the static flag, so the change applies to every instance at once.
	 */
	public static void toggleIsFlat() {
		flat = !flat;
	}

	public FlatFoldersContentProvider() {
		basicprovider = new GenericFlatFoldersContentProvider();
	}
	@Override
	public void dispose() {
		// The list is still null if no lookup ever ran; in that case no contributed provider was
		// created and there is nothing to dispose.
		if (providers != null) {
			for (ProviderInfo pinfo : providers) {
				pinfo.provider.dispose();
			}
		}
		if (basicprovider != null) {
			basicprovider.dispose();
			basicprovider = null;
		}
	}

	public Object[] getChildren(Object parent) {
		ITreeContentProvider[] pvdrs = getProviders(parent);
		// getProviders returns null rather than an empty array when nothing matches, and the
		// generic provider then answers alone.
		if (pvdrs == null || pvdrs.length <= 0) {
			return basicprovider.getChildren(parent);
		}
		List<Object> children = new ArrayList<Object>();
		for (ITreeContentProvider provider : pvdrs) {
			Object newParent = parent;
			// Contributed providers receive the profile's shared database in place of the profile
			// itself; if the profile has no connection info, the profile is passed unchanged.
			if (parent instanceof IConnectionProfile) {
				ConnectionInfo ci = ConnectionService.getConnectionInfo((IConnectionProfile)parent);
				if (ci != null) {
					newParent = ci.getSharedDatabase();
				}
			}
			Object[] childobjs = provider.getChildren(newParent);
			// A provider may return null, which adds nothing; results from all matching providers
			// are concatenated in registry order, so two providers giving three children each
			// yield six.
			if (childobjs != null) {
				for (Object o : childobjs) {
					children.add(o);
				}
			}
		}
		return children.toArray();
	}

	public Object getParent(Object element) {
		ITreeContentProvider[] pvdrs = getProviders(element);
		if (pvdrs == null) {
			return basicprovider.getParent(element);
		}
		// The first matching provider to report a non-null parent wins; a null result means none
		// of them knew the parent.
		for (ITreeContentProvider provider : pvdrs) {
			Object parent = provider.getParent(element);
			if (parent != null) {
				return parent;
			}
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// have to call hasChildren on all providers
		ITreeContentProvider[] pvdrs = getProviders(element);
		if (pvdrs == null) {
			return basicprovider.hasChildren(element);
		}
		// The loop does not stop at the first true, so each matching provider is queried; the
		// result is their logical OR.
		boolean yesno = false;
		for (ITreeContentProvider provider : pvdrs) {
			if (provider.hasChildren(element)) {
				yesno = true;
			}
		}
		return yesno;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do
	}
	
	/**
	 * Resolves an element to its matching contributed providers, or to null when none match or a
	 * folder has no non-folder parent.
	 */
	private ITreeContentProvider[] getProviders(Object parent) {

		if (providers == null) {
			findProviders();
		}
		// A folder is matched by the object it groups under, so a Tables folder of a database uses
		// that database's vendor and version.
		if (parent instanceof FlatFolder) {
			parent = ((FlatFolder)parent).getNonFolderParent();
		}
		if (parent == null) {
			return null; // no default
		}
		// These defaults apply only when the element is neither a database nor a connection
		// profile.
		String vendor = "DB2";
		String version = "V9";
		if (parent instanceof Database) {
			vendor = ((Database)parent).getVendor();
			version = ((Database)parent).getVersion();
			// The database is adapted to its connection profile, so the profile's properties, when
			// available, replace the values read from the database.
			parent = new DBAdapterFactory().getAdapter(parent, IConnectionProfile.class);
		}
		if (parent instanceof IConnectionProfile) {
			IConnectionProfile cp = (IConnectionProfile) parent;
			Properties props = cp.getBaseProperties();
			// Either property may be absent, which gives null; a null vendor then matches only
			// providers that declare no vendor pattern.
			version = props.getProperty("org.eclipse.datatools.connectivity.db.version");
			vendor = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");
		}
		// now find the specifics in the providers
		List<ITreeContentProvider> pp = new ArrayList<ITreeContentProvider>();
		for (ProviderInfo pinfo : providers) {
			if (!vendorVersionMatches(pinfo, vendor, version)) {
				continue;
			}
			pp.add(pinfo.provider);
		}
		if (pp.size() > 0) {
			return pp.toArray(new ITreeContentProvider[pp.size()]);
		}
		return null; // no default
	}
	/**
	 * Each pattern must match the whole string, not a substring: a vendor pattern DB2.* accepts
	 * DB2 UDB but rejects a value where DB2 appears only later. A null pattern accepts anything,
	 * including a null value. Both patterns are compiled again on every call.
	 */
	private static boolean vendorVersionMatches(ProviderInfo pinfo, String vendor, String version) {
		if (pinfo.vendor == null) {
			return true; // vendor matches any
		}
		if (vendor == null) {
			return false; // no vendor can match
		}
		Pattern p = Pattern.compile(pinfo.vendor);
		Matcher m = p.matcher(vendor);
		if (!m.matches()) {
			return false; // no match for vendor
		}
		// now match on version
		if (pinfo.version == null) {
			return true; // all versions match
		}
		if (version == null) {
			return false; // no version can match
		}
		// must match on version
		p = Pattern.compile(pinfo.version);
		m = p.matcher(version);
		if (!m.matches()) {
			return false; // no match for version
		}
		return true;
	}
	/**
	 * Reads every configuration element of the flatContentProvider extension point in the
	 * com.ibm.datatools.uom.ui namespace and instantiates its class attribute; missing vendor or
	 * version attributes leave null patterns.
	 */
	private void findProviders() {
		if (providers != null) {
			return;
		}
		providers = new ArrayList<ProviderInfo>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint =
			registry.getExtensionPoint("com.ibm.datatools.uom.ui", "flatContentProvider");
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement elem : extension.getConfigurationElements()) {
				try {
					String dbvendor = elem.getAttribute("vendor");
					String dbversion = elem.getAttribute("version");
					ITreeContentProvider provider =
						(ITreeContentProvider) elem.createExecutableExtension("class");
					// Only providers created without a CoreException are recorded; a contribution
					// that fails is skipped and the remaining ones still load.
					providers.add(new ProviderInfo(provider, dbvendor, dbversion));
				}
				catch (CoreException e) {
					// ignore providers that can't be created
				}
			}
		}
	}
	public static String copyright() { 
		return 
		"Licensed Materials - Property of Acme " +
		"5724-X85 " +
		"\ufffd Copyright Acme Corp." +
		" " +
		"2005, 2014." +
		" All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}

}
