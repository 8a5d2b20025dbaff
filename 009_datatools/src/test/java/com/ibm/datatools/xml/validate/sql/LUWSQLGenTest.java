package com.ibm.datatools.xml.validate.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.xml.validate.ColumnData;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/**
 * The DB2 LUW clauses of a document compared in a character column: validated against its XML schema and
 * serialized back to the column's type, or taken as a parameter when not validated.
 */
class LUWSQLGenTest {

	@Test
	void aValidatedDocumentIsSerializedToTheColumnType() {
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		varchar.setName("VARCHAR"); //$NON-NLS-1$
		varchar.setLength(100);
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setContainedType(varchar);
		ColumnData document = new ColumnData();
		document.setColValue("<a x='1'/>"); //$NON-NLS-1$
		LUWSQLGen gen = new LUWSQLGen();
		assertEquals("?", gen.getCharacterInputClause(document, column)); //$NON-NLS-1$

		document.setDoValidation(true);
		document.setSpecifyXMLSchema(true);
		document.setXmlSchemaID("APP.ORDERS"); //$NON-NLS-1$
		assertEquals(" XMLSERIALIZE ( XMLVALIDATE( XMLPARSE(DOCUMENT '<a x=''1''/>') ACCORDING TO XMLSCHEMA ID APP.ORDERS) AS VARCHAR(100))", //$NON-NLS-1$
				gen.getCharacterInputClause(document, column));
		assertTrue(document.isUseLiteral());
	}
}
