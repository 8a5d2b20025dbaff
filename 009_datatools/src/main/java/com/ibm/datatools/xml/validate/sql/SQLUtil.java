package com.ibm.datatools.xml.validate.sql;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * SQL text of model objects for the validation statements.
 */
public class SQLUtil {

	/**
	 * The column's data type as SQL writes it: its name (that of its primitive type when it has none), with the length of a character or binary string type
	 * (for example VARCHAR(100), CLOB(1048576)); the type's name for other types.
	 */
	public static String getFormattedTypeName(Column sqlCol) {
		DataType type = sqlCol.getContainedType() != null ? sqlCol.getContainedType() : sqlCol.getReferencedType();
		if (type == null) {
			return ""; //$NON-NLS-1$
		}
		String name = type.getName();
		if (name == null && type instanceof PredefinedDataType) {
			name = ((PredefinedDataType) type).getPrimitiveType().getName().replace('_', ' ');
		}
		if (type instanceof CharacterStringDataType) {
			return name + '(' + ((CharacterStringDataType) type).getLength() + ')';
		}
		if (type instanceof BinaryStringDataType) {
			return name + '(' + ((BinaryStringDataType) type).getLength() + ')';
		}
		return name;
	}
}
