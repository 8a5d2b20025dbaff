/*
 * Builds a DROP MASK statement for a mask taken from a Change, named by its qualified name.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Mask;

public class LuwDropMaskCommand extends LUWSQLDropCommand {
	
	/**
	 * Initialized after super(change) returns, so changeObject is already set. The cast requires a
	 * DB2Mask.
	 */
	private DB2Mask mask = (DB2Mask)changeObject;
	
	private static final String DROP_MASK = "DROP MASK";

	public LuwDropMaskCommand(Change change) {
		super(change);
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);		
	}

	@Override
	protected void getDDL_internal() {
		// The statement is the keyword plus the qualified name.
		appendWithSpace(DROP_MASK, getQualifiedName(mask));
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
