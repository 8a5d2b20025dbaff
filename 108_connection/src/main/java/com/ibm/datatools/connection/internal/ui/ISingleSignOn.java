package com.ibm.datatools.connection.internal.ui;

/**
 * A provider of single sign-on to remote systems (extension point singleSignOnRDz, element
 * singleSignOnProvider): whether the workbench holds a connection to a named remote system, and
 * the user ID and password it signed on with, which the z/OS connection profiles take over.
 */
public interface ISingleSignOn {

	boolean isConnected(String remoteSystemName);

	String getUserID(String remoteSystemName);

	String getPasword(String remoteSystemName);
}
