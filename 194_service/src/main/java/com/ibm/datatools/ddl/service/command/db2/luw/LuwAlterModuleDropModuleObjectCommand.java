/*
 * Builds one ALTER MODULE ... DROP statement for a single object removed from a module, taking
 * everything from the change's before object. The module object's kind picks the keyword. Routines
 * are named by their specific name when they have one, and variables and conditions by their name.
 * Any other kind falls through to TYPE.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * ALTER MODULE ... DROP of a module's procedure (by specific name), function, variable, condition
 * or type.
 */
public class LuwAlterModuleDropModuleObjectCommand extends LUWSQLAlterCommand {
	private final LUWModuleObject moduleObject;

	/**
	 * Both fields hold the before object, because the dropped object is the one the statement
	 * names. The cast throws a ClassCastException if that object is not a module object.
	 */
	public LuwAlterModuleDropModuleObjectCommand(Change moduleObjectChange) {
		super(moduleObjectChange);
		moduleObject = (LUWModuleObject) moduleObjectChange.getBeforeObject();
		changeObject = moduleObjectChange.getBeforeObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("ALTER MODULE", getQualifiedName(moduleObject.getModule()), "DROP"); //$NON-NLS-1$ //$NON-NLS-2$
		String name = ((SQLObject) moduleObject).getName();
		if (moduleObject instanceof LUWModuleProcedure || moduleObject instanceof LUWModuleFunction) {
			Routine routine = (Routine) moduleObject;
			String keyword = moduleObject instanceof LUWModuleProcedure ? "PROCEDURE" : "FUNCTION"; //$NON-NLS-1$ //$NON-NLS-2$
			// A routine with a non-empty specific name is dropped as SPECIFIC PROCEDURE or
			// SPECIFIC FUNCTION with that name. A null or empty specific name falls back to the
			// plain routine name.
			if (routine.getSpecificName() != null && routine.getSpecificName().length() > 0) {
				appendWithSpace("SPECIFIC", keyword, makeDelimitedID(routine.getSpecificName())); //$NON-NLS-1$
			} else {
				appendWithSpace(keyword, makeDelimitedID(name));
			}
		} else if (moduleObject instanceof LUWModuleGlobalVariable) {
			appendWithSpace("VARIABLE", makeDelimitedID(name)); //$NON-NLS-1$
		} else if (moduleObject instanceof LUWModuleCondition) {
			appendWithSpace("CONDITION", makeDelimitedID(name)); //$NON-NLS-1$
		} else {
			appendWithSpace("TYPE", makeDelimitedID(name)); //$NON-NLS-1$
		}
	}
}
