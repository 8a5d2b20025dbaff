/*
 * Generates CREATE FUNCTION through the generateCreateRoutineDDL hook of the routine base class.
 * The statement holds the qualified name, parameters, returns clause, shared routine options,
 * function-only options and finally the trimmed SQL body when there is one. Subclasses extend
 * appendFunctionOptions to add version-specific clauses.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;

/**
 * CREATE FUNCTION of a DB2 LUW user-defined function: its parameters, what it returns, its
 * options and, for an SQL function, its body.
 */
public class LuwCreateFunctionCommand extends LuwCreateRoutineCommand {
	protected final Function function;

	public LuwCreateFunctionCommand(Change functionChange) {
		super(functionChange);
		function = (Function) functionChange.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void generateCreateRoutineDDL() {
		appendWithSpace("CREATE FUNCTION", getQualifiedName(function)); //$NON-NLS-1$
		appendParameters();
		appendReturns();
		// The utility appends straight into this command's commandString, so the order of these
		// calls is the order of the clauses.
		new LuwRoutineUtility(commandString, function).appendRoutineOptions();
		appendFunctionOptions();
		String body = getSQLRoutineBody();
		// A non-SQL routine, or a blank or missing body, ends the statement after the options.
		if (isSQLRoutine() && body != null && body.trim().length() > 0) {
			appendWithSpace(body.trim());
		}
	}

	private void appendReturns() {
		// A non-empty return clause stored on a DB2 function is written trimmed, in place of one
		// built from the model.
		if (function instanceof DB2Function && ((DB2Function) function).getReturnClause() != null
				&& ((DB2Function) function).getReturnClause().trim().length() > 0) {
			appendWithSpace(((DB2Function) function).getReturnClause().trim());
			return;
		}
		Parameter scalar = function.getReturnScalar();
		RoutineResultTable table = function.getReturnTable();
		// A scalar with a data type gives RETURNS type. Otherwise a return table gives RETURNS
		// TABLE (col type, ...), and with neither no returns clause is written.
		if (scalar != null && scalar.getDataType() != null) {
			appendWithSpace("RETURNS", ModelPrimitives.getDataTypeString(scalar.getDataType())); //$NON-NLS-1$
		} else if (table != null) {
			appendWithSpace("RETURNS TABLE ("); //$NON-NLS-1$
			boolean first = true;
			for (Object o : table.getColumns()) {
				org.eclipse.datatools.modelbase.sql.tables.Column column = (org.eclipse.datatools.modelbase.sql.tables.Column) o;
				if (!first) {
					append(","); //$NON-NLS-1$
				}
				first = false;
				appendWithSpace(makeDelimitedID(column.getName()), ModelPrimitives.getDataTypeString(column.getContainedType()));
			}
			appendWithSpace(")"); //$NON-NLS-1$
		}
	}

	/** The options of functions only: external action and, from DB2 10, SECURED (see V10). */
	protected void appendFunctionOptions() {
		// Only a DB2 function carries the external action flag; for any other function no clause
		// is written.
		if (function instanceof DB2Function) {
			appendWithSpace(((DB2Function) function).isExternalAction() ? "EXTERNAL ACTION" : "NO EXTERNAL ACTION"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
