package com.ibm.datatools.routines.dbservices.jar.makers;

import java.sql.Connection;

/**
 * Replaces the jar on the server, in a thread of its own or in the caller's.
 */
public interface JarReplacer extends JarMaker {

	public void replaceIt();

	public void replaceIt(Connection con) throws Exception;
}
