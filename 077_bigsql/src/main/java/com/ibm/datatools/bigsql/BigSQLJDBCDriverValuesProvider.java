/*
 * Supplies default driver values for a Big SQL driver template. The only key it fills is
 * "jarList", which gets the absolute path of a driver jar taken from another plug-in's bundle when
 * that file exists. It also holds the template descriptor it is given.
 */
package com.ibm.datatools.bigsql;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.IDriverValuesProvider;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

public class BigSQLJDBCDriverValuesProvider implements IDriverValuesProvider {

    private TemplateDescriptor templateDescriptor = null;
    
    public String createDefaultValue(String key) {
        String newKeyValue = null;
        // Any other key returns null, so that value gets no default.
        if (key.equals("jarList")) {
            newKeyValue = locateBigSQLDriverJars();
        } 
        return newKeyValue;
    }

    public TemplateDescriptor getDriverTemplate() {
        return templateDescriptor;
    }

    public void setDriverTemplate(TemplateDescriptor templateDescriptor) {
        this.templateDescriptor = templateDescriptor;
    }

    private String locateBigSQLDriverJars() {
        String jarList = null;
        String path = getBigSQLJDBCDriverJarsPath();
        // The path helper returns "" rather than null on failure, so an empty path becomes null
        // here and the jar list gets no default.
        if(path!=null && path.length()>0) {
            jarList = path;
        } 
        return jarList;
    }
    
	private static String getBigSQLJDBCDriverJarsPath() {
		try {
			// A missing bundle or entry, or a failed resolve, throws into the catch and yields "";
			// the resolved URL's path is then tested as a file.
			URL url = FileLocator.resolve( Platform.getBundle( "com.ibm.datatools.db2" ).getEntry( "driver/db2jcc4.jar" ) );
			String path = url.getPath();
			if( !new File( path ).exists() )
				return "";
			else
				return (new File( path ) ).getAbsolutePath();
		}catch( Exception e ) {
			return "";
		}
	}
}
