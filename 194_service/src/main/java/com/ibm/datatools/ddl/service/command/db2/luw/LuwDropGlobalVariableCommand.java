/*
 * Builds a DROP VARIABLE statement for a global variable taken from a Change, named by its
 * qualified name.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;

public class LuwDropGlobalVariableCommand extends LUWSQLDropCommand {

	/**
	 * Field initializers run after super(change) returns, so this reads changeObject as the
	 * superclass constructor left it. The cast requires an LUWGlobalVariable.
	 */
	private LUWGlobalVariable variable = (LUWGlobalVariable)changeObject;
	
	private static final String DROP_VARIABLE = "DROP VARIABLE";

	public LuwDropGlobalVariableCommand(Change change) {
		super(change);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);		
	}
	
	@Override
	protected void getDDL_internal() {
		// The statement is the keyword plus the qualified name, and nothing else.
		appendWithSpace(DROP_VARIABLE, getQualifiedName(variable));
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
