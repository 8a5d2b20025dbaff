package com.ibm.datatools.routines.dbservices.jar.makers;

import java.sql.Connection;

/**
 * Removes the jar from the server, in a thread of its own or in the caller's.
 */
public interface JarRemover extends JarMaker {

	public void removeIt();

	public void removeIt(Connection con) throws Exception;
}
