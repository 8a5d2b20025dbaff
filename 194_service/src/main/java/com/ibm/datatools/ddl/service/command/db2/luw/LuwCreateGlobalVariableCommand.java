/*
 * Builds CREATE VARIABLE for a global variable taken from a change's after object. It adds the
 * variable's type and its default or constant value when they are present.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

/**
 * CREATE VARIABLE (or CREATE VARIABLE ... CONSTANT) of a global variable with its type and default.
 */
public class LuwCreateGlobalVariableCommand extends LUWSQLCreateCommand {
	private final LUWGlobalVariable variable;

	public LuwCreateGlobalVariableCommand(Change change) {
		super(change);
		variable = (LUWGlobalVariable) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE VARIABLE", getQualifiedName(variable)); //$NON-NLS-1$
		// The contained type is preferred and the referenced type is the fallback. With neither,
		// no type is written.
		DataType type = variable.getContainedType() != null ? variable.getContainedType() : variable.getReferencedType();
		if (type != null) {
			appendWithSpace(ModelPrimitives.getDataTypeString(type));
		}
		String value = variable.getDefaultValue();
		if (value != null && value.trim().length() > 0) {
			// The same default text becomes CONSTANT when the variable is constant and DEFAULT
			// otherwise. Blank text writes neither.
			appendWithSpace(variable.isIsConstant() ? "CONSTANT" : "DEFAULT", value.trim()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
