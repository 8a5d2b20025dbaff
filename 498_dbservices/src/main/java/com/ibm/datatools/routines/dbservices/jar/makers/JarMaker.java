package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.routines.dbservices.jar.JarServices;

import java.sql.Connection;

/**
 * A maker of a jar command, started by the jar services with their options and connection.
 */
public interface JarMaker {

	public void setDoInThread(boolean value);

	public void setJDBCConnection(Connection con);

	public void setJarOptions(JarOptions options);

	public void setJarServices(JarServices services);
}
