/*
 * Builds the list of database connection profiles that the tooling can manage, sorted by name. It
 * takes every profile in the database connectivity category and keeps those whose vendor property
 * has a registered system manager. It then orders them with the default locale's collator and
 * returns them as an array.
 */
package com.ibm.datatools.uom.internal.commands;

import com.ibm.datatools.adm.explorer.system.manager.SystemManagerService;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class ConnectionListHelper {

    public static IConnectionProfile[] getDatabaseConnectionProfiles() {
    	List<IConnectionProfile> profiles = getSupportedConnectionProfiles();
        final Collator collator = Collator.getInstance(Locale.getDefault());
        // Collation keys order names by the default locale's rules rather than by raw character
        // codes. Keys for both names are rebuilt on every comparison.
        Collections.sort(profiles, new Comparator<IConnectionProfile>() {
			public int compare(IConnectionProfile profile1,
					IConnectionProfile profile2) {
				CollationKey key1 = collator.getCollationKey(profile1.getName());
				CollationKey key2 = collator.getCollationKey(profile2.getName());
				return key1.compareTo(key2);
			}
        });        
        return (IConnectionProfile[]) profiles.toArray(new IConnectionProfile[profiles.size()]);  
    }
   
    private static List<IConnectionProfile> getSupportedConnectionProfiles() { 
        List <IConnectionProfile>profiles = new ArrayList<IConnectionProfile>();
        IConnectionProfile[] allConnectionProfiles = getAllConnectionProfiles();
        for(IConnectionProfile profile: allConnectionProfiles){
        	if(isProfileSupported(profile))
        		profiles.add(profile);
        }
        return profiles;
    }
    
    private static IConnectionProfile[] getAllConnectionProfiles() {         
     ProfileManager profileManager = ProfileManager.getInstance();         
     return profileManager.getProfilesByCategory("org.eclipse.datatools.connectivity.db.category");    
    }
    
    private static boolean isProfileSupported(IConnectionProfile profile) {
    	// A profile is supported exactly when SystemManagerService returns a manager for its
    	// vendor property.
    	String vendor = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");

    	if (SystemManagerService.getSystemManager(vendor) != null){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
