package com.ibm.datatools.routines.dbservices.jar.makers;

import java.sql.Connection;

/**
 * Alters the Java path of the jar on the server, in a thread of its own or in the caller's.
 */
public interface JarPathUpdater extends JarMaker {

	public void updatePath();

	public void updatePath(Connection con) throws Exception;
}
