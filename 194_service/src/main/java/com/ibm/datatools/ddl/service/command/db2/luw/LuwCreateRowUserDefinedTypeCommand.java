/*
 * Builds CREATE TYPE ... AS ROW ( ... ) from the user-defined type in a change's after object.
 * Each field is written with its delimited name and data type string, comma-separated.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

/**
 * CREATE TYPE ... AS ROW (field type, ...).
 */
public class LuwCreateRowUserDefinedTypeCommand extends LUWSQLCreateCommand {
	private final UserDefinedType type;

	public LuwCreateRowUserDefinedTypeCommand(Change change) {
		super(change);
		type = (UserDefinedType) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE TYPE", getQualifiedName(type), "AS ROW", "("); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		boolean first = true;
		// A type that is not a RowDataType still gets the parentheses, with no fields between
		// them.
		if (type instanceof RowDataType) {
			for (Object o : ((RowDataType) type).getFields()) {
				Field field = (Field) o;
				if (!first) {
					append(","); //$NON-NLS-1$
				}
				first = false;
				// The field's contained type is used when present, otherwise its referenced type.
				appendWithSpace(makeDelimitedID(field.getName()),
						ModelPrimitives.getDataTypeString(field.getContainedType() != null ? field.getContainedType() : field.getReferencedType()));
			}
		}
		appendWithSpace(")"); //$NON-NLS-1$
	}
}
