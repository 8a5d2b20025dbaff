/*
 * Builds ALTER SERVER with the delimited server name, an optional VERSION clause and the option
 * clauses from the inherited appendOptions. The VERSION clause is written only when the command
 * flags carry the version-change bit, and the version text comes from the server in the
 * changeObject field.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.Map;

public class LuwAlterServerCommand extends LuwAlterFederatedObjectCommand {

	protected static final String ALTER_SERVER = "ALTER SERVER";
	protected static final String TYPE = "TYPE";
	protected static final String VERSION = "VERSION";
	protected static final String WRAPPER = "WRAPPER";

	private final LUWServer server = (LUWServer) changeObject;

	public LuwAlterServerCommand(LUWServer beforeServer, LUWServer afterServer, Flags flags, Map<LUWOption, Flags> optionFlagMap) {
		super(beforeServer, afterServer, flags, optionFlagMap);
	}

	@Override
	protected void getDDL_internal() {
		// Uses plain append because the keyword starts the statement; the name that follows is
		// added with a space.
		append(ALTER_SERVER);
		appendWithSpace(makeDelimitedID(server.getName()));
		appendVersion();
		appendOptions();
	}

	
	private void appendVersion(){
		if(hasVersionChanged()){
			appendWithSpace(VERSION);		
			// The version string is written as it is stored, without delimiting or quoting.
			appendWithSpace(server.getServerVersion());
		}
	}
	
	// a version change is marked by the highest flag bit
	private boolean hasVersionChanged(){
		// Integer.MIN_VALUE has only bit 31 set (1 << 31), so the check asks for that single bit
		// and no other.
		return flags.isAllSet(Integer.MIN_VALUE);
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() { 
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}

}
