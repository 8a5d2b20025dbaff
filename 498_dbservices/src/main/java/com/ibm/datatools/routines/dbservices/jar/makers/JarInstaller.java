package com.ibm.datatools.routines.dbservices.jar.makers;

import java.sql.Connection;

/**
 * Installs the jar on the server, in a thread of its own or in the caller's.
 */
public interface JarInstaller extends JarMaker {

	public void installIt();

	public void installIt(Connection con) throws Exception;
}
