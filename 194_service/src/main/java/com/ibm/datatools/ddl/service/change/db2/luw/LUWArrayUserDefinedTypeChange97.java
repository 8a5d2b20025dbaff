/*
 * Uses the same drop-create tests as its parent for array types. When drop-create is chosen and
 * the type's qualified name stays the same, it also marks the change with flag 0x00000400.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.util.Services;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWArrayUserDefinedTypeChange97 extends 
	LUWArrayUserDefinedTypeChange {

	public LUWArrayUserDefinedTypeChange97(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	public LUWArrayUserDefinedTypeChange97(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
		super(parentChange, beforeObject, afterObject);
	}

	@Override
	protected boolean mustDropCreate() {
		if (isRename()) return true;

		final DataType beforeElementType = 
			beforeArrayType.getElementType().getDataType();
		final DataType afterElementType = 
			afterArrayType.getElementType().getDataType();
		// This is the negation of the parent's test: when neither cardinality nor element type
		// differs, no drop-create is needed and no flag is set.
		if (beforeArrayType.getMaxCardinality() == afterArrayType.getMaxCardinality() &&
			Services.areDataTypesEqual(beforeElementType, afterElementType)) 
			return false;

		// qualified name unchanged: mark with flag 0x400
		if (SQLChangeCommand.getQualifiedName((UserDefinedType)
			afterArrayType).equals(
				SQLChangeCommand.getQualifiedName((UserDefinedType)
					beforeArrayType)))
			setFlags(0x00000400);

		// This is reached only when the cardinality or the element type differs.
		return true;
	}
}
