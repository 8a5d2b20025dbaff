/*
 * Models one database host in the working-set tree and derives its child instances from the
 * connection profiles. getProfilesForHost scans every profile in the database category and keeps
 * those whose vendor has a system manager and whose host name equals this element's name.
 * getDistinctInstancesForHost then folds those profiles into one InstanceNameElement per instance
 * handle, sorted with the collator. Nothing is cached: each call to getInstances rescans the
 * profile manager and builds fresh instance elements.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

import com.ibm.datatools.adm.explorer.system.manager.SystemManagerService;
import com.ibm.icu.text.Collator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class HostNameElement  {
	
	// Collator for the default locale
	final Collator collator;
			
	public HostNameElement(String name) {
		super();
		
		// Obtain the collator for the default locale
		collator = Collator.getInstance(Locale.getDefault()); 
		hostName = name;
	}
	
    public String getName() {
        return hostName;
    }
    
    public InstanceNameElement[] getInstances() {
		InstanceNameElement[] instances = getDistinctInstancesForHost(this).toArray(new InstanceNameElement[0]);
		return instances;
	}
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    /**
     * Keys the map by InstanceNameElement.getInstanceHandle, so profiles sharing a handle collapse
     * into one element: three profiles with handles A, A and B yield two elements. The host
     * argument, not this, becomes the parent of each element created.
     */
    public Collection<InstanceNameElement> getDistinctInstancesForHost(HostNameElement host) {
    	Collection<IConnectionProfile> profiles = getProfilesForHost(host);
		Map<String, InstanceNameElement> instanceMap = new HashMap<String, InstanceNameElement>();
		for (IConnectionProfile profile : profiles) {
			String instanceName = InstanceNameElement.getInstanceHandle(profile);
			if (!instanceMap.containsKey(instanceName))
				instanceMap.put(instanceName, new InstanceNameElement(host, instanceName));
		}
		// Sort the list of instances
		List<InstanceNameElement> sortedList = new ArrayList<InstanceNameElement>(instanceMap.values());
		// Enable sorting within a locale
		Collections.sort(sortedList, new Comparator<InstanceNameElement>() {
			// Compares ICU collation keys rather than raw strings, so the order follows the
			// default locale's rules instead of UTF-16 code values.
			public int compare(final InstanceNameElement a, final InstanceNameElement b) {
				//order by name
				return (collator.getCollationKey(a.getName())).compareTo(collator.getCollationKey(b.getName()));
			}
		}); 		 		
		return sortedList;
    }

	public static Collection<IConnectionProfile> getProfilesForHost(
			HostNameElement host) {
		IConnectionProfile[] allProfiles = null;
		allProfiles = ProfileManager.getInstance().getProfilesByCategory(
				"org.eclipse.datatools.connectivity.db.category"); //$NON-NLS-1$

		List<IConnectionProfile> profiles = new ArrayList<IConnectionProfile>();
		for (int allProfilesIndex = 0; allProfilesIndex < allProfiles.length; allProfilesIndex++) {
			IConnectionProfile profile = allProfiles[allProfilesIndex];
			String vendor = profile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
			// Skip profiles whose vendor has no system manager
			if (SystemManagerService.getSystemManager(vendor) == null)
				continue;

			String hostName = ConnectionService.getHostName(profile);
			// Exact, case-sensitive match; a null host name from ConnectionService drops the
			// profile.
			if (hostName != null && hostName.equals(host.getName())) {
				profiles.add(profile);
			}
		}
		return profiles;
	}

	private final String hostName;

}
