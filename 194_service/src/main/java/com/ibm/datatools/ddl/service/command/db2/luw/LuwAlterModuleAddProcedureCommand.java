/*
 * Produces ALTER MODULE with PUBLISH or ADD PROCEDURE, followed by the procedure definition,
 * reusing the create-procedure logic it inherits. SQL routines take their text from the stored
 * routine body after its PROCEDURE keyword; other routines use the inherited
 * appendRestOfProcedureDefinition.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.db2.luw.LUWModuleProcedureChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

public class LuwAlterModuleAddProcedureCommand extends LuwCreateProcedureCommand {

	private LUWModuleProcedure procedure; 

	private static final String ALTER_MODULE = "ALTER MODULE";
	private static final String ADD = "ADD";
	private static final String PUBLISH = "PUBLISH";
	private static final String PROCEDURE = "PROCEDURE";

	public LuwAlterModuleAddProcedureCommand(LUWModuleProcedureChange procedureChange) {
		super(procedureChange);
		// The procedure comes from the change's getObject, not its after object.
		procedure = (LUWModuleProcedure) procedureChange.getObject();
	}

	@Override
	protected void getDDL_internal() {	
		appendWithSpace(ALTER_MODULE, getQualifiedName(procedure.getModule()), (procedure.isPublished() ? PUBLISH : ADD), PROCEDURE);
		if (isSQLRoutine()) {
			appendRestOfSQLProcedureDefinition();
		} else {
			appendRestOfProcedureDefinition();
		}
	}

	@Override
	protected void generateCreateRoutineDDL() {
	}
	
    protected void appendRestOfSQLProcedureDefinition() {
        String body = getSQLRoutineBody();
        // With no body only the ALTER MODULE header is emitted.
        if (body == null) {
            return;
        }
        // keep only the text after the PROCEDURE keyword of the routine body
        String[] tokens = body.split("[\\s]" + PROCEDURE + "[\\s]", 2);
        int index = tokens.length > 1 ? 1 : 0;
        appendWithSpace(tokens[index]);
    }
	
    @Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}

}
