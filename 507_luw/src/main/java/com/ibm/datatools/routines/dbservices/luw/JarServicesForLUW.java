/*
 * Installs or removes a DB2 JAR through generic worker objects. install and remove each build
 * their worker from the inherited myConnectionInfo and myJar fields, apply the caller's options,
 * then run it. replace, alterPath and getContents take options but do nothing.
 */
package com.ibm.datatools.routines.dbservices.luw;

import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.routines.dbservices.jar.JarServices;
import com.ibm.datatools.routines.dbservices.jar.makers.GenericJarInstaller;
import com.ibm.datatools.routines.dbservices.jar.makers.GenericJarRemover;
import com.ibm.db.models.db2.DB2Jar;

public class JarServicesForLUW extends JarServices {

	public JarServicesForLUW() {}
	
	/**
	 * Does nothing when options is null; otherwise the new installer is kept in installerUsed, so
	 * it stays reachable after the call.
	 */
	public void install(JarOptions options) throws Exception {
		if ((options != null) && (options instanceof JarOptions)) {
			installerUsed = new GenericJarInstaller(myConnectionInfo, myJar);
			// Options must be applied before installIt so the install uses them.
			setOptions(installerUsed, options);
			installerUsed.installIt();
		}
	}
	
	/**
	 * Mirrors install: a null options argument is ignored, and the remover is kept in removerUsed.
	 */
	public void remove(JarOptions options) throws Exception {
		if ((options != null) && (options instanceof JarOptions)) {
			removerUsed = new GenericJarRemover(myConnectionInfo, myJar);			
			setOptions(removerUsed, options);
			removerUsed.removeIt();
		}
	}	
	
	public void replace(JarOptions options) throws Exception {
		
	}
	
	public void alterPath(JarOptions options) throws Exception {
		
	}
	
	public void getContents(JarOptions options) throws Exception {
		
	}
    
    public void setup(DB2Jar jar) {
        setJar(jar);
    }
    
}
