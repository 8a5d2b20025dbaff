package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;

/**
 * The base of the CREATE PROCEDURE and CREATE FUNCTION commands. An SQL routine whose source holds
 * its whole CREATE statement is created from that text; any other routine is created from its
 * parts by the subclass.
 */
public abstract class LuwCreateRoutineCommand extends LUWSQLCreateCommand {
	private static final String SQL = "SQL"; //$NON-NLS-1$
	protected final Routine routine;

	public LuwCreateRoutineCommand(Change routineChange) {
		super(routineChange);
		routine = (Routine) routineChange.getAfterObject();
	}

	@Override
	protected void getDDL_internal() {
		String body = getSQLRoutineBody();
		if (isSQLRoutine() && body != null && body.trim().toUpperCase().startsWith("CREATE")) { //$NON-NLS-1$
			append(body.trim());
		} else {
			generateCreateRoutineDDL();
		}
	}

	/** Writes the CREATE statement from the routine's parts. */
	protected abstract void generateCreateRoutineDDL();

	/** True for a routine written in SQL (LANGUAGE SQL or no external body). */
	protected boolean isSQLRoutine() {
		return routine.getLanguage() == null || SQL.equalsIgnoreCase(routine.getLanguage().trim());
	}

	/** The routine's source text, or null. */
	protected String getSQLRoutineBody() {
		Source source = routine.getSource();
		return source == null ? null : source.getBody();
	}

	/** The parameter list: ( [IN|OUT|INOUT] name type, ... ). */
	protected void appendParameters() {
		appendWithSpace("("); //$NON-NLS-1$
		boolean first = true;
		for (Object o : routine.getParameters()) {
			Parameter parameter = (Parameter) o;
			if (!first) {
				append(","); //$NON-NLS-1$
			}
			first = false;
			if (!(routine instanceof org.eclipse.datatools.modelbase.sql.routines.Function) && parameter.getMode() != null) {
				appendWithSpace(parameter.getMode() == ParameterMode.INOUT_LITERAL ? "INOUT" : parameter.getMode().getName()); //$NON-NLS-1$
			}
			if (parameter.getName() != null && parameter.getName().length() > 0) {
				appendWithSpace(makeDelimitedID(parameter.getName()));
			}
			if (parameter.getDataType() != null) {
				appendWithSpace(ModelPrimitives.getDataTypeString(parameter.getDataType()));
			}
		}
		appendWithSpace(")"); //$NON-NLS-1$
	}
}
