/*
 * Writes ALTER MODULE with the qualified module name and DROP BODY. The module is taken from the
 * change's before object, so its name is resolved from the state that still has the body. accept
 * hands the command to the visitor for ordering.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWModule;

public class LuwAlterModuleDropBodyCommand extends LUWSQLAlterCommand{
	private LUWModule module; 

	private static final String ALTER_MODULE = "ALTER MODULE";
	private static final String DROP = "DROP";
	private static final String BODY = "BODY";
	
	public LuwAlterModuleDropBodyCommand(Change moduleChange) {
		super(moduleChange);
		module = (LUWModule) moduleChange.getBeforeObject();
	}

    @Override 
	public void accept(LuwChangeCommandVisitor visitor) {
			visitor.visit(this);
	}
	
	@Override
	protected void getDDL_internal() {
		appendWithSpace(ALTER_MODULE, getQualifiedName(module));
		appendModuleObjectIdentification();
	}
	
	private void appendModuleObjectIdentification() {
		// Two separate appends, each with a space, yield DROP BODY after the module name.
		appendWithSpace(DROP);
	    appendWithSpace(BODY);
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}

}
