/*
 * Handles changes to an authorization identifier. It reports drop-create only for a rename, and it
 * never produces DDL commands.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWAuthorizationIdentifierChange extends LUWChange {

	public LUWAuthorizationIdentifierChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	@Override
	protected boolean mustDropCreate() {
		// Only a rename is treated as drop-create, and any other difference is not.
		if (isRename()) return true;
		return false;
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		// The list is always empty, so even a rename yields no statements from this class.
		List<ChangeCommand> cmds = new ArrayList<ChangeCommand>();
		return cmds;
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; 
	}
}
