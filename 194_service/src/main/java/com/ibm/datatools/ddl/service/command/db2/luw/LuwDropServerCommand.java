/*
 * Generates DROP SERVER followed by the server's name as a single delimited identifier with no
 * schema part. The server is taken either from the model object passed in or from a Change.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWServer;

public class LuwDropServerCommand extends LUWSQLDropCommand {
	private final LUWServer server;
	private final static String DROP_SERVER = "DROP SERVER"; //$NON-NLS-1$

	public LuwDropServerCommand(LUWServer server) {
		super(server);
		this.server = server;
	}

	public LuwDropServerCommand(Change serverChange) {
		super(serverChange);
		// The cast runs only after super(serverChange) has returned. A change that does not carry
		// an LUWServer throws ClassCastException here rather than during DDL generation.
		server = (LUWServer) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_SERVER, makeDelimitedID(server.getName()));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
