/*
 * Produces ALTER MASK with the qualified mask name followed by ENABLE or DISABLE. The mask comes
 * from the change's after object, so the statement reflects the target state of the mask.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.db2.luw.LUWMaskChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Mask;

public class LuwAlterMaskCommand extends LUWSQLAlterCommand {
	private final DB2Mask mask;
	
	private static final String ALTER_MASK = "ALTER MASK";
	private static final String DISABLE = "DISABLE";
	private static final String ENABLE = "ENABLE";
	
	public LuwAlterMaskCommand(LUWMaskChange maskChange) {
		super(maskChange);
		mask = (DB2Mask) maskChange.getAfterObject();
	}

	@Override
	protected void getDDL_internal() {
	    appendWithSpace(ALTER_MASK, getQualifiedName(mask));
	    appendEnableOrDisable();
	}
	
	private void appendEnableOrDisable() {
		// The one-element array form appends a single keyword; a true isEnable gives ENABLE and
		// false gives DISABLE.
		appendWithSpace(new String[] { mask.isEnable() ? ENABLE : DISABLE });
	}
	
    @Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
