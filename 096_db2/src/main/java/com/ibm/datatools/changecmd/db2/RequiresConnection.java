package com.ibm.datatools.changecmd.db2;

/**
 * RequiresConnection is the interface prototype for determination of a connection.
 * It defines methods used to guide the connection management.
 */
public abstract interface RequiresConnection {
	/**
	 * DB2CmdChangeCommand answers false to all three. A command that needs an attach, a connection
	 * or a follow-up ADMIN_CMD run must override the matching method.
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//	Method declaration
	/**
	 * requiresAttach returns true should the change command need attaching
	 * to the database instance.
	 */
	public boolean requiresAttach();
	/**
	 * requiresConnect returns true should the change command need a connection
	 * prior to statement execution.
	 */
	public boolean requiresConnect();
	/**
	 * requiresAdminCmdSP returns true if this command also needs to
	 * execute subsequently using "ADMIN_CMD".
	 */
	public boolean requiresAdminCmdSP();
}
