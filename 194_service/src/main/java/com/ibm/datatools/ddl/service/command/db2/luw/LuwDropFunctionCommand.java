/*
 * Builds DROP FUNCTION DDL that identifies the function by the routine signature from
 * LuwRoutineUtility rather than by a plain name.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

public class LuwDropFunctionCommand extends LUWSQLDropCommand {

	private final DB2UserDefinedFunction function;
	private static final String DROP_FUNCTION = "DROP FUNCTION";

	/**
	 * Deprecated. It ignores its argument after super and casts the stored changeObject, so the
	 * field holds whatever super kept.
	 */
	@Deprecated
	public LuwDropFunctionCommand(DB2UserDefinedFunction function) {
		super(function);
		this.function = (DB2UserDefinedFunction) this.changeObject;
	}

	public LuwDropFunctionCommand(Change change) {
        super(change);
        // The cast requires the Change to hold a DB2UserDefinedFunction.
        function = (DB2UserDefinedFunction)getChangeObject();
    }
    
	@Override
	protected void getDDL_internal() {
		// The signature helper supplies everything after the keyword, so any change to the
		// signature's form changes the statement.
		appendWithSpace(DROP_FUNCTION, LuwRoutineUtility.buildRoutineSignature(function));
	}
	

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }

}
