/*
 * Produces DROP PROCEDURE for a DB2 procedure, naming it by the routine signature from
 * LuwRoutineUtility instead of a plain qualified name. LuwGrantCommand uses the same signature
 * builder for routine grants. The procedure comes either from a Change or, through the deprecated
 * constructor, directly as a model object.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Procedure;

public class LuwDropProcedureCommand extends LUWSQLDropCommand {
	private final DB2Procedure procedure;
	private final static String DROP_PROCEDURE = "DROP PROCEDURE"; //$NON-NLS-1$

	/**
	 * @deprecated
	 */
	public LuwDropProcedureCommand(DB2Procedure procedure) {
		super(procedure);
		this.procedure = procedure;
	}

	public LuwDropProcedureCommand(Change procedureChange) {
		super(procedureChange);
		// The cast runs during construction, so a change that does not carry a DB2Procedure fails
		// at once with ClassCastException rather than later during DDL generation.
		procedure = (DB2Procedure) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_PROCEDURE, LuwRoutineUtility.buildRoutineSignature(procedure));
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
