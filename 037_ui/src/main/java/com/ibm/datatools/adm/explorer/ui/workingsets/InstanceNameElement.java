/*
 * Represents one instance under a host and supplies the connection profiles that belong to it.
 * getInstanceHandle turns a profile into a grouping key. getConnectionProfilesForInstance reuses
 * the host's filtered profile list, keeps the profiles whose key equals this instance's name, and
 * sorts them by profile name with a default-locale collator.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;
import com.ibm.icu.text.Collator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class InstanceNameElement {

	// Collator for the default locale
	final Collator collator;
	
	public InstanceNameElement(HostNameElement host, String instanceName) {
		super();
		
		// Obtain the collator for the default locale
		collator = Collator.getInstance(Locale.getDefault()); 
		this.host = host;
		this.instanceName = instanceName;
	}

	public String getName() {
		return instanceName;
	}
	
	public String getHostName() {
		return host.getName();
	}

	public IConnectionProfile[] getConnectionProfiles() {
        IConnectionProfile[] profiles = getConnectionProfilesForInstance().toArray(new IConnectionProfile[0]);
		return profiles;
	}
	
    /**
     * Matching works because HostNameElement builds instance names with the same
     * getInstanceHandle, so changing that method changes both the grouping and this lookup
     * together.
     */
    private Collection<IConnectionProfile> getConnectionProfilesForInstance() {
    	ArrayList<IConnectionProfile> profileList = new ArrayList<IConnectionProfile>();
    	Collection<IConnectionProfile> profiles = HostNameElement.getProfilesForHost(host);
    	for( IConnectionProfile profile : profiles  ) {
    		String _instanceName = InstanceNameElement.getInstanceHandle(profile);
    		if( _instanceName.equals(instanceName))
    			profileList.add(profile);
    	}
    	// Sort the profileList 
    	Collections.sort(profileList, new Comparator<IConnectionProfile>() {
			public int compare(final IConnectionProfile a, final IConnectionProfile b) {
				return (collator.getCollationKey(a.getName())).compareTo(collator.getCollationKey(b.getName()));
			}
		}); 		
    	return profileList;
    }
     
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
	/**
	 * Falls back in two steps: the instance name from ConnectionService if present, otherwise the
	 * localized port label, a space and the port number, otherwise the UNKNOWN_INSTANCE constant.
	 * Profiles without an instance name but with the same port therefore share one node.
	 */
	public static String getInstanceHandle(IConnectionProfile profile) {
		String instanceName = ConnectionService.getDB2Instance(profile);
		if( instanceName == null ) {
			String port = ConnectionService.getPortNumber(profile);
			if( port == null )
				instanceName = ConnectionService.UNKNOWN_INSTANCE;
			else
				instanceName = IAManager.HostNameElement_Port + " " + port;
		}
		return instanceName;
	}
	
	private final HostNameElement host;
	private final String instanceName;
}
