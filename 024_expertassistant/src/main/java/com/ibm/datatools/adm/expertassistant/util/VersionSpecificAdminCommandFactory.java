package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.Activator;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelperFactory;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelperFactory;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.dbtools.common.ConnectionService;

import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This singleton class provides a mechanism for getting a AdminCommand object that is specific to the database vendor and version.
 * The Factory uses the commandModelHelperFactory extension point to get a specific ICommandModelHelperFactory to create the ICommandModelHelper.
 *
 */
public final class VersionSpecificAdminCommandFactory {

	/** 
	 * The single instance of this class
	 */
	private static VersionSpecificAdminCommandFactory instance;
		
	/**
	 * Map of product to version to ICommandModelHelperFactory
	 */
	private HashMap<String, HashMap<String, ICommandModelHelperFactory>> commandModelHelperFactoryMap = new HashMap<String, HashMap<String,ICommandModelHelperFactory>>();
		
	
	/**
	 * Private constructor
	 */
	private VersionSpecificAdminCommandFactory() {}

	/**
	 * Method to return the single instance of this class
	 * @return the instance of this class
	 */
	public static VersionSpecificAdminCommandFactory getInstance() {
		// Lazy creation without synchronization, so the single instance and its cache are only
		// guaranteed if callers share one thread.
		if(instance == null) {
			instance = new VersionSpecificAdminCommandFactory();
		}
		return instance;
	}
	
	/**
	 * Method to create an AdminCommand with the selection object being passed into the method.
	 * The Command Model Helper Factory is retrieved from the map, or it is instantiated, if not in the map.
	 * @param commandID String ID used to identify the command
	 * @param selection StructuredSelection object to be used to create the command
	 * @return returns an AdminCommand
	 */
	public AdminCommand create(String commandID, IStructuredSelection selection) {						
		
		String databaseVendor = null;
		String databaseVersion = null;
		
		Object selectedElement = selection.getFirstElement();		
		
		if(selectedElement instanceof SQLObject){		
			org.eclipse.datatools.modelbase.sql.schema.Database db = SQLObjectUtilities.getDatabase((EObject) selectedElement);				
			
			if(db != null){ 		
				databaseVendor = db.getVendor();
				databaseVersion = db.getVersion();		
				
				// A SQLObject whose database reports V9.8 or V10.1 is looked up by connection,
				// falling back to the profile named in the model when no live connection exists.
				if(databaseVendor.equals("DB2 UDB") && (databaseVersion.equals("V9.8") || databaseVersion.equals("V10.1"))){
					IConnectionProfile profile = null;
					
					ConnectionInfo ci = ConnectionUtil.getConnectionForEObject(db);
				
					if(ci == null) {
				 		profile = ProfileManager.getInstance().getProfileByName(ConnectionUtil.getConnectionProfileName(db));
					}
					else {
						profile = ci.getConnectionProfile();
					}			
					
					// Without cluster information on the profile, a V9.8 or V10.1 database is
					// treated as V9.7, so one helper factory registered for V9.7 serves both
					// non-pureScale cases.
					if(!isDB2PureScale(profile)) {
						// if we are not pure scale then set the version to 9.7 so we get the non-pure scale version
						databaseVersion = "V9.7";						
					}					
				}
			} 
			else {
				// The selection stays unresolved here; the null check below logs again and returns
				// null.
				Activator.getDefault().writeLog(4,0,"An error was detected when getting the database vendor and version",null);
			}
		}
		else if(selectedElement instanceof IConnectionProfile){
			IConnectionProfile profile = (IConnectionProfile)selectedElement;
			// a profile not connected holds its driver's version until a connection recognizes the database's own
			if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				profile.connectWithoutJob();
			}
			ConnectionInfo ci = ConnectionService.getConnectionInfo(profile.getName());

			// The shared database model wins; profile base properties are used only when there is
			// no connection info or no shared database.
			if (ci != null) {
				Database db = (Database)ci.getSharedDatabase();
				if(db != null) {
					databaseVendor = db.getVendor();
					databaseVersion = db.getVersion();
				} else {
					Properties props = profile.getBaseProperties();
					databaseVendor = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");
					databaseVersion = props.getProperty("org.eclipse.datatools.connectivity.db.version");
				}
			} else {
				Properties props = profile.getBaseProperties();
				databaseVendor = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");
				databaseVersion = props.getProperty("org.eclipse.datatools.connectivity.db.version");
			}
			
			// Constants come first in these comparisons because either value may still be null
			// when read from profile properties.
			if("DB2 UDB".equals(databaseVendor) && ("V9.8".equals(databaseVersion) || "V10.1".equals(databaseVersion))) {

				if(!isDB2PureScale(profile)) {
					// if we are not pure scale then set the version to 9.7 so we get the non-pure scale version
					databaseVersion = "V9.7";						
				}
			}
		}
		else if(selectedElement instanceof Instance){
		
			Instance instance = (Instance)selectedElement;
			databaseVendor = instance.getVendor();	
			databaseVersion = instance.getVersion();
			
			// A null vendor or version from the instance throws here, before the null check below.
			if(databaseVendor.equals("DB2 UDB") && (databaseVersion.equals("V9.8") || databaseVersion.equals("V10.1"))) {

				if(!isDB2PureScale(instance.getCurrentConnectionProfile())) {
					// if we are not pure scale then set the version to 9.7 so we get the non-pure scale version
					databaseVersion = "V9.7";						
				}
			}	
		}
		
		// Any other selection type also leaves both values null and ends here, so callers must
		// handle a null command.
		if(databaseVendor == null || databaseVersion == null) {
			Activator.getDefault().writeLog(4,0,"An error was detected when getting the database vendor and version",null);
			return null;
		}
		

		ICommandModelHelperFactory commandModelHelperFactory = null;
					
		// Cache keyed by vendor then version, for example "DB2 UDB" then "V9.7"; a null result
		// from the extension lookup is cached too, so a failed lookup is not retried.
		if(commandModelHelperFactoryMap.containsKey(databaseVendor)) {
			HashMap<String,ICommandModelHelperFactory> versionMap = commandModelHelperFactoryMap.get(databaseVendor);
			
			if(versionMap.containsKey(databaseVersion)) {
				commandModelHelperFactory = versionMap.get(databaseVersion);
			}
			else {
				// get the CommandModelHelperFactory from the Extension Point, since this is the first request for it.
				commandModelHelperFactory = getCommandModelHelperFactory(databaseVendor,databaseVersion);
				
				// save the factory object to a map, to be used the next time an admin command is requested from the same product and version
				versionMap.put(databaseVersion, commandModelHelperFactory);
			}
		
		}	
		else {

			// get the CommandModelHelperFactory from the Extension Point, since this is the first request for it.
			commandModelHelperFactory = getCommandModelHelperFactory(databaseVendor,databaseVersion);
			
			// save the factory object to a map, to be used the next time an admin command is requested from the same product and version
			HashMap<String,ICommandModelHelperFactory> versionMap = new HashMap<String, ICommandModelHelperFactory>();
			versionMap.put(databaseVersion, commandModelHelperFactory);							
			commandModelHelperFactoryMap.put(databaseVendor, versionMap);
		}
			
		// Returns null when no extension matched this vendor and version or it failed to load.
		if (commandModelHelperFactory == null) {
			return null;
		}
		// the version's factory chooses some helpers by the fix pack level of the selection's database
		if (commandModelHelperFactory instanceof AbstractCommandModelHelperFactory) {
			((AbstractCommandModelHelperFactory) commandModelHelperFactory).setDatabaseFixPackLevel(profileOf(selectedElement));
		}
		ICommandModelHelper helper = commandModelHelperFactory.createCommandModelHelper(commandID);
		return helper.createAdminCommand(selection);
	}

	/** the connection profile of the selected catalog object, connection profile or instance; null when none */
	private static IConnectionProfile profileOf(Object selectedElement) {
		if (selectedElement instanceof IConnectionProfile) return (IConnectionProfile) selectedElement;
		if (selectedElement instanceof Instance) return ((Instance) selectedElement).getCurrentConnectionProfile();
		if (selectedElement instanceof SQLObject) {
			Database db = SQLObjectUtilities.getDatabase((EObject) selectedElement);
			if (db != null) {
				ConnectionInfo ci = ConnectionUtil.getConnectionForEObject(db);
				return ci != null ? ci.getConnectionProfile() : ProfileManager.getInstance().getProfileByName(ConnectionUtil.getConnectionProfileName(db));
			}
		}
		return null;
	}

	/**
	 * Method to retrieve the ICommandModelHelperFactory.  It looks for the extension in the expertassistant
	 * plugin identified by commandModelHelperFactory
	 * @param databaseVendor String vendor
	 * @param databaseVersion String version
	 * @return ICommandModelHelperFactory for the vendor and version requested, null if the commandModelHelperFactory element was not found
	 */
	private ICommandModelHelperFactory getCommandModelHelperFactory(String databaseVendor,
			String databaseVersion) {

		ICommandModelHelperFactory commandModelHelperFactory = null;
		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.adm.expertassistant", "commandModelHelperFactory");		

		IExtension[] extensions = extensionPoint.getExtensions();		
		// Scans every commandModelHelperFactory contribution; the break leaves only the inner
		// loop, so a later extension with the same product and version overwrites an earlier
		// result.
		for(int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			
			for(int j = 0; j < configElements.length; j++) {				
				if(configElements[j].getName().equals("commandModelHelperFactory")) {					
					String pluginProduct = configElements[j].getAttribute("product");
					
					// A contribution missing the product or version attribute makes these equals
					// calls throw.
					if(pluginProduct.equals(databaseVendor)) {						
						String pluginVersion = configElements[j].getAttribute("version");
						
						if(pluginVersion.equals(databaseVersion)) {
							
							try {
								// Instantiates the class named in the commandModelHelperFactory
								// attribute of the matching element.
								commandModelHelperFactory = (ICommandModelHelperFactory)configElements[j].createExecutableExtension("commandModelHelperFactory");	
								break;
							} 
							catch (CoreException e) {
								// On failure the error goes to the RDB core plugin log and the
								// factory stays null.
								IStatus errorStatus = new Status(IStatus.ERROR, RDBCorePlugin.getDefault().getBundle().getSymbolicName(),
										IStatus.ERROR,"An error was detected when creating the CommandModelHelperFactory for " + databaseVendor + 
										" " + databaseVersion, e);		

								RDBCorePlugin.getDefault().getLog().log(errorStatus);
								break;
							}	
						}
					}
				}
			}					
		}
		
		return commandModelHelperFactory;
	}
	
	/**
	 * Method to determine if the db2 database is pureScale
	 */
	private boolean isDB2PureScale(IConnectionProfile profile) {
		if(profile == null) {
			return false;
		}

		Properties props = profile.getProperties(profile.getProviderId());
		if(props != null)
		{
			// Only the presence of this property counts; its value is never inspected.
			Object clusterinfo = props.get("com.ibm.dbtools.cme.db.sdClusterInformation");
			if(clusterinfo != null)
			{
				return true;
			}
		}
		return false;
	}
}
