package com.ibm.datatools.routines.dbservices.jar;

import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The jar commands of a server for a jar, reported to the listeners.
 */
public interface IJarServices {

	/** The jar the commands work on (its connection is the jar's database's). */
	public void setJar(DB2Jar aJar);

	public void addListener(IActionListener listener);

	public void removeListener(IActionListener listener);

	public void setupForNewConnectionInfo(ConnectionInfo newConInfo);

	public void putMessage(int status, String message);

	public void install(JarOptions options) throws Exception;

	public void remove(JarOptions options) throws Exception;

	public void replace(JarOptions options) throws Exception;

	public void alterPath(JarOptions options) throws Exception;

	public void getContents(JarOptions options) throws Exception;
}
