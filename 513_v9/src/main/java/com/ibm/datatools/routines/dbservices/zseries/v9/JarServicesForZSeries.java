/*
 * Carries out jar operations for DB2 for z/OS by handing each one to a generic maker built from
 * the inherited connection info and jar. setup must run first so that myJar and myConnectionInfo
 * are filled. Each operation then creates a new maker, stores it in the inherited field, applies
 * the options with setOptions and runs it. A null options argument makes the operation do nothing.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.routines.dbservices.jar.JarServices;
import com.ibm.datatools.routines.dbservices.jar.makers.GenericJarInstaller;
import com.ibm.datatools.routines.dbservices.jar.makers.GenericJarPathUpdater;
import com.ibm.datatools.routines.dbservices.jar.makers.GenericJarRemover;
import com.ibm.datatools.routines.dbservices.jar.makers.GenericJarReplacer;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JarServicesForZSeries extends JarServices
{
	public void install(JarOptions options)
			throws Exception
		{
			if (options != null && options instanceof JarOptions)
			{
				// The installer is created anew on every call, so setOptions is the only way the
				// caller's settings reach it before installIt runs.
				installerUsed = new GenericJarInstaller(myConnectionInfo, myJar);
				setOptions(installerUsed, options);
				installerUsed.installIt();
			}
		}
	
	public void remove(JarOptions options)
			throws Exception
		{
			if (options != null && options instanceof JarOptions)
			{
				// As with install, a new remover receives the options before removeIt executes.
				removerUsed = new GenericJarRemover(myConnectionInfo, myJar);
				setOptions(removerUsed, options);
				removerUsed.removeIt();
			}
		}
	
	public void replace(JarOptions options)
			throws Exception
		{
			if (options != null && options instanceof JarOptions)
			{
				// A new replacer is configured with setOptions before replaceIt runs.
				replacerUsed = new GenericJarReplacer(myConnectionInfo, myJar);
				setOptions(replacerUsed, options);
				replacerUsed.replaceIt();
			}
		}
	
	
	public void alterPath(JarOptions options)
			throws Exception
		{
			if (options != null && options instanceof JarOptions)
			{
				// The path updater follows the same create, configure, run order as the other
				// operations.
				pathUpdaterUsed = new GenericJarPathUpdater(myConnectionInfo, myJar);
				setOptions(pathUpdaterUsed, options);
				pathUpdaterUsed.updatePath();
			}
		}
	
	public void getContents(JarOptions options)
			throws Exception
		{
		}
	
	/**
	 * Stores the jar and then the connection info that install, remove, replace and alterPath read
	 * through myJar and myConnectionInfo.
	 */
	public void setup(ConnectionInfo info, DB2Jar jar)
		{
			setJar(jar);
			setupForNewConnectionInfo(info);
		}

}
