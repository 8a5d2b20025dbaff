/*
 * Caches one descriptor per connection profile so that ConnectionInformationService can reuse its
 * URL-parsing descriptor. The single instance registers a ProfileManager listener that evicts a
 * profile's entry when the profile changes or is deleted, so the next lookup builds a fresh one.
 */
package com.ibm.datatools.core.connection.information;

import java.util.HashMap;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;

public class ConnectionDescriptorCache {

	/**
	 * init runs during static initialization while INSTANCE is still null, so it constructs the
	 * instance and registers the listener.
	 */
	public static ConnectionDescriptorCache INSTANCE = init();
	
	private final HashMap<IConnectionProfile, IConnectionDescriptor> descriptorCache = new HashMap<IConnectionProfile, IConnectionDescriptor>();
	
	private ConnectionDescriptorCache(){
		//Listen to changes, removals and addition of connection profiles
		// And ensure that the descriptor cache is always accurate
		ProfileManager manager = ProfileManager.getInstance();
		manager.addProfileListener(new IProfileListener() {
			
			@Override
			public void profileDeleted(IConnectionProfile profile) {
				descriptorCache.remove(profile);
			}
			
			@Override
			public void profileChanged(IConnectionProfile profile) {
				descriptorCache.remove(profile);								
			}
			
			@Override
			public void profileAdded(IConnectionProfile profile) {
				

				
			}
		});
	}
	
	
	private static ConnectionDescriptorCache init(){
		if(INSTANCE == null){
			return new ConnectionDescriptorCache();
		}else{
			return INSTANCE;
		}
	}
	
	/**
	 * Replaces any descriptor already cached for the same profile.
	 */
	public void addDescriptorToCache(IConnectionProfile connectionProfile, IConnectionDescriptor descriptor){
		descriptorCache.put(connectionProfile, descriptor);
	}
	
	/**
	 * Returns null on a miss, which callers take as the signal to build and add a descriptor.
	 */
	public IConnectionDescriptor getDescriptorFromCache(IConnectionProfile connectionProfile){
		return descriptorCache.get(connectionProfile);
	}
}
