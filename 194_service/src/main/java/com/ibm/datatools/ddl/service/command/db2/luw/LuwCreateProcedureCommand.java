package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The Class LuwCreateProcedureCommand create DB2 LUW procedure DDLs.
 */
public class LuwCreateProcedureCommand extends LuwCreateRoutineCommand {

	private final DB2Procedure procedure;

	// String literals for DDL creation
	private static final String CREATE_PROCEDURE = "CREATE PROCEDURE"; //$NON-NLS-1$
	private static final String DYNAMIC_RESULT_SETS = "DYNAMIC RESULT SETS"; //$NON-NLS-1$

	/**
	 * Instantiates a new LUW create procedure command.
	 * 
	 * @param procedureChange
	 *            the procedure change
	 */
	public LuwCreateProcedureCommand(Change procedureChange) {
		super(procedureChange);
		// The change's after-object must be a DB2Procedure; this cast fails for any other type.
		procedure = (DB2Procedure) procedureChange.getAfterObject();
	}

	/**
	 * Build create DDL.
	 */
	@Override
	protected void generateCreateRoutineDDL() {
		// The cast to Routine picks the getQualifiedName overload for routines.
		appendWithSpace(CREATE_PROCEDURE, getQualifiedName((Routine) procedure));
		appendRestOfProcedureDefinition();
		
	}

	/**
	 * Appends the rest of procedure definition.
	 */
	protected void appendRestOfProcedureDefinition() {
		// The utility is given the shared commandString, so the options it appends land after the
		// text already built here.
		LuwRoutineUtility routineUtil = new LuwRoutineUtility(commandString, procedure);

		appendParameters();
		// DYNAMIC RESULT SETS is always written, even when the count is 0.
		appendWithSpace(DYNAMIC_RESULT_SETS, Integer.toString(procedure.getMaxResultSets()));
		
		// Routine options must follow the parameter list and result-set count.
		routineUtil.appendRoutineOptions();
	}

	/**
	 * Accept visitor
	 */
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Copyright.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
