/*
 * Loads and drives the discovery plugin named in a wrapper config file. The plugin class is found
 * by name, built through its no-argument constructor and initialized with the config on the first
 * isDiscoverySupportedFor or callDiscoverDataObjects call, then reused until endDiscovery
 * terminates it. A failure at any load step is traced and leaves the plugin null, so support
 * checks return false and discovery returns null.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import com.ibm.datatools.db2.luw.serverdiscovery.DiscoveryInterface;
import com.ibm.datatools.db2.luw.serverdiscovery.WrapperConfigFile;
import com.ibm.datatools.db2.luw.serverdiscovery.models.DelayedOptionFetch;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Wrapper;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.uimodels.UIServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.uimodels.UIWrapper;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.awt.Window;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Discovery {
	protected DiscoveryInterface discoveryInterface = null;	
	protected WrapperConfigFile xmlFile = null;

	public Discovery (WrapperConfigFile aXmlFile)
	{		
		this.xmlFile = aXmlFile;
	}
	
	/**
	 * Every requested bit must be in the plugin's supported mask: with supported 12, a request of
	 * 8 gives 8 & 12 = 8 and true, while supported 4 gives 0 and false.
	 */
	public boolean isDiscoverySupportedFor(int discoverObjectTypes) {
		boolean discoverySupported = false;
		if (discoveryInterface == null) {
			discoveryInterface = getDiscoveryInterfaceFor(xmlFile);
		}
		if (discoveryInterface != null) {
			int supportedTypes = discoveryInterface.getSupportedTypes();
			discoverySupported = (discoverObjectTypes & supportedTypes) == discoverObjectTypes;
		}
		return discoverySupported;
	}
	
	/**
	 * Only the wrapper's name and library reach the plugin, wrapped in a new Wrapper; the server
	 * and the last two arguments go as null. Plugin exceptions are traced, printed and rethrown,
	 * and the returned count is traced when the call returns.
	 */
	public Vector callDiscoverDataObjects(Window parent, int discoveryObjectTypes, UIWrapper aWrapper, UIServer aServer, LUWDatabaseImpl aDb2Database) throws Exception {
		Vector returnedObjects = null;
		if (discoveryInterface == null) {
			discoveryInterface = getDiscoveryInterfaceFor(xmlFile);
		}
		if (discoveryInterface != null) {
			Wrapper discoveryWrapper = null;
			discoveryWrapper = new Wrapper(aWrapper.getName(), null, aWrapper.getLibrary());
			 
			try {
			returnedObjects = discoveryInterface.discoverDataObjects(parent, discoveryObjectTypes,  discoveryWrapper, 	null, aDb2Database, null, null );
			}
			catch (Exception e)
			{
				UiPlugin.getDefault().trace("Exception: " + e.getMessage());
				e.printStackTrace();
				throw e;
		
			}
		}
		String msg = null;
		if (returnedObjects == null) {
			msg = "Returned returnedObjects = null";
		} else {
			msg = "Returned "+ returnedObjects.size() + " objects";
		}
		UiPlugin.getDefault().trace(msg);
		return returnedObjects;
	}

	/**
	 * Clearing xmlFile too means later calls cannot reload the plugin, so isDiscoverySupportedFor
	 * then returns false and callDiscoverDataObjects returns null.
	 */
	public void endDiscovery() {
		if (discoveryInterface != null) { 
			discoveryInterface.terminate();
			discoveryInterface = null;
		}
		xmlFile = null;
	}
	/**
	 * Gives the plugin a wrapper's or server's stored options on demand, chosen by the runtime
	 * type of the held object; any other object, or null, gives null.
	 */
	class OptionFetcher implements DelayedOptionFetch {
		private SQLObject object = null;

		OptionFetcher(UIWrapper aObject) {
			// The cast goes through Object so it compiles; at run time the argument must be an
			// SQLObject or a ClassCastException is thrown.
			object = (SQLObject)(Object)aObject;
		}

		OptionFetcher(UIServer aObject) {
			object = aObject;
		}

		public Hashtable fetchOptions() {
			Hashtable options = null;

			if (object != null) {
				if (object instanceof LUWWrapper) { 
					options = ((UIWrapper)(Object)object).getOpts();
				} else if ((Object)object instanceof LUWServer) {
					options = ((UIServer)object).getOpts();
				} 
			}

			return options;
		}

		public void setObject(SQLObject obj) {
			object = obj;
		}
	}

	/**
	 * Returns null when the config is null, names no class, the class cannot be loaded or built,
	 * or initialize throws.
	 */
	protected static DiscoveryInterface getDiscoveryInterfaceFor(WrapperConfigFile xmlFile) {
		DiscoveryInterface di = null;
		if (xmlFile != null) {
			String className = null;
			try {
				className = xmlFile.getDiscoverClassName();
			} catch (Throwable t) {
				UiPlugin.getDefault().trace("Could not get discovery class name from the xml file ", t);
			}
			if (className != null) {
				Class discoverClass = loadClass(className);
				if (discoverClass != null) {
					di = createDiscoveryInterfaceInstance(discoverClass);
					if (di != null) {
						try {
							di.initialize(xmlFile); 
						} catch (Exception e){
							UiPlugin.getDefault().trace("Exception: " + e.getMessage());
							e.printStackTrace();
							di=null;
						}
					}
				} else {
					UiPlugin.getDefault().trace("Could not load discovery class");
				}
			}
		} else {
			UiPlugin.getDefault().trace("Could not load discovery routine since xmlFile is null");
		}

		return di;
	}
	
	protected static Class loadClass(String className) {
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (Throwable t) {
			UiPlugin.getDefault().trace("Could not load class " + className + "  Error " + t);
		}
	
		return c;
	}
	
	protected static DiscoveryInterface createDiscoveryInterfaceInstance(Class discoverClass) {
		DiscoveryInterface di = null;
		try {
			// A null argument means no parameter types; a class without a public no-argument
			// constructor throws NoSuchMethodException, which the catch below traces before null
			// is returned.
			Constructor constructor = discoverClass.getConstructor(null);
			if (constructor != null) {	
				di = (DiscoveryInterface) constructor.newInstance(null);
			} else {
				UiPlugin.getDefault().trace("Discovery class " + discoverClass.getName() + " needs a default constructor." );			
			}
		} catch (Throwable t) {			
			UiPlugin.getDefault().trace("Could not create instance of " + discoverClass.getName() + "  Error ", t);					
		}

		return di;
	}

}
