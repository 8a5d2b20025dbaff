package com.ibm.datatools.core.connection.information;

import com.ibm.datatools.core.connection.information.display.strategy.DefaultConnectionDisplayNameStrategy;
import com.ibm.datatools.core.connection.information.display.strategy.IConnectionDisplayNameStrategy;

import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class is a singleton and is used to return IConnection information
 * for an IConnectionProfile. In this order of priority, the IConnection descriptor stored in 
 * strongly typed IConnectionInformationProvider interfaces are preferred.
 * 
 * For any connections that do not map to these strongly-typed providers, 
 * we parse the connection URL for the host name and port number.
 */
public class ConnectionInformationService implements IConnectionInformationService {

	/**
	 * Vendor name maps to version, which maps to the winning provider. Both keys are compared as
	 * exact strings, so a null version key matches profiles that have no version property.
	 */
	private HashMap<String,HashMap<String,ConnectionInformationWrapper>> vendorProviderMap = new HashMap<String,HashMap<String,ConnectionInformationWrapper>>();
	private HashMap<IConnectionInformationProvider, IConnectionDisplayNameStrategy> providerStrategyMap = new HashMap<IConnectionInformationProvider, IConnectionDisplayNameStrategy>();
	private HashMap<String, IConnectionDisplayNameStrategy> namedStrategyMap = new HashMap<String, IConnectionDisplayNameStrategy>();

	private static final String EMPTY = "";

		//Regular expression used to parse any of the open relational databases connection URLs to get the hostName/PortNumber
		private static final String EXPRESSION = "(.*)[://|:]([^:]*):(\\d+)([^/|^;]*)";
	
	//A wrapper class used to hold the priority and connection information provider
	// for the vendor provider map.
	private class ConnectionInformationWrapper{
		private int priority = -1;
		private IConnectionInformationProvider connectionInformationProvider = null;
		
		public ConnectionInformationWrapper(int i_priority, IConnectionInformationProvider i_connectionProvider){
			priority = i_priority;
			connectionInformationProvider = i_connectionProvider;
		}
		
		public int getPriority(){
			return priority;
		}
		
		public IConnectionInformationProvider getConnectionInformationProvider(){
			return connectionInformationProvider;
		}
		
	}
	
	/**
	 * The maps are filled only here, once. "default" is put last, so it replaces any extension
	 * strategy registered under that name.
	 */
	protected ConnectionInformationService(){
		//Used to hold the priority for the connectionInformationProvider
		int priority = -1, oldPriority = -1;

		String strPriority = null;
		String vendorName = null;
		String vendorVersion = null;		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.connection", "connectionDisplay");
		IExtension[] extensions = extensionPoint.getExtensions();

		//For each extension provided, register its providers per vendor and version; for the same vendor and version the highest priority wins
		for (int i = 0; i < extensions.length; i++) {

			//Get configuration elements
			IConfigurationElement[] configurationElements = extensions[i].getConfigurationElements();

			for(int j = 0; j < configurationElements.length; j++){
				//Check settings for this connectionInformationProvider
				if(configurationElements[j].getName().equals("connectionInformationProvider")){
					//Vendor, version and priority in the xml file
					vendorName = configurationElements[j].getAttribute("databaseVendor");
					vendorVersion = configurationElements[j].getAttribute("databaseVersion");		
					strPriority = configurationElements[j].getAttribute("priority");
		
					//Get strategy configuration elements to determine if we have custom display strategy
					IConfigurationElement strategyConfigurationElements[] = configurationElements[j].getChildren("strategy");
					
					// The strategy is created and registered by name before the priority check, so
					// it stays reachable by name even when its provider loses to a higher
					// priority.
					IConnectionDisplayNameStrategy displayStrategy = null;
					if(strategyConfigurationElements.length > 0){
						String strategyName = strategyConfigurationElements[0].getAttribute("strategyName");
						if(strategyName != null && strategyName.length() > 0){

							try {
								displayStrategy = (IConnectionDisplayNameStrategy) strategyConfigurationElements[0].createExecutableExtension("strategyClass");
								if(displayStrategy != null){
									displayStrategy.setStrategyName(strategyName);
									
									//Save-off this strategy instance based on name
									namedStrategyMap.put(strategyName, displayStrategy);
								}
							} catch (CoreException e) {
								e.printStackTrace();
							}
						}
					}
	
					
					
					//Check if new priority is higher
					priority = 0;
					// A missing priority counts as 0. A non-numeric one also leaves 0, because
					// parseInt throws before assigning.
					if(strPriority != null){
						try{
							priority = Integer.parseInt(strPriority);
						}catch(NumberFormatException fe){
							fe.printStackTrace();
						}							
					}
	
					//If we already have a provider for this vendor and version, then take it if the priority is not lower
					if(vendorProviderMap.containsKey(vendorName) && vendorProviderMap.get(vendorName).containsKey(vendorVersion)){
						//Check if priority is higher (greater)
						oldPriority = vendorProviderMap.get(vendorName).get(vendorVersion).getPriority(); 
						// Only a strictly lower priority is skipped. On a tie the element read
						// later replaces the earlier one.
						if(priority < oldPriority){
							//Lower priority so do nothing
							continue;
						}
					}					
					
					oldPriority = priority;
					
					// If creation fails, a wrapper holding null is still stored. Lookups for this
					// vendor and version then return null and fall back to URL parsing.
					IConnectionInformationProvider connInfoProvider = null;
					try{
						connInfoProvider = (IConnectionInformationProvider)configurationElements[j].createExecutableExtension("provider");						
					}
					catch(CoreException e){
						e.printStackTrace();
					}
					
					//Keep reference between this connection information provider &
					// its strategy
					if(connInfoProvider != null && displayStrategy != null){
						// Only complete pairs are kept. A provider without a strategy element gets
						// the profile's named strategy or the default one.
						providerStrategyMap.put(connInfoProvider, displayStrategy);
					}
					
					//Assign provider as the highest priority for this vendor and version
					if(vendorProviderMap.containsKey(vendorName)){
						vendorProviderMap.get(vendorName).put(vendorVersion, new ConnectionInformationWrapper(priority, connInfoProvider));
					}else{ 
						//No version map, so create a version map and add to the vendor map
						HashMap<String,ConnectionInformationWrapper> versionProviderMap = new HashMap<String,ConnectionInformationWrapper>();
						versionProviderMap.put(vendorVersion, new ConnectionInformationWrapper(priority, connInfoProvider));
						
						//Add the version map to the vendorProviderMap
						vendorProviderMap.put(vendorName, versionProviderMap);
					}
					
				}//End if(element)
			}//End configurationElements
		}//End extensions

		//Lastly, always add the default strategy
		namedStrategyMap.put("default", new DefaultConnectionDisplayNameStrategy());
	}
	
	/**
	 * Gets a named strategy; used to get strategies configured via the 
	 * strategy element of the connectionInformationProvider extension.
	 */
	private IConnectionDisplayNameStrategy getDisplayStrategy(String name){
		return namedStrategyMap.get(name);
	}
	
	/**
	 * Gets appropriate display name strategy; first looks up custom strategies
	 * provided by the IConnectionProfile; then looks for supported strategies & finally
	 * looks for the default strategy
	 */
	public IConnectionDisplayNameStrategy getDisplayStrategy(IConnectionInformationProvider helper, IConnectionProfile connectionProfile){
		// Order is the strategy named in the profile property, then the helper's own strategy,
		// then "default". An unregistered name falls through. Since "default" is always
		// registered, this never returns null.
		IConnectionDisplayNameStrategy strategy = null;
		
		Properties properties = connectionProfile.getBaseProperties();
		String strategyName = properties.getProperty(PROP_DISPLAY_STRATEGY);
		if(strategyName != null){
			strategy = INSTANCE.getDisplayStrategy(strategyName);
		}
		//If no custom strategy specified as part of connection properties; then check
		// if the helper provides this type of strategy
		if(strategy == null){
			strategy = providerStrategyMap.get(helper);
		}
		//Use the default strategy if there's no custom strategy & if no supported strategy found.
		if(strategy == null){
			strategy = namedStrategyMap.get("default");
		}
		
		
		return strategy;
	}
	
	
	@Override
	public IConnectionDescriptor getConnectionInformation(
			IConnectionProfile connectionProfile) {

		IConnectionInformationProvider connectionInformationProvider = this.getConnectionInformationProvider(connectionProfile);
		IConnectionDescriptor ret = null;
		
		// A provider's descriptor is returned as given and not cached. Only the URL-parsing
		// fallback below goes through ConnectionDescriptorCache.
		if(connectionInformationProvider != null){
			ret = connectionInformationProvider.getConnectionDescriptor(connectionProfile);
		}else{
			//Get the connDescriptor from cache, if exists
			ret = ConnectionDescriptorCache.INSTANCE.getDescriptorFromCache(connectionProfile);
			
			if(ret == null){
				// The getters read the profile on each call instead of copying values. The cache
				// entry is dropped anyway when the profile changes or is deleted.
				ret = new IConnectionDescriptor(){
					
					private String parse(IConnectionProfile connectionProfile, int iPosition){
						Properties properties = connectionProfile.getBaseProperties();
						String connURL = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
						
						Pattern pattern = Pattern.compile(EXPRESSION);
						Matcher matcher = pattern.matcher(connURL);		
						
						return (matcher.find(iPosition))?matcher.group(iPosition):EMPTY;
					}
					
					
					private ConnectionInfo getConnectionInfoFromProfile(IConnectionProfile connectionProfile){
						// Returns null unless the profile has a managed connection whose raw
						// connection is a ConnectionInfo.
						IManagedConnection mngdConn = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
						if(mngdConn != null){
							IConnection conn = mngdConn.getConnection();
							if(conn != null){
								if(conn.getRawConnection() instanceof ConnectionInfo){
									ConnectionInfo connInfo = (ConnectionInfo)conn.getRawConnection();
									return connInfo;
								}
							}
						}
						
						return null;
					}
					@Override
					public String getConnectionDisplayText() {
						// Display text and connection name are both just the profile name.
						return connectionProfile.getName();
					}
					
					@Override
					public String getConnectionName() {
						return connectionProfile.getName();
					}
					
					@Override
					public String getDatabaseName() {
						// The database name comes only from a live ConnectionInfo; otherwise it is
						// empty, not null.
						ConnectionInfo connectionInfo = getConnectionInfoFromProfile(connectionProfile);
						return (connectionInfo != null)?connectionInfo.getDatabaseName():EMPTY;
					}
					
					@Override
					public String getHostName() {
						return parse(connectionProfile, 2);
					}
					
					@Override
					public String getInstanceName() {
						return EMPTY;
					}
					
					@Override
					public String getPortNumber() {
						return parse(connectionProfile, 3);
					}
				};
				
				//Cache this descriptor for reuse until the connection profile changes or is deleted
				ConnectionDescriptorCache.INSTANCE.addDescriptorToCache(connectionProfile, ret);
			}//End if descriptor NULL
		}//End if connection information provider = null
		
		return ret;
	}

	/**
	 * Gets the connection information provider implementation for this
	 * connection profile's vendor and version, the one registered with the highest priority.
	 */
	private IConnectionInformationProvider getConnectionInformationProvider(IConnectionProfile connectionProfile){
		return getConnectionInformationProvider(getDatabaseVendorFromProfile(connectionProfile), getDatabaseVersionFromProfile(connectionProfile));
	}


	/**
	 * Returns null when the vendor is null or unknown, or when that exact version has no entry.
	 * There is no fallback to another version of the same vendor.
	 */
	private IConnectionInformationProvider getConnectionInformationProvider(String vendor, String version){
		IConnectionInformationProvider connInfoProvider = null;
		
		if(vendor == null){
			return connInfoProvider;
		}
		
		HashMap<String,ConnectionInformationWrapper> versionProviderMap = vendorProviderMap.get(vendor);
		
		if(versionProviderMap == null){
			return connInfoProvider;
		}
		
		if(versionProviderMap.get(version) != null){
			connInfoProvider = versionProviderMap.get(version).getConnectionInformationProvider();
		}

		return connInfoProvider;
	}

	private String getDatabaseVendorFromProfile(IConnectionProfile connectionProfile){
		String vendor = null;
		
		if(connectionProfile != null){
			Properties properties = connectionProfile.getBaseProperties();
			vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
		}
		return vendor;
	}
	
	private String getDatabaseVersionFromProfile(IConnectionProfile connectionProfile){
		String version = null;
		
		if(connectionProfile != null){
			Properties properties = connectionProfile.getBaseProperties();
			version = properties.getProperty("org.eclipse.datatools.connectivity.db.version");
		}
		return version;
	}

}
