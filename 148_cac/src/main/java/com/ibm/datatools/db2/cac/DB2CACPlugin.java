/*
 * Acts as the bundle's activator, keeping the single plugin instance and its optional message
 * bundle. On start it rewrites registered driver instances whose jar list names the Classic driver
 * jar. getNewJarList asks the driver values provider where that jar now is, and updateJarList
 * rebuilds the driver's property set around that location and swaps it into the DriverManager.
 */
package com.ibm.datatools.db2.cac;

import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.IPropertySet;
import org.eclipse.datatools.connectivity.drivers.PropertySetImpl;
import org.eclipse.datatools.connectivity.drivers.models.OverrideTemplateDescriptor;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;
import org.osgi.framework.BundleContext;

public class DB2CACPlugin extends Plugin
{
  private static DB2CACPlugin plugin;
  private ResourceBundle resourceBundle;

  public DB2CACPlugin()
  {
    super();
    // The static instance is set when the platform constructs the activator; getDefault returns
    // null before then.
    plugin = this;
    try
    {
      resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.db2.cac.DB2CACPluginResources");
    }
    catch (MissingResourceException x)
    {
      resourceBundle = null;
    }
  }
  
  public static DB2CACPlugin getDefault()
  {
	return plugin;
  }
  
  public static IWorkspace getWorkspace()
  {
	return ResourcesPlugin.getWorkspace();
  }
  
  public static String getResourceString(String key)
  {
	ResourceBundle bundle = DB2CACPlugin.getDefault().getResourceBundle();
	try
	{
	  return bundle.getString(key);
	}
	catch (MissingResourceException e)
	{
	  // An unknown key is returned as is, so callers show the key text instead of failing.
	  return key;
	}
  }

  public ResourceBundle getResourceBundle()
  {
	return resourceBundle;
  }
  
  public static String getSymbolicName()
  {
  	  return getDefault().getBundle().getSymbolicName(); 	
  }
  
  @Override
  public void start(BundleContext context)
  {
   // One try wraps the whole loop, so an exception is printed and start still returns, but drivers
   // after the failing one are not updated.
   try {
	super.start(context);
   
   DriverInstance[] driverInstances = DriverManager.getInstance().getAllDriverInstances();
   for (int index = 0; index < driverInstances.length; index++) 
   {
	DriverInstance driverInstance =  driverInstances[index];
	
	
		String jarList = driverInstance.getJarList();
		// if the driver uses the Classic driver jar, do the update for the jar list
		if (isClassicPath(jarList)) {
			updateJarList(driverInstance);
		}
	}
   } catch(Exception e) {
   	e.printStackTrace();
   }
   
  }
  
  // get a new jar list for a specific driver instance.
  public String getNewJarList(String currentJarList){
	  
	  	// Stays null unless the current list names the Classic jar and the provider found it; a
	  	// list naming cacjdbc21.jar with the jar bundle absent gives null, so updateJarList
	  	// changes nothing.
	  	String newJarList = null;
	  
	  	//if we decide to modify the jar list.
	  	if( isClassicPath(currentJarList) && !getDriverJarLocation().equals(""))
	  		newJarList = getDriverJarLocation();
	   	return newJarList;
  }
  
	private boolean isClassicPath(String path) {
		boolean isClassicPath = false;
		// Matching is by substring, so any path containing the jar file name counts, whatever its
		// folder.
		if (path.indexOf("cacjdbc21.jar") > -1)
			isClassicPath = true;
		return isClassicPath;
	}
  
	// the driver jar as the driver template's values provider finds it ("" where it is not there).
	protected String getDriverJarLocation() {
		return ClassicDriverValuesProvider.getClassicJarPath();
	}
  
	private void updateJarList(DriverInstance driver){
  	
  	Object propertySet = driver.getPropertySet();
  	  	
  	TemplateDescriptor descriptor = driver.getTemplate();
  	  	
  	String driverName = driver.getName();
  	
  	String jarListString = getNewJarList(driver.getJarList());
  	
  	if(jarListString != null && !jarListString.equals(""))
  	{
  		
  		String propIdPrefix = "DriverDefn.";

  		String propId = driverName;
  		IPropertySet dps;
  		
  			String propIdPropertySet = propIdPrefix + propId;

  			

  			if (propertySet != null) {
  				dps = (IPropertySet) propertySet;
  			} else {
  				// A driver with no property set gets a new one whose ID is the driver name after
  				// the "DriverDefn." prefix.
  				dps = new PropertySetImpl(propIdPropertySet, driverName);
  			}

  			// keep the driver name on the property set
  			dps.setName(driverName);
  			Properties props = new Properties();
  			props.setProperty("jarList", jarListString);
  			IConfigurationElement[] templateprops = descriptor.getProperties();
  			if (templateprops != null && templateprops.length > 0){ 
  					for (int i = 0; i < templateprops.length; i++) {
  						IConfigurationElement prop = templateprops[i];
  						String id = prop.getAttribute("id"); 
						// A value already on the driver wins; only a missing one falls back to the
						// template default, which the first override descriptor may replace or
						// remove.
						String value = dps.getBaseProperties().getProperty(id);
						if (value == null) {
							value = prop.getAttribute("value");
							// check for an override from the template.
							OverrideTemplateDescriptor[] otds = OverrideTemplateDescriptor
									.getByDriverTemplate(descriptor.getId());
							if (otds != null && otds.length > 0) {

								boolean removetemp =  otds[0].getPropertyRemoveFlagFromID(id);
								// A property the override marks as removed is skipped, so it is
								// absent from the new set.
								if(removetemp)
									continue;
								String valuetemp =  otds[0].getPropertyValueFromId(id);
								if (valuetemp != null  && valuetemp.length() > 0)
									value = valuetemp;
							}
						}
						props.setProperty(id, value);
					}
  				}
  			props.setProperty("org.eclipse.datatools.connectivity.drivers.defnType", descriptor.getId());  

  			dps.setBaseProperties(props);
  			// Removing before adding replaces the instance registered under this ID with the
  			// rebuilt one.
  			DriverManager.getInstance().removeDriverInstance(dps.getID());
  			System.gc();
  			DriverManager.getInstance().addDriverInstance(dps);
  		 
  	}
  	
  	
  	}
  

}
