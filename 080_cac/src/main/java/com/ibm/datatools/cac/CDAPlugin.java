package com.ibm.datatools.cac;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.IPropertySet;
import org.eclipse.datatools.connectivity.drivers.PropertySetImpl;
import org.eclipse.datatools.connectivity.drivers.models.OverrideTemplateDescriptor;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class CDAPlugin extends AbstractUIPlugin {
 
 private final static String CLASSIC_JDBC_JAR_HOST_PLUGIN = "com.ibm.datatools.dbdefinition.db2.cac.classic"; 

 private final static String CLASSIC_JDBC_JAR = "cacjdbc21.jar"; 

static final String IBM_SQL_EDITOR = "com.ibm.datatools.sqlxeditor.SQLXEditor";
static final String ALL_SQL_FILES = "*.sql";
  
  // Initial Classic Data Architect metadata version.
  // The metadata version indicates which version of
  // Classic Data Architect the Eclipse workspace data was obtained with.
  private final static int CDA_METADATA_VERSION = 1;
  
  // Metadata folder ID
  private final static  String CDA_METADATA_FOLDER = "CDA";
  
  // Metadata file ID
  private final static String CDA_WORKSPACE_METADATA_FILE = "CDAWorkspaceMetadataFile"; 
  
  // Workbench metadata file name
  private final static String WORKBENCH_XML_FILE = "workbench.xml";
  
  // Workbench plug-in ID name
  private final static String ORG_ECLIPSE_UI_WORKBENCH_PLUGIN = "org.eclipse.ui.workbench"; 
  
  // Plug-ins directory name
  private final static String PLUGINS_DIR = ".plugins";
  
  // Metadata directory name
  private final static String METADATA_DIR = ".metadata"; 

  //The shared instance.
  private static CDAPlugin plugin;
  

/**
 * The constructor.
 */
public CDAPlugin() {
  super();
  plugin = this;
}

// Check if current workspace version
// is compatible with this Classic Data Architect version
// If not removes existing Eclipse metadata
private void checkWorkspaceMetadataVersion()
{
  // Get Eclipse location
  IPath location = Platform.getLocation();
  
  // Create full path of metadata file name for existing workspace
  IPath CDAWorkspaceMetadataFile =	
    (location.addTrailingSeparator()).append(CDA_METADATA_FOLDER).addTrailingSeparator().
    append(CDA_WORKSPACE_METADATA_FILE);
  
  // Get metadata version for existing workspace
  if (CDAWorkspaceMetadataFile.toFile().exists())
  {
    // A missing or unreadable version file reads as 0, so it counts as older than version 1 and
    // the workbench data is reset.
    if(getMetadataFileVersion(CDAWorkspaceMetadataFile.toFile()) < CDA_METADATA_VERSION)
    {
      // Workspace metadata is old - delete workbench.xml file
      // to regenerate views for this version
      removeWorkbenchData();
      // Write current metadata file
      writeMetadataFile(CDAWorkspaceMetadataFile.toFile());
    }
  }
  else
  {
    // There is no metadata information for newly created workspace
    // so delete workbench.xml file for the case that old workspace
    // might be used with new version   
    removeWorkbenchData();
    
    // Write current metadata file
    writeMetadataFile(CDAWorkspaceMetadataFile.toFile());
  }
}

// Delete workbench.xml file
private void removeWorkbenchData()
{
  // Get Eclipse location
  IPath location = Platform.getLocation();
  
  // Create full path of workbench.xml file
  IPath workbenchXml =	
    (location.addTrailingSeparator()).append(METADATA_DIR).addTrailingSeparator().
    append(PLUGINS_DIR).addTrailingSeparator().
    append(ORG_ECLIPSE_UI_WORKBENCH_PLUGIN).addTrailingSeparator().
    append(WORKBENCH_XML_FILE);
  
  // Delete workbench.xml file
  if (workbenchXml.toFile().exists())
  {
    // The delete result is ignored; if it fails, the old layout stays in use and the metadata file
    // is still written, so the reset is not tried again.
    workbenchXml.toFile().delete();
  }
}

// Write metadata file with current compatible version
private void writeMetadataFile(File output)
{
  try
  {
    // Creates the CDA folder when the workspace has none yet. An IOException here is swallowed, so
    // no version file exists and the reset repeats on the next check.
    output.getParentFile().mkdirs();
    output.createNewFile();
    
    // The writer is not closed if write throws, because close is only reached on success.
    Writer fwriter = null;
    fwriter = new FileWriter(output);
    fwriter.write(Integer.toString(CDA_METADATA_VERSION));
    fwriter.flush();
    fwriter.close();
  } 
  catch (IOException e) {
  }
}

// Read version number from metadata file
private int getMetadataFileVersion(File input)
{
 int version = 0;
 
 try
  {
  FileReader freader = new FileReader(input);
  BufferedReader breader = new BufferedReader(freader);
  // readLine returns null on an empty file, so parseInt throws and the catch leaves the version at
  // 0, as it does for non-numeric text.
  String line = breader.readLine();
  breader.close();
  freader.close();
  version = Integer.parseInt(line);
  }
 catch (Exception e){
  version = 0;
 }
 
 return version;
}
  
/**
 * This is set by the constructor, so it is null until the platform has created the plug-in.
 */
public static CDAPlugin getDefault() {
  return plugin;
}

  public static IWorkbenchHelpSystem getHelpSystem() {
    return getDefault().getWorkbench().getHelpSystem();
  }

  //Returns an image descriptor for the image file at the given
  // plug - in relative path
  public ImageDescriptor getImageDescriptor(String id) {
	try {
	  // Icons are looked up under the icons folder of this bundle. A failed lookup returns null,
	  // so callers must check for it.
	  return imageDescriptorFromPlugin(getBundle().getSymbolicName(), "icons/" + id);
	}
	catch (Exception ex) {}
	return null;
  }

  @Override
  public void start(BundleContext context){
	// Every failure during start is swallowed, including one from super.start, so the bundle still
	// starts even if the driver update did not happen.
	try {
	  super.start(context);

	  DriverInstance drivers[] = DriverManager.getInstance().getAllDriverInstances() ;
	  for ( int i = 0; i < drivers.length; i++ ) {
		DriverInstance driver = drivers[i] ;
		String jarList = driver.getJarList();
	    // Only drivers whose jar list names the Classic JDBC jar are rewritten. Drivers with no
	    // jar list are skipped.
	    if ( jarList != null && isClassicPath(jarList)) updateJarList(driver);
	  }
	}
	catch (Exception e) {
	}
  }

  /**
   * Returns null when the old list is not a Classic list or the bundled jar cannot be found, and
   * callers treat null as "leave unchanged". The whole list is replaced by the single jar path,
   * for example "a.jar;cacjdbc21.jar" becomes the absolute path of the bundled jar alone.
   */
  public String getNewJarList(String old) {
	String jarList = null;
	if ( isClassicPath(old) ) {
	  if ( !getDriverJarLocation().equals("") )
	    jarList = getDriverJarLocation();
	}
	
	return jarList;
  }
  
  private boolean isClassicPath(String jarList) {
	boolean isClassic = false;
	// This is a plain substring test, so any path containing the jar name matches, whatever folder
	// it lives in.
	if ( jarList.indexOf(CLASSIC_JDBC_JAR) > -1 ) isClassic = true;
	
	return isClassic;
  }

  //get Classic JDBC driver jar file absolute path
  protected String getDriverJarLocation(){
    String jarLocation = "";
    try {
      // The jar is resolved inside the host bundle's driver folder. A missing bundle or entry
      // throws, and the catch returns an empty string.
      String jarLocationTemp = FileLocator.resolve(Platform.getBundle(CLASSIC_JDBC_JAR_HOST_PLUGIN).getEntry("driver/" + CLASSIC_JDBC_JAR)).getPath();
      File jarFile = new File(jarLocationTemp);      
      if (jarFile.exists()) {
    	jarLocation = new File(jarLocationTemp).getAbsolutePath();
      }
    }
    catch (Exception e) {
	  return "";
    }
    return jarLocation;
  }
  
  private void updateJarList(DriverInstance driver) {
	IPropertySet propset = driver.getPropertySet();
	TemplateDescriptor template = driver.getTemplate() ;
	String driverName = driver.getName();
	
	String jars = getNewJarList(driver.getJarList());
    // With no bundled jar found, the driver is left as it is.
    if ( jars == null || jars.equals("")) return;

	String prefix = "DriverDefn.";
	String id = prefix + driverName;
	
	// create the propset if it doesn't exist
	if (propset == null) {
	  propset = new PropertySetImpl(id, driverName);
	}
	
	propset.setName(driverName);	  
	Properties props = new Properties();	
	
	props.setProperty("jarList", jars ) ;
	IConfigurationElement[] templateprops = template.getProperties() ;
	if (templateprops != null && templateprops.length > 0) {
	  for (int i = 0; i < templateprops.length; i++) {
	    IConfigurationElement prop = templateprops[i];
	    // From here on, id holds the template property id. The property set id was already used
	    // when the set was created above.
	    id = prop.getAttribute("id") ;
	    // Values already stored on the driver win. Otherwise the template default is used, unless
	    // the first override descriptor removes that property or gives it a non-empty value.
	    String val = propset.getBaseProperties().getProperty(id);
	    if (val == null) {
	      val = prop.getAttribute("value");
	      OverrideTemplateDescriptor[] temps = OverrideTemplateDescriptor.getByDriverTemplate(template.getId()) ;
	      if (temps != null && temps.length > 0) {
	        boolean removetemp = temps[0].getPropertyRemoveFlagFromID(id);
	        if (removetemp == true) continue;
	 
	        String valuetemp = temps[0].getPropertyValueFromId(id);
	        if (valuetemp != null && valuetemp.length() > 0) {
	          val = valuetemp;
	        }
	      }
	    }
	    // A property with no value is skipped, since Properties.setProperty throws on a null value.
	    if (val != null) props.setProperty(id, val);
	  }
	}  
	
	props.setProperty("org.eclipse.datatools.connectivity.drivers.defnType", template.getId());
	propset.setBaseProperties(props);
	// The old instance is removed under the same id before the rebuilt one is added, so the driver
	// is replaced rather than added twice.
	DriverManager.getInstance().removeDriverInstance(propset.getID());
	System.gc();
	DriverManager.getInstance().addDriverInstance(propset);	
  }
}
