/*
 * Builds a DROP MODULE statement for a module taken from a Change, named by its qualified name.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWModule;

public class LuwDropModuleCommand extends LUWSQLDropCommand {

	/**
	 * Initialized after super(change) returns, so it reads changeObject as the superclass stored
	 * it. The cast requires an LUWModule.
	 */
	private LUWModule module = (LUWModule)changeObject;
	private static final String DROP_MODULE = "DROP MODULE";

	public LuwDropModuleCommand(Change change) {
		super(change);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);		
	}

	@Override
	protected void getDDL_internal() {
		// No clauses follow the name.
		appendWithSpace(DROP_MODULE, getQualifiedName(module));
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }

}
