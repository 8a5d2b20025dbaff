/*
 * Keeps all analysis from LUWTriggerChangeV97 and only replaces the create command with
 * LuwCreateTriggerCommandV10. Any create that goes through getCreateCommand on this change
 * therefore uses that command.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTriggerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTriggerCommandV10;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWTriggerChangeV10 extends LUWTriggerChangeV97 {

	public LUWTriggerChangeV10(SQLObject before, SQLObject after) {
		super(before, after);
		
	}

	/**
	 * The return type stays the inherited LuwCreateTriggerCommand, so code calling this hook needs
	 * no change.
	 */
	@Override
	protected LuwCreateTriggerCommand getCreateCommand() {
		return new LuwCreateTriggerCommandV10(this);
	}
	
    public static String copyright() { 
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 
    }
}
