package com.ibm.datatools.db2.cac;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.IDriverValuesProvider;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

public class ClassicDriverValuesProvider implements IDriverValuesProvider {
	

	//Template descriptor description.
	private TemplateDescriptor templateDescriptor = null;
	
	//Get the default value based on properties key, for common drivers,
	//this method can be used to get and set default jar list, we use this method
	//to set jar lists that are based on driver definition plugin's location.
	public String createDefaultValue(String key) {
		
		// only the jar list: the other keys (the driver's name, its properties, whether to create
		// it) keep the template's values.
		if (!VALUE_JARLIST.equals(key))
			return null;
		String newKeyValue = null;
		
		newKeyValue = locateDriverJar();
		return newKeyValue;
		
	}
	
	// Returns the template descriptor that was set on this provider.
	public TemplateDescriptor getDriverTemplate() {

		return templateDescriptor;
	}

	public void setDriverTemplate(TemplateDescriptor template) {
		
		this.templateDescriptor = template;
	}
	
	//Get the jar location based on driver definition plugin.
	private String locateDriverJar(){
		
		String jarList = null;
		String path = getClassicJarPath();
		
		// Turns an empty path into null, so callers see null instead of "" when the jar is
		// missing.
		if( path != null && path.length() > 0)
			jarList = path;

		return jarList;
	}
	
	/**
	 * Returns "" rather than null when the bundle, entry or file cannot be found, since any
	 * exception is caught.
	 */
	public static String getClassicJarPath(){
		try{
			// the driver's bundle id.
			String id = "com.ibm.cac.jdbc";
			// the driver's bundle is the driver jar: its full path on the file system.
			String path = FileLocator.getBundleFile(Platform.getBundle(id)).getPath();
			// check the validity of driver path, if the jar does not exists,
			//set the path to empty string, user can manually select a jar file
			//later on.
			if(!new File(path).exists()){
				// An empty path leaves the jar for the user to choose later instead of failing.
				path = "";
			} else {
				path = new File(path).getAbsolutePath();
			}
			return path;
		}catch(Exception ex){
			
			String path = "";
			return path;
			
		}
	}
}
