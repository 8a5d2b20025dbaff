/*
 * Builds the three-level tree for the working-set page: the ProfileManager input yields hosts,
 * each host yields its instances, and each instance yields its connection profiles. getHosts
 * applies the same category and vendor filter as HostNameElement.getProfilesForHost. The host and
 * instance elements then run their own profile scans as the viewer expands them. Host elements are
 * cached by name for the life of the provider, so each refresh hands the viewer the same host
 * objects.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets.provider;

import com.ibm.datatools.adm.explorer.system.manager.SystemManagerService;
import com.ibm.datatools.adm.explorer.ui.workingsets.ConnectionService;
import com.ibm.datatools.adm.explorer.ui.workingsets.HostNameElement;
import com.ibm.datatools.adm.explorer.ui.workingsets.InstanceNameElement;
import com.ibm.icu.text.Collator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This provider handles all (tree) content aspects of the Working Set User
 * Interface
 */
public class ConnectionWorkingSetPageContentProvider implements ITreeContentProvider {
	
	// Collator for the default locale
	final Collator collator;
	
	public ConnectionWorkingSetPageContentProvider() {
		super();

		// Obtain the collator for the default locale
		collator = Collator.getInstance(Locale.getDefault()); 
		// Never cleared, so a host that loses all its profiles keeps its cache entry and simply
		// stops being returned by getHosts.
		cachedHostElements = new HashMap<String, HostNameElement>();
	}
		
    public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Answers by building the full child array, so for a host this runs the whole profile scan.
	 */
	public boolean hasChildren(Object element) {
		Object[] children = getChildren(element);

		if (children.length > 0)
			return true;
		else
			return false;
	}

	public Object[] getChildren(Object parentElement) {
		// The profile manager is the root; its children are the hosts
		if (parentElement instanceof ProfileManager)
			return getHosts((ProfileManager) parentElement);
		if (parentElement instanceof HostNameElement)
			return ((HostNameElement)parentElement).getInstances();
		if( parentElement instanceof InstanceNameElement)
			return ((InstanceNameElement)parentElement).getConnectionProfiles();
		// Connection profiles and any element of an unknown type are leaves.
		return new Object[0];
	}

	private HostNameElement[] getHosts(ProfileManager profileManager) { 
		IConnectionProfile[] profiles = profileManager.getProfilesByCategory("org.eclipse.datatools.connectivity.db.category"); //$NON-NLS-1$
		if( profiles == null || profiles.length == 0)
			return new HostNameElement[0];
		
		Map<String,HostNameElement> hostList = new HashMap<String,HostNameElement>();
		for(IConnectionProfile profile: profiles) {
			String vendor = profile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
			// Skip profiles whose vendor has no system manager
			if (SystemManagerService.getSystemManager(vendor) == null)
				continue;

			String hostName = ConnectionService.getHostName(profile);
			// Profiles with no or an empty host name are left out, and each host name is entered
			// once: profiles on db1, db1 and db2 give two hosts, sorted as db1, db2.
			if( hostName == null || hostName.length() == 0 || hostList.containsKey(hostName))
				continue;
			hostList.put(hostName, getHostNameElement(hostName));
		}
	 	// Sort the list of host names
		List<HostNameElement> sortedList = new ArrayList<HostNameElement>(hostList.values());
		// Enable sorting within a locale
		Collections.sort(sortedList, new Comparator<HostNameElement>() {
			public int compare(final HostNameElement a, final HostNameElement b) {
				//order by name
				return (collator.getCollationKey(a.getName())).compareTo(collator.getCollationKey(b.getName()));
			}
		}); 		
		return sortedList.toArray(new HostNameElement[0]);
}

	protected Map<String, HostNameElement> cachedHostElements;
	
	/**
	 * Reusing one object per host name matters because HostNameElement does not override equals,
	 * so without the cache the viewer would treat each refresh's host as a different element.
	 */
	protected HostNameElement getHostNameElement(String hostName) {
		HostNameElement returnValue = cachedHostElements.get(hostName);
		if (returnValue == null) {
			returnValue = new HostNameElement(hostName);
			cachedHostElements.put(hostName, returnValue);
		}
		return returnValue;
	}

	public Object getParent(Object element) {
		return null;
	}

	/**
	 * A ProfileManager input yields the hosts as roots; an input of any other type is handled like
	 * a parent node.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
