/*
 * Checks that a character type with no name set is formatted from its primitive type's generic
 * name, followed by its length in parentheses.
 */
package com.ibm.datatools.routines.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;
import org.junit.jupiter.api.Test;

/** The DDL text of a parameter's built-in type. */
class ParameterTypeFormatterTest {

	@Test
	void anUnnamedCharacterTypeIsWrittenByItsGenericNameAndLength() {
		CharacterStringDataType type = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		type.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		type.setLength(20);
		// The expected text is built from DataTypeHelper rather than written out, so only the
		// "(20)" for length 20 is fixed by the test.
		assertEquals(DataTypeHelper.getPrimitiveTypeName(PrimitiveType.CHARACTER_VARYING_LITERAL) + "(20)",
				ParameterTypeFormatter.getDDLTypeString(type));
	}
}
